/*
 * Adapts a collector of profile responses to accept registered-user profile data states. Each
 * emitted value is cast to DataState of ProfileDto, converted to a Response, and handed straight
 * downstream.
 */
package valsalio.amooz.feature_student_data.repositpry

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.feature_student_data.mapper.toProfileEntity
import valsalio.amooz.feature_student_data.model.ProfileDto
import valsalio.amooz.feature_student_domain.model.ProfileEntity

internal class RegisteredUserSuccessMapCollector<T>(
    private val collector: FlowCollector<Response<ProfileEntity>>,
) : FlowCollector<T> {

    /**
     * A successful state yields Response.Success holding toProfileEntity of its data. Any other
     * value must be a DataState.Error, or the cast throws, and its exception is turned into the
     * response through toResponseModelException.
     */
    override suspend fun emit(value: T) {
        // Each input produces one output in the same order, with nothing buffered between them.
        collector.emit(
            @Suppress("UNCHECKED_CAST")
            (value as DataState<ProfileDto>).let { dataState ->
                if (dataState.isSuccessful()) Response.Success(
                    (dataState as DataState.Success).data.toProfileEntity()
                )
                else (dataState as DataState.Error).exception.toResponseModelException()
            }
        )
    }
}
