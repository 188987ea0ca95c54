/*
 * Captures the twelve arguments and two change masks of one restartRelationsTab call and repeats
 * the call each time invoke runs. Compared with RelationsScreenLambda2, it has no onLoadMore and
 * passes onOpenOtherProfile ahead of onRetry.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_student.model.StudentRelationshipsPaginationModel

// Restart block: replays the captured arguments with the composer it is given.
class RelationsScreenLambda7(
    private val isFollowingTab: Boolean,
    private val userId: Int?,
    private val paginationModel: StudentRelationshipsPaginationModel,
    private val query: String,
    private val isRefreshing: Boolean,
    private val paginationState: PaginationState,
    private val loadingState: LoadingBoxState,
    private val listState: LazyListState,
    private val onFollowStateChanged: Function2<*, *, *>,
    private val onOpenOtherProfile: Function1<*, *>,
    private val onRetry: Function0<*>,
    private val onAddNewFriends: Function0<*>,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Captured values go through in constructor order, followed by the composer and force cast
     * from the untyped arguments. A null or non-Int force fails its cast.
     */
    override fun invoke(composer: Any?, force: Any?): Any? = restartRelationsTab(
        isFollowingTab,
        userId,
        paginationModel,
        query,
        isRefreshing,
        paginationState,
        loadingState,
        listState,
        onFollowStateChanged,
        onOpenOtherProfile,
        onRetry,
        onAddNewFriends,
        changed,
        changed1,
        composer as Composer,
        force as Int,
    )
}
