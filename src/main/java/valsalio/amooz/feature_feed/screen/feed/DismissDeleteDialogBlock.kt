/*
 * Emits the dismiss-delete-dialog action on the view model's UI action flow.
 */
package valsalio.amooz.feature_feed.screen.feed

suspend fun FeedViewModel.dismissDeleteDialogBlock() {
    _uiAction.emit(FeedUiAction.DismissDeleteDialog)
}
