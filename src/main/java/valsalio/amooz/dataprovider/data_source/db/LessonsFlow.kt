/*
 * Adapts a flow of nullable SyncLessonTB lists into a flow of nullable SyncLessonTable lists by
 * routing upstream emissions through LessonsFlowCollector.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.SyncLessonTB
import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable

class LessonsFlow(private val upstream: Flow<List<SyncLessonTB>?>) :
    Flow<List<SyncLessonTable>?> {
    override suspend fun collect(
        collector: FlowCollector<List<SyncLessonTable>?>
    ) {
        // Conversion happens per emission, inside the upstream collection.
        upstream.collect(LessonsFlowCollector(collector))
    }
}
