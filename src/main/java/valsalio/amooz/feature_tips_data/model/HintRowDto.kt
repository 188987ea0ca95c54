/*
 * One table cell: the JSON key hint fills hint_text alongside its colspan.
 */
package valsalio.amooz.feature_tips_data.model

import com.google.gson.annotations.SerializedName

data class HintRowDto(
    @SerializedName("colspan")
    var colspan: Int,
    @SerializedName("hint")
    var hint_text: String?
)
