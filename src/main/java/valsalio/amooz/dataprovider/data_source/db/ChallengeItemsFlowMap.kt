/*
 * Adapts a ChallengeItemsTB list flow into a ChallengeItemsTable list flow; no conversion happens
 * until collect is called, and every collection starts a fresh upstream collect.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.ChallengeItemsTB
import valsalio.amooz.dataprovider_api.model.tb.ChallengeItemsTable

fun Flow<List<ChallengeItemsTB>?>.mapChallengeItemsEntityToChallengeItems(): Flow<List<ChallengeItemsTable>?> =
    ChallengeItemsFlowMap(this)

class ChallengeItemsFlowMap(
    private val upstream: Flow<List<ChallengeItemsTB>?>
) : Flow<List<ChallengeItemsTable>?> {
    override suspend fun collect(collector: FlowCollector<List<ChallengeItemsTable>?>) {
        // Wraps the caller's collector with the FlowCollector overload of the same name, which
        // does the per-list conversion.
        upstream.collect(collector.mapChallengeItemsEntityToChallengeItems())
    }
}
