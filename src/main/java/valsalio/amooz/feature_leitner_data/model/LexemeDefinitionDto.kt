/*
 * Holds one lexeme definition read by Gson, with English and _fa text for both definition and
 * example.
 */
package valsalio.amooz.feature_leitner_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field but id is nullable, so an absent JSON key comes through as null.
 */
data class LexemeDefinitionDto(
    @SerializedName("id") val id: Int,
    @SerializedName("definition_en") val definitionEn: String?,
    @SerializedName("definition_fa") val definitionFa: String?,
    @SerializedName("example_en") val exampleEn: String?,
    @SerializedName("example_fa") val exampleFa: String?
)
