/*
 * Scrolls the story to its bottom once storyProcess is above 2.
 */
package valsalio.amooz.feature_story.screen

import androidx.compose.foundation.ScrollState

import kotlinx.coroutines.delay

internal suspend inline fun ScrollToEnd(state: StoryScreenState, listState: ScrollState) {
    if (state.storyProcess <= 2) return
    listState.animateScrollTo(listState.maxValue)
    // The second scroll after 100 ms reaches a bottom that may have moved while the first
    // animation ran.
    delay(100)
    listState.animateScrollTo(listState.maxValue)
}
