/*
 * Decides whether the support button is extended and then renders it. A pending tab change forces
 * it open; otherwise the scroll direction of the selected tab's list decides.
 */
package valsalio.amooz.feature_feed.screen.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import valsalio.amooz.common.extension.isScrollingUp

private class FeedScreenSupportButtonContent(
    private val state: FeedState,
    private val conversationsTabState: LazyListState,
    private val friendsTabState: LazyListState,
    private val allTabState: LazyListState,
    private val openCrisp: () -> Unit,
    private val shouldShowButtonOnTabChange: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Tab 0 reads the conversations list, tab 1 the friends list, and any other index the all
        // list. For example, selectedTabIndex 2 gives the all list's isScrollingUp value unless
        // shouldShowButtonOnTabChange is true.
        val shouldShow = if (shouldShowButtonOnTabChange.value) true else when (state.selectedTabIndex) {
            0 -> conversationsTabState.isScrollingUp().value
            1 -> friendsTabState.isScrollingUp().value
            else -> allTabState.isScrollingUp().value
        }

        SupportButton(
            isFabExtended = shouldShow,
            openCrisp = openCrisp,
        )
    }
}
