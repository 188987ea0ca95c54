package valsalio.amooz.feature_home.screen.lesson

import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.feature_home.model.SessionModel

internal class SessionReportAction(
    private val onReport: (ReportModel) -> Unit,
    private val session: SessionModel
): () -> Unit {
    override fun invoke() {
        // The type is always "session". Only the id comes from the session.
        onReport(ReportModel(id = session.id, type = "session"))
    }
}
