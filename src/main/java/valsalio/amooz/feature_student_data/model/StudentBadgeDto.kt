/*
 * A badge record whose id is non-null while every other field is nullable.
 */
package valsalio.amooz.feature_student_data.model

data class StudentBadgeDto(
    val id : Int,
    val created_at : String?,
    val description : String?,
    val thumbnail : String?,
    val title : String?
)
