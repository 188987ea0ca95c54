package valsalio.amooz.feature_student.screen.introduceToFriends

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

/**
 * Shows each ShowSnackBar action of the referral screen through the shared snackbar; None does
 * nothing.
 */
internal class IntroduceToFriendsScreenCollector(
    private val snackBarInfo: LocalSnackBarProviderInfo,
) : FlowCollector<IntroduceToFriendsUiAction> {
    override suspend fun emit(value: IntroduceToFriendsUiAction) {
        when (value) {
            is IntroduceToFriendsUiAction.ShowSnackBar -> snackBarInfo.showMessage(value.data)
            IntroduceToFriendsUiAction.None -> Unit
        }
    }
}
