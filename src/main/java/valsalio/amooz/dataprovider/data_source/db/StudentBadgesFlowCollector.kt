/*
 * Converts each nullable list of database badge rows to the API badge-table list and forwards it
 * downstream.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentBadgesTB
import valsalio.amooz.dataprovider.db.tb.toStudentBadgesTable
import valsalio.amooz.dataprovider_api.model.tb.StudentBadgesTable

internal class StudentBadgesFlowCollector(private val collector: FlowCollector<List<StudentBadgesTable>?>) : FlowCollector<List<StudentBadgesTB>?>{
    override suspend fun emit(value: List<StudentBadgesTB>?) {
        // A null list is forwarded as null, while an empty list is still passed through the
        // conversion.
        collector.emit(value?.let { it.toStudentBadgesTable() })
    }
}
