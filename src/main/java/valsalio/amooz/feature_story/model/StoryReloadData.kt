/*
 * Groups optional story states with a process count, percentage and next-enabled flag; states
 * default to null.
 */
package valsalio.amooz.feature_story.model

import valsalio.amooz.feature_story.screen.StoryState

data class StoryReloadData(
    val storyState: List<StoryState>? = null,
    val storyProcess: Int,
    val percentage: Float,
    val isNextEnable: Boolean
)
