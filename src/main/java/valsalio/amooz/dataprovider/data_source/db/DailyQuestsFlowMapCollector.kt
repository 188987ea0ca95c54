/*
 * Sits between an upstream of DailyQuestsTB lists and a DailyQuestsTable collector, converting
 * each list with toDailyQuestsTable as it passes.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.DailyQuestsTB
import valsalio.amooz.dataprovider.db.tb.toDailyQuestsTable
import valsalio.amooz.dataprovider_api.model.tb.DailyQuestsTable

fun FlowCollector<List<DailyQuestsTable>?>.mapToDailyQuestsTable(): FlowCollector<List<DailyQuestsTB>?> =
    DailyQuestsFlowMapCollector(this)

class DailyQuestsFlowMapCollector(
    private val downstream: FlowCollector<List<DailyQuestsTable>?>
) : FlowCollector<List<DailyQuestsTB>?> {
    // Conversion runs in the collecting coroutine, one list at a time, and the downstream sees
    // exactly one value per upstream value.
    override suspend fun emit(value: List<DailyQuestsTB>?) {
        // A null list is passed on as null
        downstream.emit(value?.toDailyQuestsTable())
    }
}
