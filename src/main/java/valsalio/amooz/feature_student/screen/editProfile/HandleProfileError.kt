/*
 * Sets the view model's loading box to Error, copying every other state field unchanged.
 */
package valsalio.amooz.feature_student.screen.editProfile

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.LoadingBoxState

internal fun EditProfileScreenViewModel.handleProfileError() {
    _state.update {
        it.copy(
            loadingState = LoadingBoxState.Error
        )
    }
}
