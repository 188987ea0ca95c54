/*
 * Keeps the competition screen's selected tab in a state flow, seeding it from a saved-state
 * "selected_tab" string when that string names a tab. Unknown names are printed and ignored, so
 * the default tab stays.
 */
package valsalio.amooz.feature_competition.screen.competition

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.model.CompetitionTab

@HiltViewModel
internal class CompetitionViewModel @Inject constructor(
    private var savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private val _state = MutableStateFlow(CompetitionState())
    /**
     * Read-only view of the same flow, so only this ViewModel can change the tab.
     */
    internal val state: StateFlow<CompetitionState> = _state

    init {
        savedStateHandle.get<String>("selected_tab")?.let {
            val selectedTab = try {
                // valueOf throws on names that don't match, so input such as "LEAGUE" is
                // lowercased to match the league constant.
                CompetitionTab.valueOf(it.lowercase())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            selectedTab?.let { tab ->
                onTabChanged(tab.ordinal)
            }
        }
    }


    /**
     * The index is stored without a range check, and the update is cancelled if the ViewModel is
     * cleared first.
     */
    fun onTabChanged(index: Int): Job = viewModelScope.launch {
        _state.update { it.copy(currentTabPage = index) }
    }
}
