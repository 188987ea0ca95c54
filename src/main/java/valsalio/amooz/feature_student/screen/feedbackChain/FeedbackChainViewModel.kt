/*
 * Decides whether to show the daily streak feedback screen and builds its content. Creation starts
 * two independent coroutines: one reads the general settings on the IO dispatcher, the other runs
 * getData. getData ends early with a Continue event if today's feedback was already marked shown.
 * Otherwise it collects the user's gained XP and analyzes it, then either emits Continue (goal not
 * met, or an exception) or publishes a FeedbackChainModel, marks today as shown, plays audio and
 * tracks a screen view. getFeedBackChain turns the analysis into weekday calendar icons plus a
 * title and subtitle chosen by chain length.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_student.model.FeedbackChainModel
import valsalio.amooz.feature_student.model.WeeklyCalendarItem
import valsalio.amooz.feature_student_domain.model.AnalyzedXpEntity
import valsalio.amooz.feature_student_domain.usecase.AnalyzeXpUseCase
import valsalio.amooz.feature_student_domain.usecase.GetUserGainedXpsUseCase
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

class FeedbackChainViewModel @Inject constructor(
    val getUserGainedXpsUseCase: GetUserGainedXpsUseCase,
    val getAppStateUseCase: GetAppStateUseCase,
    val setAppStateUseCase: SetAppStateUseCase,
    val analyzeXpUseCase: AnalyzeXpUseCase,
    val resourceProvider: ResourceProvider,
    private val mediaHandler: MediaController,
    private val eventTracker: EventTracker,
) : BaseViewModel() {
    /**
     * Stays null until the IO coroutine from getGeneralSetting assigns it, so streak audio plays
     * only if that assignment has happened before the check in getData.
     */
    private var generalSetting: CommonSettingModel? = null
    /**
     * Guards the screen view event so it is tracked at most once per view model instance, even
     * across retries and repeated XP emissions.
     */
    private var screenViewEventCalled = false
    private val _state: MutableStateFlow<FeedbackChainState> =
        MutableStateFlow(FeedbackChainState())
    internal val state: StateFlow<FeedbackChainState> = _state
    /**
     * With replay = 1, a Continue emitted before the screen starts collecting is still delivered
     * to a subscriber that arrives later.
     */
    private val _uiEvent = MutableSharedFlow<FeedbackChainEvent>(replay = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Both calls only launch coroutines, so nothing orders the settings read against the XP
     * analysis.
     */
    init {
        getGeneralSetting()
        getData()
    }

    private fun getGeneralSetting() = viewModelScope.launch(Dispatchers.IO) {
        generalSetting =
            getAppStateUseCase(
                CommonSettingModel::class.java,
                "GENERAL_SETTING",
                trackTag = getViewModelName(),
                defaultValue = CommonSettingModel(),
            )
    }

    /**
     * Returns the launched Job; each call re-reads the per-day flag before doing any work.
     */
    fun getData() = viewModelScope.launch {
        val todayFeedBackChainIsShown =
            getAppStateUseCase(
                Boolean::class.java,
                "TODAY_CHAIN_FEEDBACK_SHOWN",
                trackTag = getViewModelName(),
                justToDay = true,
                defaultValue = false,
            )
        // When the flag is already set, the loading state is never shown and no XP is requested.
        if (todayFeedBackChainIsShown) {
            _uiEvent.emit(FeedbackChainEvent.Continue)
            return@launch
        }

        _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading) }
        // Unsuccessful responses are skipped without changing the state, so the box stays in
        // Loading until a later emission succeeds.
        getUserGainedXpsUseCase(getViewModelName()).collect { response ->
            if (response.isSuccessful.not()) return@collect
            (response as Response.Success).data?.let { gainedDailyXps ->
                try {
                    val analyzedXpEntity = analyzeXpUseCase(gainedDailyXps)
                    // Index 6 is read as today, so last7daysXp needs at least seven entries; a
                    // shorter list throws here and the catch below turns it into Continue.
                    val today = analyzedXpEntity.last7daysXp[6].first
                    // For example, 30 gained against a 50 goal skips the screen with Continue and
                    // leaves the state at Loading.
                    if (today.gained_xp < today.daily_goal_xp || todayFeedBackChainIsShown) {
                        _uiEvent.emit(FeedbackChainEvent.Continue)
                        return@let
                    }
                    if (screenViewEventCalled.not()) {
                        eventStreakStatsScreenView()
                    }
                    generalSetting?.let {
                        if (it.buildStreakEnabled) {
                            mediaHandler.playAudio(LocalAudio.Streak.uri, replay = true)
                        }
                    }
                    // The model is published before the flag is stored, so the screen has content
                    // even if storing the flag later throws.
                    _state.value =
                        state.value.copy(
                            feedbackChainModel = analyzedXpEntity.getFeedBackChain(resourceProvider),
                            loadingBoxState = LoadingBoxState.Success,
                        )

                    // Marking today as shown makes every later getData today, including a retry,
                    // take the early Continue path.
                    setAppStateUseCase(
                        key = "TODAY_CHAIN_FEEDBACK_SHOWN",
                        trackTag = getViewModelName(),
                        value = true,
                        justToDay = true,
                    )
                } catch (e: Exception) {
                    // Any failure in analysis, model building or storing is logged at Info level
                    // and the user moves on instead of seeing an error.
                    response.log(e, message = e.message, logType = LogType.Info)
                    _uiEvent.emit(FeedbackChainEvent.Continue)
                }
            }
        }
    }

    /**
     * Starts a fresh getData, which may end immediately with Continue if today was already marked
     * shown.
     */
    fun onRetryClick() {
        getData()
    }

    private fun AnalyzedXpEntity.getFeedBackChain(resourceProvider: ResourceProvider): FeedbackChainModel {
        // Clamps a zero or negative chain to 1, e.g. 0 or -2 becomes 1, so the screen never shows
        // a chain below one day.
        val lastChain = if (lastChain <= 0) 1 else lastChain
        val allDays = this.last7daysXp
        // The weekday names give seven calendar cells; dayOfWeek values, with 7 mapped to 0, index
        // into this list.
        val weekDaysName = resourceProvider.getStringArray(R.array.day_of_week)
        val weeklyCalendarItems =
            weekDaysName.map { dayName ->
                WeeklyCalendarItem(dayName.orEmpty())
            }.toMutableList()
        // Walk back from the latest day and stop once day 7 has been handled
        for ((daily7DayGoal, day) in allDays.reversed()) {
            // Day 7 maps to cell 0. For example, reversed days with dayOfWeek 3, 2, 1, 7, 6 fill
            // cells 3, 2, 1 and 0, then stop before 6.
            val dayOfWeek =
                if (day.dayOfWeek < 7) day.dayOfWeek else 0
            // A fire icon needs a positive timestamp and a percent of at least 1.0. Otherwise a
            // frozen day gets the freeze icon, and any other day keeps the plain cell.
            if (daily7DayGoal.timeInMillis > 0L && daily7DayGoal.dayPercent >= 1.0f) {
                weeklyCalendarItems[dayOfWeek] =
                    weeklyCalendarItems[dayOfWeek]
                        .copy(
                            icon = R.drawable.ic_fire_tik,
                        )
            } else if (daily7DayGoal.isFrozen) {
                weeklyCalendarItems[dayOfWeek] =
                    weeklyCalendarItems[dayOfWeek]
                        .copy(
                            icon = R.drawable.ic_freeze,
                        )
            }
            if (day.dayOfWeek == 7) break
        }
        val title: String
        val subtitle: String
        // After the clamp this branch means exactly 1: with a longest chain above 2 the user is
        // restarting, so the re-read texts are used instead of the first-day ones.
        if (lastChain <= 1) {
            if (longestChain > 2) {
                title = resourceProvider.getString(R.string.chain_re_read_title)
                subtitle = resourceProvider.getString(R.string.chain_re_read_sub_title)
            } else {
                title = resourceProvider.getString(R.string.chain_first_day_title)
                subtitle = resourceProvider.getString(R.string.chain_first_day_sub_title)
            }
        } else if (lastChain == 2) {
            title = resourceProvider.getString(R.string.chain_second_day_title)
            subtitle = resourceProvider.getString(R.string.chain_second_day_sub_title)
        } else if (lastChain == 3) {
            // Days 3 and 4 share strings with swapped arguments, 3 → (3, 4) and 4 → (4, 3), so the
            // two numbers always add up to 7.
            title = resourceProvider.getString(R.string.chain_3or4_day_title, 3)
            subtitle = resourceProvider.getString(R.string.chain_3or4_day_sub_title, 4)
        } else if (lastChain == 4) {
            title = resourceProvider.getString(R.string.chain_3or4_day_title, 4)
            subtitle = resourceProvider.getString(R.string.chain_3or4_day_sub_title, 3)
        } else if (lastChain == 5) {
            title = resourceProvider.getString(R.string.chain_5_day_title)
            subtitle = resourceProvider.getString(R.string.chain_5_day_sub_title)
        } else if (lastChain == 6) {
            title = resourceProvider.getString(R.string.chain_6_day_title)
            subtitle = resourceProvider.getString(R.string.chain_6_day_sub_title)
        } else if (lastChain == 7) {
            title = resourceProvider.getString(R.string.chain_7_day_title)
            subtitle = resourceProvider.getString(R.string.chain_7_day_sub_title)
        } else if (lastChain < 23) {
            title = resourceProvider.getString(R.string.chain_normal_days_title, lastChain)
            subtitle =
                resourceProvider.getStringArray(R.array.chain_random_sentences).let {
                    // indices.random() throws on an empty array; inside getData the catch turns
                    // that into Continue.
                    it[it.indices.random()].orEmpty()
                }
        } else if (lastChain < 30) {
            // Covers 23 to 29 days, counting down to the month milestone, e.g. 26 gives 4
            // remaining.
            title = resourceProvider.getString(R.string.chain_near_milestone_title, lastChain)
            subtitle =
                resourceProvider.getString(
                    R.string.chain_near_milestone_title_sub_title,
                    30 - lastChain,
                    resourceProvider.getString(R.string.month),
                )
        } else if (lastChain == 30) {
            title = resourceProvider.getString(R.string.chain_milestone_days_for_month_title)
            subtitle = resourceProvider.getString(R.string.chain_milestone_days_for_month_sub_title)
        } else if (lastChain < 75) {
            title = resourceProvider.getString(R.string.chain_normal_days_title, lastChain)
            subtitle =
                resourceProvider.getStringArray(R.array.chain_random_sentences).let {
                    it[it.indices.random()].orEmpty()
                }
        } else if (lastChain < 90) {
            // Covers 75 to 89 days toward the season milestone, e.g. 80 gives 10 remaining.
            title = resourceProvider.getString(R.string.chain_near_milestone_title, lastChain)
            subtitle =
                resourceProvider.getString(
                    R.string.chain_near_milestone_title_sub_title,
                    90 - lastChain,
                    resourceProvider.getString(R.string.season),
                )
        } else if (lastChain == 90) {
            title = resourceProvider.getString(R.string.chain_milestone_days_for_season_title)
            subtitle = resourceProvider.getString(R.string.chain_milestone_days_for_season_sub_title)
        } else if (lastChain < 335) {
            title = resourceProvider.getString(R.string.chain_normal_days_title, lastChain)
            subtitle =
                resourceProvider.getStringArray(R.array.chain_random_sentences).let {
                    it[it.indices.random()].orEmpty()
                }
        } else if (lastChain < 365) {
            // Covers 335 to 364 days toward the year milestone, e.g. 350 gives 15 remaining.
            title = resourceProvider.getString(R.string.chain_near_milestone_title, lastChain)
            subtitle =
                resourceProvider.getString(
                    R.string.chain_near_milestone_title_sub_title,
                    365 - lastChain,
                    resourceProvider.getString(R.string.year),
                )
        } else if (lastChain == 365) {
            title = resourceProvider.getString(R.string.chain_milestone_days_for_year_title)
            subtitle = resourceProvider.getString(R.string.chain_milestone_days_for_year_sub_title)
        } else if (lastChain < 900) {
            title = resourceProvider.getString(R.string.chain_normal_days_title, lastChain)
            subtitle =
                resourceProvider.getStringArray(R.array.chain_random_sentences).let {
                    it[it.indices.random()].orEmpty()
                }
        } else if (lastChain < 1000) {
            // Covers 900 to 999 days; the milestone word is itself a formatted 1000-day string,
            // e.g. 950 gives 50 remaining.
            title = resourceProvider.getString(R.string.chain_near_milestone_title, lastChain)
            subtitle =
                resourceProvider.getString(
                    R.string.chain_near_milestone_title_sub_title,
                    1000 - lastChain,
                    resourceProvider.getString(R.string.n_day, 1000),
                )
        } else if (lastChain == 1000) {
            title = resourceProvider.getString(R.string.chain_milestone_days_for_1000_days_title)
            subtitle =
                resourceProvider.getString(R.string.chain_milestone_days_for_1000_days_sub_title)
        } else {
            // Any chain above 1000 falls back to the numbered title with a random sentence.
            title = resourceProvider.getString(R.string.chain_normal_days_title, lastChain)
            subtitle =
                resourceProvider.getStringArray(R.array.chain_random_sentences).let {
                    it[it.indices.random()].orEmpty()
                }
        }
        // The clamped chain is passed as text, while longestChain is passed through unchanged.
        return FeedbackChainModel(lastChain.toString(), title, subtitle, weeklyCalendarItems.toImmutableList(), longestChain)
    }

    /**
     * Tracks the streak stats screen and sets the guard checked in getData.
     */
    private fun eventStreakStatsScreenView() {
        eventTracker.trackScreenView(
            screenName = "streak_stats",
            screenClass = "interface",
        )
        screenViewEventCalled = true
    }
}
