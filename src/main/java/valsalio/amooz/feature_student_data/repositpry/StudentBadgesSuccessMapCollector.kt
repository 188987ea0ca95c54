/*
 * Converts badge data states into badge list responses for a downstream collector. Each emitted
 * value is cast to DataState of an array of StudentBadgeDto, mapped, and forwarded one for one.
 */
package valsalio.amooz.feature_student_data.repositpry

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.feature_student_data.mapper.toStudentBadgeEntity
import valsalio.amooz.feature_student_data.model.StudentBadgeDto
import valsalio.amooz.feature_student_domain.model.StudentBadgeEntity

internal class StudentBadgesSuccessMapCollector<T>(
    private val collector: FlowCollector<Response<List<StudentBadgeEntity>>>,
) : FlowCollector<T> {

    /**
     * On success, every DTO is mapped with toStudentBadgeEntity and the array order is kept, so an
     * empty array becomes Response.Success of an empty list rather than an error. Any other state
     * must be a DataState.Error, whose exception is converted with toResponseModelException.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            @Suppress("UNCHECKED_CAST")
            (value as DataState<Array<StudentBadgeDto>>).let { dataState ->
                if (dataState.isSuccessful()) Response.Success(
                    (dataState as DataState.Success).data.map { it.toStudentBadgeEntity() }.toList()
                )
                else (dataState as DataState.Error).exception.toResponseModelException()
            }
        )
    }
}
