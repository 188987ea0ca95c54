/*
 * Drives the splash screen by publishing a SplashState whose splashResult tells the screen where
 * to go next, plus the app version name. On creation one coroutine resolves the registered user,
 * syncs data when the network allows, holds the splash for a minimum time, checks app resources
 * and then picks ResourceCorruption, Register or HaveUser with an onboarding flag.
 * onContinueShortCuts cancels that coroutine and sets ShortCuts instead. The version name and a
 * background lexeme transfer are started alongside it.
 */
package valsalio.amooz.feature_registration.splash

import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.SyncOptions
import valsalio.amooz.common_domain.usecase.InitialDataUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SyncUseCase
import valsalio.amooz.dataprovider_api.repository.UserTokenDataProvider
import valsalio.amooz.feature_leitner_domain.usecase.GetAllLexemesInBackgroundUseCase
import valsalio.amooz.feature_leitner_domain.usecase.TransferLexemeInBackgroundUseCase
import valsalio.amooz.feature_registration_domain.use_case.GetNeedOnboardingUseCase
import valsalio.amooz.feature_registration_domain.use_case.GetRegisteredUserUseCase
import valsalio.amooz.feature_registration_domain.use_case.IsUserRegisteredUseCase
import valsalio.amooz.grayLog.collector.api.GrayLogSettings

class SplashViewModel @Inject constructor(
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val isUserRegisteredUseCase: IsUserRegisteredUseCase,
    private val syncUseCase: SyncUseCase,
    private val initialDataUseCase: InitialDataUseCase,
    private val appBuildConfig: AppBuildConfig,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getNeedOnboardingUseCase: GetNeedOnboardingUseCase,
    private val utilProvider: UtilProvider,
    private val getAllLexemesInBackground: GetAllLexemesInBackgroundUseCase,
    private val transferLexemeInBackgroundUseCase: TransferLexemeInBackgroundUseCase,
    private val userTokenDataProvider: UserTokenDataProvider
    ) : BaseViewModel() {

    /**
     * Minimum splash time in milliseconds, measured from the start of the user lookup.
     */
    private val SPLASH_DELAY = 3000L
    private val _state = MutableStateFlow(SplashState())
    internal val state: StateFlow<SplashState> = _state.asStateFlow()
    /**
     * Kept so onContinueShortCuts can cancel the navigation decision.
     */
    private var goToNextPageJob: Job

    init {
        goToNextPageJob = viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            val user = getUser()
            val duration = System.currentTimeMillis() - startTime
            // Keep the splash visible for at least SPLASH_DELAY
            if (duration < SPLASH_DELAY) {
                // For example, if getUser returns after 1200 ms, this waits another 1800 ms; an
                // unregistered user already waited 3000 ms in getUser, so no extra delay runs.
                delay(SPLASH_DELAY - duration)
            }
            // Runs only after the wait; on failure no uid is logged and onboarding is never
            // checked.
            if (!utilProvider.isAppResourceAvailable(getViewModelName())) {
                _state.update {
                    it.copy(splashResult = SplashResult.ResourceCorruption)
                }
                return@launch
            }
            var needOnboarding = false
            if (user != null) {
                // The safe call means no uid is attached when extraDataLog is null.
                GrayLogSettings.extraDataLog?.uid = user
                needOnboarding = getNeedOnboardingUseCase.invoke(getViewModelName())
                // Users with an id below 30000 skip onboarding
                if (needOnboarding && user < 30_000)
                {
                    // Stores NEED_ONBOARDING as the string "false" and clears the local flag, so
                    // user 12345 ends with HaveUser(needOnboarding = false) while user 40000 keeps
                    // true.
                    setAppStateUseCase.invoke(
                        "NEED_ONBOARDING",
                        0,
                        false.toString(),
                        getViewModelName())
                    needOnboarding = false
                }
            }
            // Stops here if onContinueShortCuts cancelled the job, so ShortCuts is not
            // overwritten.
            ensureActive()
            _state.update {
                it.copy(splashResult = if (user != null) SplashResult.HaveUser(needOnboarding = needOnboarding) else SplashResult.Register)
            }
        }

        getAppVersion()

        transferLexemeInBackgroundUseCase.invoke(getViewModelName())
    }

    private suspend fun getUser(): Int? {
        val user = getRegisteredUserUseCase.invoke(getViewModelName())
        // A stored user id counts only when the registration check also passes; otherwise the full
        // splash delay runs and null sends the screen to Register.
        if (user == null || !isUserRegisteredUseCase.invoke(getViewModelName())) {
            delay(SPLASH_DELAY)
            return null
        }
        // Give the network a second chance before skipping the sync
        if (!networkAvailable) delay(2000)

        // If the network is still unavailable after the 2000 ms retry, the user is returned
        // without any sync.
        if (!networkAvailable) return user

        // Initial data, a sync with all = true, then the lexeme fetch run in this order before the
        // user is returned.
        initialDataUseCase.invoke(getViewModelName())
        val op = SyncOptions(
            all = true
        )
        syncUseCase.invoke(op,getViewModelName())
        getAllLexemesInBackground.invoke(getViewModelName())
        return user
    }

    /**
     * Updates only versionName, so it does not conflict with the splashResult set by the main job.
     */
    private fun getAppVersion() {
        viewModelScope.launch {
            _state.update {
                it.copy(versionName = appBuildConfig.VERSION_NAME)
            }
        }
    }

    fun onContinue() {
    }
    fun setGoogleAcount(account: GoogleSignInAccount?) {
    }
    fun onEditPhoneNumberRequest() {
    }

    private fun getUserInfo(): Any?{
        return null
    }

    fun onChatLoginStatusChanged(isLoggedIn: Boolean){
    }

    fun onContinueShortCuts(){
        // Cancels the pending navigation before setting the result, so ShortCuts takes precedence
        // over any later decision.
        goToNextPageJob.cancel()
        _state.update {
            it.copy(splashResult = SplashResult.ShortCuts)
        }
    }
}
