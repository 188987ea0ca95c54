/*
 * Gson reads one dictionary record from JSON, binding each property to the snake_case key named in
 * its annotation.
 */
package valsalio.amooz.feature_leitner_data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and type are non-null; size takes the size_mb key and url takes url_online.
 */
data class DictionaryDto(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("name_en") val nameEn: String?,
    @SerializedName("name_fa") val nameFa: String?,
    @SerializedName("size_mb") val size: Float?,
    @SerializedName("url_online") val url: String?,
    @SerializedName("file") val file: String?
)
