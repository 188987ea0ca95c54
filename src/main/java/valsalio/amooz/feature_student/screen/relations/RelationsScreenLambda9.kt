/*
 * Stores the screen state, the events flow, ten callbacks and two change masks from one
 * restartRelationsScreen call, and makes the same call again whenever invoke runs. Only a
 * reference to the flow is kept, and it is neither collected nor read here.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow

// Restart block: replays the captured arguments with the composer it is given.
class RelationsScreenLambda9(
    private val state: RelationsScreenState,
    private val events: SharedFlow<*>,
    private val onRefresh: Function0<*>,
    private val onTabSelected: Function1<*, *>,
    private val onPageSelected: Function1<*, *>,
    private val onFollowStateChanged: Function2<*, *, *>,
    private val onFollowClick: Function1<*, *>,
    private val onOpenOtherProfile: Function1<*, *>,
    private val onRetry: Function0<*>,
    private val onLoadMore: Function0<*>,
    private val onAddNewFriends: Function0<*>,
    private val onBack: Function0<*>,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The untyped composer and force are cast to Composer and Int, so a null or wrongly typed
     * argument fails here before the screen function is reached.
     */
    override fun invoke(composer: Any?, force: Any?): Any? = restartRelationsScreen(
        state,
        events,
        onRefresh,
        onTabSelected,
        onPageSelected,
        onFollowStateChanged,
        onFollowClick,
        onOpenOtherProfile,
        onRetry,
        onLoadMore,
        onAddNewFriends,
        onBack,
        changed,
        changed1,
        composer as Composer,
        force as Int,
    )
}
