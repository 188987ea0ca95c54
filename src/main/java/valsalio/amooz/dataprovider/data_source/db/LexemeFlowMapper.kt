/*
 * Adapts a flow of nullable LexemeTB lists into a flow of LexemesData lists by converting each
 * emitted list with toLexemeTable.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.LexemeTB
import valsalio.amooz.dataprovider.db.tb.toLexemeTable
import valsalio.amooz.dataprovider_api.model.LexemesData

class LexemeFlowMapper(
    private val flow: Flow<List<LexemeTB>?>
): Flow<List<LexemesData>?>{
    override suspend fun collect(collector: FlowCollector<List<LexemesData>?>) {
        flow.collect {
            // A null list is passed on as null and is not converted.
            collector.emit(it?.toLexemeTable())
        }
    }
}
