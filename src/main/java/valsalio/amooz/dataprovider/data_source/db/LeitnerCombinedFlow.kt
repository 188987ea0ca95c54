package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable

/**
 * Combines the given flows and emits one list holding the items of the latest list of every flow.
 */
class LeitnerCombinedFlow(private val flows: Array<Flow<List<LexemeWithStateTable>?>>
) : Flow<List<LexemeWithStateTable>> {
    override suspend fun collect(collector: FlowCollector<List<LexemeWithStateTable>>) {
        // Nothing is emitted until every flow has emitted once; then each new value from any flow
        // re-emits the whole merged list.
        combineTransform<List<LexemeWithStateTable>?, List<LexemeWithStateTable>>(
            *flows
        ) {
            leitnerCombineTransform(it)
        }.collect(collector)
    }
}
