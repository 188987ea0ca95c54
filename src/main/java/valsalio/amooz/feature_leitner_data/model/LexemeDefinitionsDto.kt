/*
 * Gson groups a lexeme's definitions under one record.
 */
package valsalio.amooz.feature_leitner_data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id fills lexemeId; a missing definition_list gives null.
 */
data class LexemeDefinitionsDto(
    @SerializedName("id") val lexemeId: Int,
    @SerializedName("definition_list") val definitions: List<LexemeDefinitionDto>?
)
