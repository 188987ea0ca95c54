/*
 * Groups three thumbnail strings: completed and ongoing are required, while announcement may be
 * null.
 */
package valsalio.amooz.feature_student_domain.model

data class ThumbnailEntity(
    val announcement: String?,
    val completed: String,
    val ongoing: String
)
