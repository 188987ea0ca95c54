/*
 * Wraps a flow of nullable LessonTB lists so that each emission reaches the collector converted to
 * LessonTable, one for one.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.LessonTB
import valsalio.amooz.dataprovider.db.tb.toLessonTable
import valsalio.amooz.dataprovider_api.model.tb.LessonTable

internal class LessonListMapFlow(private val flow: Flow<List<LessonTB>?>) : Flow<List<LessonTable>?> {
    override suspend fun collect(collector: FlowCollector<List<LessonTable>?>) {
        // Null emissions stay null rather than becoming an empty list.
        flow.collect { value ->
            return@collect collector.emit(value?.toLessonTable())
        }
    }
}
