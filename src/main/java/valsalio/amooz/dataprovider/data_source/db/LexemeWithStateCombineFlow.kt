package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable

class LexemeWithStateCombineFlow(
    private val flows: Array<Flow<List<LexemeWithStateTable>?>>
) : Flow<List<LexemeWithStateTable>> {
    /**
     * Nothing is emitted until every source flow has emitted once; the merged list keeps the order
     * of the flows array.
     */
    override suspend fun collect(collector: FlowCollector<List<LexemeWithStateTable>>) {
        // Merges the latest lists of all flows into one, treating missing lists as empty
        combine(*flows) { arrays ->
            arrays.flatMap { it ?: emptyList() }
        }.collect(collector)
    }
}
