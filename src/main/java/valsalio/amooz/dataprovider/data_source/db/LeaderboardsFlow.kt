/*
 * Exposes a flow of nullable LeaderboardTB lists as a flow of LeaderboardTable lists, converting
 * each list on emission.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.LeaderboardTB
import valsalio.amooz.dataprovider_api.model.tb.LeaderboardTable

class LeaderboardsFlow(private val upstream: Flow<List<LeaderboardTB>?>) : Flow<List<LeaderboardTable>?> {
    override suspend fun collect(collector: FlowCollector<List<LeaderboardTable>?>) {
        // Collection is cold, so each collect re-subscribes to upstream and wraps the caller's
        // collector in a new LeaderboardsCollector.
        upstream.collect(LeaderboardsCollector(collector))
    }
}
