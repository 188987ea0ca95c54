/*
 * Gson fills one hint from the JSON keys table, pronunciation, to and from.
 */
package valsalio.amooz.feature_question_data.model

import com.google.gson.annotations.SerializedName

data class HintDto(
    @SerializedName("table") val table: HintTableDto,
    @SerializedName("pronunciation") val pronunciation: PronunciationDto?,
    @SerializedName("to") val to: Int,
    @SerializedName("from") val from: Int
)
