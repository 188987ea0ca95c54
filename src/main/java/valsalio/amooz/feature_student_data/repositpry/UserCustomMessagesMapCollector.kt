/*
 * Maps states of stored server messages into message list responses for a downstream collector.
 * Each value is cast to DataState of an array of ServerExceptionMessageDto and becomes one
 * Response. Successes are mapped item by item, and errors become failure responses, except a
 * NoDataException, which becomes an empty success.
 */
package valsalio.amooz.feature_student_data.repositpry

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.mapper.toServerExceptionMessageEntity
import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.dataprovider.exception.NoDataException
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful

internal class UserCustomMessagesMapCollector<T>(
    private val collector: FlowCollector<Response<List<ServerExceptionMessageEntity>>>,
) : FlowCollector<T> {

    /**
     * On success, each DTO is converted with toServerExceptionMessageEntity in array order. A
     * non-success state must be a DataState.Error. Its exception is checked against a newly built
     * NoDataException using ==, so this branch matches only if NoDataException's equals treats the
     * two as equal. Other exceptions go through toResponseModelException.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            @Suppress("UNCHECKED_CAST")
            (value as DataState<Array<ServerExceptionMessageDto>>).let { dataState ->
                if (dataState.isSuccessful()) Response.Success(
                    (dataState as DataState.Success).data.map { it.toServerExceptionMessageEntity() }.toList()
                )
                else (dataState as DataState.Error).exception.let { exception ->
                    // having no stored messages is not an error
                    if (exception == NoDataException()) Response.Success(emptyList())
                    else exception.toResponseModelException()
                }
            }
        )
    }
}
