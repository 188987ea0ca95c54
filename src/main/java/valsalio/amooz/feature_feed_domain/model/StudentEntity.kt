/*
 * Pairs a student's nullable profile record with a nullable id.
 */
package valsalio.amooz.feature_feed_domain.model

data class StudentEntity(
    val data: StudentDataEntity?,
    val id: Int?
)
