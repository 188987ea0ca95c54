/*
 * Exposes a flow of one nullable database achievements record as a flow of the API achievements
 * table, converting every emission.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentAchievementsTB
import valsalio.amooz.dataprovider_api.model.tb.StudentAchievementsTable

internal class StudentAchievementsFlow(private val upstream : Flow<StudentAchievementsTB?>) : Flow<StudentAchievementsTable?>{
    override suspend fun collect(collector: FlowCollector<StudentAchievementsTable?>) {
        // Every collect runs the upstream afresh through the converting collector.
        upstream.collect(StudentAchievementsFlowCollector(collector))
    }
}
