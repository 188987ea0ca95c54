/*
 * Turns a flow of nullable LeaguesTB rows into a flow of LeaguesTable values by converting each
 * emitted row.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.LeaguesTB
import valsalio.amooz.dataprovider_api.model.tb.LeaguesTable

class LeaguesFlow(private val upstream: Flow<LeaguesTB?>) : Flow<LeaguesTable?> {
    override suspend fun collect(collector: FlowCollector<LeaguesTable?>) {
        // Each collection delegates to upstream through a new LeaguesCollector, so conversion
        // happens once per emitted row.
        upstream.collect(LeaguesCollector(collector))
    }
}
