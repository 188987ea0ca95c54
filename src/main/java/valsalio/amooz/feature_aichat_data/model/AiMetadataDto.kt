/*
 * Holds chat metadata: an optional atmosphere, the current milestone by name and by index, and the
 * milestone list.
 */
package valsalio.amooz.feature_aichat_data.model

data class AiMetadataDto(
    val atmosphere: String?,
    val current_milestone: String,
    val current_milestone_index: Int,
    val milestones: List<AiMilestoneDto>
)
