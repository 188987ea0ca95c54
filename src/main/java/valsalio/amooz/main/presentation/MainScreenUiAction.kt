/*
 * A closed set of one-off main screen actions: showing a snackbar, and showing or closing the
 * report, shake-to-report, VPN and feed sheets.
 */
package valsalio.amooz.main.presentation

import android.view.View
import valsalio.amooz.common.component.SnackBarData

sealed class MainScreenUiAction {
    data class ShowSnackBar(val data: SnackBarData) : MainScreenUiAction()

    /**
     * captureView defaults to null, so the report sheet can open without a view.
     */
    data class ShowReportSheet(val captureView: View? = null) : MainScreenUiAction()

    data object ShowShakeToReportSheet : MainScreenUiAction()

    data object ShowVPNSheet : MainScreenUiAction()

    data object CloseVPNSheet : MainScreenUiAction()

    data object CloseSheets : MainScreenUiAction()

    data object ShowFeedBottomSheet : MainScreenUiAction()

    data object CloseFeedBottomSheet : MainScreenUiAction()
}
