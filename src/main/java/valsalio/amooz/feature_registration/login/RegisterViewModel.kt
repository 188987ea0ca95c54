/*
 * Drives a registration screen with two sign-in routes: a phone number confirmed by an SMS
 * one-time code, and a Google ID token. Phone input is validated into state, onContinueOTP
 * requests a code and starts a countdown, and onNewUserOTP checks the code the user typed. Both
 * successful routes log the user id into WebEngage and GrayLog, then run initial data and sync.
 * After that, onLoggedIn emits navigation to onboarding or home. Screen state lives in one
 * StateFlow, while one-off actions and error texts go through shared flows.
 */
package valsalio.amooz.feature_registration.login

import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.User
import com.webengage.sdk.android.WebEngage
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.Validator
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SyncOptions
import valsalio.amooz.common_domain.usecase.InitialDataUseCase
import valsalio.amooz.common_domain.usecase.SyncUseCase
import valsalio.amooz.feature_registration_domain.model.OtpRemaining
import valsalio.amooz.feature_registration_domain.model.UserInfo
import valsalio.amooz.feature_registration_domain.use_case.GetNeedOnboardingUseCase
import valsalio.amooz.feature_registration_domain.use_case.SignupGoogleUseCase
import valsalio.amooz.feature_registration_domain.use_case.SignupOtpUseCase
import valsalio.amooz.feature_registration_domain.use_case.VerifyOtpUseCase
import valsalio.amooz.grayLog.collector.api.GrayLogSettings
import valsalio.amooz.log.log

class RegisterViewModel @Inject constructor(
    val signupGoogleUseCase: SignupGoogleUseCase,
    var signupOtpUseCase: SignupOtpUseCase,
    var verifyOtpUseCase: VerifyOtpUseCase,
    val syncUseCase: SyncUseCase,
    val initialDataUseCase: InitialDataUseCase,
    private val resourceProvider: ResourceProvider,
    private val getNeedOnboardingUseCase: GetNeedOnboardingUseCase,
    private val validator: Validator,
    private val appBuildConfig: AppBuildConfig,
    private val utilProvider: UtilProvider
) : BaseViewModel() {

    private val _state: MutableStateFlow<RegisterState> = MutableStateFlow(RegisterState())
    internal val state = _state.asStateFlow()
    /**
     * A MutableSharedFlow with no replay or buffer suspends emit until current collectors take the
     * value, and drops the value when nobody is collecting.
     */
    private val _uiAction = MutableSharedFlow<LoginUiAction>()
    val uiAction = _uiAction.asSharedFlow()
    private val _message = MutableSharedFlow<String>()
    internal val message = _message.asSharedFlow()
    private var weUser: User = WebEngage.get().user()
    /**
     * Stays empty until the Firebase listener succeeds, so a verify or Google signup sent earlier
     * carries an empty token.
     */
    private var fcmToken = ""

    init {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                fcmToken = it.result
            }
            // Logs either the token or " error" under the FCM tag, so a failed fetch still leaves
            // a trace.
            log(if (it.isSuccessful) fcmToken else " error", tag = "FCM")
        }
    }

    /**
     * The guard stops a second loop when a code is resent while counting. Resend still overwrites
     * remainingTime, and the running loop keeps counting from that new value.
     */
    private fun startTimer() {
        if (state.value.timerStarted) {
            return
        }
        viewModelScope.launch {
            // Worked example: remainingTime 3 becomes 2 (timerStarted true), then 1, then 0
            // (timerStarted false). The loop then exits and a later startTimer may run again.
            while (_state.value.remainingTime > 0) {
                val newValue = _state.value.remainingTime - 1
                _state.update { st ->
                    st.copy(remainingTime = newValue, timerStarted = newValue > 0)
                }
                // The delay comes after the update, so the first decrement shows immediately.
                delay(1000)
            }
        }
    }

    fun onContinue() {
    }

    fun openTermsLink() = viewModelScope.launch {
        utilProvider.openUrl(
            "https://company.example/terms/",
            getViewModelName()
        )
    }

    fun onNewUserOTP(otp: String) {
        // The typed code is stored before launching, so the field shows it while verification
        // runs.
        _state.update { st -> st.copy(userOtpValue = otp) }
        viewModelScope.launch {
            _state.update { st -> st.copy(otpResult = OTPResult.Loading, loadingBoxState = LoadingBoxState.Loading) }
            val response = verifyOtpUseCase(
                uid = completePhoneNumber(),
                otp = otp,
                fcm_token = fcmToken,
                getViewModelName()
            )
            // A null response drops back to Typing and closes the loading box, so the user can
            // enter the code again.
            if (response == null) {
                _state.update { st ->
                    st.copy(otpResult = OTPResult.Typing, loadingBoxState = LoadingBoxState.Success)
                }
                return@launch
            }
            if (!response.isSuccessful()) {
                if ((response as Response.Error<*>).isError()) {
                    _state.update { st ->
                        st.copy(otpResult = OTPResult.Wrong, loadingBoxState = LoadingBoxState.Success)
                    }
                    // cleanInput waits 500 ms first, so the Wrong state shows beside the typed
                    // code before the field is cleared.
                    cleanInput()
                }
                return@launch
            }
            val resp = (response as Response.Success<*>).data as UserInfo? ?: return@launch
            // The WebEngage login and GrayLog uid are set only when the returned user has an id.
            resp.id?.let { id ->
                weUser.login(id.toString())
                GrayLogSettings.extraDataLog?.uid = id
            }
            // syncData suspends, so Correct is set and navigation starts only after initial data
            // and sync finish.
            syncData()
            _state.update { st -> st.copy(otpResult = OTPResult.Correct) }
            onLoggedIn()
        }
    }

    private suspend fun cleanInput() {
        delay(500)
        _state.update { st ->
            st.copy(userOtpValue = "")
        }
    }

    fun sendNewOtp() {
        onContinueOTP()
    }


    /**
     * Both the first request and a resend come through here.
     */
    fun onContinueOTP() = viewModelScope.launch {
        // Resetting to Typing clears an earlier Wrong result while a new code is requested.
        // Resend uses the same path.
        _state.update { st -> st.copy(otpResult = OTPResult.Typing, loadingBoxState = LoadingBoxState.Loading) }
        val response = signupOtpUseCase(
            uid = completePhoneNumber(),
            appBuildConfig.SMS_HASH_CODE,
            getViewModelName()
        )
        // Success and error are checked separately. A success whose data is null leaves the
        // loading box in Loading.
        if (response.isSuccessful()) {
            val resp = (response as Response.Success<*>).data as OtpRemaining?
            if (resp != null) {
                // phoneNumber is saved in its zero-prefixed form, and isInOtp switches the screen
                // to code entry.
                _state.update { st ->
                    st.copy(
                        phoneNumber = completePhoneNumber(),
                        remainingTime = resp.remaining_seconds,
                        isInOtp = true,
                        loadingBoxState = LoadingBoxState.Success
                    )
                }
                startTimer()
            }
        }
        if (response.isError()) {
            val message = (response as Response.Error<*>).message
            _state.update { st -> st.copy(loadingBoxState = LoadingBoxState.Success) }
            // The server message goes out on the message flow, not into state, so it is shown
            // once.
            _message.emit(message)
        }
    }

    /**
     * Example: "9123456789" (10 characters) becomes "09123456789". Eleven or more characters pass
     * unchanged, and an empty string becomes "0".
     */
    private fun completePhoneNumber(): String {
        val phoneNumber = state.value.phoneNumber
        if (phoneNumber.length < 11) {// it means user has left out first 0
            return "0$phoneNumber"
        }
        return phoneNumber
    }

    fun onBackHandler() {
        // While the code screen is shown, back returns to phone entry instead of counting toward
        // exit.
        if (state.value.isInOtp) {
            onEditPhoneNumberRequest()
        } else {
            doubleBackPressHandle()
        }
    }

    /**
     * The timestamp starts at construction, so a back press within two seconds of creating the
     * ViewModel exits at once.
     */
    private var lastBackPressed: Long = System.currentTimeMillis()
    private fun doubleBackPressHandle() = viewModelScope.launch {
        // Example: a press 3000 ms after the last stamp shows the snackbar and re-stamps. A press
        // 1500 ms later emits ExitApplication.
        if ((System.currentTimeMillis() - lastBackPressed) < 2.seconds.inWholeMilliseconds) {
            _uiAction.emit(LoginUiAction.ExitApplication)
        } else {
            lastBackPressed = System.currentTimeMillis()
            _uiAction.emit(
                LoginUiAction.ShowSnackBar(
                    SnackBarData(
                        message = resourceProvider.getString(R.string.press_back_again_to_exit),
                    )
                )
            )
        }
    }

    fun onEditPhoneNumberRequest() {
        // Only the screen flag changes. The phone number stays, and a running countdown keeps
        // going.
        _state.update { st -> st.copy(isInOtp = false) }
    }

    fun onPhoneNumberChanged(value: String) = viewModelScope.launch {
        // The raw value and its validity are written in one update, so the UI never sees them out
        // of step.
        val valid = validator.isValidPhoneNumber(value)
        _state.update { st ->
            st.copy(
                phoneNumber = value,
                isValidNumber = valid
            )
        }
    }

    fun registerWithGoogle(account: GoogleSignInAccount?) {
        // Without an account or token, the method returns before the loading box is shown.
        if (account == null || account.idToken == null) {
            return
        }
        viewModelScope.launch {
            _state.update { st -> st.copy(loadingBoxState = LoadingBoxState.Loading) }
            // The non-null assertion relies on the idToken check above.
            val response = signupGoogleUseCase(
                account.idToken!!,
                fcmToken,
                trackTag = getViewModelName()
            )
            if (response.isSuccessful()) {
                val resp = (response as Response.Success<*>).data as UserInfo?
                if (resp != null) {
                    resp.id?.let { id ->
                        weUser.login(id.toString())
                        GrayLogSettings.extraDataLog?.uid = id
                    }
                    syncData()
                    onLoggedIn()
                }
            }
            // This runs for success and failure alike. On success it comes after syncData, once
            // the onLoggedIn coroutine has been launched.
            _state.update { st -> st.copy(loadingBoxState = LoadingBoxState.Success) }
        }
    }

    private fun onLoggedIn() = viewModelScope.launch {
        // The onboarding check runs in its own coroutine, so callers do not wait for the
        // navigation event.
        val userNeedOnboard = getNeedOnboardingUseCase(getViewModelName())
        if (userNeedOnboard) {
            _uiAction.emit(LoginUiAction.NavigateToOnboarding)
        } else {
            _uiAction.emit(LoginUiAction.NavigateToHome)
        }
    }

    /**
     * Initial data is loaded first, and the sync runs only after it returns. The same view-model
     * name is passed to both as the tracking tag.
     */
    private suspend fun syncData() {
        initialDataUseCase(getViewModelName())
        syncUseCase(
            SyncOptions(
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                true,
                false,
                false
            ),
            getViewModelName()
        )
    }


}
