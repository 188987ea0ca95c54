/*
 * Forwards each upstream value, cast to a nullable FriendQuestTB and converted with
 * toFriendQuestTable, to a wrapped collector of FriendQuestTable.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.FriendQuestTB
import valsalio.amooz.dataprovider.db.tb.toFriendQuestTable
import valsalio.amooz.dataprovider_api.model.tb.FriendQuestTable

class LastFriendQuestCollector<T>(
    private val collector: FlowCollector<FriendQuestTable?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value stays null, while any value that is not a FriendQuestTB throws
        // ClassCastException here.
        collector.emit((value as FriendQuestTB?)?.toFriendQuestTable())
    }
}
