/*
 * Exposes a flow of nullable MCashTB rows as a Flow of MCashTable that skips null rows.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.MCashTB
import valsalio.amooz.dataprovider_api.model.tb.MCashTable

class CashMapNotNullFlow(
    private val flow: Flow<MCashTB?>,
) : Flow<MCashTable> {
    override suspend fun collect(
        collector: FlowCollector<MCashTable>
    ) {
        // Every collect subscribes to the source again, wrapping the caller's collector in a new
        // adapter.
        flow.collect(CashMapNotNullCollector(collector))
    }
}
