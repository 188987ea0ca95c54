/*
 * Title and type may be null but have no defaults, so callers pass both.
 */
package valsalio.amooz.feature_student_domain.model

data class ReportProblemEntity(

    val title: String?,
    val type: String?,

)
