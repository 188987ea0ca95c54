/*
 * Converts single FriendQuestMessageTB values into FriendQuestMessageTable values for a downstream
 * collector, forming the per-value step of FriendQuestMessageFlowMap.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.FriendQuestMessageTB
import valsalio.amooz.dataprovider.db.tb.toFriendQuestMessageTable
import valsalio.amooz.dataprovider_api.model.tb.FriendQuestMessageTable

fun FlowCollector<FriendQuestMessageTable?>.mapToFriendQuestMessageTable(): FlowCollector<FriendQuestMessageTB?> =
    FriendQuestMessageFlowMapCollector(this)

class FriendQuestMessageFlowMapCollector(
    private val downstream: FlowCollector<FriendQuestMessageTable?>
) : FlowCollector<FriendQuestMessageTB?> {
    // Each call converts and forwards exactly one value, and returns only after the downstream
    // emit finishes, which keeps upstream and downstream in step.
    override suspend fun emit(value: FriendQuestMessageTB?) {
        // A null message is passed on as null
        downstream.emit(value?.toFriendQuestMessageTable())
    }
}
