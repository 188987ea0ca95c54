/*
 * Holds non-null id and year alongside nullable description, thumbnail and title.
 */
package valsalio.amooz.feature_student.model

data class StudentBadgeModel(
    val id: Int,
    val year: Int,
    val description: String?,
    val thumbnail: String?,
    val title: String?
)
