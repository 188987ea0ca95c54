/*
 * Pairs a nullable id with the student's nullable profile data.
 */
package valsalio.amooz.feature_feed.model

data class StudentModel(
    val data: StudentDataModel?,
    val id: Int?
)
