/*
 * Turns a server message that names a form field into that field's error in the screen state,
 * leaving all other state as it was.
 */
package valsalio.amooz.feature_student.screen.editProfile

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.model.ServerExceptionMessageModel

internal fun EditProfileScreenViewModel.applyFieldException(message: ServerExceptionMessageModel) {
    // Messages with no field, or with a field key other than the four below, change nothing.
    message.field?.let { field ->
        when (field) {
            "username" -> _state.update { it.copy(userNameFieldError = message.faMessage) }
            "name" -> _state.update { it.copy(nameFieldError = message.faMessage) }
            "email" -> _state.update { it.copy(emailFieldError = message.faMessage) }
            "phone" -> _state.update { it.copy(phoneFieldError = message.faMessage) }
        }
    }
}
