/*
 * Turns a LeaguesTB row into a LeaguesTable that carries the same six field values.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.LeaguesTable

fun LeaguesTB.toLeaguesTable(): LeaguesTable {
    return LeaguesTable(
        id = id,
        version = version,
        exp = exp,
        token = token,
        data_val = data_val,
        created_at = created_at
    )
}
