/*
 * Loads the three parts of the competition screen (daily quests, a friendly quest and the monthly
 * challenge) and exposes them through one StateFlow, plus a SharedFlow for one-off navigation.
 * getData cancels any running load, sets the box to Loading and fetches the registered user first,
 * so its id is in state before the friendly quest is mapped. It then collects the three use-case
 * flows at the same time on IO. Each collector writes its own fields and reports success or
 * failure to checkErrorState under a lock on the view model. Progress values kept in app state let
 * the daily bars and the monthly bar animate from the last seen value to the new one.
 */
package valsalio.amooz.feature_competition.screen.challenges

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common_domain.extension.divideOrZero
import valsalio.amooz.common_domain.model.FriendQuestMessageTypeEntity
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.GetAppToDayStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppToDayStateUseCase
import valsalio.amooz.feature_competition.mapper.toChallengeItemModel
import valsalio.amooz.feature_competition.mapper.toDailyQuestFullModel
import valsalio.amooz.feature_competition.mapper.toFriendlyQuestFullModel
import valsalio.amooz.feature_competition.mapper.toFriendlyQuestMessageModel
import valsalio.amooz.feature_competition.model.FriendlyQuestMessageModel
import valsalio.amooz.feature_competition.model.FriendlyQuestMessageTypeModel
import valsalio.amooz.feature_competition.model.MonthlyChallengeModel
import valsalio.amooz.feature_competition.usecase.GetFriendlyQuestRemainingTimeUseCase
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageStatusEntity
import valsalio.amooz.feature_competition_domain.usecase.GetDailyQuestFullUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetFriendlyQuestFullUseCase
import valsalio.amooz.feature_competition_domain.usecase.GetMonthlyChallengeFullUseCase
import valsalio.amooz.feature_competition_domain.usecase.IsFriendQuestExpiredUseCase
import valsalio.amooz.feature_competition_domain.usecase.PostFriendQuestMessageUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import java.util.Calendar
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChallengesViewModel @Inject constructor(
    val getMonthlyChallengeFullUseCase: GetMonthlyChallengeFullUseCase,
    val getDailyQuestFullUseCase: GetDailyQuestFullUseCase,
    val getAppToDayStateUseCase: GetAppToDayStateUseCase,
    val setAppToDayStateUseCase: SetAppToDayStateUseCase,
    val getAppStateUseCase: GetAppStateUseCase,
    val setAppStateUseCase: SetAppStateUseCase,
    val getFriendlyQuestFullUseCase: GetFriendlyQuestFullUseCase,
    val postFriendQuestMessageUseCase: PostFriendQuestMessageUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val getFriendlyQuestRemainingTimeUseCase: GetFriendlyQuestRemainingTimeUseCase,
    private val isFriendQuestExpiredUseCase: IsFriendQuestExpiredUseCase,
) : BaseViewModel() {

    /**
     * Every writer changes state through update, which retries its copy on a concurrent change, so
     * the three loaders running in parallel don't overwrite each other's fields.
     */
    private val _state = MutableStateFlow(ChallengesState())
    internal val state: StateFlow<ChallengesState> = _state

    /**
     * Created with no replay and no buffer, so an action emitted while nothing collects uiAction
     * is dropped, not delivered later.
     */
    private val _uiAction = MutableSharedFlow<ChallengesUiAction>()
    val uiAction: SharedFlow<ChallengesUiAction> = _uiAction.asSharedFlow()

    /**
     * The three flags keep each part's last reported result, so one part's report can be combined
     * with the others; a retry does not reset them.
     */
    var isChallengeError: Boolean = false
    var isDailyQuestError: Boolean = false
    var isFriendlyQuestError: Boolean = false
    /**
     * Kept so that a new load can cancel the collectors of the old one, whose flows may still be
     * emitting.
     */
    var challengesJob: Job? = null
    /**
     * Lets the friendly-quest collector start the completion check only on its first successful
     * emission; a retry does not reset it.
     */
    private var friendQuestCompletionChecked = false

    init {
        getData()
    }

    private fun getData() {
        // Cancelling the parent job also cancels its three children, so a retry doesn't leave two
        // sets of collectors writing state.
        challengesJob?.cancel()
        _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading) }
        challengesJob = viewModelScope.launch {
            // This suspends before the children start, so toFriendlyQuestFullModel reads the new
            // userId when the call succeeds, and the previous value when it fails.
            getRegisteredUser()
            // The loaders run as children of challengesJob, so they proceed in parallel and are
            // cancelled together.
            launch(Dispatchers.IO) { getDailyQuestData() }
            launch(Dispatchers.IO) { getFriendlyQuestData() }
            launch(Dispatchers.IO) { getChallengeItems() }
        }
    }

    fun onRetryClick() {
        getData()
    }

    /**
     * The defaults reuse the stored flags, so each caller changes only its own. The box shows
     * Error only when all three flags are true. Since the flags start false, the first report ends
     * Loading even if it is a failure: daily failing first gives (true, false, false), which is
     * Success. Callers hold the view-model lock, so the three writes and the check form one step.
     */
    fun checkErrorState(
        isDailyQuestError: Boolean = this.isDailyQuestError,
        isFriendlyQuestError: Boolean = this.isFriendlyQuestError,
        isChallengeError: Boolean = this.isChallengeError,
    ) {
        this.isDailyQuestError = isDailyQuestError
        this.isFriendlyQuestError = isFriendlyQuestError
        this.isChallengeError = isChallengeError
        if (isDailyQuestError && isChallengeError && isFriendlyQuestError) {
            _state.update { it.copy(loadingBoxState = LoadingBoxState.Error) }
        } else {
            _state.update { it.copy(loadingBoxState = LoadingBoxState.Success) }
        }
    }

    /**
     * Only a Success with non-null data sets userId; an error here leaves the loading box alone.
     */
    private suspend fun getRegisteredUser() {
        val response = getRegisteredUserUseCase.invoke(getViewModelName())
        if (response.isSuccessful()) {
            (response as Response.Success).data?.let { profile ->
                _state.update { it.copy(userId = profile.id) }
            }
        }
    }

    private suspend fun getDailyQuestData() {
        // Hours left in the current day, set before the quest data arrives.
        val remainingTime = getTodayRemainingTime()
        _state.update { it.copy(dailyQuestsRemainingTime = remainingTime) }
        
        // collectLatest cancels the block for an older emission, including its delay, when a newer
        // response comes in, so only the latest data reaches the final progress update.
        getDailyQuestFullUseCase.invoke(getViewModelName()).collectLatest { response ->
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let { oldData ->
                    // Progress stored earlier today, shown first so the bars can animate to the new values
                    val previousProgress = oldData.map { item ->
                        getAppToDayStateUseCase.invoke(
                            "DAILY_QUEST_ITEM", item.id, getViewModelName()
                        )?.toFloat() ?: 0f
                    }
                    
                    _state.update { 
                        it.copy(
                            dailyQuests = oldData.toDailyQuestFullModel().toImmutableList(),
                            dailyQuestsProgress = previousProgress.toImmutableList()
                        ) 
                    }
                    
                    // Each ratio is stored under today's state before the delay, so a reload later
                    // the same day starts its bars from these values. For example, 3 of 10 points
                    // gives 0.3, stored as "0.3" and read back with toFloat.
                    val currentProgress = oldData.map { item ->
                        item.collected_points?.toFloat().divideOrZero(item.required_points?.toFloat()).also { progress ->
                            setAppToDayStateUseCase.invoke("DAILY_QUEST_ITEM", item.id, progress.toString(), getViewModelName())
                        }
                    }
                    // The pause lets the screen draw the earlier values first, so it has a
                    // starting point for the bar animation.
                    delay(1000)
                    _state.update { 
                        it.copy(
                            dailyQuestsProgress = currentProgress.toImmutableList()
                        ) 
                    }
                    // Success is reported only after the delay, so if daily quests are first to
                    // succeed the loading box stays up for that second.
                    synchronized(this@ChallengesViewModel) { checkErrorState(isDailyQuestError = false) }
                }
            }
            // A failure only sets this part's flag; whether the error box shows depends on the
            // other two flags.
            if (response.isError()) {
                val errorMessage = (response as Response.Error).message
                synchronized(this@ChallengesViewModel) { checkErrorState(isDailyQuestError = true) }
            }
        }
    }

    private suspend fun getChallengeItems() {
        getMonthlyChallengeFullUseCase.invoke(getViewModelName()).collectLatest { response ->
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let { data ->
                    data.challenge?.id?.let {
                        // The latest challenge id is stored under index 0, independent of any item
                        // id.
                        setAppStateUseCase.invoke("LATEST_CHALLENGE_ID", 0, it.toString(), getViewModelName())
                    }
                    
                    val challengeItem = data.challengeItem?.toChallengeItemModel()
                    // A model is built only when the mapped item has an id; otherwise null
                    // replaces any earlier model in state.
                    val model = if (challengeItem?.id != null) {
                        val badgeThumbnail = challengeItem.badge?.thumbnail
                        data.challenge?.isSuccessful?.let {
                            // The result is stored as the text "true" or "false", keyed by the
                            // item id; a null isSuccessful stores nothing.
                            setAppStateUseCase.invoke("IS_CHALLENGE_COMPLETED", challengeItem.id, if (it) "true" else "false", getViewModelName())
                        }
                        
                        val lastScorePrefsValue = getAppStateUseCase.invoke(
                            "LAST_SCORE_OF_MONTHLY_CHALLENGE", challengeItem.id, getViewModelName()
                        )
                        // With nothing stored, the bar starts at 0. Example: stored 40 and
                        // collected 55 give previous 40 and added 15, so the bar animates from 40
                        // to 55.
                        val lastScore = lastScorePrefsValue?.toInt() ?: 0
                        // When collectedPoints is null, nothing is added and the bar stays at
                        // lastScore.
                        val addedScore = data.challenge?.collectedPoints?.let { it - lastScore } ?: 0
                        
                        MonthlyChallengeModel(
                            challengeItemId = challengeItem.id,
                            monthName = challengeItem.tag,
                            title = challengeItem.title,
                            description = challengeItem.subtitle,
                            thumbnailBanner = challengeItem.images?.wideBanner,
                            previousValueProgress = lastScore,
                            addedValueProgress = addedScore,
                            maxValueProgress = challengeItem.requiredPoints ?: 0,
                            thumbnailProgress = badgeThumbnail,
                            isExpired = data.challenge?.isSuccessful == false && challengeItem.dayLeft == 0,
                            isSuccessful = data.challenge?.isSuccessful == true,
                            dayLeft = challengeItem.dayLeft,
                            theming = challengeItem.theming,
                        )
                    } else {
                        null
                    }
                    _state.update { it.copy(monthlyChallengeModel = model) }
                    synchronized(this@ChallengesViewModel) { checkErrorState(isChallengeError = false) }
                }
            }
            if (response.isError()) {
                val errorMessage = (response as Response.Error).message
                synchronized(this@ChallengesViewModel) { checkErrorState(isChallengeError = true) }
            }
        }
    }

    /**
     * Uses the device's default time zone. At 15:40 HOUR_OF_DAY is 15, so 9 is returned; shortly
     * after midnight it returns 24.
     */
    private fun getTodayRemainingTime(): Long {
        val calendar = Calendar.getInstance()
        return 24 - calendar[Calendar.HOUR_OF_DAY].toLong()
    }

    /**
     * collect, not collectLatest, so each emission is handled to the end in arrival order.
     */
    private suspend fun getFriendlyQuestData() {
        getFriendlyQuestFullUseCase.invoke(getViewModelName()).collect { response ->
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let { friendlyQuestFullEntity ->
                    _state.update {
                        // Only messages of the single type chosen from messageStatus are kept; a
                        // null message list leaves friendlyQuestActionMessages null.
                        it.copy(
                            friendlyQuestModel = friendlyQuestFullEntity.toFriendlyQuestFullModel(state.value.userId),
                            friendlyQuestExpired = isFriendQuestExpiredUseCase.invoke(friendlyQuestFullEntity.endData, getViewModelName()),
                            friendlyQuestTime = getFriendlyQuestRemainingTimeUseCase.invoke(friendlyQuestFullEntity.endData, getViewModelName()),
                            friendlyQuestActionMessages = friendlyQuestFullEntity.messages
                                ?.filter { item ->
                                    item.type == getFriendlyQuestActionType(friendlyQuestFullEntity.messageStatus)
                                }
                                ?.mapToImmutable { item -> item.toFriendlyQuestMessageModel() },
                        )
                    }
                    synchronized(this@ChallengesViewModel) { checkErrorState(isFriendlyQuestError = false) }
                    
                    // Check once whether the quest state changed since it was last seen
                    if (!friendQuestCompletionChecked) {
                        // Set here too: the check sets it on another thread, after the next emission may have come.
                        friendQuestCompletionChecked = true
                        checkFriendQuestCompletion()
                    }
                }
            }
            if (response.isError()) {
                val errorMessage = (response as Response.Error).message
                synchronized(this@ChallengesViewModel) { checkErrorState(isFriendlyQuestError = true) }
            }
        }
    }

    /**
     * Runs on IO and returns early without a quest model. It compares the stored quest id and
     * completion flag, both read at index -1, with the current quest. Example: stored id 7, not
     * completed; current id 7, now successful; the status differs, so it navigates. A missing or
     * unparsable stored id becomes null, and a missing flag reads as false. So a quest not seen
     * before differs by id, unless the current id is also null.
     */
    fun checkFriendQuestCompletion() {
        viewModelScope.launch(Dispatchers.IO) {
            if (state.value.friendlyQuestModel == null) return@launch
            friendQuestCompletionChecked = true
            
            val lastCompletedQuestId = 
                getAppStateUseCase.invoke("LATEST_FRIENDLY_QUEST_ID", -1, getViewModelName())?.toIntOrNull()
            val lastCompletedStatus = 
                getAppStateUseCase.invoke("IS_FRIENDLY_QUEST_COMPLETED", -1, getViewModelName())?.toBooleanStrictOrNull() ?: false
            
            val currentQuestId = state.value.friendlyQuestModel?.id
            val isExpired = state.value.friendlyQuestExpired
            val currentStatus = state.value.friendlyQuestModel?.isSuccessful == true
            
            // An expired quest only opens the quest screen when it was completed
            if ((lastCompletedQuestId != currentQuestId || lastCompletedStatus != currentStatus) && (!isExpired || currentStatus)) {
                // With no active collector the action is lost, since uiAction has no replay.
                _uiAction.emit(ChallengesUiAction.NavigateToFriendQuest)
            }
        }
    }

    /**
     * Picks the one message type the user may send, checked in the order celebrate, nudge,
     * welcome. With no status, or no flag set, it falls back to WELCOME.
     */
    private fun getFriendlyQuestActionType(messageStatus: FriendlyQuestMessageStatusEntity?): FriendQuestMessageTypeEntity {
        if (messageStatus == null) {
            return FriendQuestMessageTypeEntity.WELCOME
        }
        return when {
            messageStatus.canCelebrate -> FriendQuestMessageTypeEntity.CELEBRATE
            messageStatus.canNudge -> FriendQuestMessageTypeEntity.NUDGE
            messageStatus.canWelcome -> FriendQuestMessageTypeEntity.WELCOME
            else -> FriendQuestMessageTypeEntity.WELCOME
        }
    }

    /**
     * Does nothing without a quest id or a message. The type is sent as the lowercase enum name,
     * for example NUDGE becomes "nudge"; the 0 fallback applies only if the id became null after
     * the check above.
     */
    fun onFriendlyQuestAction(message: FriendlyQuestMessageModel?) {
        viewModelScope.launch {
            if (state.value.friendlyQuestModel?.id == null || message == null) return@launch
            
            updateFriendlyQuestMessageStatus(message)
            postFriendQuestMessageUseCase.invoke(
                state.value.friendlyQuestModel?.id ?: 0,
                message.slug,
                message.type.name.lowercase(),
                getViewModelName(),
            )
        }
    }

    /**
     * All can flags are cleared and only the did flag matching the sent type is set, so the screen
     * stops offering further actions for this status. A quest without messageStatus stays without
     * one, since the safe-call copy yields null.
     */
    private fun updateFriendlyQuestMessageStatus(message: FriendlyQuestMessageModel?) {
        viewModelScope.launch {
            if (message == null || message.type == FriendlyQuestMessageTypeModel.NONE) return@launch
            
            val currentMessageStatus = state.value.friendlyQuestModel?.messageStatus
            val newMessageStatus = currentMessageStatus?.copy(
                canWelcome = false,
                canNudge = false,
                didNudge = message.type == FriendlyQuestMessageTypeModel.NUDGE,
                canCelebrate = false,
                didCelebrate = message.type == FriendlyQuestMessageTypeModel.CELEBRATE,
                didWelcome = message.type == FriendlyQuestMessageTypeModel.WELCOME,
            )
            
            _state.update {
                it.copy(
                    friendlyQuestModel = state.value.friendlyQuestModel?.copy(messageStatus = newMessageStatus),
                )
            }
        }
    }

    /**
     * Called once the bar animation ends. It folds the added points into the previous value, so a
     * later recomposition does not replay the animation: 40 plus 15 becomes 55 with 0 added. An id
     * that doesn't match the current model, for example after a reload replaced it, leaves the
     * model as it is.
     */
    fun onProgressAnimFinished(challengeItemId: Int) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    monthlyChallengeModel = it.monthlyChallengeModel?.let { model ->
                        if (model.challengeItemId == challengeItemId) {
                            model.copy(
                                previousValueProgress = model.previousValueProgress + model.addedValueProgress,
                                addedValueProgress = 0,
                            )
                        } else {
                            model
                        }
                    }
                )
            }
        }
    }
}
