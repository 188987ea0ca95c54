/*
 * Gson-mapped hint with a required table, integer from and to values and an optional
 * pronunciation.
 */
package valsalio.amooz.feature_tips_data.model

import com.google.gson.annotations.SerializedName

data class HintDto(
    @SerializedName("table")
    val table: HintTableDto,
    @SerializedName("to")
    val to : Int,
    @SerializedName("from")
    val from: Int,
    @SerializedName("pronunciation")
    val pronunciation: PronunciationDto?
)
