/*
 * Converts each nullable StudentXpSummariesTB into a StudentXpSummariesTable for the wrapped
 * collector, and StudentXpSummariesMapFlow uses one of these per collection.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentXpSummariesTB
import valsalio.amooz.dataprovider.db.tb.toStudentXpSummariesTable
import valsalio.amooz.dataprovider_api.model.tb.StudentXpSummariesTable

class StudentXpSummariesMapCollector(
    private val collector: FlowCollector<StudentXpSummariesTable?>,
) : FlowCollector<StudentXpSummariesTB?> {
    override suspend fun emit(value: StudentXpSummariesTB?) {
        // Null rows are emitted as null rather than skipped.
        collector.emit(value?.toStudentXpSummariesTable())
    }
}
