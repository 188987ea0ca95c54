/*
 * Presents a flow of FriendQuestTB rows as a flow of FriendQuestTable values, converting each
 * emission as it arrives.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.FriendQuestTB
import valsalio.amooz.dataprovider_api.model.tb.FriendQuestTable

class LastFriendQuestFlow(private val upstream: Flow<FriendQuestTB?>) : Flow<FriendQuestTable?> {
    override suspend fun collect(collector: FlowCollector<FriendQuestTable?>) {
        // Every collect call starts a fresh upstream collection, converting in the caller's
        // coroutine through a new LastFriendQuestCollector.
        upstream.collect(LastFriendQuestCollector(collector))
    }
}
