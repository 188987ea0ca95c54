/*
 * Merges several nullable session-list flows into one flow that starts emitting once every source
 * has emitted, then re-emits the joined latest lists whenever any source changes.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import valsalio.amooz.dataprovider_api.model.tb.SessionTable

internal class SessionListCombineFlow(
    private val flowArray: Array<Flow<List<SessionTable>?>>,
) :
    Flow<List<SessionTable>> {
    override suspend fun collect(collector: FlowCollector<List<SessionTable>>) {
        combine(*flowArray) { array ->
            val resultList = mutableListOf<SessionTable>()
            // Null lists count as empty, and sessions keep the order of flowArray.
            array.forEach { list -> resultList.addAll(list ?: emptyList()) }
            resultList
        }.collect { value ->
            collector.emit(value)
        }
    }
}
