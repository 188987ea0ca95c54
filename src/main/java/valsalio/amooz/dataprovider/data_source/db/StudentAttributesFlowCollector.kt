/*
 * Converts each nullable database attribute record to the API attributes table before handing it
 * to the downstream collector.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentAttributesTB
import valsalio.amooz.dataprovider.db.tb.toStudentAttributesTable
import valsalio.amooz.dataprovider_api.model.tb.StudentAttributesTable

internal class StudentAttributesFlowCollector(private val collector: FlowCollector<StudentAttributesTable?>) : FlowCollector<StudentAttributesTB?>{
    override suspend fun emit(value: StudentAttributesTB?) {
        // Null passes through unchanged, and only a non-null record is converted.
        collector.emit(value?.let { it.toStudentAttributesTable() })
    }
}
