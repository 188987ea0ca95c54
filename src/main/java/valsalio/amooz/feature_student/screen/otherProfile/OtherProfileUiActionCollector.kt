/*
 * Turns one-shot OtherProfileUiAction events into UI effects: a snack-bar message, navigation to
 * the store, or navigation to a chat with a user id. When used as the collector of an action flow,
 * it handles each action inside emit before the next one is delivered.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.feature_student.screen.otherProfile.OtherProfileUiAction.NavigateToChat
import valsalio.amooz.feature_student.screen.otherProfile.OtherProfileUiAction.NavigateToStore
import valsalio.amooz.feature_student.screen.otherProfile.OtherProfileUiAction.ShowSnackBar

internal class OtherProfileUiActionCollector(private val localSnackBar: LocalSnackBarProviderInfo, private val onNavigateToStore: (ShoppingNavType) -> Unit, private val onNavigateToChat: (String) -> Unit) : FlowCollector<OtherProfileUiAction> {
	override suspend fun emit(action: OtherProfileUiAction) {
		when (action) {
			is ShowSnackBar -> localSnackBar.showMessage(action.data)
			is NavigateToStore -> onNavigateToStore(action.navType)
			is NavigateToChat -> onNavigateToChat(action.userID)
		}
	}
}
