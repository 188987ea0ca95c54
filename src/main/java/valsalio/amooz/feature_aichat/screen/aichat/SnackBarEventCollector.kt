/*
 * Collects screen events and shows the data of each ShowSnackBar event as a snackbar message
 * through the given provider. ShowSnackBar is the only case handled here.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

internal class SnackBarEventCollector(
    private val localSnackBar: LocalSnackBarProviderInfo
) : FlowCollector<AiChatScreenEvent> {
    override suspend fun emit(value: AiChatScreenEvent) = when (value) {
        is AiChatScreenEvent.ShowSnackBar -> localSnackBar.showMessage(value.data)
    }
}
