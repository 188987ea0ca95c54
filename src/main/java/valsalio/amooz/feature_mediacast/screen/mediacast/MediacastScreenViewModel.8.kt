package valsalio.amooz.feature_mediacast.screen.mediacast

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R as COMMON_R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.model.AiAssistantTypeModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AIScreenType
import valsalio.amooz.common.navigation.navType.AiAssistantNavType
import valsalio.amooz.common.navigation.navType.SelectedSentenceModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.extension.findWithIndex
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.feature_leitner.model.LexemeModalModel
import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity
import valsalio.amooz.feature_mediacast.mapper.toHighlightableType
import valsalio.amooz.feature_mediacast_domain.model.LexemeWithStateEntity
import valsalio.amooz.feature_mediacast_domain.usecase.GetLexemeStateUseCase
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase

class MediacastScreenViewModel(
    private val screenContracts: Screen.Mediacast.Contracts,
    private val getLexemeStateUseCase: GetLexemeStateUseCase,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    private val _state = MutableStateFlow(MediacastScreenState())
    internal val state: StateFlow<MediacastScreenState> = _state.asStateFlow()
    private val _uiEvent: MutableSharedFlow<MediacastScreenEvent> = MutableSharedFlow()
    private var sessionId = 0
    private var lexemeStates: MutableList<LexemeWithStateEntity>? = null
    private var allLexemesIds: List<Int>? = null
    private var wordsLastStudyXp: Float = 0f

    private fun onExitSelectedMode() = Launch {
        // Clears per-row flags and selectedItems in one update so the list and selection never
        // disagree.
        _state.update {
            it.copy(
                simpleSentenceList = it.simpleSentenceList.mapToImmutable { item ->
                    item.copy(selected = false)
                },
                selectedItems = persistentListOf(),
                onSelectMode = false,
                showAIButton = false
            )
        }
    }

    fun exit() {
        // In select mode, back only leaves select mode; the quit event and exit happen only
        // outside it.
        if (state.value.onSelectMode) {
            onExitSelectedMode()
        } else {
            eventMediacastQuit(calculateSessionXp())
            // The quit event is sent even when onExitInMiddle() returns null and onExit is
            // skipped.
            onExitInMiddle()?.let { screenContracts.onExit(it) }
        }
    }

    fun onAIButtonClicked() = Launch {
        // Nothing is sent to the assistant without a selection; the snackbar explains why.
        if (state.value.selectedItems.isEmpty()) {
            _uiEvent.emit(
                MediacastScreenEvent.ShowSnackBar(
                    data = SnackBarData(
                        text = resourceProvider.getString(COMMON_R.string.select_at_least_one_row_to_continue),
                        icon = COMMON_R.drawable.ic_info,
                        addUIPadding = padding
                    )
                )
            )
            return@Launch
        }
        val haveProduct = doIHaveProductUseCase.invoke(
            viewModelName = getViewModelName(),
            type = StoreTypeEntity.SUBSCRIPTION,
            slug = StoreSlugEntity.AI,
            useCache = true
        )
        when {
            haveProduct -> {
                onNavigateToAskFromAI(
                    AiAssistantNavType(
                        itemSelected = state.value.selectedItems.sortedBy { it }.mapNotNull { index ->
                            state.value.simpleSentenceList.firstOrNull { it.id == index }?.let {
                                SelectedSentenceModel(
                                    english = it.text,
                                    persian = it.translate
                                )
                            }
                        }.toList(),
                        context = AiAssistantModel(
                            sessionId = sessionId,
                            type = AiAssistantTypeModel.ASK_ABOUT_MEDIACAST,
                            title = resourceProvider.getString(COMMON_R.string.askFromAI)
                        ),
                        mediacastTitle = state.value.mediacastTitle,
                        sessionId = sessionId,
                        screenType = AIScreenType.ASK_FROM_QUESTION
                    )
                )
                // Selection is cleared after handing it off, so returning shows a normal list.
                onExitSelectedMode()
            }

            // Without the product, an offline user gets a connection error instead of the shop.
            !networkAvailable -> {
                _uiEvent.emit(
                    MediacastScreenEvent.ShowSnackBar(
                        data = SnackBarData(
                            text = resourceProvider.getString(COMMON_R.string.connection_error),
                            addUIPadding = padding
                        )
                    )
                )
            }

            else -> {
                onOpenShopping.invoke(
                    ShoppingNavType(
                        shoppingType = ShoppingTypeModel.AI
                    )
                )
            }
        }
    }

    private fun updateLexemeItem(lexemeModal: LexemeModalModel) = LaunchIO {
        val result = getLexemeStateUseCase(
            listOf(lexemeModal.word.lexemeId),
            getViewModelName()
        )
        // A null or empty result leaves everything unchanged, including the XP total.
        if (result != null) {
            result.firstOrNull()?.let { lexemeWithStateEntity ->
                if (lexemeModal.answered) {
                    lexemeModal.word.lastStudyXp?.toFloat()?.let {
                        wordsLastStudyXp += it
                    }
                }
                // The cache must be updated before haveBlueLexeme() runs below, or the blue flag
                // would reflect the old state.
                updateLexemeState(
                    id = lexemeModal.word.lexemeId,
                    state = lexemeWithStateEntity
                )
                // Only words whose id matches get a new highlight type; every other word is kept
                // as is.
                val newList = state.value.sentenceStyleList.map { lexemeList ->
                    lexemeList.map { wordItem ->
                        if (wordItem.id == lexemeWithStateEntity.id)
                            wordItem.copy(
                                type = lexemeWithStateEntity.toHighlightableType(
                                    wordItem.isPhrase,
                                    lexemeWithStateEntity.isTimeToReview,
                                    lexemeWithStateEntity.haveComment
                                )
                            )
                        else
                            wordItem
                    }.toImmutableList()
                }.toImmutableList()
                _state.update {
                    it.copy(
                        sentenceStyleList = newList,
                        haveBlueLexeme = haveBlueLexeme()
                    )
                }
            }
        }
    }

    /**
     * Upserts by id: replaces the entry with the same id in place, otherwise appends. While
     * lexemeStates is null nothing is recorded.
     */
    fun updateLexemeState(id: Int, state: LexemeWithStateEntity) {
        val haveThisItem = lexemeStates?.findWithIndex { it.id == id }
        if (haveThisItem == null) {
            lexemeStates?.add(state)
        } else {
            lexemeStates?.set(haveThisItem.first, state)
        }
    }

    /**
     * Same upsert, but only the state changes on an existing entry; a new entry gets false for
     * both remaining flags.
     */
    fun updateLexemeState(id: Int, state: LexemeStateEntity) {
        val haveThisItem = lexemeStates?.findWithIndex { it.id == id }
        if (haveThisItem == null) {
            lexemeStates?.add(
                LexemeWithStateEntity(id, state, false, false)
            )
        } else {
            lexemeStates?.set(
                haveThisItem.first,
                haveThisItem.second.copy(state = state)
            )
        }
    }

    // Lexemes that have no known state yet count as new (blue) ones.
    private fun haveBlueLexeme(): Boolean {
        return if ((allLexemesIds?.size ?: 0) > (lexemeStates?.size ?: 0)) {
            true
        } else {
            // With no states cached and no ids known, this reports no blue lexemes.
            lexemeStates?.any { it.state == LexemeStateEntity.new_ } ?: false
        }
    }

    fun onUnMarkAllBlueLexemesClick() {
        _state.update {
            it.copy(
                unMarkDialog = true
            )
        }
    }

    fun onCancelUnMarkationDialog() {
        _state.update {
            it.copy(
                unMarkDialog = false
            )
        }
    }
}
