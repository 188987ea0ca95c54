/*
 * Holds one hint-table cell: a colspan and optional hint text.
 */
package valsalio.amooz.feature_question_data.model

import com.google.gson.annotations.SerializedName

data class HintRowDto(
    @SerializedName("colspan") var colspan: Int,
    @SerializedName("hint") var hint_text: String?
)
