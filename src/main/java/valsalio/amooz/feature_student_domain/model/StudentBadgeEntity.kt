/*
 * Only id is non-null; the four text fields may be null but must still be passed.
 */
package valsalio.amooz.feature_student_domain.model

data class StudentBadgeEntity(

    val id: Int,
    val created_at: String?,
    val description: String?,
    val thumbnail: String?,
    val title: String?,

)
