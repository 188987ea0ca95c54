/*
 * Holds announcement, completed, neutral and ongoing strings; only announcement may be null.
 */
package valsalio.amooz.feature_student_data.model

data class DescriptionDto(
    val announcement: String?,
    val completed: String,
    val neutral: String,
    val ongoing: String
)
