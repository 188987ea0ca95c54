/*
 * Converts each upstream value, read as a nullable SyncLessonTB list, with toSyncLessonTable and
 * passes the result to the downstream collector held in unsafeFlow.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.SyncLessonTB
import valsalio.amooz.dataprovider.db.tb.toSyncLessonTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable

class LessonsFlowAltCollector<T>(private val unsafeFlow: FlowCollector<List<SyncLessonTable>?>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {

        // A null value short-circuits, so null is emitted.
        val syncLessons = (value as List<SyncLessonTB>?)?.toSyncLessonTable()
        unsafeFlow.emit(syncLessons)
    }
}
