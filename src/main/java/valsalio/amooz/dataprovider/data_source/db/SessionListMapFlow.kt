/*
 * Wraps a flow of nullable SessionTB lists so that each emission reaches the collector converted
 * to SessionTable, one for one.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.SessionTB
import valsalio.amooz.dataprovider.db.tb.toSessionTable
import valsalio.amooz.dataprovider_api.model.tb.SessionTable

internal class SessionListMapFlow(private val flow: Flow<List<SessionTB>?>) : Flow<List<SessionTable>?>{
    override suspend fun collect(collector: FlowCollector<List<SessionTable>?>) {
        // Null emissions stay null instead of becoming an empty list.
        flow.collect { value->
            return@collect collector.emit(value?.toSessionTable())
        }
    }
}
