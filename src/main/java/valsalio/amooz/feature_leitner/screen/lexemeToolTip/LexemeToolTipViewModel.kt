/*
 * Drives a tooltip that shows one lexeme's meaning and lets the user answer a review, change the
 * word's study state or remove it. Navigation args, or JSON passed to onNewLexemeRequest, go
 * through getData, which sets the tooltip position and translation text and then loads the word
 * from the database into state. Answers are allowed only with a gold subscription. Answers and
 * state changes write through use cases, record a tracking action string and end with onExit,
 * which reports the collected tracking fields and emits an exit action. Screen data lives in one
 * StateFlow, and one-shot navigation goes out through a SharedFlow.
 */
package valsalio.amooz.feature_leitner.screen.lexemeToolTip

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.mapper.toLeitnerSettingModel
import valsalio.amooz.common.model.LexemeContextTranslationType
import valsalio.amooz.common.model.LexemeModalAndToolTipModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.LexemeToolTipNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.feature_leitner.mapper.toLeitnerEntity
import valsalio.amooz.feature_leitner.mapper.toLeitnerModel
import valsalio.amooz.feature_leitner.mapper.toLexemeModalEntity
import valsalio.amooz.feature_leitner.mapper.toLexemeStateEntity
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_leitner.model.LexemeStateModel
import valsalio.amooz.feature_leitner.usecase.CalculateLeitnerNextDelaysUseCase
import valsalio.amooz.feature_leitner_domain.model.LexemeCustomExampleEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository
import valsalio.amooz.feature_leitner_domain.usecase.ExtractStringContextUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerSettingUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemesWithLeitnerStateFlowUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetTransferLexemesStatusUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLeitnerAnswerUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeCustomExampleUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase

/**
 * The tracking fields below are filled as the user acts on the current word. eventWordAction sends
 * them and clears them, so each word's report carries only its own action.
 */
class LexemeToolTipViewModel @Inject constructor(
    private val getLexemesWithLeitnerStateFlowUseCase: GetLexemesWithLeitnerStateFlowUseCase,
    private val setLexemeStateUseCase: SetLexemeStateUseCase,
    private val setLexemeCustomExampleUseCase: SetLexemeCustomExampleUseCase,
    private val setLeitnerAnswerUseCase: SetLeitnerAnswerUseCase,
    private val getLeitnerSettingUseCase: GetLeitnerSettingUseCase,
    private val calculateLeitnerNextDelaysUseCase: CalculateLeitnerNextDelaysUseCase,
    private val getTransferLexemesStatusUseCase: GetTransferLexemesStatusUseCase,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val getSubscriptionProductUseCase: GetSubscriptionProductUseCase,
    private val isDirectPurchaseSafeUseCase: IsDirectPurchaseSafeUseCase,
    private val extractStringContextUseCase: ExtractStringContextUseCase,
    private val eventTracker: EventTracker,
    val mediaController: MediaController,
    val videoController: VideoController,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Only this view model writes the screen state; the UI reads it through the read-only view
     * below.
     */
    private val _state = MutableStateFlow(LexemeToolTipState())
    internal val state: StateFlow<LexemeToolTipState> = _state.asStateFlow()

    /**
     * A SharedFlow with no replay and no buffer: emit waits for active collectors and drops the
     * event when none are collecting, so navigation and exit events are not replayed to a later
     * collector.
     */
    private val _uiAction: MutableSharedFlow<LexemeToolTipUiAction> = MutableSharedFlow()
    val uiAction: SharedFlow<LexemeToolTipUiAction> = _uiAction.asSharedFlow()

    // for word action track use these
    private var origin: String? = null
    private var action: String? = null
    private var answerQuality: Int? = null
    /**
     * Set on each answer from the recommendedDelay flag passed to onLexemeRememberStateChanged.
     */
    private var delayChangeMethod: String? = null // custom or automatic
    /**
     * Set only when setRememberDelay picks an option that is not the recommended one.
     */
    private var customDelay: String? = null  // null, or custom coefficient
    /**
     * Replaced by getData on every request and read by onLexemeStateChanged when it saves the
     * custom example, so it always refers to the word currently shown.
     */
    var lexemeModalAndToolTipModel: LexemeModalAndToolTipModel? = null


    /**
     * Read once from the navigation args at construction. The custom example saved later comes
     * from lexemeModalAndToolTipModel, which getData updates for each requested word.
     */
    private val lexemeCustomExample: LexemeModalAndToolTipModel? =
        savedStateHandle.get<LexemeToolTipNavType>("args")?.lexemeModalAndToolTipModel

    /**
     * Transfer status and connectivity are checked for every instance. The Leitner setting and
     * word data load only when navigation args are present; otherwise the tooltip waits for
     * onNewLexemeRequest.
     */
    init {
        getTransferLexemesStatus()
        checkNetworkConnectivity()
        savedStateHandle.get<LexemeToolTipNavType>("args")?.let {
            getLeitnerSetting()
            getData(it)
        }
    }

    /**
     * Mirrors each Response from the transfer status flow into loadingBoxState one-to-one, for as
     * long as the flow keeps emitting.
     */
    private fun getTransferLexemesStatus() = viewModelScope.launch(Dispatchers.IO) {
        getTransferLexemesStatusUseCase.invoke().collect { status ->
            when (status) {
                is Response.Loading -> _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading) }
                is Response.Error -> _state.update { it.copy(loadingBoxState = LoadingBoxState.Error) }
                is Response.Success -> _state.update { it.copy(loadingBoxState = LoadingBoxState.Success) }
            }
        }
    }


    /**
     * Resets the tooltip to the new request: lexemeModal is set to null until getLexemeWord finds
     * the word, so the UI never shows the previous word with the new position.
     */
    private fun getData(args: LexemeToolTipNavType) {
        // Origin is set here and cleared by eventWordAction, so it applies to one word's tracking
        // report only.
        origin = args.origin
        lexemeModalAndToolTipModel = args.lexemeModalAndToolTipModel
        val fullSentence = lexemeModalAndToolTipModel?.sentenceTextTranslate.orEmpty()
        var targetPart = lexemeModalAndToolTipModel?.translate_in_context.orEmpty()
        var fullWord = ""

        // Check condition: fullSentence contains targetPart, AND PopUpOnlyMeaning is false
        val typeModel = lexemeModalAndToolTipModel?.lexemeContextTranslationType
        val isPopUpOnlyMeaning = typeModel == LexemeContextTranslationType.PopUpOnlyMeaning
        // Context extraction runs only when the sentence translation contains the in-context
        // translation and the type is not PopUpOnlyMeaning. For example, if the sentence contains
        // the target phrase, fullWord keeps that phrase and targetPart becomes the extracted
        // window of up to 12 context words. If the extractor returns null, targetPart stays the
        // phrase itself.
        if (fullSentence.contains(targetPart) && !isPopUpOnlyMeaning) {
            fullWord = targetPart
            targetPart = extractStringContextUseCase.invoke(fullSentence, targetPart, contextWords = 12)
                ?: targetPart
        }

        _state.update {
            it.copy(
                lexemeId = args.lexemeId,
                lexemeModal = null,
                clickFrame = Rect(args.left, args.top, args.right, args.bottom),
                exactOffset = Offset(args.x, args.y),
                showMeaningReviewButtons = args.showReviewButtons,
                sentenceTranslation = targetPart,
                wordTranslationInContext = fullWord,
            )
        }

        // Review reads word data from the database only, because onlyDb is true.
        getLexemeWord(lexemeId = args.lexemeId.toInt(), tabIndex = 3, showReviewSheet = args.showReviewSheet)
    }

    private fun checkNetworkConnectivity() = viewModelScope.launch(Dispatchers.Main) { // dispatched: init runs before Hilt sets the observer
        _state.update { it.copy(isNetworkAvailable = isNetworkAvailable()) }
    }

    private fun getLeitnerSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            getLeitnerSettingUseCase.invoke(getViewModelName())?.let { leitnerSetting ->
                _state.update { it.copy(leitnerSetting = leitnerSetting.toLeitnerSettingModel()) }
            }
        }
    }

    /**
     * The previous word is reported before the new args replace its state and origin. If parsing
     * gives null, nothing is replaced and the current word stays on screen.
     */
    fun onNewLexemeRequest(args: String) {
        // track
        eventWordAction()
        viewModelScope.launch(Dispatchers.IO) {
            tryOrNull { Gson().fromJson(args, LexemeToolTipNavType::class.java) }?.let(::getData)
        }
    }

    /**
     * Collects the lexeme flow until the first successful response carries a word. cancel then
     * stops further collection, and the lines after it still run because none of them suspend.
     */
    private fun getLexemeWord(lexemeId: Int, tabIndex: Int, showReviewSheet: Boolean) = LaunchIO {
        getLexemesWithLeitnerStateFlowUseCase.invoke(
            ids = listOf(lexemeId), trackTag = getViewModelName(), onlyDb = true
        ).collect { response ->
            response.successfulDataOrNull()?.let { words ->
                words.firstOrNull()?.toLeitnerModel()?.let { word ->
                    cancel()
                    // The review sheet opens only when the word needs review and the caller asked
                    // for it. Otherwise the tab is selected at once, which marks the meaning as
                    // viewed.
                    val needReview = word.needReview() && showReviewSheet
                    _state.update { it.copy(lexemeModal = LexemeModalModel(word), showMeaningReviewSheet = needReview) }
                    if (!needReview) {
                        onSelectTab(tabIndex)
                    }
                }
            }
        }
    }

    fun onExitRequest() {
        viewModelScope.launch {
            onExit()
        }
    }

    /**
     * Without a loaded word the options are cleared to an empty list rather than left from an
     * earlier word. Otherwise the next delay choices are computed from the word together with its
     * current modal state.
     */
    fun showRememberDelayOptions() {
        val lexemeModal = state.value.lexemeModal
        if (lexemeModal == null) {
            _state.update { it.copy(rememberDelayOptions = persistentListOf()) }
            return
        }

        val leitner: LeitnerModel = lexemeModal.word
        val lexemeState: LexemeModalModel = lexemeModal

        val nextDelays = calculateLeitnerNextDelaysUseCase(
            lexeme = leitner.toLeitnerEntity(),
            lexemeModal = lexemeState.toLexemeModalEntity(),
        ).toImmutableList()

        _state.update {
            it.copy(rememberDelayOptions = nextDelays)
        }
    }


    /**
     * Only records the aborted choice; state is left as it is.
     */
    fun dismissRememberDelayOptions() {
        // track, aborted
        eventTracker.trackSetNewDelay("aborted")
    }

    /**
     * An unknown title returns without tracking or answering. A recommended option leaves
     * customDelay as it was, and a custom one stores its coefficient. The choice always counts as
     * remembered, with the option's delay.
     */
    fun setRememberDelay(delayOptionTitle: String) {
        val model = state.value.rememberDelayOptions.find { it.title == delayOptionTitle } ?: return
        if (!model.recommended) {
            customDelay = model.recommendedDelayCoefficient
        }
        // track, action
        eventTracker.trackSetNewDelay(model.recommendedDelayCoefficient)
        onLexemeRememberStateChanged(
            remember = true,
            delay = model.delay,
            recommendedDelay = model.recommended
        )
    }


    /**
     * shows remove word confirmation dialog
     * */
    private fun showWordRemovalDialog() {
        _state.update { it.copy(showWordRemovalDialog = true) }
    }

    /**
     * hides remove word confirmation dialog
     * */
    fun dismissWordRemovalDialog() {
        _state.update { it.copy(showWordRemovalDialog = false) }
    }

    /**
     * sets lexeme state to new, remove state
     * */
    fun removeWord() {
        // Does nothing if no word is loaded.
        val lexeme = state.value.lexemeModal ?: return
        viewModelScope.launch {
            setLexemeStateUseCase.invoke(
                lexeme = lexeme.word.toLeitnerEntity(),
                newState = LexemeStateModel.new_.toLexemeStateEntity(),
                trackTag = getViewModelName()
            )
            // action
            action = "${lexeme.word.lexemeState.name} to new"
            dismissWordRemovalDialog()
            // Waits 250 ms after hiding the dialog before the exit event is emitted.
            delay(250)
            onExit()
        }
    }


    /**
     * The subscription is checked first. Without the gold subscription the answer is not saved:
     * the UI is sent either to the store, with a subscription product id that may be null, or to
     * the unsafe direct purchase screen. No tracking fields are set in that case.
     */
    fun onLexemeRememberStateChanged(
        remember: Boolean,
        delay: Int? = null,
        // whether the chosen delay is the recommended one
        recommendedDelay: Boolean = true,
    ) {
        viewModelScope.launch {
            val purchaseStatus = doIHaveProductUseCase(
                trackTag = getViewModelName(),
                type = StoreTypeEntity.SUBSCRIPTION,
                slug = StoreSlugEntity.GOLD,
            )
            if (!purchaseStatus) {
                val isPurchaseSafeDirect = isDirectPurchaseSafeUseCase.invoke(getViewModelName(), false)
                if (isPurchaseSafeDirect) {
                    val product = getSubscriptionProductUseCase.invoke(getViewModelName(), true)
                    _uiAction.emit(
                        LexemeToolTipUiAction.NavigateToStore(
                            navType = ShoppingNavType(
                                productId = product?.id,
                                type = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                            ),
                        )
                    )
                } else {
                    _uiAction.emit(LexemeToolTipUiAction.NavigateToUnSafeDirectPurchase)
                }
                return@launch
            }

            // The answered copy is the one sent to setLeitnerAnswerUseCase, and after it the copy
            // also carries the returned XP and booster flag. Because of this, eventWordAction
            // reports delayChanged as true and includes the XP.
            val lexemeModal = state.value.lexemeModal ?: return@launch
            val newOne = lexemeModal.copy(answered = true, remembered = remember)
            val lexemeAnswered = setLeitnerAnswerUseCase(
                lexeme = newOne.word.toLeitnerEntity(),
                lexemeModal = newOne.toLexemeModalEntity(),
                trackTag = getViewModelName(),
                delay = delay,
            )
            _state.update {
                val model = newOne.copy(
                    word = newOne.word.copy(
                        lastStudyXp = lexemeAnswered.xp,
                    ),
                    usedBooster = lexemeAnswered.usedBooster,
                )
                it.copy(lexemeModal = model)
            }
            // track
            answerQuality = lexemeAnswered.answerQuality
            delayChangeMethod = if (recommendedDelay) "automatic" else "custom"
            // The action becomes "<state> to graduated" when the returned delay is above
            // LexemeRepository.DELAY_KNOWN. Otherwise it keeps the same state on both sides, for
            // example "learning_with_leitner to learning_with_leitner".
            action = lexemeAnswered.takeIf {
                it.delay > LexemeRepository.DELAY_KNOWN
            }?.let { "${lexemeModal.word.lexemeState.name} to graduated" }
                ?: "${lexemeModal.word.lexemeState.name} to ${lexemeModal.word.lexemeState.name}"

            onExit()
        }
    }

    fun onLexemeStateChanged(newState: LexemeStateModel) {
        val leitner = state.value.lexemeModal?.word ?: return

        // Moving back to new_ never writes here. It only opens the confirmation dialog, and
        // removeWord makes the actual change.
        if (newState == LexemeStateModel.new_) {
            // for remove word, show dialog confirmation
            showWordRemovalDialog()
            return
        }
        // The state is written first. The custom example is saved next for learning states, and
        // the tracking action is recorded just before exit.
        viewModelScope.launch {
            setLexemeStateUseCase.invoke(
                lexeme = leitner.toLeitnerEntity(),
                newState = newState.toLexemeStateEntity(),
                trackTag = getViewModelName()
            )

            // special for custom caption
            if (newState == LexemeStateModel.learning_with_leitner || newState == LexemeStateModel.learning_without_leitner) {
                // Saved only when moving into a learning state and only if the current args
                // carried a model.
                lexemeModalAndToolTipModel?.let {
                    setLexemeCustomExampleUseCase.invoke(
                        lexemeId = it.lexemeId,
                        lexemeCustomExample = LexemeCustomExampleEntity(
                            lexemeId = it.lexemeId,
                            mediacastId = it.mediacastId,
                            start_time_millis = it.start_time_millis,
                            end_time_millis = it.end_time_millis,
                            sentenceText = it.sentenceText,
                        ),
                        trackTag = getTrackTag(),
                    )
                }
            }
            // track
            action = "${leitner.lexemeState.name} to ${newState.name}"
            onExit()
        }
    }

    /**
     * Runs once per word: after meaningViewed is true, later calls return early. If no word is
     * loaded, the copy leaves lexemeModal null.
     */
    fun onSelectTab(index: Int) {
        val lexemeModal = state.value.lexemeModal
        if (lexemeModal?.meaningViewed == true) return
        _state.update {
            val model = it.copy(
                lexemeModal = state.value.lexemeModal?.copy(
                    meaningViewed = true,
                )
            )
            model
        }
    }

    /**
     * Sends whatever the current word has collected. delayChanged is true only once an answer was
     * saved. All tracking fields are cleared afterwards, so the next word starts empty even if
     * getData never sets origin again.
     */
    private fun eventWordAction() {
        eventTracker.trackWordAction(
            word = state.value.lexemeModal?.word?.text,
            address = origin,
            sourceOfChange = "user",
            action = action,
            answerQuality = answerQuality,
            xp = state.value.lexemeModal?.word?.lastStudyXp,
            delayChanged = state.value.lexemeModal?.answered == true,
            delayChangeMethod = delayChangeMethod,
            customDelay = customDelay,
            uiType = "tooltip"
        )
        origin = null
        action = null
        customDelay = null
        delayChangeMethod = null
        answerQuality = null
    }


    /**
     * Tracking runs before the exit event, so the report still sees the current word. The emitted
     * OnExit carries the current lexeme modal, which may be null if no word was loaded.
     */
    suspend fun onExit() {
        eventWordAction()
        _uiAction.emit(LexemeToolTipUiAction.OnExit(state.value.lexemeModal))
    }
}
