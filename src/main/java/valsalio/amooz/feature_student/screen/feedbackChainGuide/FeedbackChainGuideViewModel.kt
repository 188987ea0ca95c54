package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.mapIndexedToImmutable
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.feature_student.model.WeeklyCalendarItem
import javax.inject.Inject

/**
 * Holds a seven-day calendar whose icons fill in from the start, one more day for each streak
 * step.
 */
class FeedbackChainGuideViewModel @Inject constructor(val resourceProvider: ResourceProvider) : BaseViewModel() {

    private val _state = MutableStateFlow(FeedbackChainGuideState())
    internal val state: StateFlow<FeedbackChainGuideState> = _state.asStateFlow()
    init {
        generateWeekDaysList()
    }

    /**
     * Seven days in a fixed order, all with null icons, so the first streak step marks index 0.
     */
    private fun generateWeekDaysList() {
        _state.update {
            it.copy(
                days = persistentListOf(
                    WeeklyCalendarItem(resourceProvider.getString(R.string.sh), null),
                    WeeklyCalendarItem(resourceProvider.getString(R.string.y), null),
                    WeeklyCalendarItem(resourceProvider.getString(R.string.d), null),
                    WeeklyCalendarItem(resourceProvider.getString(R.string.s), null),
                    WeeklyCalendarItem(resourceProvider.getString(R.string.ch), null),
                    WeeklyCalendarItem(resourceProvider.getString(R.string.p), null),
                    WeeklyCalendarItem(resourceProvider.getString(R.string.j), null),
                )
            )
        }
    }

    /**
     * Each call marks one more day: the first call marks index 0, the second marks indices 0–1,
     * and so on. Index 5 always gets the no-streak icon instead of fire. Once all seven have
     * icons, indexOfFirst returns -1 and nothing changes.
     */
    fun onStreakStepIncreased() {
        viewModelScope.launch {
            // First day that has no icon yet; it and every day before it get one
            val lastFireIndex = state.value.days.indexOfFirst { it.icon == null }
            _state.update {
                it.copy(
                    days = it.days.mapIndexedToImmutable { index, weeklyCalendarItem ->
                        if (index <= lastFireIndex) weeklyCalendarItem.copy(
                            icon = if (index == 5) R.drawable.ic_no_streak else R.drawable.ic_fire_tik
                        ) else weeklyCalendarItem
                    }
                )
            }
        }
    }

}
