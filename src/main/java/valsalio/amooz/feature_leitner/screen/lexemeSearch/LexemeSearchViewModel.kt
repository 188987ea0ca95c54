/*
 * Backs a lexeme search screen that works in one of two modes chosen by the "args" navigation
 * value: a paged dictionary search driven by the query in state, or an in-memory filtered list of
 * Leitner words. The init block copies the arguments into state, starts collecting Leitner words
 * when onlyLeitner is set, and may ask the UI to open a modal for an exact match of the initial
 * query. XP from answered modal results builds up in a private total, which is submitted in
 * onCleared and reported with a snackbar when the gain is positive.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.navigation.navType.LexemeSearchNavType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.feature_leitner.mapper.toLeitnerModel
import valsalio.amooz.feature_leitner.mapper.toLexemeModel
import valsalio.amooz.feature_leitner.model.LeitnerEasinessModel
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_leitner.model.LexemeModel
import valsalio.amooz.feature_leitner_data.di.LexemePagingFactory
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.usecase.AddLeitnerExperienceUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerWordsFlowUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SearchLexemeExactMatch
import valsalio.amooz.feature_shared_domain.PronunciationPlayer

class LexemeSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val addLeitnerExperienceUseCase: AddLeitnerExperienceUseCase,
    private val getLeitnerWordsFlowUseCase: GetLeitnerWordsFlowUseCase,
    private val searchLexemeExactMatch: SearchLexemeExactMatch,
    private val pronunciationPlayer: PronunciationPlayer,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel() {

    /**
     * Set from outside; while it is null, onCleared shows no XP message.
     */
    var localSnackBar: LocalSnackBarProviderInfo? = null

    /**
     * Field-injected, so it is set only after construction; it is read only inside the
     * pagingSourceFactory lambda, never while the view model is being built.
     */
    @Inject
    lateinit var lexemePagingFactory: LexemePagingFactory

    /**
     * Sum of lastStudyXp over answered modal results, handed to addLeitnerExperienceUseCase once
     * in onCleared.
     */
    private var wordsLastStudyXp: Float = 0f

    private val _state: MutableStateFlow<LexemeSearchState> = MutableStateFlow(LexemeSearchState())
    internal val state: StateFlow<LexemeSearchState> = _state.asStateFlow()

    private val _uiAction: MutableSharedFlow<LexemeSearchUiAction> = MutableSharedFlow()
    val uiAction: SharedFlow<LexemeSearchUiAction> = _uiAction.asSharedFlow()

    /**
     * Latest unfiltered Leitner list, kept so each query change can re-filter it without
     * reloading.
     */
    private var leitnerList: List<LexemeModel> = emptyList()

    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingDataFlow: Flow<PagingData<LexemeModel>> = if (savedStateHandle.get<LexemeSearchNavType>("args")?.onlyLeitner == true) {
        emptyFlow()
    } else {
        // transformLatest cancels the previous pager's stream when a new query arrives, and
        // cachedIn shares the loaded pages across collectors for the view model's lifetime.
        state
            .map { it.searchQuery }
            .distinctUntilChanged() // Only process when query actually changes
            .transformLatest { query ->
                // A new pager for every query
                val pager = Pager(
                    config = PagingConfig(pageSize = 50),
                    pagingSourceFactory = { lexemePagingFactory.create(query) }
                )
                // Collect the paging flow and stream it
                emitAll(
                    pager.flow
                        .map { pagingData ->
                            pagingData.map { entity ->
                                entity.toLexemeModel()
                            }
                        }
                )
            }
            .flowOn(Dispatchers.IO)
            .cachedIn(viewModelScope)
    }

    /**
     * Runs after the property initializers above, so pagingDataFlow has already been built from
     * the same arguments.
     */
    init {
        savedStateHandle.get<LexemeSearchNavType>("args")?.apply {
            _state.update {
                it.copy(
                    searchQuery = initialQuery,
                    onlyLeitner = onlyLeitner,
                    isDialogMode = isDialogMode,
                    autoShowLexemeModal = autoShowLexemeModal,
                )
            }
            if (onlyLeitner) {
                // A null easiness loads nothing; any value other than "graduated" must be a
                // LeitnerEasinessModel constant name, because valueOf throws otherwise.
                leitnerEasiness?.let { easiness ->
                    if (easiness == "graduated") {
                        getLeitnerGraduatedWords()
                    } else {
                        getLeitnerWords(LeitnerEasinessModel.valueOf(easiness))
                    }
                }
            }
            // Called in both modes; the method itself returns early unless auto-show is requested.
            onShowLexemeModal()
        }
    }

    private fun onShowLexemeModal() = Launch {
        // Needs autoShowLexemeModal and a non-blank query; the query is lowercased before the
        // exact-match lookup, and a failed or empty lookup emits nothing.
        if (state.value.autoShowLexemeModal.not() || state.value.searchQuery.isBlank()) return@Launch
        val word = searchLexemeExactMatch(
                word = state.value.searchQuery.lowercase(),
                trackTag = getViewModelName()
            ).successfulDataOrNull()?.toLexemeModel()
            ?: return@Launch
        // The shared flow has no replay, so only collectors already subscribed receive this
        // action.
        _uiAction.emit(
            LexemeSearchUiAction.OnShowLexemeModal(lexemeId = word.id)
        )
    }

    fun onSearchQueryChanged(query: String) {
        // State is updated first, so the paging flow and the filter below both see the new query.
        _state.update { it.copy(searchQuery = query) }
        if (state.value.onlyLeitner) {
            val filteredList = leitnerList.filter {
                // Every text contains the blank query, so a blank query keeps all words, and words
                // with null text are kept only then; for example, "ab" keeps "Cab" and drops a
                // null-text word.
                it.text?.contains(query, ignoreCase = true) ?: query.isBlank()
            }
            updateLeitnerList(filteredList)
        }
    }

    /**
     * Collects for as long as the scope lives; each successful emission replaces leitnerList and
     * re-applies the current query, while unsuccessful responses are skipped.
     */
    private fun getLeitnerGraduatedWords() = viewModelScope.launch(Dispatchers.IO) {
        getLeitnerWordsFlowUseCase(
            trackTag = getViewModelName(),
            states = listOf("graduated")
        ).collect { response ->
            response.successfulDataOrNull()
                ?.map { word: LeitnerEntity ->
                    word.toLeitnerModel()
                }?.map { it.toLexemeModel() }
                ?.also { words ->
                    leitnerList = words
                    val query = state.value.searchQuery
                    updateLeitnerList(words.filter { it.text?.contains(query, ignoreCase = true) ?: query.isBlank() })
                }
        }
    }

    /**
     * Loads words in the "learning_with_leitner" state, keeping only those whose easiness equals
     * the requested one.
     */
    private fun getLeitnerWords(
        leitnerEasiness: LeitnerEasinessModel,
    ) = viewModelScope.launch(Dispatchers.IO) {
        getLeitnerWordsFlowUseCase(
            trackTag = getViewModelName(),
            states = listOf("learning_with_leitner")
        ).collect { response ->
            response.successfulDataOrNull()
                ?.map { word: LeitnerEntity ->
                    word.toLeitnerModel()
                }?.filter { it.leitnerEasiness == leitnerEasiness }
                ?.map { it.toLexemeModel() }
                ?.also { words ->
                    leitnerList = words
                    val query = state.value.searchQuery
                    updateLeitnerList(words.filter { it.text?.contains(query, ignoreCase = true) ?: query.isBlank() })
                }
        }
    }

    /**
     * Keeps the first word for each id, then sorts by text length with nulls first; for example,
     * "cat", "a" and null become null, "a", "cat".
     */
    private fun updateLeitnerList(words: List<LexemeModel>) {
        _state.update {
            it.copy(leitnerWords = words
                .distinctBy { word -> word.id }
                .sortedBy { _word -> _word.text?.length }
                .toImmutableList()
            )
        }
    }

    fun playWordPronunciation(word: LexemeModel) {
        pronunciationPlayer.play(word.id, word.text)
    }

    /**
     * The result is JSON for a LexemeModalModel; only answered results add XP, and a missing
     * lastStudyXp counts as 0. For example, answers with 1.5 and null add 1.5 in total.
     */
    fun onLexemeModalResult(result: String) {
        viewModelScope.launch(Dispatchers.IO) {
            tryOrNull {
                Gson().fromJson(result, LexemeModalModel::class.java)
            }?.also {
                if (it.answered) {
                    wordsLastStudyXp += it.word.lastStudyXp ?: 0f
                }
            }
        }
    }

    override fun onCleared() {
        // Submits the whole accumulated total once, when the view model is cleared.
        val xpGain = addLeitnerExperienceUseCase(wordsLastStudyXp, trackTag = getViewModelName())
        // The snackbar appears only if the use case reports a positive gain and localSnackBar was
        // set.
        if (xpGain > 0) {
            localSnackBar?.showMessage(
                SnackBarData(
                    message = resourceProvider.getString(R.string.leitner_xp_message_with_value, xpGain),
                    backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                    icon = R.drawable.ic_stars_24dp
                )
            )
        }
        super.onCleared()
    }
}
