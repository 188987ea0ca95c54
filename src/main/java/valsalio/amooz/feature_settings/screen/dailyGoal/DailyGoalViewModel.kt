package valsalio.amooz.feature_settings.screen.dailyGoal

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.mapper.toAppSettingsEntity
import valsalio.amooz.common.mapper.toAppSettingsModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SyncOptions
import valsalio.amooz.common_domain.usecase.GetAppSettingUseCase
import valsalio.amooz.common_domain.usecase.SetAppSettingUseCase
import valsalio.amooz.common_domain.usecase.SyncUseCase
import valsalio.amooz.feature_settings.mapper.toDailyGoalItemModel
import valsalio.amooz.feature_settings.model.dailyGoal.DailyGoalItemModel
import valsalio.amooz.feature_settings_domain.usecase.GetDailyGoalUseCase

/**
 * Lists the daily goals from the server and marks the one whose slug the app settings hold in
 * daily_goal_xp. Choosing a goal stores its slug in the app settings; leaving syncs the settings.
 * The "has_chain" route argument (true when absent) picks the editing form of the screen.
 */
class DailyGoalViewModel @Inject constructor(
    private val getDailyGoalUseCase: GetDailyGoalUseCase,
    private val getAppSettingUseCase: GetAppSettingUseCase,
    private val setAppSettingUseCase: SetAppSettingUseCase,
    private val syncUseCase: SyncUseCase,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val _state = MutableStateFlow(
        DailyGoalState(hasChain = savedStateHandle.get<Boolean>(Screen.DailyGoal.HAS_CHAIN) ?: true)
    )
    internal val state: StateFlow<DailyGoalState> = _state

    private val _uiAction = MutableSharedFlow<DailyGoalUiAction>()
    val uiAction: SharedFlow<DailyGoalUiAction> = _uiAction.asSharedFlow()

    init {
        getData()
    }

    private fun getData() = LaunchIO {
        _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading) }
        val goals = getDailyGoalUseCase(getViewModelName())
        if (goals !is Response.Success) {
            _state.update { it.copy(loadingBoxState = LoadingBoxState.Error) }
            return@LaunchIO
        }
        val settings = getAppSettingUseCase(getViewModelName()).firstOrNull { it.isSuccessful }
            ?.successfulDataOrNull()?.toAppSettingsModel() ?: state.value.appSettingsModel
        val items = goals.data
            .toDailyGoalItemModel(resourceProvider.getString(R.string.points_per_day))
        _state.update {
            it.copy(
                dailyGoalItemList = items,
                selectItem = items.indexOfFirst { item -> item.slug != null && item.slug == settings.daily_goal_xp },
                appSettingsModel = settings,
                loadingBoxState = LoadingBoxState.Success
            )
        }
    }

    fun onSelectedItem(index: Int, item: DailyGoalItemModel) = LaunchIO {
        val settings = state.value.appSettingsModel.copy(daily_goal_xp = item.slug)
        _state.update { it.copy(selectItem = index, appSettingsModel = settings) }
        setAppSettingUseCase(settings.toAppSettingsEntity(), getViewModelName())
    }

    fun onBackPress() = LaunchIO {
        syncSettings()
        _uiAction.emit(DailyGoalUiAction.OnExit)
    }

    fun onNavigateToNotificationConsent() = LaunchIO {
        syncSettings()
        _uiAction.emit(DailyGoalUiAction.OnNavigateToNotificationConsent)
    }

    fun onRetryClick() {
        getData()
    }

    // Only a chosen goal is sent; offline the stored settings wait for the next sync.
    private suspend fun syncSettings() {
        if (state.value.selectItem > -1 && networkAvailable)
            syncUseCase(SyncOptions(fetchSettings = true), getViewModelName())
    }
}
