/*
 * Presents a flow of badge array states as a flow of badge list responses. Conversion is lazy and
 * runs once per collection.
 */
package valsalio.amooz.feature_student_data.repositpry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.feature_student_data.model.StudentBadgeDto
import valsalio.amooz.feature_student_domain.model.StudentBadgeEntity

internal class StudentBadgesSuccessMapFlow(
    private val flow: Flow<DataState<Array<StudentBadgeDto>>>,
) : Flow<Response<List<StudentBadgeEntity>>> {

    override suspend fun collect(collector: FlowCollector<Response<List<StudentBadgeEntity>>>) {
        // Each collection wraps the caller's collector in its own mapping collector, so no state
        // is shared across collections.
        flow.collect(StudentBadgesSuccessMapCollector(collector))
    }
}
