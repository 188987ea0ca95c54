/*
 * Suspend action that files a direct report on a comment by building a ReportModel with the stored
 * id and passing it to onReport.
 */
package valsalio.amooz.feature_explore.screen.preview

import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.common.model.ReportModel

internal class PreviewScreenReportAction(
    private val onReport: (ReportModel) -> Unit,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onReport(
            ReportModel(
                id = id,
                type = "comment",
                directReport = true
            )
        )
    }
}
