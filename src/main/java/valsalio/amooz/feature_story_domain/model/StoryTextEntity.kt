/*
 * Nullable text content with hint and styling lists, both empty by default.
 */
package valsalio.amooz.feature_story_domain.model

data class StoryTextEntity(
    val content: String?,
    val hints: List<StoryHintsEntity> = arrayListOf(),
    val styling: List<StoryStylingEntity> = arrayListOf(),
)
