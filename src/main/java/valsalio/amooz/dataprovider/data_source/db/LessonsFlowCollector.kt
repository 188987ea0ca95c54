/*
 * Each upstream value is read as a nullable SyncLessonTB list, converted with toSyncLessonTable,
 * and forwarded to the downstream collector held in unsafeFlow.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.SyncLessonTB
import valsalio.amooz.dataprovider.db.tb.toSyncLessonTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable

class LessonsFlowCollector<T>(private val unsafeFlow: FlowCollector<List<SyncLessonTable>?>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {

        // A null value short-circuits, so null is emitted.
        val syncLessons = (value as List<SyncLessonTB>?)?.toSyncLessonTable()
        unsafeFlow.emit(syncLessons)
    }
}
