/*
 * Carries one parsed tip block as a flat record; type names its kind, and going by the grouped
 * fields, only the matching group is filled while the others stay null.
 */
package valsalio.amooz.feature_tips_data.model

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson builds this class without running its constructor,
 * and a missing cells key gives null rather than the empty list.
 */
data class TipDto(
    //heading
    @SerializedName("type") val type: String,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,

    //Rich text
    @SerializedName("hints") val hints: List<HintDto>?,
    @SerializedName("styling") val styling: List<StylingDto>?,
    @SerializedName("display") val display: List<DisplayDto>?,
    @SerializedName("content") val content: String?,

    //Comparison Table
    @SerializedName("cells") var cells: List<List<TranscriptDto>>? = arrayListOf(),
    @SerializedName("hasShadedHeader") var hasShadedHeader: Boolean = false,

    //Paragraph
    @SerializedName("media") val media: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("audio") val audio: String?,
    @SerializedName("text") val text: TranscriptDto?,
    @SerializedName("length") val length: Int?,

    //Dialogue box
    @SerializedName("dialogue_line") val dialogue_line: List<DialogueLineDto>?,
    @SerializedName("background") val background: BackgroundDto?,
)
