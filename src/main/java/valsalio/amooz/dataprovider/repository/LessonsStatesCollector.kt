/*
 * Converts each emitted list of lesson table rows into sync lesson models and forwards it
 * downstream as a success state.
 */
package valsalio.amooz.dataprovider.repository

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.sync.SyncLesson
import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable

internal class LessonsStatesCollector(
    private val collector: FlowCollector<DataState.Success<List<SyncLesson>?>>,
) : FlowCollector<List<SyncLessonTable>?> {
    override suspend fun emit(value: List<SyncLessonTable>?) {
        // A null id becomes lesson_id -1 and a null progress becomes 0, while a null list passes
        // through as Success(null).
        val result = value?.map { table ->
            SyncLesson(
                finish_date = table.finishDate,
                lesson_id = table.id ?: -1,
                progress = table.progress ?: 0,
            )
        }
        collector.emit(DataState.Success(result))
    }
}
