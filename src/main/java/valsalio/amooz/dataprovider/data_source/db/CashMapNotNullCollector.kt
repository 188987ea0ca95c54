/*
 * Converts nullable MCashTB rows into MCashTable values for a downstream collector, and
 * CashMapNotNullFlow creates one of these per collection.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.MCashTB
import valsalio.amooz.dataprovider.db.tb.toMCashTable
import valsalio.amooz.dataprovider_api.model.tb.MCashTable

class CashMapNotNullCollector(
    private val collector: FlowCollector<MCashTable>,
) : FlowCollector<MCashTB?> {
    override suspend fun emit(value: MCashTB?) {
        // A null row emits nothing, so the downstream collector never receives null.
        value?.toMCashTable()?.let {
            collector.emit(it)
        }
    }
}
