/*
 * Receives each nullable list of database reward rows and forwards it downstream after conversion
 * to the API table type.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.AchievementRewardsTB
import valsalio.amooz.dataprovider.db.tb.toAchievementRewardsTable
import valsalio.amooz.dataprovider_api.model.tb.AchievementRewardsTable

internal class AchievementRewardsFlowCollector(private val collector: FlowCollector<List<AchievementRewardsTable>?>) : FlowCollector<List<AchievementRewardsTB>?>{
    override suspend fun emit(value: List<AchievementRewardsTB>?) {
        // A null list is forwarded as null without conversion, while any non-null list, even an
        // empty one, is converted.
        collector.emit(value?.let { it.toAchievementRewardsTable() })
    }
}
