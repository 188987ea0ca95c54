/*
 * Hint table made of header strings plus rows, where each row is a list of HintRowDto cells.
 */
package valsalio.amooz.feature_tips_data.model

import com.google.gson.annotations.SerializedName

data class HintTableDto(
    @SerializedName("headers")
    var headers : List<String>,
    @SerializedName("rows")
    var rows : List<List<HintRowDto>>
)
