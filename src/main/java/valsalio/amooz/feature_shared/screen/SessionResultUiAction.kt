/*
 * Closed set of one-off events a session result screen emits: a snackbar to show, or a destination
 * to continue to.
 */
package valsalio.amooz.feature_shared.screen

import valsalio.amooz.common.component.SnackBarData

sealed class SessionResultUiAction {
    data class ShowSnackBar(val data: SnackBarData) : SessionResultUiAction()
    data object ContinueToChainFeedBack : SessionResultUiAction()
    data object ContinueToNotificationConsent : SessionResultUiAction()
    data object BackToHome : SessionResultUiAction()
}
