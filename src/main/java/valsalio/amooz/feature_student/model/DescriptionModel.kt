/*
 * Groups text variants for completed, neutral and ongoing states, plus an announcement that may be
 * null.
 */
package valsalio.amooz.feature_student.model

data class DescriptionModel(
    val announcement: String?,
    val completed: String,
    val neutral: String,
    val ongoing: String
)
