/*
 * Backs an edit-profile screen: it keeps all form data in one StateFlow and exposes a SharedFlow
 * for one-off UI actions. On construction it starts three flows (profile, pending verifications,
 * custom messages), each collected by a collector object that is handed this view model. Typing
 * updates single fields. saveProfile validates every field, then runs an avatar upload or removal
 * before it sends the changed text fields. Each network step sets a loading state and disables
 * saving until it ends, and handleScreenMessages turns server messages about the name, username,
 * email and phone fields into per-field errors.
 */
package valsalio.amooz.feature_student.screen.editProfile

import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.mapper.toServerExceptionMessageModel
import valsalio.amooz.common.model.ServerExceptionMessageModel
import valsalio.amooz.common.model.ServerExceptionMessageTypeModel
import valsalio.amooz.common.util.imageCompressor.ImageCompressor
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.Validator
import valsalio.amooz.common_domain.extension.normalizeNonEnglishNumbers
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_student_domain.usecase.GetUserCustomMessagesUseCase
import valsalio.amooz.feature_student_domain.usecase.GetUserPendingVerificationsUseCase
import valsalio.amooz.feature_student_domain.usecase.GetUserProfileFlowUseCase
import valsalio.amooz.feature_student_domain.usecase.RemoveUserAvatarUseCase
import valsalio.amooz.feature_student_domain.usecase.UpdateUserProfileUseCase
import valsalio.amooz.feature_student_domain.usecase.UploadUserAvatarUseCase

/**
 * Receives its dependencies through constructor injection; resourceProvider is internal, so code
 * elsewhere in the module can read it as well as this class.
 */
class EditProfileScreenViewModel @Inject constructor(
    private val validator: Validator,
    internal val resourceProvider: ResourceProvider,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val uploadUserAvatarUseCase: UploadUserAvatarUseCase,
    private val removeUserAvatarUseCase: RemoveUserAvatarUseCase,
    private val getUserProfileFlowUseCase: GetUserProfileFlowUseCase,
    private val getUserCustomMessagesUseCase: GetUserCustomMessagesUseCase,
    private val getUserPendingVerificationsUseCase: GetUserPendingVerificationsUseCase,
    private val imageCompressor: ImageCompressor
) : BaseViewModel() {

    /**
     * Internal rather than private, so anything in the module can write the screen state, not only
     * this class; state below is its read-only view.
     */
    internal val _state = MutableStateFlow(EditProfileScreenState())
    internal val state: StateFlow<EditProfileScreenState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so a value emitted while nothing collects uiAction is
     * dropped rather than queued for a later subscriber.
     */
    internal val _uiAction: MutableSharedFlow<EditProfileScreenUiAction> = MutableSharedFlow()
    internal val uiAction: SharedFlow<EditProfileScreenUiAction> = _uiAction.asSharedFlow()

    /**
     * Loading starts as soon as the view model is created, before the screen subscribes to state.
     */
    init {
        getData()
    }

    /**
     * Starts three independent coroutines with no ordering between them. Calling it again starts
     * new collectors without cancelling the earlier ones, so repeated calls leave several
     * collectors running at once.
     */
    fun getData(){
        getProfile()
        getPendingVerifications()
        getCustomMessages()
    }

    /**
     * catch only intercepts errors raised upstream of it, so an exception thrown inside
     * ProfileCollector is not routed to handleProfileError.
     */
    private fun getProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            getUserProfileFlowUseCase(getViewModelName())
                .catch { handleProfileError() }
                .collect(ProfileCollector(this@EditProfileScreenViewModel))
        }
    }

    private fun getPendingVerifications() {
        viewModelScope.launch(Dispatchers.IO) {
            getUserPendingVerificationsUseCase(getViewModelName())
                .catch { onPendingVerificationsError(it) }
                .collect(PendingVerificationsCollector(this@EditProfileScreenViewModel))
        }
    }

    private fun getCustomMessages() {
        viewModelScope.launch(Dispatchers.IO) {
            getUserCustomMessagesUseCase(getViewModelName())
                .catch { onCustomMessagesError(it) }
                .collect(CustomMessagesCollector(this@EditProfileScreenViewModel))
        }
    }

    /**
     * StateFlow.update retries its copy atomically, so writing from the IO dispatcher does not
     * lose edits that other coroutines make at the same time.
     */
    fun reSizeAvatarView(fullScreen: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            _state.update {
                it.copy(
                    fullScreenAvatar = fullScreen
                )
            }
        }
    }

    /**
     * Name passes when it is empty or has at least 3 characters. The email and phone pair passes
     * when both are valid, or when one is valid and the other is empty; for example, email "" with
     * a valid phone passes. All three checks must pass for saveProfileEnabled to become true.
     */
    private fun observeCriticalFields() {
        viewModelScope.launch() {
            val checkName =
                (state.value.nameFieldValue.length >= 3 || state.value.nameFieldValue.isEmpty())
            val checkUserName =
                (state.value.userNameFieldValue.isEmpty() || validator.isValidUserName(state.value.userNameFieldValue))
            val checkEmail = validator.isValidEmail(state.value.emailFieldValue)
            val checkPhone = validator.isValidPhoneNumber(state.value.phoneFieldValue)
            val checkENP = (checkEmail && checkPhone) ||
                    (checkEmail && state.value.phoneFieldValue.isEmpty()) ||
                    (checkPhone && state.value.emailFieldValue.isEmpty())
            _state.update {
                it.copy(
                    saveProfileEnabled = checkENP &&
                            checkUserName &&
                            checkName
                )
            }
        }
    }

    /**
     * Each field setter also clears that field's error, so a validation or server error disappears
     * as soon as the user edits the field.
     */
    fun observeNameField(value: String) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    nameFieldValue = value,
                    nameFieldError = null
                )
            }
        }
    }

    fun observeUserNameField(value: String) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    userNameFieldValue = value,
                    userNameFieldError = null
                )
            }
        }
    }

    /**
     * Clearing the pending flag here also changes how saveProfile treats an email equal to the
     * profile's: with no verification pending, that value counts as unchanged and is not sent.
     */
    fun observeEmailField(value: String) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    emailFieldValue = value,
                    emailFieldError = null,
                    emailFieldVerificationPending = false,
                    emailFieldVerificationResendVisible = false
                )
            }
        }
    }

    fun observePhoneField(value: String) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    phoneFieldValue = value,
                    phoneFieldError = null,
                    phoneFieldVerificationPending = false,
                    phoneFieldVerificationResendVisible = false
                )
            }
        }
    }

    /**
     * Clears avatarRemoved so a later save uploads the new image instead of removing the avatar.
     */
    fun onSelectNewAvatar(uriPath: String?) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    avatarUriPath = uriPath,
                    avatarRemoved = false
                )
            }
        }
    }

    /**
     * Hides the resend control first, then repeats the update with only the email set to the
     * address awaiting verification. The other fields are passed as null and the call's result is
     * not inspected.
     */
    fun resendEmailVerification() {
        viewModelScope.launch {
            _state.update {
                it.copy(emailFieldVerificationResendVisible = false)
            }
            updateUserProfileUseCase(
                name = null,
                username = null,
                email = state.value.emailFieldVerificationValue,
                phone = null,
                trackTag = getViewModelName()
            )
        }
    }

    fun resendPhoneVerification() {
        viewModelScope.launch {
            _state.update {
                it.copy(phoneFieldVerificationResendVisible = false)
            }
            updateUserProfileUseCase(
                name = null,
                username = null,
                email = null,
                phone = state.value.phoneFieldVerificationValue,
                trackTag = getViewModelName()
            )
        }
    }

    /**
     * Only marks the removal in state; the removal request is sent later, from saveProfile.
     */
    fun removeAvatar() {
        viewModelScope.launch {
            _state.update {
                it.copy(avatarUriPath = null, avatarRemoved = true)
            }
        }
    }

    /**
     * Validates every field at once, writes all the errors in a single state update, and sends
     * requests only when every check passes.
     */
    fun saveProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            // Length counts UTF-16 chars. A non-empty name passes only with 4 to 63 characters:
            // "Ali" (3) gets the short-name error and a 64-character name gets the long-name
            // error, while an empty name passes.
            val isLongName = state.value.nameFieldValue.length >= 64
            val isShortName = state.value.nameFieldValue.length <= 3
            val checkName =
                state.value.nameFieldValue.isEmpty() || !isLongName && !isShortName
            // Username and phone are normalized before validation, but email is validated as
            // typed.
            val checkUserName =
                state.value.userNameFieldValue.isEmpty() || validator.isValidUserName(
                    state.value.userNameFieldValue.normalizeNonEnglishNumbers()
                )
            val checkEmail =
                state.value.emailFieldValue.isEmpty() || validator.isValidEmail(state.value.emailFieldValue)
            val checkPhone =
                state.value.phoneFieldValue.isEmpty() || validator.isValidPhoneNumber(
                    state.value.phoneFieldValue.normalizeNonEnglishNumbers()
                )
            // The long-name check comes first because checkName is false for both long and short
            // names, and this branch is what picks the correct message.
            _state.update {
                it.copy(
                    nameFieldError = if (isLongName) {
                        resourceProvider.getString(R.string.field_long_name)
                    } else if (checkName) {
                        null
                    } else {
                        resourceProvider.getString(R.string.field_short_name)
                    },
                    userNameFieldError = if (checkUserName) {
                        null
                    } else {
                        resourceProvider.getString(R.string.field_wrong_user_name)
                    },
                    emailFieldError = if (checkEmail) {
                        null
                    } else {
                        resourceProvider.getString(R.string.field_wrong_email)
                    },
                    phoneFieldError = if (checkPhone) {
                        null
                    } else {
                        resourceProvider.getString(R.string.field_wrong_phone)
                    }
                )
            }

            // Fields that are empty or unchanged are sent as null
            val newName = state.value.nameFieldValue.normalizeNonEnglishNumbers()
                .takeIf { it.isNotEmpty() && it != state.value.userProfile?.name }

            // When userProfile is null, every non-empty value counts as a change and is sent.
            val newUserName = state.value.userNameFieldValue.normalizeNonEnglishNumbers()
                .takeIf { it.isNotEmpty() && it != state.value.userProfile?.username }

            // The email is skipped only if it equals the profile email and either matches the
            // pending verification value or no verification is pending. Example: the profile has
            // a@x and a verification for b@x is pending. If the user types a@x back, the inner
            // condition is false, so a@x is sent again.
            val newEmail = state.value.emailFieldValue.normalizeNonEnglishNumbers().takeIf {
                it.isNotEmpty() && !(it == state.value.userProfile?.email && (it == this@EditProfileScreenViewModel.state.value.emailFieldVerificationValue || !this@EditProfileScreenViewModel.state.value.emailFieldVerificationPending))
            }
            // The phone uses the same rule as the email, checked against the profile phone and the
            // phone verification fields.
            val newPhone = state.value.phoneFieldValue.normalizeNonEnglishNumbers().takeIf {
                it.isNotEmpty() && !(it == state.value.userProfile?.phone && (it == this@EditProfileScreenViewModel.state.value.phoneFieldVerificationValue || !this@EditProfileScreenViewModel.state.value.phoneFieldVerificationPending))
            }

            // True if at least one of the four fields will be sent; if none will, the profile
            // update request is skipped entirely.
            val hasProfileChange = listOf(
                newName, newUserName, newEmail, newPhone
            ).any { it != null }

            // When any check fails, nothing is sent, including avatar changes; only the field
            // errors set above remain.
            val canSaveProfile = checkName && checkUserName && checkEmail && checkPhone

            if (canSaveProfile) {
                // The profile update starts after the avatar request finishes, and save finishes
                // when both finish.
                val avatarRequest = async {
                        // A selected image takes priority: return@async leaves the block, so a
                        // removal is never attempted in the same save.
                        state.value.avatarUriPath?.let {
                            uploadUserAvatar()
                            return@async
                        }
                        // The removal request runs only when no new image is selected and the user
                        // chose to remove the avatar.
                        if (state.value.avatarRemoved)
                            removeUserAvatar()
                    }
                // Both requests are children of this launch. awaitAll rethrows the first failure,
                // which cancels the other request as well.
                awaitAll(
                    avatarRequest,
                    async {
                        // Waiting here makes the profile request run strictly after the avatar
                        // request. Because of that, the two never overlap their loading and
                        // saveProfileEnabled writes.
                        avatarRequest.await()
                        if (hasProfileChange) {
                            updateUserProfile(
                                name = newName,
                                userName = newUserName,
                                email = newEmail,
                                phoneNumber = newPhone
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Puts the screen into Loading and disables saving for the length of the request. The success
     * branch restores both only when the returned profile is non-null, and the failure branch
     * restores both unconditionally.
     */
    internal suspend fun updateUserProfile(
        name: String?,
        userName: String?,
        email: String?,
        phoneNumber: String?
    ) {
        _state.update { it.copy(loadingState = LoadingBoxState.Loading, saveProfileEnabled = false) }
        updateUserProfileUseCase(
            name = name,
            username = userName,
            email = email,
            phone = phoneNumber,
            trackTag = getViewModelName()
        ).ifSuccessful { _, profile ->
            profile?.let {
                _state.update {
                    it.copy(loadingState = LoadingBoxState.Success, saveProfileEnabled = true)
                }
            }
        }.ifNotSuccessful {
            _state.update { state -> state.copy(loadingState = LoadingBoxState.Success, saveProfileEnabled = true) }
        }
    }

    /**
     * Puts the screen into Loading, then compresses the selected image and uploads the compressed
     * file. A missing path or a failed compression ends the call early through
     * onAvatarUploadAborted, so the loading state is still cleared.
     */
    internal suspend fun uploadUserAvatar() {
        _state.update {
            it.copy(loadingState = LoadingBoxState.Loading, saveProfileEnabled = false)
        }
        // The `?: return` form returns the Unit result of onAvatarUploadAborted from this
        // function.
        val file = File(state.value.avatarUriPath ?: return onAvatarUploadAborted())
        val compressedFile = imageCompressor.compress(file) ?: return onAvatarUploadAborted()
        uploadUserAvatarUseCase(
            avatar = compressedFile,
            trackTag = getViewModelName()
        ).ifSuccessful { _, result ->
            val hasPicMessage = result?.map {  it?.toServerExceptionMessageModel() }?.find {
                it?.field == "profile_pic"
            }?.type == ServerExceptionMessageTypeModel.INFORMATIONAL
            // When an informational profile_pic message arrives, the local image path is cleared;
            // in every other case it is kept.
            _state.update { state ->
                state.copy(
                    loadingState = LoadingBoxState.Success,
                    avatarUriPath = state.avatarUriPath
                        ?.takeIf { !hasPicMessage },
                    saveProfileEnabled = true
                )
            }
        }.ifNotSuccessful {
            _state.update { state ->
                state.copy(loadingState = LoadingBoxState.Success, saveProfileEnabled = true)
            }
        }
    }

    /**
     * Clears the loading state and re-enables saving, the same reset used by the failure branches.
     */
    private fun onAvatarUploadAborted() {
        _state.update { it.copy(loadingState = LoadingBoxState.Success, saveProfileEnabled = true) }
    }

    /**
     * Uses the same loading and restore pattern as uploadUserAvatar, including the profile_pic
     * check that decides whether avatarUriPath is kept.
     */
    internal suspend fun removeUserAvatar() {
        _state.update {
            it.copy(loadingState = LoadingBoxState.Loading, saveProfileEnabled = false)
        }
        removeUserAvatarUseCase(getViewModelName()).ifSuccessful { _, result ->
            val hasPicMessage = result?.map {  it?.toServerExceptionMessageModel() }?.find {
                it?.field == "profile_pic"
            }?.type == ServerExceptionMessageTypeModel.INFORMATIONAL
            _state.update { state ->
                state.copy(
                    loadingState = LoadingBoxState.Success,
                    avatarUriPath = state.avatarUriPath
                        ?.takeIf { !hasPicMessage },
                    saveProfileEnabled = true
                )
            }
        }.ifNotSuccessful {
            _state.update {  state ->
                state.copy(loadingState = LoadingBoxState.Success, saveProfileEnabled = true)
            }
        }
    }

    /**
     * A null list is ignored. Otherwise a single coroutine walks the list, and each field message
     * launches its own coroutine in resolveFieldsException, so the order of updates between
     * messages is not guaranteed.
     */
    internal fun handleScreenMessages(messages: List<ServerExceptionMessageModel>?) {
        messages?.let { it ->
            viewModelScope.launch() {
                it.forEach { message ->
                    if (isFieldException(message)) {
                        resolveFieldsException(message)
                    }
                }
            }
        }
    }

    /**
     * True only for the four field keys; any other key, including null, returns false.
     */
    internal fun isFieldException(exception: ServerExceptionMessageModel): Boolean {
        return if (exception.field == "name") {
            true
        } else if (exception.field == "username") {
            true
        } else if (exception.field == "email") {
            true
        } else exception.field == "phone"
    }

    /**
     * A message of type NONE clears that field's error, and any other type shows the server text.
     * Since update is inline, return@launch on a null message leaves before the new state is
     * written, so the previous error stays in place.
     */
    internal fun resolveFieldsException(message: ServerExceptionMessageModel) {
        viewModelScope.launch(Dispatchers.IO) {
            when (message.field) {
                "name" -> {
                    this@EditProfileScreenViewModel._state.update { state ->
                        state.copy(
                            nameFieldError = if (message.type == ServerExceptionMessageTypeModel.NONE) {
                                null
                            } else {
                                message.message ?: return@launch
                            }
                        )
                    }
                }

                "username" -> {
                    this@EditProfileScreenViewModel._state.update { state ->
                        state.copy(
                            userNameFieldError = if (message.type == ServerExceptionMessageTypeModel.NONE) {
                                null
                            } else {
                                message.message ?: return@launch
                            }
                        )
                    }
                }

                "email" -> {
                    this@EditProfileScreenViewModel._state.update { state ->
                        state.copy(
                            emailFieldError = if (message.type == ServerExceptionMessageTypeModel.NONE) {
                                null
                            } else {
                                message.message ?: return@launch
                            }
                        )
                    }
                }

                "phone" -> {
                    this@EditProfileScreenViewModel._state.update { state ->
                        state.copy(
                            phoneFieldError = if (message.type == ServerExceptionMessageTypeModel.NONE) {
                                null
                            } else {
                                message.message ?: return@launch
                            }
                        )
                    }
                }
            }
        }
    }
}
