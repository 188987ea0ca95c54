/*
 * Exposes a flow of nullable database reward lists as a flow of API reward-table lists, converting
 * every emission on the way.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.AchievementRewardsTB
import valsalio.amooz.dataprovider_api.model.tb.AchievementRewardsTable

internal class AchievementRewardsFlow(private val upstream : Flow<List<AchievementRewardsTB>?>) : Flow<List<AchievementRewardsTable>?>{
    override suspend fun collect(collector: FlowCollector<List<AchievementRewardsTable>?>) {
        // Each collect starts a fresh upstream collection, wrapped by the converting collector.
        upstream.collect(AchievementRewardsFlowCollector(collector))
    }
}
