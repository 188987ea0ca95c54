/*
 * Wraps a flow of SessionWithSyncSessionTB arrays and re-emits each value as a list of
 * SessionWithSyncSessionTable, one emission per source value.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.SessionWithSyncSessionTB
import valsalio.amooz.dataprovider.db.tb.toSessionWithSyncSessionTable
import valsalio.amooz.dataprovider_api.model.tb.SessionWithSyncSessionTable

class MappedSessionWithStateFlow(
    private val source: Flow<Array<SessionWithSyncSessionTB>?>
) : Flow<List<SessionWithSyncSessionTable>?> {
    override suspend fun collect(collector: FlowCollector<List<SessionWithSyncSessionTable>?>) {
        source.collect { tb ->
            collector.emit(tb?.toList()?.toSessionWithSyncSessionTable())
        }
    }
}
