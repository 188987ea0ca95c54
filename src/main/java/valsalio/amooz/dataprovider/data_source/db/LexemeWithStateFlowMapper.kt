/*
 * Adapts a flow of nullable LexemeWithStateTB arrays into a flow of LexemeWithStateTable lists.
 * Each emitted array is copied into a list and then converted with toLexemeWithStateTable.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.LexemeWithStateTB
import valsalio.amooz.dataprovider.db.tb.toLexemeWithStateTable
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable

class LexemeWithStateFlowMapper(
    private val flow: Flow<Array<LexemeWithStateTB>?>
): Flow<List<LexemeWithStateTable>?>{
    override suspend fun collect(collector: FlowCollector<List<LexemeWithStateTable>?>) {
        flow.collect {
            // A null array becomes a null emission, so downstream collectors must handle null.
            collector.emit(it?.toList()?.toLexemeWithStateTable())
        }
    }
}
