/*
 * Pairs the current milestone name and index with the full milestone list; only atmosphere may be
 * null.
 */
package valsalio.amooz.feature_aichat_domain.model

data class AiMetadataEntity(
    val atmosphere: String?,
    val current_milestone: String,
    val current_milestone_index: Int,
    val milestones: List<AiMilestoneEntity>,
)
