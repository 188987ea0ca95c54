/*
 * Drives a bottom sheet that shows one lexeme from Leitner review: its meaning, examples, comment
 * and dictionaries, plus the controls that record a review answer or change the word's learning
 * state. Everything the screen draws lives in one StateFlow of LexemeModalState. One-off commands
 * such as expanding the sheet, opening the comment sheet, going to the store or exiting are sent
 * through a SharedFlow. Loading starts in init from the saved navigation args: getData fills the
 * context translation and starts collecting the lexeme, and the collector and action classes
 * receive this view model, whose state flows and loaders are internal members. The answer, removal
 * and state-change paths set the tracking fields and then call onExit, which reports them through
 * eventWordAction and clears them.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import android.app.Application
import android.content.res.Configuration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.mapper.toLeitnerSettingModel
import valsalio.amooz.common.model.LexemeContextTranslationType
import valsalio.amooz.common.model.LexemeModalAndToolTipModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.extension.isAudioExtension
import valsalio.amooz.common_domain.extension.isImageExtension
import valsalio.amooz.common_domain.extension.isVideoExtension
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.common_domain.util.DownloadManagerScope
import valsalio.amooz.feature_leitner.mapper.toDictionaryModel
import valsalio.amooz.feature_leitner.mapper.toLeitnerEntity
import valsalio.amooz.feature_leitner.mapper.toLexemeDefinitionsModel
import valsalio.amooz.feature_leitner.mapper.toLexemeExampleModel
import valsalio.amooz.feature_leitner.mapper.toLexemeModalEntity
import valsalio.amooz.feature_leitner.mapper.toLexemeStateEntity
import valsalio.amooz.feature_leitner.model.DefinitionWebContent
import valsalio.amooz.feature_leitner.model.DictionaryDownloadState
import valsalio.amooz.feature_leitner.model.DictionaryModel
import valsalio.amooz.feature_leitner.model.DictionaryTypeModel
import valsalio.amooz.feature_leitner.model.LexemeStateModel
import valsalio.amooz.feature_leitner.usecase.CalculateLeitnerNextDelaysUseCase
import valsalio.amooz.feature_leitner.usecase.SortLeitnerDictionariesUseCase
import valsalio.amooz.feature_leitner.usecase.SortLexemeExamplesUseCase
import valsalio.amooz.feature_leitner_domain.model.LexemeCustomExampleEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleTypeEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository
import valsalio.amooz.feature_leitner_domain.usecase.ExtractStringContextUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetDictionariesUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetDictionaryDataUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerSettingUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemeDefinitionsUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemeExamplesUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemesWithLeitnerStateFlowUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetTransferLexemesStatusUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLeitnerAnswerUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeCommentUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeCustomExampleUseCase
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.PronunciationPlayer
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase
import javax.inject.Inject

/**
 * Hilt injects the use cases, players and controllers together with the application context and
 * SavedStateHandle. Dictionary download work is launched in externalScope, a separate scope, so
 * cancelling viewModelScope when the view model is cleared does not cancel that work.
 */
@HiltViewModel
internal class LexemeModalViewModel @Inject constructor(
    context: Application,
    private val getLexemesWithLeitnerStateFlowUseCase: GetLexemesWithLeitnerStateFlowUseCase,
    private val getLexemeExamplesUseCase: GetLexemeExamplesUseCase,
    private val getLexemeDefinitionsUseCase: GetLexemeDefinitionsUseCase,
    private val sortLexemeExamplesUseCase: SortLexemeExamplesUseCase,
    private val setLexemeStateUseCase: SetLexemeStateUseCase,
    private val setLexemeCustomExampleUseCase: SetLexemeCustomExampleUseCase,
    private val setLeitnerAnswerUseCase: SetLeitnerAnswerUseCase,
    private val setLexemeCommentUseCase: SetLexemeCommentUseCase,
    private val getLeitnerSettingUseCase: GetLeitnerSettingUseCase,
    private val getDictionariesUseCase: GetDictionariesUseCase,
    private val getDictionaryDataUseCase: GetDictionaryDataUseCase,
    private val sortLeitnerDictionariesUseCase: SortLeitnerDictionariesUseCase,
    private val calculateLeitnerNextDelaysUseCase: CalculateLeitnerNextDelaysUseCase,
    private val getTransferLexemesStatusUseCase: GetTransferLexemesStatusUseCase,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val getSubscriptionProductUseCase: GetSubscriptionProductUseCase,
    private val isDirectPurchaseSafeUseCase: IsDirectPurchaseSafeUseCase,
    private val extractStringContextUseCase: ExtractStringContextUseCase,
    private val pronunciationPlayer: PronunciationPlayer,
    internal val resourceProvider: ResourceProvider,
    internal val downloadManager: DownloadManager,
    private val eventTracker: EventTracker,
    val mediaController: MediaController,
    val videoController: VideoController,
    savedStateHandle: SavedStateHandle,
    @DownloadManagerScope private val externalScope: CoroutineScope,
) : BaseViewModel() {
    // Internal rather than private, so the collector and action classes built with this view model
    // can update it. The updates in this class copy state.value inside update's lambda.
    internal val _state = MutableStateFlow(
        LexemeModalState()
    )
    internal val state: StateFlow<LexemeModalState> = _state.asStateFlow()
    // The flow has no replay, so each emit waits until the current collectors take the action, and
    // an action emitted while nothing collects is dropped.
    internal val _uiAction = MutableSharedFlow<LexemeModalUiAction>()
    val uiAction: SharedFlow<LexemeModalUiAction> = _uiAction.asSharedFlow()
    // Read once at construction. getData uses it to open the sheet expanded in landscape, whatever
    // the navigation flag says.
    private val isLandscape =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    private val lexemeCustomExample =
        savedStateHandle.get<LexemeModalNavType>("args")?.lexemeModalAndToolTipModel
    // These five fields collect details of the current word action for eventWordAction, which
    // sends them and resets all five to null. origin comes from the navigation args in getData;
    // the others are set by the answer, removal and state-change paths.
    private var origin: String? = null
    private var action: String? = null
    private var answerQuality: Int? = null
    private var delayChangeMethod: String? = null
    private var customDelay: String? = null
    private var lexemeModalAndToolTipModel: LexemeModalAndToolTipModel? = null
    // Count the automatic reloads onSelectTab has made for examples and definitions. Once a count
    // reaches maxAutoRetryCount, only explicit calls to the retry functions reload.
    private var examplesAutoRetryCount = 0
    private var definitionAutoRetryCount = 0
    private var maxAutoRetryCount = 3
    // Read by onDeleteDictionary and cleared by onDismissDictionaryRemovalDialog. It stays
    // internal so code outside this class can reach it.
    internal var dictionaryToDelete: DictionaryModel? = null

    // Transfer status and connectivity are started for every instance. The Leitner setting and the
    // lexeme load only when the args are present; without args the state keeps its defaults.
    init {
        getTransferLexemesStatus()
        checkNetworkConnectivity()
        savedStateHandle.get<LexemeModalNavType>("args")?.let {
            getLeitnerSetting()
            getData(it)
        }
    }

    /**
     * Observes the transfer lexeme status flow.
     * It is a lifetime flow
     */
    private fun getTransferLexemesStatus() = viewModelScope.launch(Dispatchers.IO) {
        // collect does not return while the flow keeps emitting, so this coroutine lasts until
        // viewModelScope is cancelled. Each emission is handled by TransferLexemesStatusCollector.
        getTransferLexemesStatusUseCase().collect(TransferLexemesStatusCollector(this@LexemeModalViewModel))
    }

    internal fun getData(data: LexemeModalNavType) {
        origin = data.origin
        lexemeModalAndToolTipModel = data.lexemeModalAndToolTipModel
        val sentenceTextTranslate = lexemeModalAndToolTipModel?.sentenceTextTranslate.orEmpty()
        var translate = ""
        var translateLexeme = lexemeModalAndToolTipModel?.translate_in_context.orEmpty()
        val lexemeContextTranslationType =
            lexemeModalAndToolTipModel?.lexemeContextTranslationType
                ?: LexemeContextTranslationType.BottomSheet
        // The context translation is shown only in the two Above modes. A null type falls back to
        // BottomSheet, which hides it.
        val showTranslate =
            (lexemeContextTranslationType == LexemeContextTranslationType.AboveBottomSheet || lexemeContextTranslationType == LexemeContextTranslationType.AboveBottomSheetOnlyMeaning)
        // In meaning-only mode no highlight is computed. wordTranslationInContext stays empty and
        // sentenceTranslation holds translate_in_context unchanged.
        val shouldExpandText =
            lexemeContextTranslationType == LexemeContextTranslationType.AboveBottomSheetOnlyMeaning
        // A null translate_in_context becomes empty through orEmpty. Every string contains the
        // empty string, so in the modes that are not meaning-only this branch still runs, with an
        // empty subText.
        if (sentenceTextTranslate.contains(translateLexeme) && !shouldExpandText) {
            // if not "meaning only" we want to highlight the translate_lexeme part of it
            translate = translateLexeme
            translateLexeme = extractStringContextUseCase(
                text = sentenceTextTranslate,
                subText = translateLexeme,
                contextWords = 12,
            ) ?: translateLexeme
        }
        // lexemeModal is set to null, so the previous word is cleared before getLexemeWord starts
        // the new collection. The sheet starts expanded in landscape or when the args ask for it.
        _state.update {
            state.value.copy(
                lexemeModal = null,
                initExpandedSheet = isLandscape || data.expanded,
                showMeaningReviewButtons = data.showReviewButtons,
                isWordSearchable = data.isSearchable,
                showLexemeContextTranslation = showTranslate,
                wordTranslationInContext = translate,
                sentenceTranslation = translateLexeme,
            )
        }
        // A missing tabIndex opens the Meaning tab. Tabs are passed by ordinal, the same index
        // form that onSelectTab takes.
        getLexemeWord(data.lexemeId, data.tabIndex ?: LexemeModalTabs.Meaning.ordinal, data.showReviewSheet)
    }

    /**
     * Checks the network connectivity and updates state.doWeHaveInternet
     */
    private fun checkNetworkConnectivity() =
        viewModelScope.launch(Dispatchers.Main) { // dispatched: init runs before Hilt sets the observer
            // Connectivity is read once here; nothing in this class refreshes isNetworkAvailable
            // later.
            _state.update {
                state.value.copy(
                    isNetworkAvailable = isNetworkAvailable()
                )
            }
        }

    private fun getLeitnerSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs alongside the lexeme load started by getData, so the setting may arrive before
            // or after the word. A null result leaves leitnerSetting at its default.
            val result = getLeitnerSettingUseCase(trackTag = getViewModelName())
            if (result == null) return@launch
            _state.update {
                state.value.copy(
                    leitnerSetting = result.toLeitnerSettingModel()
                )
            }
        }
    }

    fun onNewLexemeRequest(args: String) {
        // The pending tracking fields for the word being left are reported and cleared before
        // NewLexemeRequestAction runs on IO with the raw args string.
        eventWordAction()
        viewModelScope.launch(Dispatchers.IO) {
            NewLexemeRequestAction(args, this@LexemeModalViewModel).execute()
        }
    }

    /**
     * Collects the lexeme flow.
     */
    private fun getLexemeWord(lexemeId: Int, tabIndex: Int, showReviewState: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The single id is wrapped in a list. The collector receives this coroutine's scope,
            // the requested tab and the review flag, and collection lasts while the flow emits or
            // until viewModelScope is cancelled.
            getLexemesWithLeitnerStateFlowUseCase(listOf(lexemeId), trackTag = getViewModelName(), true).collect(
                LexemeWordCollector(
                    showReviewState = showReviewState,
                    scope = this,
                    viewModel = this@LexemeModalViewModel,
                    tabIndex = tabIndex,
                    lexemeId = lexemeId,
                ),
            )
        }
    }

    internal fun getLexemeDefinitions(lexemeId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sets the loading flag before the request. The success, null-data and error branches
            // below each clear it again.
            if (!state.value.loadingDefinitions)
                _state.update {
                    state.value.copy(
                        loadingDefinitions = true,
                    )
                }
            when (val result = getLexemeDefinitionsUseCase(listOf(lexemeId), trackTag = getViewModelName())) {
                is Response.Success -> {
                    // A success with null data only clears the loading flag and keeps any earlier
                    // definitions.
                    val data = result.data ?: run {
                        _state.update { state.value.copy(loadingDefinitions = false) }
                        return@launch
                    }
                    // The use case returns a list, so the entry for this lexemeId is picked out.
                    // When nothing matches, null is stored, and retryLexemeDefinitions may then
                    // request again.
                    val definitions = data.find { it.lexemeId == lexemeId }
                    _state.update {
                        state.value.copy(
                            lexemeDefinitions = definitions?.toLexemeDefinitionsModel(),
                            loadingDefinitions = false,
                        )
                    }
                }

                is Response.Error -> {
                    // An error only clears the loading flag. lexemeDefinitions keeps its earlier
                    // value, so a retry can run only while it is still null.
                    val message = result.message
                    _state.update {
                        state.value.copy(
                            loadingDefinitions = false,
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    // Reloads only when nothing is loading, no definitions are stored yet and a word is loaded.
    // onSelectTab calls it on Meaning visits, up to maxAutoRetryCount times.
    fun retryLexemeDefinitions() {
        if (_state.value.loadingDefinitions) return
        if (_state.value.lexemeDefinitions != null) return
        val lexemeId = _state.value.lexemeModal?.word?.lexemeId ?: return
        getLexemeDefinitions(lexemeId)
    }

    internal fun getDictionaries() {
        viewModelScope.launch(Dispatchers.IO) {
            // A response that is not a success, or null data, leaves dictionaries untouched.
            // Otherwise the sorted, mapped list is stored before anything reads it.
            val result = getDictionariesUseCase(getViewModelName())
            if (result !is Response.Success) return@launch
            val dictionaries = result.data ?: return@launch
            val sortedDictionaries = sortLeitnerDictionariesUseCase(dictionaries, getViewModelName())
            val mappedDictionaries =
                sortedDictionaries.map { it.toDictionaryModel() }
            _state.update {
                state.value.copy(
                    dictionaries = mappedDictionaries.toImmutableList(),
                )
            }
            // selectDictionary launches its own coroutine, so it runs alongside
            // preGetDictionaryOfflineContent rather than before it. With an empty list the id is
            // null, and selectDictionary only clears the current content.
            selectDictionary(mappedDictionaries.firstOrNull()?.id)
            preGetDictionaryOfflineContent()
            observeDictionaryDownloadingState()
        }
    }

    /**
     * Selects the dictionary with [dictionaryId] from state.dictionaries.
     * The web content is the dictionary's offline content when it has one,
     * otherwise its online url for [state.lexemeModal.word.text]
     */
    fun selectDictionary(dictionaryId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The content is cleared first. It stays null when no word is loaded or dictionaryId
            // matches no dictionary, because the function returns right after.
            _state.update {
                state.value.copy(
                    currentDictionaryContent = null,
                )
            }
            val lexeme = state.value.lexemeModal?.word?.text ?: return@launch
            val selectedDictionary = state.value.dictionaries.firstOrNull { it.id == dictionaryId }
            selectedDictionary ?: return@launch
            // Offline content cached on the model is reused; otherwise the downloaded file, if
            // there is one, is read now.
            val offlineContent =
                selectedDictionary.offlineContent ?: getDictionaryOfflineContent(selectedDictionary, lexeme)
            // Update dictionaries in state to include preloaded offline content
            if (selectedDictionary.offlineContent == null && offlineContent != null) {
                _state.update {
                    state.value.copy(
                        // Update the dictionaries list with the new offline content
                        dictionaries = state.value.dictionaries.mapToImmutable {
                            if (it.id == selectedDictionary.id) {
                                it.copy(offlineContent = offlineContent)
                            } else {
                                it
                            }
                        },
                    )
                }
            }
            // Set the webContent based on online or offline state
            _state.update {
                state.value.copy(
                    currentDictionary = selectedDictionary,
                    currentDictionaryContent =
                    DefinitionWebContent(
                        url = offlineContent ?: selectedDictionary.getOnlineUrl(lexeme).toString(),
                        isOnline = selectedDictionary.type == DictionaryTypeModel.google || offlineContent.isNullOrBlank(),
                    ),
                )
            }
        }
    }

    /**
     * Loads the offline content of every dictionary
     * and updates [state.dictionaries] with the [DictionaryModel.offlineContent]
     */
    private suspend fun preGetDictionaryOfflineContent() {
        val lexeme = state.value.lexemeModal?.word?.text ?: return
        // Every dictionary's file is read, then the new list is swapped in only if _state has not
        // changed since it was read. If another update got there first, the whole pass is redone
        // against the fresh state, so a concurrent change such as a download-state update is not
        // overwritten. Each retry reads the files again.
        while (true) {
            val state = _state.value
            val offlineDictionaries =
                state.dictionaries.map {
                    it.copy(offlineContent = getDictionaryOfflineContent(it, lexeme))
                }.toImmutableList()
            val newState = state.copy(dictionaries = offlineDictionaries)
            if (_state.compareAndSet(state, newState)) break
        }
    }

    /**
     * Reads the content for [lexeme] from the downloaded file of [selectedDictionary], if there is one
     */
    private suspend fun getDictionaryOfflineContent(
        selectedDictionary: DictionaryModel,
        lexeme: String,
    ): String? {
        // The file name is the key into downloadManager. Null is returned for a blank name, for no
        // finished download, or for a download with no stored path; otherwise the result is
        // whatever getDictionaryDataUseCase finds for the word.
        val fileName = selectedDictionary.file
        if (fileName.isNullOrBlank()) return null
        val download = downloadManager.getDownloaded(fileName) ?: return null
        val dictionaryPath = download.downloadedPath ?: return null
        return getDictionaryDataUseCase(dictionaryPath, lexeme, getViewModelName())
    }

    private fun observeDictionaryDownloadingState() {
        externalScope.launch {
            // Runs in externalScope over the dictionaries present at launch. A file that is
            // already downloaded is marked Downloaded at once, and every dictionary with a file
            // gets a DictionaryDownloadListener keyed by the file name. onCleared later removes
            // the listeners by that same key.
            state.value.dictionaries.forEach { dictionary ->
                val fileName = dictionary.file ?: return@forEach
                val download = downloadManager.getDownloaded(fileName)
                if (download != null)
                    updateDictionaryDownloadState(dictionary.id, DictionaryDownloadState.Downloaded)
                downloadManager.addListener(
                    url = fileName,
                    listener = DictionaryDownloadListener(this@LexemeModalViewModel, dictionary),
                )
            }
        }
    }

    fun onDownloadDictionary(dictionaryId: Int) {
        // Unknown ids are ignored. The download runs in externalScope, so leaving the screen does
        // not cancel it.
        val dictionary = state.value.dictionaries.find { it.id == dictionaryId }
        if (dictionary != null) externalScope.launch { DictionaryDownloadAction(dictionary, this@LexemeModalViewModel).execute() }
    }

    fun onShowDictionaryRemovalDialog(dictionaryId: Int) {
        // Runs DictionaryRemovalAction for the dictionary in externalScope; an unknown id does
        // nothing.
        val dictionary = state.value.dictionaries.find { it.id == dictionaryId }
        if (dictionary != null) externalScope.launch { DictionaryRemovalAction(dictionary, this@LexemeModalViewModel).execute() }
    }

    fun onDismissDictionaryRemovalDialog() {
        // Clears the pending dictionary as well as hiding the dialog, so a later
        // onDeleteDictionary call without a new selection does nothing.
        dictionaryToDelete = null
        _state.update { state.value.copy(showDictionaryDeleteDialog = false) }
    }

    fun onDeleteDictionary() {
        // Needs both a pending dictionary and its file name. The dialog is closed and the
        // selection cleared before the delete is launched. clearListeners = false keeps the
        // listeners attached by observeDictionaryDownloadingState registered for that file.
        val dictionary = dictionaryToDelete ?: return
        val fileName = dictionary.file ?: return
        onDismissDictionaryRemovalDialog()
        externalScope.launch {
            downloadManager.delete(fileName, clearListeners = false)
        }
    }

    internal fun updateDictionaryDownloadState(
        dictionaryId: Int,
        downloadState: DictionaryDownloadState,
    ) {
        // Copies only the dictionary with this id, and only when its state differs, so a repeated
        // identical report leaves that entry as it was.
        _state.update {
            state.value.copy(
                dictionaries = state.value.dictionaries.mapToImmutable { dictionary ->
                    if (dictionary.id == dictionaryId && dictionary.downloadState != downloadState)
                        dictionary.copy(downloadState = downloadState)
                    else dictionary
                },
            )
        }
    }

    fun onSwapDictionaries(result: List<DictionaryModel>) {
        // Runs on viewModelScope's default main dispatcher. The reordered list is shown first, and
        // the id order is passed to setSortedDictionaryIds afterwards.
        viewModelScope.launch {
            _state.update {
                state.value.copy(
                    dictionaries = result.toImmutableList(),
                )
            }
            sortLeitnerDictionariesUseCase.setSortedDictionaryIds(result.map { it.id }, getViewModelName())
        }
    }

    internal fun getLexemeExamples(lexemeId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same loading-flag pattern as getLexemeDefinitions: set before the request, cleared
            // in the success, null-data and error branches.
            if (!state.value.loadingExamples)
                _state.update {
                    state.value.copy(
                        loadingExamples = true,
                    )
                }
            when (val result = getLexemeExamplesUseCase(lexemeId, trackTag = getViewModelName())) {
                is Response.Success -> {
                    val data = result.data
                    if (data == null) {
                        _state.update { state.value.copy(loadingExamples = false) }
                        return@launch
                    }
                    // Examples keep the order from sortLexemeExamplesUseCase. A custom example
                    // gets its display type from its media's extension: image becomes picture,
                    // audio becomes music, video becomes video, and no media or an unrecognised
                    // extension falls back to quote. Every other example keeps its own type.
                    val mappedData = sortLexemeExamplesUseCase(data).map {
                        if (it.type == LexemeExampleTypeEntity.custom_example) {
                            val media = it.media
                            val fileType = when {
                                media.isNullOrEmpty() -> LexemeExampleTypeEntity.quote
                                media.isImageExtension() -> LexemeExampleTypeEntity.picture
                                media.isAudioExtension() -> LexemeExampleTypeEntity.music
                                media.isVideoExtension() -> LexemeExampleTypeEntity.video
                                else -> LexemeExampleTypeEntity.quote
                            }
                            it.toLexemeExampleModel(
                                customType = fileType,
                                isCustom = true,
                            )
                        } else
                            it.toLexemeExampleModel()
                    }.toImmutableList()
                    _state.update {
                        state.value.copy(
                            lexemeExamples = mappedData,
                            loadingExamples = false,
                        )
                    }
                }

                is Response.Error -> {
                    // An error only clears the loading flag and keeps any earlier examples.
                    val message = result.message
                    _state.update {
                        state.value.copy(
                            loadingExamples = false,
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    fun retryLexemeExamples() {
        if (_state.value.loadingExamples) return
        // An empty list counts as not loaded, so a word whose examples came back empty is
        // requested again on each retry.
        if (_state.value.lexemeExamples.isNotEmpty()) return
        val lexemeId = _state.value.lexemeModal?.word?.lexemeId ?: return
        getLexemeExamples(lexemeId)
    }

    fun onExitRequest() {
        // onExit suspends while emitting, so it is wrapped in a coroutine for callers that are not
        // suspending.
        viewModelScope.launch {
            onExit()
        }
    }

    fun onShowMeaning() {
        viewModelScope.launch {
            // Hides the review sheet before switching to Meaning. onSelectTab may also start a
            // definitions retry, then the UI is asked to expand the sheet.
            _state.update {
                state.value.copy(
                    showMeaningReviewSheet = false,
                    initExpandedSheet = true,
                )
            }
            onSelectTab(LexemeModalTabs.Meaning.ordinal)
            expandSheet()
        }
    }

    fun onSearchWord() {
        viewModelScope.launch {
            // The review-sheet flag is read before it is cleared. When it was true,
            // ExpandLexemeBottomSheet is emitted twice, once per expandSheet call.
            val showMeaningReviewSheet = state.value.showMeaningReviewSheet
            _state.update {
                state.value.copy(
                    showMeaningReviewSheet = false,
                )
            }
            expandSheet()
            if (showMeaningReviewSheet) {
                expandSheet()
            }
        }
    }

    fun playWordPronunciation() {
        // Does nothing until a word is loaded.
        val word = state.value.lexemeModal?.word ?: return
        pronunciationPlayer.play(word.lexemeId, word.text)
    }

    fun showRememberDelayOptions() {
        val lexeme = state.value.lexemeModal
        // Without a loaded word the options list is emptied. Otherwise the use case computes the
        // choices from the word and the modal, and setRememberDelay later picks one of them by
        // title.
        if (lexeme == null) {
            _state.update { state.value.copy(rememberDelayOptions = persistentListOf()) }
            return
        }
        _state.update {
            state.value.copy(
                rememberDelayOptions =
                calculateLeitnerNextDelaysUseCase(lexeme.word.toLeitnerEntity(), lexeme.toLexemeModalEntity())
                    .toImmutableList(),
            )
        }
    }

    fun dismissRememberDelayOptions() {
        // Only tracks the aborted choice; the tracking fields and the state are left unchanged.
        eventTracker.trackSetNewDelay("aborted")
    }

    fun setRememberDelay(delayOptionTitle: String) {
        // The option is matched by title, so an unknown title does nothing. Only a non-recommended
        // pick stores its coefficient in customDelay for tracking. Every pick is tracked and
        // passed on as a remembered answer with the option's delay.
        val delayOption = _state.value.rememberDelayOptions.find { it.title == delayOptionTitle } ?: return
        if (!delayOption.recommended) customDelay = delayOption.recommendedDelayCoefficient
        eventTracker.trackSetNewDelay(delayOption.recommendedDelayCoefficient)
        onLexemeRememberStateChanged(true, delayOption.delay, delayOption.recommended)
    }

    private fun showWordRemovalDialog() {
        _state.update { state.value.copy(showWordRemovalDialog = true) }
    }

    fun dismissWordRemovalDialog() {
        _state.update { state.value.copy(showWordRemovalDialog = false) }
    }

    /**
     * Removes the word from leitner by setting its state to new
     */
    fun removeWord() {
        val lexeme = state.value.lexemeModal ?: return
        viewModelScope.launch {
            setLexemeStateUseCase(lexeme.word.toLeitnerEntity(), LexemeStateModel.new_.toLexemeStateEntity(), getViewModelName())
            // The action text uses the state the word had before removal.
            action = "${lexeme.word.lexemeState.name} to new"
            dismissWordRemovalDialog()
            // Waits 250 ms after the dialog is hidden before onExit emits the exit action.
            delay(250)
            onExit()
        }
    }

    fun addOrEditLexemeComment() {
        viewModelScope.launch {
            _uiAction.emit(LexemeModalUiAction.ShowCommentBottomSheet)
        }
    }

    fun onLexemeRememberStateChanged(remember: Boolean, delay: Int? = null, recommendedDelay: Boolean = true) {
        viewModelScope.launch {
            // Answers are recorded only with a gold subscription. Without one, the user goes to
            // the unsafe-purchase screen when direct purchase is not safe, or otherwise to the
            // store with the subscription product id, which may be null. In both cases nothing is
            // saved and onExit is not called.
            val doIHaveGoldAccount = doIHaveProductUseCase(
                trackTag = getViewModelName(),
                type = StoreTypeEntity.SUBSCRIPTION,
                slug = StoreSlugEntity.GOLD,
            )
            if (!doIHaveGoldAccount) {
                val isSafe = isDirectPurchaseSafeUseCase(
                    trackTag = getViewModelName(),
                )
                if (!isSafe) {
                    _uiAction.emit(LexemeModalUiAction.NavigateToUnSafeDirectPurchase)
                    return@launch
                }
                val product = getSubscriptionProductUseCase(
                    trackTag = getViewModelName(),
                )?.id
                _uiAction.emit(
                    LexemeModalUiAction.NavigateToStore(
                        navType =
                        ShoppingNavType(
                            type = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                            productId = product,
                        ),
                    ),
                )
                return@launch
            }
            // The answer is saved with the caller's delay, which is null unless it came through
            // setRememberDelay. The returned xp and booster flag are written into the modal before
            // exit, so OnExit and the tracking event carry them.
            val currentLexeme = state.value.lexemeModal ?: return@launch
            val modifiedLexeme = currentLexeme.copy(
                answered = true,
                remembered = remember,
            )
            val result =
                setLeitnerAnswerUseCase(
                    modifiedLexeme.word.toLeitnerEntity(),
                    modifiedLexeme.toLexemeModalEntity(),
                    getViewModelName(),
                    delay,
                )

            _state.update {
                state.value.copy(
                    lexemeModal =
                    modifiedLexeme.copy(
                        word = modifiedLexeme.word.copy(lastStudyXp = result.xp),
                        usedBooster = result.usedBooster,
                    ),
                )
            }
            answerQuality = result.answerQuality
            delayChangeMethod = if (recommendedDelay) "automatic" else "custom"
            // Example: when the returned delay is above LexemeRepository.DELAY_KNOWN, a word in
            // state X is reported as "X to graduated"; otherwise it is reported as "X to X".
            action = if (result.delay > LexemeRepository.DELAY_KNOWN) "${modifiedLexeme.word.lexemeState.name} to graduated"
            else "${modifiedLexeme.word.lexemeState.name} to ${modifiedLexeme.word.lexemeState.name}"
            onExit()
        }
    }

    fun onLexemeStateChanged(newState: LexemeStateModel) {
        val lexemeModal = state.value.lexemeModal ?: return

        // Choosing new_ saves nothing here. It opens the removal dialog, and removeWord makes the
        // change after confirmation.
        if (newState == LexemeStateModel.new_) {
            showWordRemovalDialog()
            return
        }

        viewModelScope.launch {
            setLexemeStateUseCase(
                lexeme = lexemeModal.word.toLeitnerEntity(),
                newState = newState.toLexemeStateEntity(),
                trackTag = getViewModelName(),
            )
            // a learning state also saves the custom example the modal was opened with
            if (
                newState == LexemeStateModel.learning_with_leitner ||
                newState == LexemeStateModel.learning_without_leitner
            ) {
                // The custom example comes from the last getData call. It is saved under the
                // lexemeId of the word now shown in the modal.
                lexemeModalAndToolTipModel?.let { lexemeModel ->
                    setLexemeCustomExampleUseCase(
                        lexemeId = lexemeModal.word.lexemeId,
                        lexemeCustomExample =
                        LexemeCustomExampleEntity(
                            lexemeId = lexemeModel.lexemeId,
                            mediacastId = lexemeModel.mediacastId,
                            start_time_millis = lexemeModel.start_time_millis,
                            end_time_millis = lexemeModel.end_time_millis,
                            sentenceText = lexemeModel.sentenceText,
                        ),
                        trackTag = getTrackTag(),
                    )
                }
            }
            // The old state name comes from lexemeModal, captured before the change was saved.
            action = "${lexemeModal.word.lexemeState.name} to ${newState.name}"
            onExit()
        }
    }

    fun onLexemeCommentChanged(comment: String) {
        val lexemeModal = state.value.lexemeModal ?: return
        viewModelScope.launch {
            // The comment is saved first. The state is then updated from the modal captured at the
            // start, and the comment sheet is hidden last.
            setLexemeCommentUseCase(
                lexeme = lexemeModal.word.toLeitnerEntity(),
                comment = comment,
                trackTag = getViewModelName(),
            )
            _state.update {
                state.value.copy(
                    lexemeModal =
                    lexemeModal.copy(
                        word = lexemeModal.word.copy(comment = comment),
                    ),
                )
            }
            _uiAction.emit(LexemeModalUiAction.HideCommentBottomSheet)
        }
    }

    fun onSelectTab(index: Int) {
        // The index is stored even when it matches no tab; then the function returns without side
        // effects. For a known tab, each branch marks that tab viewed once. Example and Meaning
        // also start a reload while their counter is below maxAutoRetryCount. The counter rises on
        // every such visit, even when the retry finds data already loaded and returns without a
        // request. With a limit of 3, the fourth visit to Example only sets exampleViewed.
        _state.update {
            state.value.copy(
                currentTabPage = index,
            )
        }
        when (LexemeModalTabs.entries.getOrNull(index) ?: return) {
            LexemeModalTabs.Comment -> {
                if (state.value.lexemeModal?.commentViewed == true) return
                _state.update {
                    state.value.copy(
                        lexemeModal = state.value.lexemeModal?.copy(commentViewed = true),
                    )
                }
            }

            LexemeModalTabs.Example -> {
                if (examplesAutoRetryCount < maxAutoRetryCount) {
                    examplesAutoRetryCount++
                    retryLexemeExamples()
                }
                if (state.value.lexemeModal?.exampleViewed == true) return
                _state.update { state.value.copy(lexemeModal = state.value.lexemeModal?.copy(exampleViewed = true)) }
            }

            LexemeModalTabs.Dictionary -> {
                // Opening Dictionary always asks the UI to expand the sheet, even after it has
                // been viewed.
                expandSheet()
                if (state.value.lexemeModal?.dictionaryViewed == true) return
                _state.update { state.value.copy(lexemeModal = state.value.lexemeModal?.copy(dictionaryViewed = true)) }
            }

            LexemeModalTabs.Meaning -> {
                if (definitionAutoRetryCount < maxAutoRetryCount) {
                    definitionAutoRetryCount++
                    retryLexemeDefinitions()
                }
                if (state.value.lexemeModal?.meaningViewed == true) return
                _state.update { state.value.copy(lexemeModal = state.value.lexemeModal?.copy(meaningViewed = true)) }
            }
        }
    }

    private fun expandSheet() {
        viewModelScope.launch {
            // Each call launches its own emit, so the caller goes on before the UI receives the
            // action.
            _uiAction.emit(LexemeModalUiAction.ExpandLexemeBottomSheet)
        }
    }

    private fun eventWordAction() {
        // Sends the pending tracking fields with the current word, its last xp and whether it was
        // answered. delayChanged is false when no word is loaded.
        eventTracker.trackWordAction(
            word = state.value.lexemeModal?.word?.text,
            address = origin,
            sourceOfChange = "user",
            action = action,
            answerQuality = answerQuality,
            xp = state.value.lexemeModal?.word?.lastStudyXp,
            delayChanged = state.value.lexemeModal?.answered ?: false,
            delayChangeMethod = delayChangeMethod,
            customDelay = customDelay,
            uiType = "bottomsheet",
        )
        // Resetting all five fields keeps an action from being reported twice. origin stays null
        // until getData sets it again.
        origin = null
        action = null
        answerQuality = null
        delayChangeMethod = null
        customDelay = null
    }

    suspend fun onExit() {
        eventWordAction()
        val modal = state.value.lexemeModal
        // The modal, even when null, and each example's playItem are handed to the UI with OnExit,
        // after the tracking event is sent.
        val playItems = state.value.lexemeExamples.map { it.playItem }
        _uiAction.emit(LexemeModalUiAction.OnExit(modal, playItems))
    }

    override fun onCleared() {
        // Listener removal runs in externalScope because viewModelScope is cancelled when the view
        // model is cleared. It covers the dictionaries held in state at this moment.
        externalScope.launch {
            state.value.dictionaries.forEach {
                val fileName = it.file ?: return@forEach
                downloadManager.clearListeners(fileName)
            }
        }
        super.onCleared()
    }
}
