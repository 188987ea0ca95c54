/*
 * Holds the immutable UI state of the profile editing screen: loading status, the loaded profile,
 * avatar display and removal flags, the text and error of each of the four input fields, and email
 * and phone verification progress.
 */
package valsalio.amooz.feature_student.screen.editProfile

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_student.model.ProfileModel

/**
 * Defaults describe the screen's start: loading, no profile, blank fields, no errors and saving
 * enabled; both verification values start as an empty string although they are nullable.
 */
data class EditProfileScreenState(
    val loadingState: LoadingBoxState = LoadingBoxState.Loading,
    val userProfile: ProfileModel? = null,
    val fullScreenAvatar: Boolean = false,
    val avatarUriPath: String? = null,
    val avatarRemoved: Boolean = false,
    val avatarDialogOpen: Boolean = false,
    val saveProfileEnabled: Boolean = true,
    val nameFieldValue: String = "",
    val userNameFieldValue: String = "",
    val emailFieldValue: String = "",
    val phoneFieldValue: String = "",
    val nameFieldError: String? = null,
    val userNameFieldError: String? = null,
    val emailFieldError: String? = null,
    val phoneFieldError: String? = null,
    val emailFieldVerificationValue: String? = "",
    val phoneFieldVerificationValue: String? = "",
    val emailFieldVerificationPending: Boolean = false,
    val phoneFieldVerificationPending: Boolean = false,
    val emailFieldVerificationResendVisible: Boolean = false,
    val phoneFieldVerificationResendVisible: Boolean = false
    )
