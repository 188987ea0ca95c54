/*
 * Drives the Leitner word-list screen: on creation it starts collecting a transfer-status flow and
 * a words flow on the IO dispatcher. Each word list that arrives produces per-difficulty counts, a
 * review state and a sorted list, all held in one LeitnerState flow. Navigation and snackbar
 * events go out through a separate shared flow with no replay. Selection, the removal dialog and
 * sorting rewrite that state by copying it. XP from answered lexeme modals builds up in memory and
 * is sent on only when the screen stops being on top.
 */
package valsalio.amooz.feature_leitner.screen.leitner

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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.feature_leitner.mapper.toLeitnerEntity
import valsalio.amooz.feature_leitner.mapper.toLeitnerModel
import valsalio.amooz.feature_leitner.mapper.toLexemeStateEntity
import valsalio.amooz.feature_leitner.model.LeitnerEasinessModel
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_leitner.model.LexemeStateModel
import valsalio.amooz.feature_leitner.usecase.GetLeitnerReviewStateUseCase
import valsalio.amooz.feature_leitner.usecase.SortLeitnerListUseCase
import valsalio.amooz.feature_leitner_domain.usecase.AddLeitnerExperienceUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerWordsFlowUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetNonExistsLexemeDefinitionsUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetTransferLexemesStatusUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase
import valsalio.amooz.feature_leitner_domain.usecase.TransferLexemeInBackgroundUseCase
import valsalio.amooz.feature_shared_domain.PronunciationPlayer
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase

class LeitnerViewModel @Inject constructor(
    private val getLeitnerWordsFlowUseCase: GetLeitnerWordsFlowUseCase,
    private val setLexemeStateUseCase: SetLexemeStateUseCase,
    private val sortLeitnerListUseCase: SortLeitnerListUseCase,
    private val getLeitnerReviewStateUseCase: GetLeitnerReviewStateUseCase,
    private val addLeitnerExperienceUseCase: AddLeitnerExperienceUseCase,
    private val getTransferLexemesStatusUseCase: GetTransferLexemesStatusUseCase,
    private val transferLexemeInBackgroundUseCase: TransferLexemeInBackgroundUseCase,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val getNonExistsLexemeDefinitionsUseCase: GetNonExistsLexemeDefinitionsUseCase,
    private val getSubscriptionProductUseCase: GetSubscriptionProductUseCase,
    private val isDirectPurchaseSafeUseCase: IsDirectPurchaseSafeUseCase,
    private val pronunciationPlayer: PronunciationPlayer,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Every write goes through update with copy; update can re-run its lambda under contention, so
     * the lambdas here only build a new state.
     */
    private val _state = MutableStateFlow(LeitnerState())
    internal val state: StateFlow<LeitnerState> = _state.asStateFlow()

    /**
     * With replay = 0, a late collector never receives events that were emitted before it
     * subscribed.
     */
    private val _uiAction = MutableSharedFlow<LeitnerUiAction>(replay = 0)
    val uiAction: SharedFlow<LeitnerUiAction> = _uiAction.asSharedFlow()

    /**
     * Becomes true only once a non-empty id list has been sent, so definitions are requested at
     * most once for this view model.
     */
    private var lexemeDefinitionsCalled = false

    init {
        getTransferLexemesStatus()
        getLeitnerWords()
        // Reconnecting only retries the definitions request; once the flag is set, the retry
        // returns at once.
        observeNetworkConnectivity { status ->
            if (status.isAvailable) {
                getLexemeDefinitions()
            }
        }
    }

    fun transferLexemes() {
        transferLexemeInBackgroundUseCase(getViewModelName())
    }

    private fun getTransferLexemesStatus() = viewModelScope.launch(Dispatchers.IO) {
        // Only the kind of response matters here; the Success payload is ignored.
        getTransferLexemesStatusUseCase.invoke().collect { response ->
            when (response) {
                is Response.Error -> _state.update { it.copy(loadingBoxState = LoadingBoxState.Error) }
                is Response.Loading -> _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading) }
                is Response.Success -> {
                    _state.update { it.copy(loadingBoxState = LoadingBoxState.Success) }
                }
            }
        }
    }

    private fun getLeitnerWords() = viewModelScope.launch(Dispatchers.IO) {
        // Only successful emissions change state; Loading and Error emissions leave the last list
        // and counts as they were.
        getLeitnerWordsFlowUseCase(
            trackTag = getViewModelName(),
            states = LexemeStateModel.inLeitnerStates(),
        ).collect { response ->
            response.successfulDataOrNull()?.let { list ->
                val wordList = list.map { it.toLeitnerModel() }
                updateLeitnerCount(wordList)
                updateLeitnerReviewState(wordList)
                updateLeitnerList(wordList)
                // Must run after updateLeitnerList, because it reads ids from state.leitnerWords;
                // run earlier on the first emission, it would find an empty list and send nothing.
                getLexemeDefinitions()
            }
        }
    }

    private fun updateLeitnerCount(words: List<LeitnerModel>) {
        // Weak, medium and strong are counted only among learning_with_leitner words, while
        // graduated is counted over the whole list. For example, [learning/weak, learning/weak,
        // graduated/weak] gives weak 2, medium 0, strong 0 and graduated 1.
        words.filter { it.lexemeState == LexemeStateModel.learning_with_leitner }.apply {
            _state.update {
                it.copy(
                    weakLeitnerWordsCount = this.count { w -> w.leitnerEasiness == LeitnerEasinessModel.weak },
                    mediumLeitnerWordsCount = this.count { w -> w.leitnerEasiness == LeitnerEasinessModel.medium },
                    strongLeitnerWordsCount = this.count { w -> w.leitnerEasiness == LeitnerEasinessModel.strong },
                    graduatedLeitnerWordsCount = words.count { w -> w.lexemeState == LexemeStateModel.graduated }
                )
            }
        }
    }

    private fun updateLeitnerReviewState(words: List<LeitnerModel>) {
        _state.update {
            it.copy(reviewState = getLeitnerReviewStateUseCase(words))
        }
    }

    private suspend fun updateLeitnerList(words: List<LeitnerModel>) {
        // Passes null instead of state.currentSortingModel, so each new emission is sorted by
        // whatever the use case does for null.
        val sortedList = sortLeitnerListUseCase(words, null)
        _state.update {
            it.copy(leitnerWords = sortedList.toImmutableList())
        }
    }

    private fun getLexemeDefinitions() {
        if (lexemeDefinitionsCalled) {
            return
        }
        // Depends on the list already stored in state, not on the list just received.
        val lexemeIds = state.value.leitnerWords.map { it.lexemeId }
        if (lexemeIds.isNotEmpty()) {
            lexemeDefinitionsCalled = true
            getNonExistsLexemeDefinitionsUseCase(
                lexemeIds,
                getViewModelName()
            )
        }
    }

    /**
     * The checks run in order and each positive result emits exactly one event and stops: a gold
     * subscriber goes to the review, an unsafe direct purchase goes to its own screen, and anyone
     * else goes to the store.
     */
    fun requestToLeitnerReview() {
        viewModelScope.launch(Dispatchers.IO) {
            val isSubscribed = doIHaveProductUseCase(
                trackTag = getViewModelName(),
                type = StoreTypeEntity.SUBSCRIPTION,
                slug = StoreSlugEntity.GOLD
            )
            if (isSubscribed) {
                _uiAction.emit(LeitnerUiAction.NavigateToLeitnerReview)
                return@launch
            }
            val isDirectPurchaseSafe =
                isDirectPurchaseSafeUseCase(getViewModelName())
            if (!isDirectPurchaseSafe) {
                _uiAction.emit(LeitnerUiAction.NavigateToUnSafeDirectPurchase)
                return@launch
            }
            val goldSubscription =
                getSubscriptionProductUseCase(getViewModelName())
            // If no subscription product is returned, productId is null and the store navigation
            // is still emitted.
            val productId = goldSubscription?.id
            _uiAction.emit(
                LeitnerUiAction.NavigateToStore(
                    navType = ShoppingNavType(
                        type = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                        productId = productId
                    )
                )
            )
        }
    }

    /**
     * Runs on viewModelScope's default main dispatcher, since getDefaultSortingModel is a suspend
     * call.
     */
    fun checkLeitnerDefaultSortingModel() {
        viewModelScope.launch {
            val defaultSortingModel = sortLeitnerListUseCase.getDefaultSortingModel()
            // Compares by reference (!==). It skips re-sorting when the list is empty, so the
            // default is not recorded as currentSortingModel until words exist.
            if (defaultSortingModel !== state.value.currentSortingModel && state.value.leitnerWords.isNotEmpty()) {
                sortLeitnerList(defaultSortingModel)
            }
        }
    }

    fun sortLeitnerList(sortingModel: LeitnerSoringModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sorts the list held in state at the moment of the update, sorting again if it
            // changed meanwhile.
            _state.update {
                it.copy(
                    leitnerWords = sortLeitnerListUseCase(it.leitnerWords, sortingModel).toImmutableList(),
                    currentSortingModel = sortingModel
                )
            }
        }
    }

    /**
     * Running XP total from answered modals. It is changed only on the main dispatcher: it is
     * added to in onLexemeModalResult and reset in onScreenOnTopChanged.
     */
    private var wordsLastStudyXp = 0f
    fun selectWord(selected: Boolean, lexemeId: Int) {
        // Builds the new list from state.value before calling update, so the read and the write
        // are separate steps. Adding an id that is already present appends a second copy, and
        // removing one deletes only its first occurrence.
        val selectedWordsIds = if (selected) {
            state.value.selectedWordsIds + lexemeId
        } else {
            state.value.selectedWordsIds - lexemeId
        }.toImmutableList()
        _state.update {
            it.copy(selectedWordsIds = selectedWordsIds)
        }
    }

    fun selectAllWords(selected: Boolean) {
        val selectedWordsIds = if (selected) {
            // Takes the ids of the list currently shown, so words added later are not selected.
            val wordsIds = state.value.leitnerWords.map { it.lexemeId }
            wordsIds.toImmutableList()
        } else {
            persistentListOf()
        }
        _state.update {
            it.copy(selectedWordsIds = selectedWordsIds)
        }
    }

    fun showWordRemovalDialog() {
        _state.update {
            it.copy(showWordRemovalDialog = true)
        }
    }

    fun dismissWordRemovalDialog() {
        _state.update {
            it.copy(showWordRemovalDialog = false)
        }
    }

    fun removeWords() {
        viewModelScope.launch {
            // Ids that are selected but no longer in the list are skipped. Each remaining word is
            // moved to new_ one at a time, in list order.
            val selectedWords =
                state.value.leitnerWords.filter { state.value.selectedWordsIds.contains(it.lexemeId) }
            selectedWords.forEach {
                setLexemeStateUseCase(
                    lexeme = it.toLeitnerEntity(),
                    newState = LexemeStateModel.new_.toLexemeStateEntity(),
                    trackTag = getViewModelName()
                )
            }
            // The dialog is closed and the selection cleared only after every state change has
            // been issued.
            dismissWordRemovalDialog()
            selectAllWords(false)
        }
    }

    fun playWordPronunciation(word: LeitnerModel) {
        // Passes both the id and the text, so the player receives both keys for the word.
        pronunciationPlayer.play(word.lexemeId, word.text)
    }

    fun onLexemeModalResult(result: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A malformed or unparsable result becomes null through tryOrNull and is ignored.
            val answerModel = tryOrNull {
                Gson().fromJson(result, LexemeModalModel::class.java)
            }
            answerModel?.let {
                if (it.answered) {
                    // Only answered results with a non-null lastStudyXp count. For example,
                    // answers with 1.5 and 2.0 bring the total to 3.5.
                    it.word.lastStudyXp?.let {
                        // Switches to Main so that this field is only ever changed on the same
                        // thread that resets it.
                        withContext(Dispatchers.Main) { wordsLastStudyXp += it }
                    }
                }
            }
        }
    }

    fun onScreenOnTopChanged(onTop: Boolean?) {
        // A null or true value does nothing; only leaving the top of the screen sends the
        // accumulated XP.
        if (onTop == false) {
            val getLeitnerXp = addLeitnerExperienceUseCase(
                xp = wordsLastStudyXp,
                trackTag = getViewModelName("onScreenOnTopChanged")
            )
            // The use case's return value decides whether the snackbar appears and is also the
            // number shown in its message.
            if (getLeitnerXp > 0) {
                viewModelScope.launch {
                    _uiAction.emit(
                        LeitnerUiAction.ShowSnackBar(
                            SnackBarData(
                                message = resourceProvider.getString(
                                    R.string.leitner_xp_message_with_value,
                                    getLeitnerXp
                                ),
                                icon = R.drawable.ic_stars_24dp,
                                backgroundColor = SnackBarDefaults.backgroundColorSuccess
                            )
                        )
                    )
                }
            }
            // Reset runs whether or not a snackbar was shown. This keeps the same XP from being
            // sent twice; after the call above with 3.5, the total goes back to 0.
            wordsLastStudyXp = 0f
            selectAllWords(false)
        }
    }
}
