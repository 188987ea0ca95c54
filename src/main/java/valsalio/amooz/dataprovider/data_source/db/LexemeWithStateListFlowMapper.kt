/*
 * Wraps a flow of nullable LexemeWithStateTB arrays. Each collect call collects the wrapped flow
 * and re-emits every array, converted to a LexemeWithStateTable list.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.LexemeWithStateTB
import valsalio.amooz.dataprovider.db.tb.toLexemeWithStateTable
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable

class LexemeWithStateListFlowMapper(
    private val flow: Flow<Array<LexemeWithStateTB>?>
): Flow<List<LexemeWithStateTable>?>{
    override suspend fun collect(collector: FlowCollector<List<LexemeWithStateTable>?>) {
        flow.collect {
            // toList copies the array because the converter takes a list, and null passes through
            // unchanged.
            collector.emit(it?.toList()?.toLexemeWithStateTable())
        }
    }
}
