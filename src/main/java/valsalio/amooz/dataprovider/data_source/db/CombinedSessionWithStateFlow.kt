package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import valsalio.amooz.dataprovider_api.model.tb.SessionWithSyncSessionTable

/**
 * Nothing is emitted until every source flow has emitted once. After that, each new value from any
 * source re-emits the whole joined list.
 */
class CombinedSessionWithStateFlow(
    private val flowArray: Array<out Flow<List<SessionWithSyncSessionTable>?>>,
) : Flow<List<SessionWithSyncSessionTable>?> {
    override suspend fun collect(collector: FlowCollector<List<SessionWithSyncSessionTable>?>) {
        // Null lists from a source flow count as empty; the latest lists of all flows are joined in order.
        combineTransform<List<SessionWithSyncSessionTable>?, List<SessionWithSyncSessionTable>?>(*flowArray) {
            val lists = it.toList().map { item -> item ?: emptyList() }
            emit(lists.flatten())
        }.collect(collector)
    }
}
