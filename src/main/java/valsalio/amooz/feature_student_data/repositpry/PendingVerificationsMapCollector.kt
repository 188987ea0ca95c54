/*
 * Maps each upstream DataState to a Response of pending-verification entities for the wrapped
 * downstream collector, with one collector per collection of PendingVerificationsMapFlow.
 * Successful data is converted one element at a time, and a no-data error is turned into an empty
 * success.
 */
package valsalio.amooz.feature_student_data.repositpry

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider.exception.NoDataException
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.feature_student_data.mapper.toProfilePendingVerificationsEntity
import valsalio.amooz.feature_student_data.model.ProfilePendingVerificationsDto
import valsalio.amooz.feature_student_domain.model.ProfilePendingVerificationsEntity

class PendingVerificationsMapCollector<T>(
    private val collector: FlowCollector<Response<List<ProfilePendingVerificationsEntity>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = (value as DataState<*>)
        val mappedValue = if (response.isSuccessful()) {
            // Success data must be a non-null Array of DTOs or this cast fails; an empty array
            // maps to an empty list.
            Response.Success(((response as DataState.Success).data as Array<ProfilePendingVerificationsDto>).map { it.toProfilePendingVerificationsEntity() })
        } else {
            val error = response as DataState.Error
            // a missing-data error counts as an empty result
            if (error.exception == NoDataException()) {
                Response.Success(emptyList())
            } else {
                error.exception.toResponseModelException()
            }
        }
        collector.emit(mappedValue)
    }

}
