/*
 * Maps each upstream value, cast to a nullable LeaguesTB, through toLeaguesTable and emits the
 * result to the wrapped collector.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.LeaguesTB
import valsalio.amooz.dataprovider.db.tb.toLeaguesTable
import valsalio.amooz.dataprovider_api.model.tb.LeaguesTable

class LeaguesCollector<T>(
    private val collector: FlowCollector<LeaguesTable?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value is emitted as null, and a non-LeaguesTB value fails the cast with
        // ClassCastException.
        collector.emit((value as LeaguesTB?)?.toLeaguesTable())
    }
}
