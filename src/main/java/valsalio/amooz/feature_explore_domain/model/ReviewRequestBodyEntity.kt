/*
 * Groups a review's target (typeId and type), rate, comment and an optional replyTo id.
 */
package valsalio.amooz.feature_explore_domain.model

data class ReviewRequestBodyEntity(
    val typeId: Int?,
    val type: String?,
    val rate: Int?,
    val comment: String?,
    val replyTo: Int?,
)
