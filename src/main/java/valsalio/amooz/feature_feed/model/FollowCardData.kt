/*
 * Pairs a student with follow-card display state. Only the student is required.
 */
package valsalio.amooz.feature_feed.model

data class FollowCardData(
    val student: StudentDataModel,
    val createDate: String? = null,
    val isSelect: Boolean = false,
    val itemSelectedSize: Int = 0,
)
