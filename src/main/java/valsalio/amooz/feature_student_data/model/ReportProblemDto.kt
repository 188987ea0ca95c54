/*
 * Holds a problem report's title and type under the same JSON keys.
 */
package valsalio.amooz.feature_student_data.model

import com.google.gson.annotations.SerializedName

data class ReportProblemDto(
    @SerializedName("title")
    val title : String?,
    @SerializedName("type")
    val type : String?,
)
