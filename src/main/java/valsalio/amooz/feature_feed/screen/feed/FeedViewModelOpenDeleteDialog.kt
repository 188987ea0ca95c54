/*
 * Signals the screen, through a UI action, to open the delete dialog.
 */
package valsalio.amooz.feature_feed.screen.feed

internal suspend fun FeedViewModel.onShowDialogBody() {
    _uiAction.emit(FeedUiAction.OpenDeleteDialog)
}
