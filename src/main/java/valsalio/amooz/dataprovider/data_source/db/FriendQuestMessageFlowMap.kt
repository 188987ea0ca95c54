/*
 * Adapts a flow of single, possibly null, FriendQuestMessageTB values into FriendQuestMessageTable
 * values, converting lazily inside collect.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.FriendQuestMessageTB
import valsalio.amooz.dataprovider_api.model.tb.FriendQuestMessageTable

fun Flow<FriendQuestMessageTB?>.mapToFriendQuestMessageTable(): Flow<FriendQuestMessageTable?> =
    FriendQuestMessageFlowMap(this)

class FriendQuestMessageFlowMap(
    private val upstream: Flow<FriendQuestMessageTB?>
) : Flow<FriendQuestMessageTable?> {
    override suspend fun collect(collector: FlowCollector<FriendQuestMessageTable?>) {
        // Delegates to the collector overload of the same name; the receiver type, not the name,
        // decides which overload runs.
        upstream.collect(collector.mapToFriendQuestMessageTable())
    }
}
