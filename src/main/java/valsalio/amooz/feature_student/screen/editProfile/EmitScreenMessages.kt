/*
 * Turns the server messages returned after a profile save into snackbar actions on the view
 * model's UI action flow, or into field errors. Lists with only informational messages produce one
 * success snackbar. Any other list is walked message by message. Field-tied messages go to
 * resolveFieldsException, and the rest appear as plain snackbars.
 */
package valsalio.amooz.feature_student.screen.editProfile

import valsalio.amooz.common.R as CommonR
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.model.ServerExceptionMessageModel
import valsalio.amooz.common.model.ServerExceptionMessageTypeModel

internal suspend fun EditProfileScreenViewModel.emitScreenMessages(
    messages: List<ServerExceptionMessageModel>
) {
    // Branch order matters: the lone informational case must be tested first, because the
    // all-informational branch would also match it and show the default text instead.
    when {
        // A single informational message is shown as a success snackbar
        messages.size == 1 && messages.firstOrNull()?.type == ServerExceptionMessageTypeModel.INFORMATIONAL -> {
            // A lone informational message with a null faMessage emits nothing.
            messages.firstOrNull()?.faMessage?.let { message ->
                _uiAction.emit(
                    EditProfileScreenUiAction.ShowSnackBar(
                        data = SnackBarData(
                            message = message,
                            icon = SnackBarDefaults.iconSuccess,
                            backgroundColor = SnackBarDefaults.backgroundColorSuccess
                        )
                    )
                )
            }
        }
        // No messages or only informational ones: show the default save confirmation
        messages.all { it.type == ServerExceptionMessageTypeModel.INFORMATIONAL } -> {
            _uiAction.emit(
                EditProfileScreenUiAction.ShowSnackBar(
                    data = SnackBarData(
                        message = resourceProvider.getString(CommonR.string.default_response_save_message),
                        icon = SnackBarDefaults.iconSuccess,
                        backgroundColor = SnackBarDefaults.backgroundColorSuccess
                    )
                )
            )
        }
        else -> {
            // Reached when at least one message is not informational; any informational messages
            // in the list still pass through this loop.
            messages.forEach { message ->
                if (isFieldException(message)) {
                    // Only field-tied messages typed CRITICAL, WARNING or NONE reach
                    // resolveFieldsException; field-tied informational or untyped messages are
                    // dropped.
                    when (message.type) {
                        ServerExceptionMessageTypeModel.CRITICAL,
                        ServerExceptionMessageTypeModel.WARNING,
                        ServerExceptionMessageTypeModel.NONE ->
                            resolveFieldsException(message)

                        ServerExceptionMessageTypeModel.INFORMATIONAL,
                        null -> {}
                    }
                } else {
                    // Messages not tied to a field use the default snackbar styling and are
                    // skipped when faMessage is null.
                    message.faMessage?.let { msg ->
                        _uiAction.emit(
                            EditProfileScreenUiAction.ShowSnackBar(
                                data = SnackBarData(
                                    message = msg
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
