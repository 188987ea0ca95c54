/*
 * Runs a Leitner review session. It loads the review settings and a live flow of words that are in
 * Leitner states, and keeps the due words in a stable shuffled order inside `state`. Each answer
 * hides its card at once, then saves the answer through the answer use case and adds the returned
 * XP and booster flag to this view model's running totals. Once the state reports the session as
 * complete, it records the experience and emits a navigation action to the session result. If
 * experience was not recorded before the view model is cleared, it is recorded then, with sync on.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.mapper.toLeitnerSettingModel
import valsalio.amooz.common.mapper.toPronunciationAccentEntity
import valsalio.amooz.common.model.leitner.PronunciationAccentModel
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.feature_leitner.mapper.toLeitnerModel
import valsalio.amooz.feature_leitner.mapper.toLeitnerEntity
import valsalio.amooz.feature_leitner.mapper.toLexemeModalEntity
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_leitner.model.LexemeStateModel
import valsalio.amooz.feature_leitner.usecase.CalculateLeitnerNextDelaysUseCase
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository
import valsalio.amooz.feature_leitner_domain.usecase.AddLeitnerExperienceUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerSettingUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerWordsFlowUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLeitnerAnswerUseCase
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.feature_shared_domain.PronunciationPlayer

class LeitnerReviewViewModel @Inject constructor(
    private val getLeitnerWordsFlowUseCase: GetLeitnerWordsFlowUseCase,
    private val setLeitnerAnswerUseCase: SetLeitnerAnswerUseCase,
    private val addLeitnerExperienceUseCase: AddLeitnerExperienceUseCase,
    private val getLeitnerSettingUseCase: GetLeitnerSettingUseCase,
    private val calculateLeitnerNextDelaysUseCase: CalculateLeitnerNextDelaysUseCase,
    private val pronunciationPlayer: PronunciationPlayer,
    private val resourceProvider: ResourceProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel() {

    /**
     * Set by calculateAndSyncExperience; onCleared checks it so experience is not added a second
     * time when the result screen was already reached.
     */
    private var isCalculateAndSyncExperienceCalled = false
    /**
     * Assigned from outside; while it is null the partial-XP message is simply not shown.
     */
    var localSnackBar: LocalSnackBarProviderInfo? = null
    /**
     * Sticky: once any answer reports a booster it stays true for the session.
     */
    private var usedBooster = false
    /**
     * Running XP from answers saved here and from answered lexeme modals; it feeds
     * calculateAndSyncExperience, not the result screen's xp.
     */
    private var wordsLastStudyXp = 0f
    /**
     * The words flow can emit many times after completion; this makes sure the result navigation
     * is scheduled only once.
     */
    private var isSessionResultShown = false

    private val _state = MutableStateFlow(LeitnerReviewState())
    internal val state: StateFlow<LeitnerReviewState> = _state.asStateFlow()

    private val _uiAction = MutableSharedFlow<LeitnerReviewUiAction>()
    val uiAction: SharedFlow<LeitnerReviewUiAction> = _uiAction.asSharedFlow()

    /**
     * Words that are due or already reviewed today, recomputed on every emission; the result
     * screen takes its xp and score from it.
     */
    private var todayTotalWords = listOf<LeitnerModel>()

    /**
     * Filled only once, from the first non-empty emission, so re-emissions do not reshuffle the
     * cards under the user.
     */
    private val shuffledIds = mutableListOf<Int>()

    /**
     * Both loads start on IO at the same time, so the settings may arrive before or after the
     * first word list.
     */
    init {
        getLeitnerSetting()
        getLeitnerWords()
    }

    private fun getLeitnerWords() {
        viewModelScope.launch(Dispatchers.IO) {
            getLeitnerWordsFlowUseCase(
                trackTag = getViewModelName(),
                states = LexemeStateModel.inLeitnerStates()
            ).distinctUntilChanged().collect {
                // Loading or error emissions are skipped, so the last good list stays on screen.
                val entities = it.successfulDataOrNull() ?: return@collect
                val words = entities.map { it.toLeitnerModel() }
                // Progress runs first because it refreshes todayTotalWords, which
                // continueToSessionResult reads once the list update finds the session complete.
                updateLeitnerProgress(words)
                updateLeitnerList(words)
            }
        }
    }

    private fun getLeitnerSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no setting the state keeps its default leitnerSetting.
            val setting = getLeitnerSettingUseCase(trackTag = getViewModelName()) ?: return@launch
            _state.update { it.copy(leitnerSetting = setting.toLeitnerSettingModel()) }
        }
    }

    private fun updateLeitnerProgress(words: List<LeitnerModel>) {
        val reviewedTodayWords = words.count { it.isReviewedToday() }
        todayTotalWords = words.filter { it.needReview() || it.isReviewedToday() }
        val totalWords = todayTotalWords.size
        // For example, 3 reviewed out of 12 words for today gives 25f.
        val wordsProgress = (reviewedTodayWords * 100f) / totalWords
        _state.update { it.copy(reviewProgress = wordsProgress, todayWordsCount = totalWords, todayReadWordsCount = reviewedTodayWords) }
    }

    private suspend fun updateLeitnerList(words: List<LeitnerModel>) {
        // The random order is fixed on the first load; words not in it are appended at the end
        if (shuffledIds.isEmpty()) shuffledIds.addAll(words.map { it.lexemeId }.shuffled())
        // Only words that are still due and were not reviewed today become cards.
        val reviewDueWords = words.filter { it.needReview() && !it.isReviewedToday() }
        // Ids missing from the first shuffle, such as words that became due later, keep their flow
        // order and go after the shuffled ones.
        val newLearningWords = reviewDueWords.filterNot { shuffledIds.contains(it.lexemeId) }
        // Shuffled ids whose word is no longer due map to null and are dropped below. For example,
        // shuffled [7, 3, 9] with due words 3 and 5 gives [null, 3, null] + [5], which becomes [3,
        // 5].
        val shuffledWords = reviewDueWords.associateBy { it.lexemeId }
            .let { originalMap -> shuffledIds.map { originalMap[it] } }
        val finalShuffledWords = (shuffledWords + newLearningWords).filterNotNull()
        _state.update {
            // Existing card objects are reused by lexemeId, so flags such as removed, modalOpened,
            // the viewed flags and pronunciationPlayed survive each re-emission; only new words
            // get a fresh LeitnerReviewModel.
            it.copy(leitnerWords = finalShuffledWords.mapToImmutable { leitnerWord ->
                state.value.leitnerWords.firstOrNull { it.word.lexemeId == leitnerWord.lexemeId } ?: LeitnerReviewModel(leitnerWord)
            })
        }
        if (_state.value.isReviewSessionCompleted && !isSessionResultShown) {
            isSessionResultShown = true
            // The same pause as the one after an answer, before leaving for the result screen.
            kotlinx.coroutines.delay(SNACK_BAR_DURATION)
            continueToSessionResult()
        }
    }

    private fun continueToSessionResult() {
        viewModelScope.launch {
            // Adds experience without sync and sets the flag, so onCleared will not add it again.
            calculateAndSyncExperience(false)
            // Sums the stored lastStudyXp of today's words, with a minimum of 1, then rounds: 0.7
            // becomes 1 and 2.6 becomes 3.
            val xp = todayTotalWords.map { it.lastStudyXp ?: 0f }.sum()
                .coerceAtLeast(1f)
                .roundToInt()
            _uiAction.emit(
                LeitnerReviewUiAction.ContinueToQuestionResult(
                    result = SessionResultNavType(
                        lessonId = -1,
                        sessionId = -1,
                        sessionType = "LeitnerReview",
                        xp = xp,
                        score = todayTotalWords.size,
                        isBoost = usedBooster,
                        xpLimitation = "FULL_XP",
                        isOpenerExam = false,
                        isPassed = true,
                    )
                )
            )
        }
    }

    fun onRememberStateChanged(
        reviewWord: LeitnerReviewModel?,
        remember: Boolean,
        delay: Int? = null,
        recommendedDelay: Boolean = true,
        recommendedDelayCoefficient: String? = null,
    ) {
        // A null card does nothing.
        reviewWord ?: return
        viewModelScope.launch {
            // The card is marked removed at once; the answer is saved only after the pause below.
            _state.update {
                it.copy(leitnerWords = state.value.leitnerWords.mapToImmutable { item ->
                    if (item.word.lexemeId == reviewWord.word.lexemeId) item.copy(removed = true) else item
                })
            }
            kotlinx.coroutines.delay(SNACK_BAR_DURATION)
            // The saved entity carries the card's current viewed flags, with remembered replaced
            // by the user's choice.
            val entity = reviewWord.toLexemeModalEntity().copy(remembered = remember)
            // A null delay leaves the delay choice to the use case; setRememberDelay passes a
            // chosen option's delay.
            val result = setLeitnerAnswerUseCase(
                reviewWord.word.toLeitnerEntity(),
                entity,
                getViewModelName(),
                delay,
            )
            wordsLastStudyXp += result.xp
            if (!usedBooster) usedBooster = result.usedBooster
            eventTracker.trackWordAction(
                word = reviewWord.word.text,
                address = "leitner",
                sourceOfChange = "user",
                action = if (result.delay > LexemeRepository.DELAY_KNOWN) "${reviewWord.word.lexemeState.name} to graduated" else "${reviewWord.word.lexemeState.name} to ${reviewWord.word.lexemeState.name}",
                answerQuality = result.answerQuality,
                xp = result.xp,
                delayChanged = true,
                delayChangeMethod = if (recommendedDelay) "automatic" else "custom",
                customDelay = recommendedDelayCoefficient,
                uiType = "bottomsheet",
            )
        }
    }

    fun onShowLexemeModal(lexemeId: Int) {
        viewModelScope.launch {
            _state.update {
                it.copy(leitnerWords = state.value.leitnerWords.mapToImmutable { item ->
                    if (item.word.lexemeId == lexemeId) item.copy(modalOpened = true) else item
                })
            }
        }
    }

    fun autoPlayWordPronunciation(word: LeitnerReviewModel) {
        // Auto-play needs the setting to be on and plays each card at most once.
        if (!state.value.leitnerSetting.autoPlayPronunciation) return
        if (word.pronunciationPlayed) return
        playWordPronunciation(word, null)
    }

    fun playWordPronunciation(word: LeitnerReviewModel, accent: PronunciationAccentModel?) {
        // Set directly on the shared card object rather than through a state copy; since the list
        // update reuses card objects, the flag persists across re-emissions.
        word.pronunciationPlayed = true
        pronunciationPlayer.play(
            word.word.lexemeId,
            word.word.text,
            accent?.toPronunciationAccentEntity()
        )
    }

    fun showRememberDelayOptions(word: LeitnerReviewModel?) {
        // A null word clears the options.
        if (word == null) {
            _state.update { it.copy(rememberDelayOptions = persistentListOf()) }
            return
        }
        _state.update {
            it.copy(
                rememberDelayOptions = calculateLeitnerNextDelaysUseCase(
                    word.word.toLeitnerEntity(),
                    word.toLexemeModalEntity()
                ).toImmutableList()
            )
        }
    }

    fun dismissRememberDelayOptions() {
        // Only tracks the abort when options were showing; the options themselves stay in state.
        if (state.value.rememberDelayOptions.isNotEmpty()) {
            eventTracker.trackSetNewDelay(type = "aborted")
        }
    }

    fun setRememberDelay(word: LeitnerReviewModel?, delayOptionTitle: String) {
        // An unknown title does nothing. The title must match an option computed by
        // showRememberDelayOptions.
        val option = state.value.rememberDelayOptions
            .firstOrNull { it.title == delayOptionTitle } ?: return
        onRememberStateChanged(
            reviewWord = word,
            remember = true,
            delay = option.delay,
            recommendedDelay = option.recommended,
            recommendedDelayCoefficient = if (!option.recommended) option.recommendedDelayCoefficient else null,
        )
        // The coefficient is tracked here even for recommended options, although the answer event
        // above gets it only for custom ones.
        eventTracker.trackSetNewDelay(option.recommendedDelayCoefficient)
    }

    fun onLexemeModalResult(result: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Malformed JSON yields null and the result is ignored.
            val model = tryOrNull { Gson().fromJson(result, LexemeModalModel::class.java) }
            if (model != null) {
                _state.update { currentState ->
                    currentState.copy(leitnerWords = state.value.leitnerWords.mapToImmutable { item ->
                        if (item.word.lexemeId != model.word.lexemeId) {
                            item
                        } else {
                            // remembered is replaced, but the viewed flags are OR-merged, so a
                            // flag already set on the card is never cleared by a modal result.
                            item.copy(
                                remembered = model.remembered,
                                meaningViewed = item.meaningViewed || model.meaningViewed,
                                exampleViewed = item.exampleViewed || model.exampleViewed,
                                commentViewed = item.commentViewed || model.commentViewed,
                                dictionaryViewed = item.dictionaryViewed || model.dictionaryViewed,
                            )
                        }
                    })
                }
                // Only answered modals add XP and booster; merely viewing a word adds nothing.
                if (model.answered) {
                    model.word.lastStudyXp?.let { wordsLastStudyXp += it }
                    if (!usedBooster) usedBooster = model.usedBooster
                }
            }
        }
    }

    override fun onCleared() {
        // Covers leaving before the result screen, recording the XP earned so far with sync on.
        if (!isCalculateAndSyncExperienceCalled) calculateAndSyncExperience(true)
        super.onCleared()
    }

    private fun calculateAndSyncExperience(sync: Boolean): Int {
        // A completed session gets at least 1 XP; a partial one passes the raw total, which may be
        // 0.
        val isFullXp = state.value.isReviewSessionCompleted
        val finalXpGain = addLeitnerExperienceUseCase(
            xp = if (isFullXp) wordsLastStudyXp.coerceAtLeast(1f) else wordsLastStudyXp,
            sync = sync,
            trackTag = getViewModelName("onCleared"),
        )
        // The gain message is shown only for partial sessions that still earned XP.
        if (finalXpGain > 0 && !isFullXp) localSnackBar?.showMessage(
            SnackBarData(
                message = resourceProvider.getString(R.string.leitner_xp_message_with_value, finalXpGain),
                icon = R.drawable.ic_stars_24dp,
                backgroundColor = SnackBarDefaults.backgroundColorSuccess,
            )
        )
        isCalculateAndSyncExperienceCalled = true
        return finalXpGain
    }

    companion object {
        /**
         * Milliseconds between hiding a card and saving its answer, and before the result
         * navigation.
         */
        private const val SNACK_BAR_DURATION = 300L
    }
}
