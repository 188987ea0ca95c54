/*
 * Collects pending verification responses and writes the pending email and phone entries into the
 * edit profile state. Only successful emissions with non-null data are used, and each entity is
 * mapped to a model first. A found entry marks its field as pending, shows the resend option, and
 * puts its value in both the field and its error text.
 */
package valsalio.amooz.feature_student.screen.editProfile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toProfilePendingVerificationsModel
import valsalio.amooz.feature_student_domain.model.ProfilePendingVerificationsEntity

internal class PendingVerificationsCollector(
    private val model: EditProfileScreenViewModel
) : FlowCollector<Response<List<ProfilePendingVerificationsEntity>?>> {

    override suspend fun emit(value: Response<List<ProfilePendingVerificationsEntity>?>) {
        if (value.isSuccessful()) {
            onCompletion(value)
        }
    }

    private fun onCompletion(response: Response<List<ProfilePendingVerificationsEntity>?>) {
        (response as Response.Success).data?.let {
            val data = it.map { item -> item.toProfilePendingVerificationsModel() }

            // Only the first entry of each type counts, so any later duplicates are ignored.
            val emailField = data.firstOrNull { it.type == "email" }
            val phoneField = data.firstOrNull { it.type == "phone" }

            // A missing type sets its pending and resend flags to false and its error to null, but
            // keeps the current field value. For example, a list holding only a phone entry clears
            // any email error while keeping the typed email.
            model._state.update { state ->
                state.copy(
                    emailFieldValue = emailField?.value ?: model.state.value.emailFieldValue,
                    emailFieldVerificationPending = emailField?.let { true } ?: false,
                    emailFieldError = emailField?.value,
                    emailFieldVerificationResendVisible = emailField?.let { true } ?: false,
                    phoneFieldValue = phoneField?.value ?: model.state.value.phoneFieldValue,
                    phoneFieldVerificationPending = phoneField?.let { true } ?: false,
                    phoneFieldError = phoneField?.value,
                    phoneFieldVerificationResendVisible = phoneField?.let { true } ?: false,
                )
            }
        }
    }
}
