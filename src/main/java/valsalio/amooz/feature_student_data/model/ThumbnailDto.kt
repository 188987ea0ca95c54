/*
 * Data class of three strings; only announcement may be null.
 */
package valsalio.amooz.feature_student_data.model

data class ThumbnailDto(
    val announcement: String?,
    val completed: String,
    val ongoing: String
)
