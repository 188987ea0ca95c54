/*
 * Collects profile responses for the edit profile screen and merges them into the view model's
 * state. An error emission sets the loading box to Error. A successful one with non-null data is
 * mapped to a profile model and merged after a short delay: loading becomes Success, the model is
 * stored, and each field is filled from the profile unless the current input must be kept.
 */
package valsalio.amooz.feature_student.screen.editProfile

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toProfileModel
import valsalio.amooz.feature_student_domain.model.ProfileEntity

internal class ProfileCollector(
    private val model: EditProfileScreenViewModel
) : FlowCollector<Response<ProfileEntity?>> {

    /**
     * The two checks run independently, so an emission that passes neither changes nothing.
     */
    override suspend fun emit(value: Response<ProfileEntity?>) {
        if (value.isError()) {
            onError(value)
        }
        if (value.isSuccessful()) {
            onCompletion(value)
        }
    }

    private fun onError(response: Response<ProfileEntity?>) {
        model._state.update { state ->
            state.copy(
                loadingState = LoadingBoxState.Error,
            )
        }
    }

    /**
     * A success with null data leaves the state untouched, so the loading box keeps its previous
     * value.
     */
    private suspend fun onCompletion(response: Response<ProfileEntity?>) {
        (response as Response.Success).data?.let {
            val profileModel = it.toProfileModel()

            // Suspends this collector for 100 ms before the state is written.
            delay(100)
            // Name and username keep their current value while their error is non-empty. Email and
            // phone keep theirs while verification is pending or an error is set. So if
            // PendingVerificationsCollector has already marked email as pending, its value is not
            // overwritten by the profile's email.
            model._state.update { state ->
                state.copy(
                    loadingState = LoadingBoxState.Success,
                    nameFieldValue =
                        if (model.state.value.nameFieldError.isNullOrEmpty())
                            profileModel.name else model.state.value.nameFieldValue,
                    userNameFieldValue =
                        if (model.state.value.userNameFieldError.isNullOrEmpty())
                            profileModel.username else model.state.value.userNameFieldValue,
                    emailFieldValue =
                        if (model.state.value.emailFieldVerificationPending || !model.state.value.emailFieldError.isNullOrEmpty())
                            model.state.value.emailFieldValue else profileModel.email,
                    phoneFieldValue =
                        if (model.state.value.phoneFieldVerificationPending || !model.state.value.phoneFieldError.isNullOrEmpty())
                            model.state.value.phoneFieldValue else profileModel.phone,
                    userProfile = profileModel,
                )
            }
        }
    }

}
