/*
 * Captures every argument of one SuggestedFriendsScreenContent call, including the changed and
 * changed1 flag words. It replays that call each time it is invoked with a Composer, so the same
 * screen content can be run again without rebuilding its parameters.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.StudentSuggestionModel

class SuggestedFriendsScreenLambda11(
    private val state: SuggestedFriendsState,
    private val uiActions: SharedFlow<SuggestedFriendsUiAction>,
    private val onBack: () -> Unit,
    private val navigateToFindContacts: () -> Unit,
    private val dismiss: (Int, Int) -> Unit,
    private val follow: (FollowState, index: Int, StudentSuggestionModel) -> Unit,
    private val onOpenOtherProfile: (Int) -> Unit,
    private val onRefresh: () -> Unit,
    private val onLoadMore: () -> Unit,
    private val onOpenSearch: () -> Unit,
    private val onClose: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(
        composer: Composer?,
        changedBits: Int
    ) {
        // Only the composer comes from this invocation and every other argument is the captured
        // one. Changed is passed with its lowest bit set, so 0b0100 becomes 0b0101, and changed1
        // is passed unchanged.
        SuggestedFriendsScreenContent(
            state = state,
            uiActions = uiActions,
            onBack = onBack,
            navigateToFindContacts = navigateToFindContacts,
            dismiss = dismiss,
            follow = follow,
            onOpenOtherProfile = onOpenOtherProfile,
            onRefresh = onRefresh,
            onLoadMore = onLoadMore,
            onOpenSearch = onOpenSearch,
            onClose = onClose,
            composer = composer,
            changed = changed or 0b0001,
            changed1= changed1
        )
    }
}
