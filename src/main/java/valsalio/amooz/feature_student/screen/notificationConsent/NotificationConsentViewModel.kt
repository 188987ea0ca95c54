/*
 * Decides on creation whether to show the notification consent screen, and passes the screen's
 * permission-dialog events to the UI. The init coroutine reads a navigation flag and the stored
 * time of the last consent check. It then either emits a Continue action or stores the current
 * time as the new check. One-shot actions go through a shared flow, and screen flags through a
 * state flow.
 */
package valsalio.amooz.feature_student.screen.notificationConsent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.feature_student_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_student_domain.usecase.SetAppStateUseCase
import javax.inject.Inject

@HiltViewModel
internal class NotificationConsentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val utilProvider: UtilProvider,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
) : BaseViewModel() {

    private val _uiAction = MutableSharedFlow<NotificationConsentUiAction>()
    val uiAction: SharedFlow<NotificationConsentUiAction> = _uiAction.asSharedFlow()

    private val _state: MutableStateFlow<NotificationConsentState> =
        MutableStateFlow(NotificationConsentState())
    internal val state: StateFlow<NotificationConsentState> = _state

    init {
        viewModelScope.launch {
            // Only the exact strings "true" or "false" parse, so a missing or other value counts
            // as false.
            val isFromSettings =
                savedStateHandle.get<String>("is_from_notification_settings")?.toBooleanStrictOrNull()
                    ?: false
            _state.value = _state.value.copy(isFromNotificationSettings = isFromSettings)
            val lastPermissionNotificationsCheck =
                getAppStateUseCase(
                    "LAST_PERMISSION_NOTIFICATIONS_CHECK",
                    0,
                    getViewModelName()
                )
            // With a stored check 3 days ago and not opened from settings, 3 is below 10, so
            // Continue is emitted and nothing is stored.
            val daysPassedSince = if (lastPermissionNotificationsCheck != null) {
                utilProvider.daysPassedSince(
                    lastPermissionNotificationsCheck.toLong(),
                    getViewModelName()
                )
            } else {
                // With no stored check, 10 fails the below-10 test, so the screen shows and the
                // check time is recorded.
                10L
            }
            // Skip the consent screen if it was shown within the last 10 days, unless opened from settings
            if (!isFromSettings && daysPassedSince < 10L) {
                // The shared flow has no replay, so an emit with no collector would be lost;
                // waiting for the first subscriber lets the screen receive Continue.
                _uiAction.subscriptionCount.first { it > 0 }
                _uiAction.emit(NotificationConsentUiAction.Continue)
            } else {
                setLastPermissionNotificationCheck()
            }
        }
    }

    /**
     * Stores the current epoch milliseconds as a string, which the init block later reads back
     * with toLong.
     */
    private fun setLastPermissionNotificationCheck(): Job = viewModelScope.launch {
        setAppStateUseCase(
            "LAST_PERMISSION_NOTIFICATIONS_CHECK",
            0,
            System.currentTimeMillis().toString(),
            getViewModelName()
        )
    }

    fun openPermissionDialog(): Job = viewModelScope.launch {
        _uiAction.emit(NotificationConsentUiAction.OpenPermissionDialog)
    }

    fun closePermissionDialog(): Job = viewModelScope.launch {
        _uiAction.emit(NotificationConsentUiAction.ClosePermissionDialog)
    }

    /**
     * Opens the app settings directly, without emitting a UI action.
     */
    fun openPermissionSetting() {
        utilProvider.openAppSettings(getViewModelName())
    }
}
