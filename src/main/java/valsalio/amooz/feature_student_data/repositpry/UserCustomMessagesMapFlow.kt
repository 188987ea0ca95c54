/*
 * Exposes a flow of stored message states as a flow of message list responses. The source is
 * collected lazily, once per collection, through a mapping collector.
 */
package valsalio.amooz.feature_student_data.repositpry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.dataprovider_api.DataState

internal class UserCustomMessagesMapFlow(
    private val flow: Flow<DataState<Array<ServerExceptionMessageDto>>>,
) : Flow<Response<List<ServerExceptionMessageEntity>>> {

    override suspend fun collect(collector: FlowCollector<Response<List<ServerExceptionMessageEntity>>>) {
        // Each collect call creates its own collector around the caller's, so concurrent
        // collections stay independent.
        flow.collect(UserCustomMessagesMapCollector(collector))
    }
}
