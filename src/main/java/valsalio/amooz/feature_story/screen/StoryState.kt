/*
 * One immutable story screen snapshot; defaults mean nothing selected or disabled, item invisible,
 * no mistakes, not skipped.
 */
package valsalio.amooz.feature_story.screen

import valsalio.amooz.feature_story.model.StoryOptionModel

data class StoryState(
    val selectedItem: StoryOptionModel? = null,
    val disabledList: List<StoryOptionModel> = listOf(),
    val storyItemState: StoryItemState = StoryItemState.InVisible,
    val mistakeCount: Int = 0,
    val isSkipped: Boolean = false,
)
