/*
 * Maps each nullable StudentRelationshipStatusTB to a StudentRelationshipStatusTable for a
 * downstream collector, and StudentRelationshipStatusMapFlow creates one of these per collection.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentRelationshipStatusTB
import valsalio.amooz.dataprovider.db.tb.toStudentRelationshipStatusTable
import valsalio.amooz.dataprovider_api.model.tb.StudentRelationshipStatusTable

class StudentRelationshipStatusMapCollector(
    private val collector: FlowCollector<StudentRelationshipStatusTable?>,
) : FlowCollector<StudentRelationshipStatusTB?>{
    override suspend fun emit(value: StudentRelationshipStatusTB?) {
        // Unlike the cash adapter, this forwards a null row as null, so collectors can see that no
        // row exists.
        collector.emit(value?.toStudentRelationshipStatusTable())
    }
}
