/*
 * Converts ChallengeItemsTB lists to ChallengeItemsTable lists on their way into a downstream
 * collector, acting as the inner step of ChallengeItemsFlowMap.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.ChallengeItemsTB
import valsalio.amooz.dataprovider.db.tb.toChallengeItemsTable
import valsalio.amooz.dataprovider_api.model.tb.ChallengeItemsTable

fun FlowCollector<List<ChallengeItemsTable>?>.mapChallengeItemsEntityToChallengeItems(): FlowCollector<List<ChallengeItemsTB>?> =
    ChallengeItemsFlowMapCollector(this)

class ChallengeItemsFlowMapCollector(
    private val downstream: FlowCollector<List<ChallengeItemsTable>?>
) : FlowCollector<List<ChallengeItemsTB>?> {
    // An empty list is still converted and forwarded rather than skipped; only null skips the
    // toChallengeItemsTable call.
    override suspend fun emit(value: List<ChallengeItemsTB>?) {
        // A null list is passed on as null
        downstream.emit(value?.toChallengeItemsTable())
    }
}
