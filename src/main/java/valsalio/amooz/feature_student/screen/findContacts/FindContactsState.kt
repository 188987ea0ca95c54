package valsalio.amooz.feature_student.screen.findContacts

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.model.ServerExceptionMessageModel
import valsalio.amooz.common_domain.model.ContactModel
import valsalio.amooz.common_domain.model.LoadingBoxState

/**
 * contactModels is null before loading and after a successful send. It becomes an empty list when
 * reading the phonebook fails.
 */
data class FindContactsState(
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Success,
    val contactModels: ImmutableList<ContactModel>? = null,
    val response: ServerExceptionMessageModel? = null,
    val openPermissionDialog: Boolean = false
)
