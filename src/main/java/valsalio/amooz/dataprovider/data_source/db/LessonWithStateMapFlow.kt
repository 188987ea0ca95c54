/*
 * Wraps a flow of nullable LessonWithSyncLessonTB arrays so that each emission reaches the
 * collector as a converted list, one emission per upstream value.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.LessonWithSyncLessonTB
import valsalio.amooz.dataprovider.db.tb.toLessonWithSyncLessonTable
import valsalio.amooz.dataprovider_api.model.tb.LessonWithSyncLessonTable

internal class LessonWithStateMapFlow(private val flow: Flow<Array<LessonWithSyncLessonTB>?>) :
    Flow<List<LessonWithSyncLessonTable>?> {
    override suspend fun collect(collector: FlowCollector<List<LessonWithSyncLessonTable>?>) {
        // The array becomes a list before conversion, and a null array passes on as null.
        flow.collect { value ->
            return@collect collector.emit(value?.toList()?.toLessonWithSyncLessonTable())
        }
    }
}
