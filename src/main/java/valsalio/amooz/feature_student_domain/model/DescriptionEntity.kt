/*
 * Holds four text variants; only announcement may be null, the other three are required.
 */
package valsalio.amooz.feature_student_domain.model

data class DescriptionEntity (
    val announcement: String?,
    val completed: String,
    val neutral: String,
    val ongoing: String,
)
