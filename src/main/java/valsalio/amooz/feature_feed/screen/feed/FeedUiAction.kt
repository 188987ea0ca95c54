package valsalio.amooz.feature_feed.screen.feed

import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.ShoppingNavType

/**
 * One-off actions from FeedViewModel to the screen; None means there is nothing to do.
 */
sealed class FeedUiAction {
    data object None : FeedUiAction()
    data class ShowSnackBar(val data: SnackBarData) : FeedUiAction()
    data class OpenChat(val userId: String) : FeedUiAction()
    data class NavigateToStore(val navType: ShoppingNavType) : FeedUiAction()
    data object OpenDeleteDialog : FeedUiAction()
    data object DismissDeleteDialog : FeedUiAction()
}
