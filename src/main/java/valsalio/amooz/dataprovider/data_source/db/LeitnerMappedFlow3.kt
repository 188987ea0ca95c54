/*
 * Turns a flow of nullable StateWithLexemeTB arrays into a flow of nullable LexemeWithStateTable
 * lists, converting each value through LeitnerMappingCollector3 as it arrives.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StateWithLexemeTB
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable

class LeitnerMappedFlow3(
    private val upstream: Flow<Array<StateWithLexemeTB>?>
) : Flow<List<LexemeWithStateTable>?> {
    override suspend fun collect(collector: FlowCollector<List<LexemeWithStateTable>?>) {
        // Upstream runs only while this collect call is active, and each downstream collector gets
        // its own upstream collection.
        upstream.collect(
            LeitnerMappingCollector3(
                collector
            )
        )
    }
}
