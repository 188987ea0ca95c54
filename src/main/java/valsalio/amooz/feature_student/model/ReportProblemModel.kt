/*
 * Pairs a nullable title and type; both must be passed explicitly.
 */
package valsalio.amooz.feature_student.model

data class ReportProblemModel(
    val title: String?,
    val type: String?
)
