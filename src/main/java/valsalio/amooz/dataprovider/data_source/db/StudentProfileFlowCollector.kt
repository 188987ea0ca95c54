/*
 * Converts each nullable database profile record to the API profile table and forwards it to the
 * downstream collector.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentProfileDataTB
import valsalio.amooz.dataprovider.db.tb.toStudentProfileDataTable
import valsalio.amooz.dataprovider_api.model.tb.StudentProfileDataTable

internal class StudentProfileFlowCollector(private val collector: FlowCollector<StudentProfileDataTable?>) : FlowCollector<StudentProfileDataTB?>{
    override suspend fun emit(value: StudentProfileDataTB?) {
        // Null passes through as null, and this call suspends until the downstream collector
        // returns.
        collector.emit(value?.let { it.toStudentProfileDataTable() })
    }
}
