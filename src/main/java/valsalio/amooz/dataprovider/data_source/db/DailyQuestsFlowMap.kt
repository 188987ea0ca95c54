/*
 * Adapts a DailyQuestsTB list flow into a DailyQuestsTable list flow by routing upstream emissions
 * through DailyQuestsFlowMapCollector.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.DailyQuestsTB
import valsalio.amooz.dataprovider_api.model.tb.DailyQuestsTable

fun Flow<List<DailyQuestsTB>?>.mapToDailyQuestsTable(): Flow<List<DailyQuestsTable>?> =
    DailyQuestsFlowMap(this)

class DailyQuestsFlowMap(
    private val upstream: Flow<List<DailyQuestsTB>?>
) : Flow<List<DailyQuestsTable>?> {
    override suspend fun collect(collector: FlowCollector<List<DailyQuestsTable>?>) {
        // Exceptions from upstream or from the conversion propagate out of this collect call
        // unchanged, since nothing here catches them.
        upstream.collect(collector.mapToDailyQuestsTable())
    }
}
