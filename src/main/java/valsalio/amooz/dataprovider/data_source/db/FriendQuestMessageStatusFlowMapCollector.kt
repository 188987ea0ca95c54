/*
 * Converts single FriendQuestMessageStatusTB values to FriendQuestMessageStatusTable before
 * handing them to a downstream collector, as the per-value step of
 * FriendQuestMessageStatusFlowMap.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.FriendQuestMessageStatusTB
import valsalio.amooz.dataprovider.db.tb.toFriendQuestMessageStatusTable
import valsalio.amooz.dataprovider_api.model.tb.FriendQuestMessageStatusTable

fun FlowCollector<FriendQuestMessageStatusTable?>.mapToFriendQuestMessageStatusTable(): FlowCollector<FriendQuestMessageStatusTB?> =
    FriendQuestMessageStatusFlowMapCollector(this)

class FriendQuestMessageStatusFlowMapCollector(
    private val downstream: FlowCollector<FriendQuestMessageStatusTable?>
) : FlowCollector<FriendQuestMessageStatusTB?> {
    // Holds no state between calls, so one instance can forward any number of values; failures in
    // toFriendQuestMessageStatusTable or downstream propagate back to the upstream emitter.
    override suspend fun emit(value: FriendQuestMessageStatusTB?) {
        // A null status is passed on as null
        downstream.emit(value?.toFriendQuestMessageStatusTable())
    }
}
