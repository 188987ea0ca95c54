/*
 * Converts each nullable database achievements record to the API table type and passes it to the
 * downstream collector.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentAchievementsTB
import valsalio.amooz.dataprovider.db.tb.toStudentAchievementsTable
import valsalio.amooz.dataprovider_api.model.tb.StudentAchievementsTable

internal class StudentAchievementsFlowCollector(private val collector: FlowCollector<StudentAchievementsTable?>) : FlowCollector<StudentAchievementsTB?>{
    override suspend fun emit(value: StudentAchievementsTB?) {
        // Null stays null, so downstream sees no record rather than a converted one, and this call
        // suspends until downstream accepts the value.
        collector.emit(value?.let { it.toStudentAchievementsTable() })
    }
}
