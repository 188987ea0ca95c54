package valsalio.amooz.feature_feed.screen.feed

/**
 * Only emits the delete-dialog event; no state changes here.
 */
fun FeedViewModel.onShowDialog() = launch {
    _uiAction.emit(FeedUiAction.OpenDeleteDialog)
}
