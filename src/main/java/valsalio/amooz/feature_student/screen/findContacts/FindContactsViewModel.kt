package valsalio.amooz.feature_student.screen.findContacts

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.mapper.toServerExceptionMessageModel
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toContactsEntity
import valsalio.amooz.feature_student_domain.usecase.PostContactsUseCase
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log
import javax.inject.Inject

class FindContactsViewModel @Inject constructor(
    private val sendContactsUseCase: PostContactsUseCase,
    private val utilProvider: UtilProvider,
) : BaseViewModel() {

    private val _state = MutableStateFlow(FindContactsState())
    internal val state: StateFlow<FindContactsState> = _state

    /**
     * Sets Loading, then replaces contactModels with the phonebook list, or with an empty list if
     * reading throws.
     */
    fun getContactsFromPhonebook() {
        viewModelScope.launch {
            _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading) }
            try {
                val contactModels = utilProvider.getPhoneContacts(getViewModelName())
                _state.update { it.copy(contactModels = contactModels.toImmutableList()) }
            } catch (e: Exception) {
                log(e, message = e.message, logType = LogType.Info)
                _state.update { it.copy(contactModels = persistentListOf()) }
            }
        }
    }

    fun goOn() {
        viewModelScope.launch {
            // If no contacts were loaded (null), an empty list is sent.
            sendContactsUseCase.invoke(
                _state.value.contactModels?.toContactsEntity() ?: listOf(),
                getViewModelName()
            ).let {
                // Loading is ignored. Error keeps the contacts, so calling again resends them.
                // Success clears them to null and stores the server message in response.
                when (it) {
                    is Response.Error -> _state.update { state ->
                        state.copy(
                            loadingBoxState = LoadingBoxState.Error
                        )
                    }
                    is Response.Loading -> Unit
                    is Response.Success -> _state.update { state ->
                        state.copy(
                            loadingBoxState = LoadingBoxState.Success,
                            contactModels =  null,
                            response = it.data?.toServerExceptionMessageModel()
                        )
                    }
                }
            }
        }
    }

    fun openPermissionSetting() {
        // The dialog flag is cleared before leaving for the system settings, so the dialog is not
        // still shown on return.
        closePermissionDialog()
        utilProvider.openAppSettings(getViewModelName())
    }

    fun openPermissionDialog() {
        _state.update { it.copy(openPermissionDialog = true) }
    }

    fun closePermissionDialog() {
        _state.update { it.copy(openPermissionDialog = false) }
    }
}
