/*
 * Exposes a flow of nullable StudentRelationshipStatusTB rows as a flow of nullable
 * StudentRelationshipStatusTable, converting each value through
 * StudentRelationshipStatusMapCollector.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentRelationshipStatusTB
import valsalio.amooz.dataprovider_api.model.tb.StudentRelationshipStatusTable

class StudentRelationshipStatusMapFlow(
    private val flow: Flow<StudentRelationshipStatusTB?>,
) : Flow<StudentRelationshipStatusTable?> {
    override suspend fun collect(
        collector: FlowCollector<StudentRelationshipStatusTable?>
    ) {
        // Each collect collects the source again, and null rows pass through as null.
        flow.collect(StudentRelationshipStatusMapCollector(collector))
    }
}
