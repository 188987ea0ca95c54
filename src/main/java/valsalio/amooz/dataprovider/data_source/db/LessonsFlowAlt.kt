/*
 * Wraps a flow of nullable SyncLessonTB lists so collectors receive nullable SyncLessonTable
 * lists, with each upstream emission converted by LessonsFlowAltCollector.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.SyncLessonTB
import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable

class LessonsFlowAlt(private val upstream: Flow<List<SyncLessonTB>?>) :
    Flow<List<SyncLessonTable>?> {
    override suspend fun collect(
        collector: FlowCollector<List<SyncLessonTable>?>
    ) {
        // Each collect call starts one upstream collection with a fresh collector.
        upstream.collect(LessonsFlowAltCollector(collector))
    }
}
