/*
 * Converts each upstream value, taken as a nullable list of LeaderboardTB rows, into a list of
 * LeaderboardTable values for the wrapped collector.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.LeaderboardTB
import valsalio.amooz.dataprovider.db.tb.toLeaderboardTable
import valsalio.amooz.dataprovider_api.model.tb.LeaderboardTable

class LeaderboardsCollector<T>(
    private val collector: FlowCollector<List<LeaderboardTable>?>,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Because of erasure, the cast checks only that the value is a List; element types surface
        // when toLeaderboardTable reads them, and null passes through.
        collector.emit((value as List<LeaderboardTB>?)?.toLeaderboardTable())
    }
}
