/*
 * Presents a flow of nullable StudentXpSummariesTB rows as a flow of nullable
 * StudentXpSummariesTable by collecting through StudentXpSummariesMapCollector.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentXpSummariesTB
import valsalio.amooz.dataprovider_api.model.tb.StudentXpSummariesTable

class StudentXpSummariesMapFlow(
    private val flow: Flow<StudentXpSummariesTB?>,
) : Flow<StudentXpSummariesTable?> {
    override suspend fun collect(
        collector: FlowCollector<StudentXpSummariesTable?>
    ) {
        // Every collect wraps the downstream collector in a new adapter.
        flow.collect(StudentXpSummariesMapCollector(collector))
    }
}
