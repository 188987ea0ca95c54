/*
 * Immutable value pairing an integer index with a title string.
 */
package valsalio.amooz.feature_aichat.model

data class AiMilestoneModel(
    val index: Int,
    val title: String,
)
