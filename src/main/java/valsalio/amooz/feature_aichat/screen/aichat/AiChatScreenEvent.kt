/*
 * Events for the AI chat screen; the only case carries snackbar data.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import valsalio.amooz.common.component.SnackBarData

sealed class AiChatScreenEvent {
    data class ShowSnackBar(val data: SnackBarData) : AiChatScreenEvent()
}
