/*
 * Holds one follow record: its id, subject_student_id and created_at text, each nullable.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentFollow(
    val id: Int?,
    val subject_student_id: Int?,
    val created_at: String?
)
