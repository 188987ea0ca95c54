/*
 * Acts as the bridge between StateWithLexemeTB arrays and the wrapped collector, converting each
 * array to a list and mapping it with toStateWithLexemeTable.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StateWithLexemeTB
import valsalio.amooz.dataprovider.db.tb.toStateWithLexemeTable
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable

class LeitnerMappingCollector4(
    private val collector: FlowCollector<List<LexemeWithStateTable>?>
) : FlowCollector<Array<StateWithLexemeTB>?> {
    override suspend fun emit(value: Array<StateWithLexemeTB>?) {
        // When value is null, neither toList nor the mapping runs, and the downstream collector
        // receives null.
        collector.emit(value?.toList()?.toStateWithLexemeTable())
    }
}
