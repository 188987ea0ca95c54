/*
 * Exposes a flow of lesson table lists as a flow of success states. Each collection subscribes to
 * the source once and relies on LessonsStatesCollector to map every emission.
 */
package valsalio.amooz.dataprovider.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.sync.SyncLesson
import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable

internal class LessonsStatesFlow(
    private val lessonsStatesSource: Flow<List<SyncLessonTable>?>,
) : Flow<DataState.Success<List<SyncLesson>?>> {
    override suspend fun collect(collector: FlowCollector<DataState.Success<List<SyncLesson>?>>) {
        lessonsStatesSource.collect(LessonsStatesCollector(collector))
    }
}
