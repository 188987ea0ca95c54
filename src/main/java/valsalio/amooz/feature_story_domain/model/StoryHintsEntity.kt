/*
 * Immutable hint; rangeEnd precedes rangeStart, so positional arguments must follow that order.
 */
package valsalio.amooz.feature_story_domain.model

data class StoryHintsEntity(
    val index: Int,
    val rangeEnd: Int,
    val rangeStart: Int,
    val hintTableEntity: StoryHintTableEntity
)
