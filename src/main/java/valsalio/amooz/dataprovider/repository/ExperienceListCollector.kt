/*
 * Adapts a flow collector so that each emitted list of experience table rows is copied field by
 * field into sync experience models and passed downstream, wrapped in a success state.
 */
package valsalio.amooz.dataprovider.repository

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.sync.SyncExperience
import valsalio.amooz.dataprovider_api.model.tb.SyncExperienceTable

internal class ExperienceListCollector(
    private val collector: FlowCollector<DataState.Success<List<SyncExperience>?>>,
) : FlowCollector<List<SyncExperienceTable>?> {
    override suspend fun emit(value: List<SyncExperienceTable>?) {
        // A null list stays null rather than becoming empty, so downstream receives Success(null).
        val result = value?.map { table ->
            SyncExperience(
                daily_goal_xp = table.dailyGoalXP,
                date = table.date,
                did = table.did,
                frozen = table.frozen,
                gained_xp = table.gainedXP
            )
        }
        collector.emit(DataState.Success(result))
    }
}
