/*
 * Pairs a milestone's index with its title, and neither may be null.
 */
package valsalio.amooz.feature_aichat_data.model

data class AiMilestoneDto(
    val index: Int,
    val title: String
)
