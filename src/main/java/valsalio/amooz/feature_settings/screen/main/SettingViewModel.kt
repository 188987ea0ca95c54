/*
 * Holds the settings screen's state and runs its log-out and database-reset flows. The show and
 * dismiss methods flip dialog visibility in a StateFlow. signOut reports success as a one-shot
 * LOG_OUT action on a SharedFlow. clearDatabase instead ends by calling whatever signOutFun the
 * owner assigned, so that callback must be set before a reset for anything to follow it.
 */
package valsalio.amooz.feature_settings.screen.main

import androidx.lifecycle.viewModelScope
import com.webengage.sdk.android.WebEngage
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.feature_settings_domain.usecase.ClearDatabaseUseCase
import valsalio.amooz.feature_settings_domain.usecase.LogOutUseCase
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase

class SettingViewModel @Inject constructor(
    private val logOut:          LogOutUseCase,
    private val clearDatabaseUseCase: ClearDatabaseUseCase,
    private val isDirectPurchaseSafeUseCase: IsDirectPurchaseSafeUseCase,
    private val appBuildConfig: AppBuildConfig,
    private val eventTracker: EventTracker
) : BaseViewModel() {

    private val _state = MutableStateFlow(SettingState())
    internal val state: StateFlow<SettingState> = _state

    /**
     * The flow keeps no replay, so an action emitted while nothing collects uiAction is lost.
     */
    internal val _uiAction = MutableSharedFlow<SettingsUiAction>()
    val uiAction: SharedFlow<SettingsUiAction> = _uiAction.asSharedFlow()
    
    /**
     * The default is null, and clearDatabase then skips the call without error.
     */
    var signOutFun: (() -> Unit)? = null

    /**
     * Both flags are filled once per ViewModel. canSendLog is true only when the build config is
     * not production.
     */
    init {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isDirectPurchaseSafe = isDirectPurchaseSafeUseCase(getViewModelName(), false),
                    canSendLog = !appBuildConfig.IS_PRODUCTION,
                )
            }
        }
    }

    // ── UI event handlers ──────────────────────────────────────────────

    fun showLogOutDialog() {
        _state.update { it.copy(isLogOutDialogVisible = true) }
    }

    fun showClearDatabaseDialog() {
        _state.update { it.copy(isCleanDatabaseDialogVisible = true) }
    }

    fun dismissLogoutDialog() {
        _state.update { it.copy(isLogOutDialogVisible = false) }
    }

    fun dismissClearDatabaseDialog() {
        _state.update { it.copy(isCleanDatabaseDialogVisible = false) }
    }

    fun clearDatabase() {
        // The coroutine runs tracking, clearing and the sign-out callback in order, without
        // making the caller wait.
        viewModelScope.launch {
            eventTracker.trackResetDatabase("success")
            clearDatabaseUseCase(getViewModelName())
            // This runs only after clearDatabaseUseCase has returned.
            signOutFun?.invoke()
        }
    }

    fun signOut() {
        viewModelScope.launch {
            val isSuccessful = logOut(getViewModelName())
            if(isSuccessful.not()){
                // On failure the dialog still closes, signOut is set false, and no LOG_OUT action
                // is emitted.
                _state.update { it.copy(isLogOutDialogVisible = false, signOut = false) }
                return@launch
            }
            _state.update { it.copy(isLogOutDialogVisible = false) }
            WebEngage.get().user().logout()
            delay(300)
            // The emit runs in its own child coroutine, so the outer coroutine can finish without
            // waiting on it.
            viewModelScope.launch {
                _uiAction.emit(SettingsUiAction.LOG_OUT)
            }
        }
    }
}
