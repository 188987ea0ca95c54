/*
 * A milestone made of a non-null index and title.
 */
package valsalio.amooz.feature_aichat_domain.model

data class AiMilestoneEntity(
    val index: Int,
    val title: String,
)
