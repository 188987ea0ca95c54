/*
 * Routes each SessionResultUiAction collected from a flow to the matching callback given at
 * construction, and hands a ShowSnackBar action's data to the snack bar provider.
 */
package valsalio.amooz.feature_shared.screen

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

internal class SessionResultActionCollector(
    private val onContinueToChainFeedBack: () -> Unit,
    private val onContinueToNotificationConsent: () -> Unit,
    private val onBackToHome: () -> Unit,
    private val localSnackBar: LocalSnackBarProviderInfo
) : FlowCollector<SessionResultUiAction> {
    /**
     * The callbacks run inline in the collecting coroutine, so the next action is handled only
     * after this one returns.
     */
    override suspend fun emit(value: SessionResultUiAction) {
        when (value) {
            SessionResultUiAction.ContinueToChainFeedBack -> onContinueToChainFeedBack()
            SessionResultUiAction.ContinueToNotificationConsent -> onContinueToNotificationConsent()
            SessionResultUiAction.BackToHome -> onBackToHome()
            is SessionResultUiAction.ShowSnackBar -> localSnackBar.showMessage(value.data)
        }
    }
}
