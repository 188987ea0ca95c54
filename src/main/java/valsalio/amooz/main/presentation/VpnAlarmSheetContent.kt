/*
 * Renders the VPN alarm sheet as a composable function value whose two actions call the dismiss
 * and do-not-show-again handlers of the activity's view model.
 */
package valsalio.amooz.main.presentation

import androidx.compose.runtime.Composable
import valsalio.amooz.common.component.VpnAlarmSheet

internal class VpnAlarmSheetContent(
    private val activity: MainActivity,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        VpnAlarmSheet(
            onGoOn = activity.viewModel::onVpnSheetDismiss,
            onDoNotShowAgain = activity.viewModel::onVpnSheetDoNotShowAgain,
        )
    }
}
