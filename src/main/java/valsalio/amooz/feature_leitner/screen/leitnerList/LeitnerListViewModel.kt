/*
 * Shows one bucket of the user's Leitner words, chosen by the "easiness" navigation argument:
 * either the graduated words or the learning words of one easiness level. Every change to what the
 * screen shows goes through one state flow, which holds the header text, the sorted word list, the
 * sorting choice, the selected ids and whether the removal dialog is open. Word lists come from a
 * repository flow that keeps emitting, and each emission is sorted again and replaces the list. XP
 * from answered word modals builds up while the screen is open and is credited once in onCleared,
 * so the screen must set localSnackBar beforehand for the XP message to appear.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.feature_leitner.mapper.toLeitnerEntity
import valsalio.amooz.feature_leitner.mapper.toLeitnerModel
import valsalio.amooz.feature_leitner.mapper.toLexemeStateEntity
import valsalio.amooz.feature_leitner.model.LeitnerEasinessModel
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_leitner.model.LexemeStateModel
import valsalio.amooz.feature_leitner.usecase.SortLeitnerListUseCase
import valsalio.amooz.feature_leitner_domain.usecase.AddLeitnerExperienceUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerWordsFlowUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase
import valsalio.amooz.feature_shared_domain.PronunciationPlayer

@HiltViewModel
class LeitnerListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getLeitnerWordsFlowUseCase: GetLeitnerWordsFlowUseCase,
    private val setLexemeStateUseCase: SetLexemeStateUseCase,
    private val sortLeitnerListUseCase: SortLeitnerListUseCase,
    private val addLeitnerExperienceUseCase: AddLeitnerExperienceUseCase,
    private val pronunciationPlayer: PronunciationPlayer,
    private val resourceProvider: ResourceProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel() {
    /**
     * The screen sets this; if it is still null when the ViewModel is cleared, the XP is credited
     * but no message is shown.
     */
    var localSnackBar: LocalSnackBarProviderInfo? = null

    // XP gathered from answered lexeme modals, credited when the screen is cleared
    private var wordsLastStudyXp: Float = 0f
    /**
     * Every mutation goes through update with copy, so a collector never sees a half-applied
     * change.
     */
    private val _state = MutableStateFlow(LeitnerListState())
    internal val state: StateFlow<LeitnerListState> = _state.asStateFlow()
    /**
     * Keeps the raw argument for eventLeitnerListScreenView; it stays null when the argument is
     * absent.
     */
    var currentWordsEasiness: String? = null

    /**
     * Without an "easiness" argument nothing is loaded and the default sorting is never fetched.
     */
    init {
        val easiness: String? = savedStateHandle.get<String>("easiness")
        easiness?.let {
            currentWordsEasiness = it
            if (it == "graduated") {
                getLeitnerGraduatedWords()
            } else {
                // valueOf throws IllegalArgumentException for any string other than "graduated"
                // that is not an enum name.
                getLeitnerWords(LeitnerEasinessModel.valueOf(it))
            }
            // This only records which sorting the screen shows as chosen; it does not reorder the
            // list.
            checkLeitnerDefaultSortingModel()
        }
    }

    /**
     * Sets the header first, then collects until viewModelScope is cancelled; failed responses
     * give null and are skipped, so the previous list stays.
     */
    private fun getLeitnerGraduatedWords() = viewModelScope.launch(Dispatchers.IO) {
        _state.update {
            it.copy(
                headerTitle = resourceProvider.getString(valsalio.amooz.common.R.string.leitner_word_description_grad)
            )
        }


        getLeitnerWordsFlowUseCase.invoke(
            trackTag = getViewModelName(),
            states = listOf("graduated")
        ).collect { response ->
            response.successfulDataOrNull()?.let { domainData ->
                val uiData = domainData.map { domainWord -> domainWord.toLeitnerModel() }
                updateLeitnerList(uiData)
            }
        }
    }

    private fun getLeitnerWords(leitnerEasiness: LeitnerEasinessModel) =
        viewModelScope.launch(Dispatchers.IO) {
            val description: String = when (leitnerEasiness) {
                // The none level gets an empty header instead of a description string.
                LeitnerEasinessModel.none -> {
                    ""
                }

                LeitnerEasinessModel.weak -> {
                    resourceProvider.getString(valsalio.amooz.common.R.string.leitner_word_description_weak)
                }

                LeitnerEasinessModel.medium -> {
                    resourceProvider.getString(valsalio.amooz.common.R.string.leitner_word_description_medium)
                }

                LeitnerEasinessModel.strong -> {
                    resourceProvider.getString(valsalio.amooz.common.R.string.leitner_word_description_strong)
                }
            }
            _state.update { it.copy(headerTitle = description) }

            // All learning words are fetched and then filtered here, so for weak only the models
            // whose leitnerEasiness is weak are kept.
            getLeitnerWordsFlowUseCase.invoke(
                trackTag = getViewModelName(),
                states = listOf("learning_with_leitner")
            ).collect { response ->
                response.successfulDataOrNull()?.let { domainData ->
                    val uiData = domainData.map { domainWord -> domainWord.toLeitnerModel() }
                        .filter { it.leitnerEasiness == leitnerEasiness }
                    updateLeitnerList(uiData)
                }
            }

        }

    private suspend fun updateLeitnerList(words: List<LeitnerModel>) {
        // Passes null as the sorting model, so this call never uses currentSortingModel; the use
        // case decides what order null gives.
        val sortedWords = sortLeitnerListUseCase(words, null)
        _state.update { it.copy(leitnerWords = sortedWords.toImmutableList()) }
    }

    private fun checkLeitnerDefaultSortingModel() {
        // Runs on the main dispatcher, unlike the loaders, and touches only currentSortingModel.
        viewModelScope.launch {
            _state.update { it.copy(currentSortingModel = sortLeitnerListUseCase.getDefaultSortingModel()) }
        }
    }

    fun sortLeitnerList(sortingModel: LeitnerSoringModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sorts the current list snapshot; a later flow emission replaces it through
            // updateLeitnerList.
            val sortedWords = sortLeitnerListUseCase.invoke(state.value.leitnerWords, sortingModel)
            _state.update {
                it.copy(
                    currentSortingModel = sortingModel,
                    leitnerWords = sortedWords.toImmutableList()
                )
            }
        }
    }

    fun selectWord(selected: Boolean, lexemeId: Int) {
        // plus does not check for duplicates and minus removes one occurrence; for example, [3, 5]
        // after selecting 5 again becomes [3, 5, 5], and deselecting 5 then gives [3, 5].
        val wordsId = if (selected) state.value.selectedWordsIds.plus(lexemeId).toImmutableList()
        else state.value.selectedWordsIds.minus(lexemeId).toImmutableList()
        _state.update { it.copy(selectedWordsIds = wordsId) }
    }

    fun selectAllWords(selected: Boolean) {
        // Selecting all takes only the ids of the words currently in the list.
        val wordsId = if (selected) state.value.leitnerWords.map { it.lexemeId }.toImmutableList()
        else persistentListOf()
        _state.update { it.copy(selectedWordsIds = wordsId) }
    }

    fun showWordRemovalDialog() = _state.update { it.copy(showWordRemovalDialog = true) }
    fun dismissWordRemovalDialog() = _state.update { it.copy(showWordRemovalDialog = false) }

    /**
     * Removal does not delete a word: it sets each selected word back to the new_ state, one
     * suspend call after another.
     */
    fun removeWords() {
        viewModelScope.launch {
            // Selected ids that are no longer in the list are ignored.
            val selectedWords = state.value.leitnerWords.filter {
                state.value.selectedWordsIds.contains(it.lexemeId)
            }
            selectedWords.forEach {
                val domainWord = it.toLeitnerEntity()
                val newState = LexemeStateModel.new_.toLexemeStateEntity()
                setLexemeStateUseCase.invoke(
                    lexeme = domainWord,
                    newState = newState,
                    trackTag = getViewModelName()
                )
            }
            // The dialog is closed and the selection cleared only after every state change has
            // returned.
            dismissWordRemovalDialog()
            selectAllWords(selected = false)
        }
    }

    fun playWordPronunciation(word: LeitnerModel) =
        pronunciationPlayer.play(word.lexemeId, word.text)

    /**
     * The result is a JSON string; unparsable input gives null from tryOrNull and is ignored.
     */
    fun onLexemeModalResult(result: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val lexemeModal = tryOrNull {
                Gson().fromJson(result, LexemeModalModel::class.java)
            }
            lexemeModal?.let {
                // Only answered modals count, and a null lastStudyXp adds 0; for example, answers
                // worth 1.5 and 2 bring the total to 3.5.
                if (it.answered) wordsLastStudyXp += it.word.lastStudyXp ?: 0f
            }
        }
    }

    /**
     * Turns the same argument the loader uses into an analytics screen name; nothing is tracked
     * when the argument was absent.
     */
    fun eventLeitnerListScreenView() {
        currentWordsEasiness?.let {
            val event = if (it == "graduated") {
                "leitner_list_graduated"
            } else {
                when (LeitnerEasinessModel.valueOf(it)) {
                    LeitnerEasinessModel.none -> "leitner_list_main"
                    LeitnerEasinessModel.weak -> "leitner_list_need_review"
                    LeitnerEasinessModel.medium -> "leitner_list_short_term"
                    LeitnerEasinessModel.strong -> "leitner_list_long_term"
                }
            }
            eventTracker.trackScreenView(
                screenName = event,
                screenClass = "interface"
            )
        }
    }

    override fun onCleared() {
        // Credits all XP gathered while the screen was open, with sync set to true.
        val addedXp = addLeitnerExperienceUseCase.invoke(
            xp = wordsLastStudyXp,
            sync = true,
            trackTag = getViewModelName()
        )
        // The message uses the amount the use case returns, not wordsLastStudyXp, and is shown
        // only when that amount is positive.
        if (addedXp > 0) {
            localSnackBar?.showMessage(
                data = SnackBarData(
                    message = resourceProvider.getString(
                        valsalio.amooz.common.R.string.leitner_xp_message_with_value,
                        addedXp
                    ),
                    icon = valsalio.amooz.common.R.drawable.ic_stars_24dp,
                    backgroundColor = SnackBarDefaults.backgroundColorSuccess
                )
            )
        }
        // Called last, so the XP is credited and the message sent before the base class clears its
        // own state.
        super.onCleared()
    }
}
