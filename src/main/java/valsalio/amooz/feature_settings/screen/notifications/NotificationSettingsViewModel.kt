/*
 * Drives the notification settings screen by loading the stored app settings, turning them into
 * two check rows (streak and conversation), each with notification, email and SMS options, and
 * writing the user's changes back. getData starts the flow: it stores the permission flag, maps
 * connectivity into the loading box and collects settings, and each emission goes through
 * updateUi, which rebuilds the rows and caches the raw model in state. The toggle handlers copy
 * that cached model, change flags and pass it to setSetting without touching _state, so the rows
 * change only when updateUi runs again. syncAppSetting pushes the cached model and then asks for a
 * sync.
 */
package valsalio.amooz.feature_settings.screen.notifications

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.mapper.toAppSettingsEntity
import valsalio.amooz.common.mapper.toAppSettingsModel
import valsalio.amooz.common.model.AppSettingsModel
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.AppSettingsEntity
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SyncOptions
import valsalio.amooz.common_domain.usecase.GetAppSettingUseCase
import valsalio.amooz.common_domain.usecase.SetAppSettingUseCase
import valsalio.amooz.common_domain.usecase.SyncUseCase
import valsalio.amooz.feature_settings.model.notifications.CheckRowModel
import valsalio.amooz.feature_settings.model.notifications.NotificationOption
import valsalio.amooz.feature_settings.model.notifications.NotificationOptions
import valsalio.amooz.feature_settings.model.notifications.NotificationType

class NotificationSettingsViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val getAppSettingUseCase: GetAppSettingUseCase,
    private val setAppSettingUseCase: SetAppSettingUseCase,
    private val syncUseCase: SyncUseCase,
    private val utilProvider: UtilProvider,
) : BaseViewModel() {
    /**
     * Besides the rows, this holds appSettingsModel, the base that every write copies from, so a
     * toggle before the first load copies whatever NotificationSettingsState() starts with.
     */
    private val _state: MutableStateFlow<NotificationSettingsState> = MutableStateFlow(NotificationSettingsState())
    internal val state: StateFlow<NotificationSettingsState> = _state

    /**
     * The steps run in order inside one coroutine; the permission is stored first so updateUi
     * masks push options from the very first emission, and since collect suspends while the flow
     * stays open, anything placed after it would wait.
     */
    fun getData(hasPermission: Boolean) = viewModelScope.launch {
        _state.update {
            it.copy(hasPermission = hasPermission)
        }
        // Available connectivity maps to LoadingBoxState.Success and anything else to Error.
        observeNetworkConnectivity { state ->
            _state.update { it.copy(loadingBoxState = if (state.isAvailable) LoadingBoxState.Success else LoadingBoxState.Error) }
        }
        // Only successful responses with non-null data reach updateUi; failures and null data are
        // ignored, leaving the previous rows in place.
        getAppSettingUseCase(getViewModelName())
            .collect { result ->
                if (result.isSuccessful()) {
                    (result as Response.Success<AppSettingsEntity>).data?.let { updateUi(it.toAppSettingsModel()) }
                }
            }
    }

    /**
     * While firstTime is set, the call only clears that flag and ignores the permission value;
     * later calls store the new permission and rebuild the rows from the cached model.
     */
    fun onCheckPermission(hasPermission: Boolean) = viewModelScope.launch {
        if (!state.value.firstTime) {
            _state.update {
                it.copy(
                    hasPermission = hasPermission
                )
            }
            updateUi(state.value.appSettingsModel)
        } else {
            _state.update { it.copy(firstTime = false) }
        }

    }

    /**
     * A push option is active only when the user opted in and permission is granted, while email
     * and SMS follow their flags alone. For example, notification true, email false, SMS false and
     * no permission make all three inactive, so display is false.
     */
    private fun updateUi(settings: AppSettingsModel) {
        // The order notification, email, SMS is fixed; the display checks below read indices 0 to
        // 2 and depend on it.
        val streakNotification = arrayListOf(
            NotificationOptions(
                item = resourceProvider.getString(R.string.notification),
                active = settings.streak_notification_opt_in && state.value.hasPermission,
                type = NotificationOption.NOTIFICATION
            ),
            NotificationOptions(
                item = resourceProvider.getString(R.string.email),
                active = settings.streak_email_opt_in,
                type = NotificationOption.EMAIL
            ),
            NotificationOptions(
                item = resourceProvider.getString(R.string.sms),
                active = settings.streak_sms_opt_in,
                type = NotificationOption.SMS
            ),
        )
        val conversationNotification = arrayListOf(
            NotificationOptions(
                item = resourceProvider.getString(R.string.notification),
                active = settings.conversation_notification_opt_in && state.value.hasPermission,
                type = NotificationOption.NOTIFICATION
            ),
            NotificationOptions(
                item = resourceProvider.getString(R.string.email),
                active = settings.conversation_email_opt_in,
                type = NotificationOption.EMAIL
            ),
            NotificationOptions(
                item = resourceProvider.getString(R.string.sms),
                active = settings.conversation_sms_opt_in,
                type = NotificationOption.SMS
            ),
        )

        // display is true when any of a row's options is active; settings is stored as
        // appSettingsModel for the handlers to copy.
        _state.update {
            it.copy(
                data = persistentListOf(
                    CheckRowModel(
                        type = NotificationType.STREAK, title = resourceProvider.getString(R.string.reminder_of_chain),
                        groupName = resourceProvider.getString(R.string.reminder_display),
                        description = resourceProvider.getString(R.string.notification_description_streak_part_1),
                        display = streakNotification[0].active || streakNotification[1].active || streakNotification[2].active,
                        options = streakNotification,
                    ),
                    CheckRowModel(
                        type = NotificationType.CONVERSATION, title = resourceProvider.getString(R.string.advisory_messages), groupName = resourceProvider.getString(R.string.receive_message),
                        description = (resourceProvider.getString(R.string.notification_description_conversation)),
                        display = conversationNotification[0].active || conversationNotification[1].active || conversationNotification[2].active,
                        options = conversationNotification,
                    )
                ),
                appSettingsModel = settings
            )
        }
    }

    /**
     * Launches its own coroutine and returns the Job without awaiting or checking the write.
     */
    private fun setSetting(appSettingsModel: AppSettingsModel) = viewModelScope.launch {
        setAppSettingUseCase(appSettingsModel.toAppSettingsEntity(), getViewModelName())
    }

    /**
     * The group switch sets all three channels of the group to checked. Turning it on also sets
     * the push flag without a permission check, but updateUi still shows that option inactive
     * until permission is granted.
     */
    fun onDisplay(type: NotificationType, checked: Boolean) {
        setSetting(
            when (type) {
                NotificationType.STREAK ->
                    state.value.appSettingsModel.copy(
                        streak_email_opt_in = checked,
                        streak_notification_opt_in = checked,
                        streak_sms_opt_in = checked
                    )

                NotificationType.CONVERSATION -> {
                    state.value.appSettingsModel.copy(
                        conversation_email_opt_in = checked,
                        conversation_notification_opt_in = checked,
                        conversation_sms_opt_in = checked
                    )
                }
            }

        )
    }

    /**
     * Only the chosen channel changes. For example, CONVERSATION with SMS and true, starting from
     * email true and notification false, gives email true, notification false and SMS true.
     */
    fun onCheckedChange(type: NotificationType, notificationOption: NotificationOption, checked: Boolean) {
        val settings = state.value.appSettingsModel
        setSetting(
            when (type) {
                NotificationType.STREAK -> settings.copy(
                    streak_email_opt_in = if (notificationOption == NotificationOption.EMAIL) checked else settings.streak_email_opt_in,
                    streak_notification_opt_in = if (notificationOption == NotificationOption.NOTIFICATION) checked else settings.streak_notification_opt_in,
                    streak_sms_opt_in = if (notificationOption == NotificationOption.SMS) checked else settings.streak_sms_opt_in
                )

                NotificationType.CONVERSATION -> settings.copy(
                    conversation_email_opt_in = if (notificationOption == NotificationOption.EMAIL) checked else settings.conversation_email_opt_in,
                    conversation_notification_opt_in = if (notificationOption == NotificationOption.NOTIFICATION) checked else settings.conversation_notification_opt_in,
                    conversation_sms_opt_in = if (notificationOption == NotificationOption.SMS) checked else settings.conversation_sms_opt_in
                )
            }
        )
    }

    /**
     * Does nothing when networkAvailable is false. Because setSetting launches separately, the
     * write is not awaited before the sync use case is called.
     */
    fun syncAppSetting() = viewModelScope.launch {
        if (networkAvailable) {
            setSetting(state.value.appSettingsModel)
            syncUseCase(SyncOptions(fetchSettings = true), getViewModelName())
        }
    }

    /**
     * Hands the request to utilProvider, tagged with this view model's name.
     */
    fun openAppNotificationSettings() {
        utilProvider.openAppNotificationSettings(getViewModelName())
    }
}
