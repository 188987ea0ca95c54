/*
 * Collects a flow of server message responses and passes usable ones to the edit profile view
 * model. Only emissions that pass isSuccessful are used; all others are dropped without any state
 * change.
 */
package valsalio.amooz.feature_student.screen.editProfile

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.mapper.toServerExceptionMessageModel
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity

internal class CustomMessagesCollector(
    private val model: EditProfileScreenViewModel
) : FlowCollector<Response<List<ServerExceptionMessageEntity>?>> {

    override suspend fun emit(value: Response<List<ServerExceptionMessageEntity>?>) {
        if (value.isSuccessful()) {
            onCompletion(value)
        }
    }

    /**
     * The cast assumes emit only calls this after isSuccessful. Null data leaves the screen
     * messages unchanged; otherwise each entity is mapped to its model form.
     */
    private fun onCompletion(response: Response<List<ServerExceptionMessageEntity>?>) {
        (response as Response.Success).data?.let {
            model.handleScreenMessages(it.map { item -> item.toServerExceptionMessageModel() })
        }
    }
}
