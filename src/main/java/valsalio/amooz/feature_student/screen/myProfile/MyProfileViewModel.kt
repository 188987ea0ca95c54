/*
 * Drives the student's own profile screen by loading the registered user's id and then filling one
 * MyProfileState flow from several sources at once. Init calls retryLoadingData, which sets userId
 * and starts getDataSafe; that launches one parent job whose children each collect a source and
 * write only their own fields through update. Visibility callbacks gate the data flow: hiding the
 * screen cancels the parent job, showing it again reloads, and the delayed XP write and
 * achievement animation run only while the screen is on top. Follow and dismiss change the list at
 * once and undo the change when the request fails, and one-off messages go out through uiAction.
 */
package valsalio.amooz.feature_student.screen.myProfile

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.extension.add
import valsalio.amooz.common.extension.remove
import valsalio.amooz.common.extension.update
import valsalio.amooz.common_domain.extension.getIntOrNull
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student.mapper.toAchievementItemModel
import valsalio.amooz.feature_student.mapper.toAchievementRewardEntity
import valsalio.amooz.feature_student.mapper.toAchievementsEntity
import valsalio.amooz.feature_student.mapper.toAnalyzedXpModel
import valsalio.amooz.feature_student.mapper.toStudentSuggestionModel
import valsalio.amooz.feature_student.mapper.toProfileModel
import valsalio.amooz.feature_student.mapper.toStudentBadgeModel
import valsalio.amooz.feature_student.model.AchievementsAndAttributesModel
import valsalio.amooz.feature_student.model.AchievementsModel
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.StudentSuggestionModel
import valsalio.amooz.feature_student_domain.model.AchievementsEntity
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity
import valsalio.amooz.feature_student_domain.usecase.FriendSuggestionsDismissUseCase
import valsalio.amooz.feature_student_domain.usecase.GetAnalyzedXpUseCase
import valsalio.amooz.feature_student_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentAchievementRewardsUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentAchievementsFlowUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesFlowUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentBadgesUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentProfileUseCase
import valsalio.amooz.feature_student_domain.usecase.GetUserFriendSuggestionsUseCase
import valsalio.amooz.feature_student_domain.usecase.ProcessAchievementsUseCase
import valsalio.amooz.feature_student_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesUseCase

/**
 * Every loader and user action writes into the single _state flow; screen-visibility flags held
 * here decide whether delayed writes and animations happen.
 */
class MyProfileViewModel @Inject constructor(
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val getStudentProfileUseCase: GetStudentProfileUseCase,
    private val getStudentAttributesFlowUseCase: GetStudentAttributesFlowUseCase,
    private val getAnalyzedXpUseCase: GetAnalyzedXpUseCase,
    private val getUserFriendSuggestionsUseCase: GetUserFriendSuggestionsUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val friendSuggestionsDismiss: FriendSuggestionsDismissUseCase,
    private val setRelationshipsUseCase: SetRelationshipsUseCase,
    private val getStudentAchievementsFlowUseCase: GetStudentAchievementsFlowUseCase,
    private val processAchievementsUseCase: ProcessAchievementsUseCase,
    private val getStudentAchievementRewardsUseCase: GetStudentAchievementRewardsUseCase,
    private val updateStudentAttributesUseCase: UpdateStudentAttributesUseCase,
    private val getStudentBadgesUseCase: GetStudentBadgesUseCase,
) : BaseViewModel() {
    private val _state = MutableStateFlow(MyProfileState())
    internal val state: StateFlow<MyProfileState> = _state
    /**
     * With the default of no replay, an action emitted while nothing collects uiAction is not
     * delivered later.
     */
    private val _uiAction = MutableSharedFlow<MyProfileUiAction>()
    val uiAction: SharedFlow<MyProfileUiAction> = _uiAction.asSharedFlow()

    /**
     * Stays 0 until the registered user loads; the profile, achievement and badge loaders read it
     * when getData launches them.
     */
    var userId = 0

    /**
     * Parent of every loader started by getData, so cancelling it stops all of their collections
     * together.
     */
    var mainDataJob: Job? = null

    /**
     * Null until the first onScreenOnTop call; the delayed writes and the animation need exactly
     * true, so null blocks them as false does.
     */
    var isScreenOnTop: Boolean? = null

    init {
        retryLoadingData()
    }

    /**
     * When the lookup fails or returns no data, nothing is loaded and the state is left as it was;
     * callers can invoke it again to retry.
     */
    fun retryLoadingData() = viewModelScope.launch {
        getRegisteredUserUseCase(getViewModelName())
            .let {
                if (it.isSuccessful) {
                    (it as Response.Success).data
                        ?.let { student ->
                            userId = student.toProfileModel().id
                            // Runs only after userId is assigned, so the new loaders query the
                            // right student.
                            getDataSafe()
                        }
                }
            }
    }

    /**
     * Stores the flag as the string "true" under id 0, which is the same key getData reads back
     * with toBoolean.
     */
    fun xpAnimationPlayed() = viewModelScope.launch {
        setAppStateUseCase("DAILY_XP_FINISH_ANIMATION", 0, true.toString(), getViewModelName())
        _state.update { it.copy(xpAnimationPlayed = true) }
    }

    private fun getDataSafe() {
        // Cancelling first keeps a reload from leaving two sets of collectors writing into the
        // same state.
        cancelJobs()
        mainDataJob = viewModelScope.launch {
            getData(this)
        }
    }

    fun cancelJobs() {
        mainDataJob?.cancelChildren()
        mainDataJob?.cancel()
    }

    /**
     * Each source runs in its own child coroutine so a long-running collect does not hold up the
     * others; they finish in any order, and because each one copies only its own fields through
     * update, they do not overwrite one another.
     */
    private fun getData(coroutineScope: CoroutineScope) {
        coroutineScope.run {
            launch {
                val lastDailyXp = getAppStateUseCase("DAILY_XP_LAST_PROGRESS", 0, getViewModelName())
                // A missing stored value gives 0.
                _state.update { it.copy(lastDailyXp = lastDailyXp?.toInt() ?: 0) }
            }
            launch {
                val xpAnimationPlayed = getAppStateUseCase("DAILY_XP_FINISH_ANIMATION", 0, getViewModelName())
                _state.update { it.copy(xpAnimationPlayed = xpAnimationPlayed?.toBoolean() ?: false) }
            }
            launch {
                getStudentProfile(userId)
            }
            launch {
                getStudentAchievements(userId)
            }
            launch {
                getUserDailyGoalAndGainedXps()
            }
            launch {
                getUserFriendSuggestions()
            }
            launch {
                getStudentBadges()
            }
        }
    }

    /**
     * Collects until the flow ends or the job is cancelled; unsuccessful or empty responses are
     * skipped and the previous userDetail stays.
     */
    private suspend fun getStudentProfile(myId: Int) {
        getStudentProfileUseCase(myId, getViewModelName())
            .collect { response ->
                if (response.isSuccessful) {
                    (response as Response.Success).data?.let { data ->
                        _state.update { it.copy(userDetail = data.toProfileModel()) }
                    }
                }
            }
    }

    private suspend fun getStudentAchievements(myId: Int) {
        val achievementsFlow = getStudentAchievementsFlowUseCase(myId, getViewModelName())

        val attributesFlow = getStudentAttributesFlowUseCase(myId, getViewModelName())

        val achievementRewardsFlow = getStudentAchievementRewardsUseCase(myId, getViewModelName())

        // combine emits only after all three flows have emitted once, then again whenever any of
        // them emits, using the latest value of the other two.
        val merged = combine(achievementsFlow, attributesFlow, achievementRewardsFlow) { achievements, attributes, achievementRewards ->
            getStudentAchievements2(achievements, attributes, achievementRewards)
        }

        // collectLatest cancels the block still running for an older value, including its
        // animation delays. achievementsProcessed is built from the last persisted progress and
        // newAchievementsProcessed from the current attributes, and the animation steps the first
        // list towards the second. A null model still sets Success, with null attributes and
        // achievements.
        merged
            .cancellable()
            .catch {
                // catch handles only upstream failures; after an error the collection ends, so no
                // further achievement updates arrive until the data is reloaded.
                _state.update { prev ->
                    prev.copy(
                        loadingBoxState = LoadingBoxState.Error
                    )
                }
            }
            .collectLatest { model ->
                _state.update { prev ->
                    prev.copy(
                        attributes = model?.attributes?.toImmutableMap(),
                        achievements = model?.achievements,
                        loadingBoxState = LoadingBoxState.Success,
                        achievementsProcessed = processAchievementsUseCase(
                            list = model?.achievements?.let { pairWithLastProgress(it) },
                            rewards = model?.achievementsRewards?.toAchievementRewardEntity()
                        ).toAchievementItemModel().toImmutableList(),
                        newAchievementsProcessed = processAchievementsUseCase(
                            list = model?.achievements?.let { pairWithNewProgress(it, model?.attributes) },
                            rewards = model?.achievementsRewards?.toAchievementRewardEntity()
                        ).toAchievementItemModel().toImmutableList(),
                        mustAnimateAchievements = true,
                    )
                }

                // Runs after the state above has mustAnimateAchievements set, and a newer combined
                // value cancels it part way through.
                animateAchievements()
            }
    }

    private suspend fun getUserDailyGoalAndGainedXps() {
        getAnalyzedXpUseCase(getViewModelName())
            .collect { (gainedXps, goal) ->
                val (analyzedXp, dailyGoal) = (gainedXps?.toAnalyzedXpModel() to goal)

                // An emission missing either part is skipped, and the previously shown XP values
                // stay.
                if (analyzedXp == null || dailyGoal == null) return@collect

                _state.update {
                    it.copy(
                        gainedXps = analyzedXp.gainedXps,
                        dailyGoal = dailyGoal,
                        loadingBoxState = LoadingBoxState.Success,
                        totalScore = analyzedXp.totalScore,
                        continuousChain = analyzedXp.lastChain,
                        toDayScore = analyzedXp.toDayScore,
                    )
                }

                // Called inside collect, so the next XP emission is handled only after this delay
                // and write finish.
                updateTotDayScoreWithDelay(analyzedXp.toDayScore)
            }

    }

    /**
     * After a short delay, stores today's score as the last daily progress,
     * but only while this screen is the one on top.
     */
    private suspend fun updateTotDayScoreWithDelay(toDayScore: Int?) {
        delay(1000)
        // A null isScreenOnTop also skips the write, so a hidden or not-yet-reported screen never
        // stores its progress.
        if (isScreenOnTop != true) return

        // For a toDayScore of 40, "40" is stored under id 0 and lastDailyXp becomes 40, so the
        // next load starts from the value last shown.
        setAppStateUseCase("DAILY_XP_LAST_PROGRESS", 0, (toDayScore ?: 0).toString(), getViewModelName())
        _state.update { it.copy(lastDailyXp = toDayScore ?: 0) }
    }

    /**
     * Makes one request with the arguments 1 and 5; a failed response leaves the suggestions
     * unchanged.
     */
    private suspend fun getUserFriendSuggestions() = getViewModelName().let { className ->
        getUserFriendSuggestionsUseCase(1, 5, className).also { response ->
            if (response.isSuccessful) {
                (response as Response.Success).data?.let { data ->
                    _state.emit(
                        _state.value.copy(
                            friendSuggestions = data.students.toStudentSuggestionModel().distinctBy {
                                // Keeps the first entry for each id, so ids 3, 5, 3 become 3, 5.
                                it.id
                            }.toImmutableList()
                        )
                    )
                }
            }
        }
    }

    private suspend fun getStudentBadges() {
        getStudentBadgesUseCase(userId, getViewModelName())
            .collect { response ->
                val data = response.successfulDataOrNull()?.toStudentBadgeModel()?.toImmutableList()
                // An empty or failed response keeps the badges already shown instead of clearing
                // them.
                if (data != null && data.isNotEmpty()) {
                    _state.update { it.copy(badges = data) }
                }
            }
    }

    /**
     * Only an explicit false stops the first two checks. The visibility checks happen before the
     * delay, so a screen hidden during the delay still gets this pass.
     */
    private suspend fun animateAchievements() {
        if (_state.value.mustAnimateAchievements == false) return
        if (_state.value.isAchievementVisible == false) return
        if (isScreenOnTop != true) return

        delay(1_000)

        // The state is read after the delay, so it reflects any combined value that arrived in the
        // meantime.
        val newAchievementsProcessed = _state.value.newAchievementsProcessed ?: return

        // Items are matched by position. For example, if the current achieved count is 2 and the
        // new one is 3, then after 1 s the item is replaced and 3 is persisted, so the next
        // pairWithLastProgress reads 3 and does not replay the step. Equal or missing items are
        // skipped without a delay.
        newAchievementsProcessed.forEachIndexed { index, newAchieve ->
            val currentAchieve = _state.value.achievementsProcessed?.getOrNull(index)
            val achievedCount = currentAchieve?.achieved

            if (achievedCount == null || achievedCount == newAchieve.achieved) return@forEachIndexed

            delay(1_000)

            _state.update {
                it.copy(
                    achievementsProcessed = it.achievementsProcessed?.update(index) { newAchieve },
                )
            }

            // Keyed by the achievement id and written with the same trailing flag used when
            // pairWithLastProgress reads it.
            setAppStateUseCase(
                "LAST_ACHIEVED_OF_ACHIEVEMENTS_ITEM",
                newAchieve.id,
                newAchieve.achieved.toString(),
                getViewModelName(),
                true
            )
        }
    }

    /**
     * Pairs at most the first three achievements with their current attribute value, using 0 when
     * the parameter has no int value. With five achievements, indices 0 to 2 are used; with two, 0
     * to 1; with none, the list is empty.
     */
    private fun pairWithNewProgress(
        achievements: List<AchievementsModel>,
        attributes: Map<String, Any>?,
    ): ArrayList<Pair<AchievementsEntity, Int>> {
        val list = arrayListOf<Pair<AchievementsEntity, Int>>()

        // only the first three achievements are paired
        for (i in 0..<if (achievements.size < 3) achievements.size else 3) {
            val achievement = achievements[i]
            list.add(achievement.toAchievementsEntity() to (attributes?.getIntOrNull(achievement.parameter) ?: 0))
        }

        return list
    }

    /**
     * Same range as pairWithNewProgress but pairs each achievement with its persisted last
     * achieved count, reading app state once per achievement in order; a missing value gives 0.
     */
    private suspend fun pairWithLastProgress(
        achievements: List<AchievementsModel>,
    ): ArrayList<Pair<AchievementsEntity, Int>> {
        val list = arrayListOf<Pair<AchievementsEntity, Int>>()

        // only the first three achievements are paired
        for (i in 0..<if (achievements.size < 3) achievements.size else 3) {
            val achievement = achievements[i]

            val achieve = getAppStateUseCase(
                "LAST_ACHIEVED_OF_ACHIEVEMENTS_ITEM",
                achievement.id,
                getViewModelName(),
                true
            )?.toInt() ?: 0

            list.add(achievement.toAchievementsEntity() to achieve)
        }

        return list
    }

    /**
     * The suggestion is hidden at once by adding it to deletedList, and removed again only if the
     * dismiss request reports an error.
     */
    fun onDismissSuggestion(model: StudentSuggestionModel) = viewModelScope.launch {
        _state.update { it.copy(deletedList = _state.value.deletedList.add { model }) }

        friendSuggestionsDismiss(model.id, getViewModelName()).also {
            // Only an error reverts; any other response keeps the suggestion hidden.
            if (it.isError) {
                (it as Response.Error).message
                _state.update { prev -> prev.copy(deletedList = _state.value.deletedList.remove { model }) }
            }
        }
    }

    /**
     * Sequence: null to true does not reload, because init already loaded; true to false cancels
     * the loaders; false to true reloads. Work launched straight on viewModelScope, such as the
     * animation from onAchievementVisible or jobUpdate, is not cancelled here.
     */
    fun onScreenOnTop(isVisible: Boolean) {
        if (isVisible) {
            if (isScreenOnTop == false) {
                getDataSafe()
            }
        } else {
            cancelJobs()
        }
        isScreenOnTop = isVisible
    }

    fun onAchievementVisible(isVisible: Boolean) {
        // Repeated reports of the same visibility are ignored, so the animation is not started
        // twice for one change.
        if (_state.value.isAchievementVisible == isVisible) return
        _state.update { it.copy(isAchievementVisible = isVisible) }

        // Launched on either change; when hidden, animateAchievements returns at its visibility
        // check.
        viewModelScope.launch {
            animateAchievements()
        }
    }

    /**
     * Holds the pending debounced attribute refresh so updateStudentAttributes can cancel it.
     */
    private var jobUpdate: Job? = null
    fun onFollow(
        index: Int,
        model: StudentSuggestionModel
    ) = viewModelScope.launch {
        // Read before the item is marked PENDING, because both the request type and any rollback
        // depend on it.
        val previousFollowState = _state.value.friendSuggestions?.get(index)?.followState

        _state.update {
            it.copy(
                friendSuggestions = it.friendSuggestions?.update(index) { prevItem ->
                    prevItem.copy(followState = FollowState.PENDING)
                }
            )
        }

        // Only UNFOLLOWED sends "followed"; any other previous value, including null or PENDING,
        // sends "unfollowed".
        val status = if (previousFollowState == FollowState.UNFOLLOWED) "followed" else "unfollowed"
        setRelationshipsUseCase(
            body = RelationshipsBodyEntity(
                uId = model.id,
                type = status
            ),
            getViewModelName()
        )
            .let { response ->
                when (response) {
                    is Response.Error -> {
                        // Restores the state from before the tap, falling back to UNFOLLOWED when
                        // none was known.
                        _state.update {
                            it.copy(
                                friendSuggestions = it.friendSuggestions?.update(index) { prevItem ->
                                    prevItem.copy(followState = previousFollowState ?: FollowState.UNFOLLOWED)
                                }
                            )
                        }
                        // The error colour is used only when networkAvailable is true; otherwise
                        // the default colour is shown.
                        _uiAction.emit(
                            MyProfileUiAction.ShowSnackBar(
                                SnackBarData(
                                    message = response.message,
                                    backgroundColor = if (networkAvailable) SnackBarDefaults.backgroundColorError
                                    else SnackBarDefaults.backgroundColorDefault,
                                    icon = SnackBarDefaults.iconError
                                )
                            )
                        )
                    }

                    is Response.Loading -> {}
                    is Response.Success -> {
                        // Debounced, so several quick follows trigger one attribute refresh.
                        updateStudentAttributes()
                        // Sets the opposite of the previous state: UNFOLLOWED becomes FOLLOWED and
                        // anything else becomes UNFOLLOWED.
                        _state.update {
                            it.copy(
                                friendSuggestions = it.friendSuggestions?.update(index) { prevItem ->
                                    prevItem.copy(
                                        followState = if (previousFollowState == FollowState.UNFOLLOWED)
                                            FollowState.FOLLOWED else FollowState.UNFOLLOWED
                                    )
                                }
                            )
                        }
                    }
                }
            }
    }

    /**
     * Each call cancels the pending job, so only the last call within 500 ms runs; for example,
     * two follows 200 ms apart cause one refresh.
     */
    fun updateStudentAttributes() {
        if (jobUpdate != null) {
            jobUpdate?.cancel()
        }
        jobUpdate = viewModelScope.launch {
            delay(500)

            // Skips the request if this job was cancelled during the delay.
            if (!isActive) return@launch

            // No request is made until the profile has loaded; the id comes from that loaded
            // profile.
            _state.value.userDetail?.let {
                updateStudentAttributesUseCase(_state.value.userDetail?.id ?: 0, getViewModelName())
            }
        }
    }

}
