/*
 * Gson reads one timed text segment of an example, with English and _fa text.
 */
package valsalio.amooz.feature_leitner_data.model

import com.google.gson.annotations.SerializedName

/**
 * The keys start_time_milies and end_time_milies fill the nullable startTime and endTime.
 */
data class LexemeExampleContentDto(
    @SerializedName("start_time_milies") val startTime: Int?,
    @SerializedName("end_time_milies") val endTime: Int?,
    @SerializedName("text_en") val enText: String?,
    @SerializedName("text_fa") val faText: String?
)
