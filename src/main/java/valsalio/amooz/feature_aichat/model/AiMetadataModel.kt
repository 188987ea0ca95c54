/*
 * Holds chat metadata: an optional atmosphere, the current milestone and its index, and the
 * milestone list.
 */
package valsalio.amooz.feature_aichat.model

data class AiMetadataModel(
    val atmosphere: String?,
    val current_milestone: String,
    val current_milestone_index: Int,
    val milestones: List<AiMilestoneModel>,
)
