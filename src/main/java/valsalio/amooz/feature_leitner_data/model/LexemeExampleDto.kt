/*
 * Gson reads one lexeme example; its content list holds LexemeExampleContentDto segments, and each
 * segment has its own start and end times.
 */
package valsalio.amooz.feature_leitner_data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key lexeme fills lexemeId; only id, lexemeId and type are non-null, and every text,
 * media and timing field may be null.
 */
data class LexemeExampleDto(
    @SerializedName("id") val id: Int,
    @SerializedName("lexeme") val lexemeId: Int,
    @SerializedName("type") val type: String,
    @SerializedName("title_en") val enTitle: String?,
    @SerializedName("title_fa") val faTitle: String?,
    @SerializedName("description_en") val enDescription: String?,
    @SerializedName("description_fa") val faDescription: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("media") val media: String?,
    @SerializedName("content") val content: List<LexemeExampleContentDto>?,
    @SerializedName("start") val start: Int?,
    @SerializedName("end") val end: Int?,
    @SerializedName("sentence") val sentence: String?
)
