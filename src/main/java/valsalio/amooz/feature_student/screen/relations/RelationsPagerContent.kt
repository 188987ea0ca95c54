/*
 * Renders one page of a two-tab relations pager from a shared screen state and a set of callbacks.
 * Each call picks the tab for the given page and passes it fields read from that state at
 * composition time. Both tabs share the first-load flag, pagination and loading-box state, and the
 * follow, profile, refresh and Crisp callbacks. Each tab gets its own list, search field and
 * LazyListState, so scroll positions stay apart across page switches.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerScope
import valsalio.amooz.feature_student.model.StudentRelationshipsModel

/**
 * Both LazyListState values are held here rather than created per page, so a tab keeps its scroll
 * position when it is recomposed.
 */
class RelationsPagerContent(
    private val state: RelationsScreenState,
    private val listStateFollower: LazyListState,
    private val onFollowStateChanged: (index: Int, student: StudentRelationshipsModel) -> Unit,
    private val onOpenOtherProfile: (studentId: Int) -> Unit,
    private val onRefresh: () -> Unit,
    private val onOpenCrisp: () -> Unit,
    private val listStateFollowing: LazyListState,
    private val onAddNewFriends: () -> Unit,
) {
    // Page 0 shows followers, page 1 shows followings; other pages are empty.
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        when (page) {
            0 -> FollowersTab(
                state.currentUser,
                state.userId,
                state.followers,
                state.searchedFollowerField,
                state.isFirstTime,
                state.paginationState,
                state.loadingBoxState,
                listStateFollower,
                onFollowStateChanged,
                onOpenOtherProfile,
                onRefresh,
                onOpenCrisp
            )

            // Arguments are positional and onAddNewFriends sits before onOpenOtherProfile here,
            // unlike the followers call, so the order must match FollowingsTab's parameters.
            1 -> FollowingsTab(
                state.currentUser,
                state.userId,
                state.followings,
                state.searchedFollowingField,
                state.isFirstTime,
                state.paginationState,
                state.loadingBoxState,
                listStateFollowing,
                onFollowStateChanged,
                onAddNewFriends,
                onOpenOtherProfile,
                onRefresh,
                onOpenCrisp
            )
        }
    }
}
