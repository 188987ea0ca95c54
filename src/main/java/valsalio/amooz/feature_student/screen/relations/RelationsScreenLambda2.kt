/*
 * Holds every argument of one restartRelationsTabWithLoadMore call so the same call can be made
 * again on each invoke. The two change masks are stored and passed back unchanged. Unlike
 * RelationsScreenLambda7, it also carries onLoadMore and passes onRetry ahead of
 * onOpenOtherProfile.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_student.model.StudentRelationshipsPaginationModel

// Restart block: replays the captured arguments with the composer it is given.
class RelationsScreenLambda2(
    private val isFollowingTab: Boolean,
    private val userId: Int?,
    private val paginationModel: StudentRelationshipsPaginationModel,
    private val query: String,
    private val isRefreshing: Boolean,
    private val paginationState: PaginationState,
    private val loadingState: LoadingBoxState,
    private val listState: LazyListState,
    private val onFollowStateChanged: Function2<*, *, *>,
    private val onRetry: Function0<*>,
    private val onOpenOtherProfile: Function1<*, *>,
    private val onAddNewFriends: Function0<*>,
    private val onLoadMore: Function0<*>,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Arguments are positional, so their order must match that function's parameters. The untyped
     * composer and force are cast to Composer and Int, and any other value fails the cast.
     */
    override fun invoke(composer: Any?, force: Any?): Any? = restartRelationsTabWithLoadMore(
        isFollowingTab,
        userId,
        paginationModel,
        query,
        isRefreshing,
        paginationState,
        loadingState,
        listState,
        onFollowStateChanged,
        onRetry,
        onOpenOtherProfile,
        onAddNewFriends,
        onLoadMore,
        changed,
        changed1,
        composer as Composer,
        force as Int,
    )
}
