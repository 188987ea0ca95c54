/*
 * Hides the exit dialog, reports an exit midway to the view model, pauses 50 ms, then exits.
 */
package valsalio.amooz.feature_story.screen

import kotlinx.coroutines.delay

internal suspend inline fun exitAfterDelay(viewModel: StoryScreenViewModel, onExit: () -> Unit) {
    viewModel.showExitDialog(false)
    viewModel.onExitInMiddle()
    delay(50)
    onExit()
}
