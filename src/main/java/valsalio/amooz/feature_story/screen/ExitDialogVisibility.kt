/*
 * Shows or hides the exit dialog, pausing media only when it is shown; hiding it does not resume
 * playback.
 */
package valsalio.amooz.feature_story.screen

import kotlinx.coroutines.flow.update

internal suspend fun StoryScreenViewModel.setExitDialogVisibility(isVisible: Boolean) {
    if (isVisible) mediaController.pause()
    _state.update { state.value.copy(showExitDialog = isVisible) }
}
