/*
 * Adapts a flow of single, possibly null, FriendQuestMessageStatusTB values into
 * FriendQuestMessageStatusTable values; the upstream is not touched until collect runs.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.FriendQuestMessageStatusTB
import valsalio.amooz.dataprovider_api.model.tb.FriendQuestMessageStatusTable

fun Flow<FriendQuestMessageStatusTB?>.mapToFriendQuestMessageStatusTable(): Flow<FriendQuestMessageStatusTable?> =
    FriendQuestMessageStatusFlowMap(this)

class FriendQuestMessageStatusFlowMap(
    private val upstream: Flow<FriendQuestMessageStatusTB?>
) : Flow<FriendQuestMessageStatusTable?> {
    override suspend fun collect(collector: FlowCollector<FriendQuestMessageStatusTable?>) {
        // Wrapping happens per collect call, so two concurrent collectors each get their own
        // converter and their own upstream collection.
        upstream.collect(collector.mapToFriendQuestMessageStatusTable())
    }
}
