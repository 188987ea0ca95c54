/*
 * Function object that forwards each ReportModel unchanged to the Mediacast contracts' onReport
 * callback.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen

class MediacastScreenViewModelOnReport(
    private val contracts: Screen.Mediacast.Contracts
) : (ReportModel) -> Unit {
    override fun invoke(report: ReportModel) = contracts.onReport(report)
}
