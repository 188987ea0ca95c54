/*
 * Copies the name and username from a successful, non-null profile response into the assistant
 * view model's state, and ignores failed or empty responses.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student_domain.model.ProfileEntity

internal class ProfileCollector(
    private val model: AiAssistantViewModel,
) : FlowCollector<Response<ProfileEntity?>> {
    override suspend fun emit(value: Response<ProfileEntity?>) {
        // The cast relies on isSuccessful meaning that the response is a Response.Success.
        if (value.isSuccessful()) {
            (value as Response.Success<ProfileEntity?>).data?.also { profile ->
                model._state.update {
                    it.copy(name = profile.name, username = profile.username)
                }
            }
        }
    }
}
