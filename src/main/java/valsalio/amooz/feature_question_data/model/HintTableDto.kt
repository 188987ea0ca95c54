/*
 * Holds a hint table: header strings plus rows, each row a list of cells.
 */
package valsalio.amooz.feature_question_data.model

import com.google.gson.annotations.SerializedName

data class HintTableDto(
    @SerializedName("headers") var headers: List<String>,
    @SerializedName("rows") var rows: List<List<HintRowDto>>
)
