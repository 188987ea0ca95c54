/*
 * Loads the stored theme name once when the view model is built and maps it into AppearanceState,
 * then sends each user choice both to the state flow and to storage. Both use cases are keyed by
 * getViewModelName(). The screen reads the read-only state flow, while the dialog calls only flip
 * a flag.
 */
package valsalio.amooz.feature_settings.screen.appearance

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.model.ThemeMode
import valsalio.amooz.feature_settings_domain.usecase.GetThemeModeUseCase
import valsalio.amooz.feature_settings_domain.usecase.SetThemeModeUseCase

class AppearanceViewModel @Inject constructor(
    private val setThemeModeUseCase: SetThemeModeUseCase,
    private val getThemeModeUseCase: GetThemeModeUseCase
) : BaseViewModel() {
    private val _state: MutableStateFlow<AppearanceState> = MutableStateFlow(AppearanceState())
    /**
     * Exposed as a read-only StateFlow so that only this view model can change the state.
     */
    internal val state: StateFlow<AppearanceState> = _state

    init {
        getData()
    }

    private fun getData() {
        viewModelScope.launch {
            // A missing stored value falls back to the automatic theme
            when (getThemeModeUseCase(getViewModelName())) {
                // Indices 0, 1 and 2 stand for Auto, Light and Dark. A stored name that matches
                // none of them leaves the default state in place.
                ThemeMode.Auto.name, null -> _state.update { it.copy(selectItem = 0, themeMode = ThemeMode.Auto) }
                ThemeMode.Light.name -> _state.update { it.copy(selectItem = 1, themeMode = ThemeMode.Light) }
                ThemeMode.Dark.name -> _state.update { it.copy(selectItem = 2, themeMode = ThemeMode.Dark) }
            }
        }
    }

    /**
     * The caller passes the index, which must follow the same 0 Auto, 1 Light, 2 Dark mapping used
     * when loading.
     */
    fun onThemeChanged(themeMode: ThemeMode, selectItem: Int) {
        viewModelScope.launch {
            // The state is updated before the save call, so the screen shows the choice before
            // storage is written.
            _state.update { it.copy(selectItem = selectItem, themeMode = themeMode) }
            setThemeModeUseCase(themeMode.name, getViewModelName())
        }
    }

    fun openDialog() {
        _state.update { it.copy(openDialog = true) }
    }

    fun dismissDialog() {
        _state.update { it.copy(openDialog = false) }
    }
}
