/*
 * Drives an AI chat screen: it keeps every UI value in one AiAssistantState flow, sends the
 * student's typed, suggested or spoken question to either a create or a follow-up use case, and
 * merges the reply into a list of message rows. Submitting appends a user row plus a loading row,
 * and the reply or an error then replaces that last row. Each change is persisted through the
 * app-state use case and the SavedStateHandle so the conversation can be restored. History screens
 * instead page through earlier messages with load-more and refresh. Replies with audio are played
 * or queued through the media controller, and voice input goes either to a speech recognition
 * client or to a recorder whose file is uploaded for transcription.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.max
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R as localeR
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.add
import valsalio.amooz.common.extension.remove
import valsalio.amooz.common.model.AiAssistantTypeModel
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AIScreenType
import valsalio.amooz.common.navigation.navType.AiAssistantNavType
import valsalio.amooz.common.navigation.navType.PreviousQuestionsFromAiNavType
import valsalio.amooz.common.util.recorder.AudioRecorder
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.dataprovider_api.repository.ResourceProvider
import valsalio.amooz.feature_aichat.component.ChatInputState
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_aichat.mapper.toCreateAiQuestionModel
import valsalio.amooz.feature_aichat.mapper.toHistoryAiQuestionModel
import valsalio.amooz.feature_aichat.mapper.toNewMessageAiQuestionModel
import valsalio.amooz.feature_aichat.model.AiChatMessageContentModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageTypeModel
import valsalio.amooz.feature_aichat.model.askFromAI.HistoryAiQuestionModel
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionBodyEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionContextBodyEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.NewMessageAiQuestionBodyEntity
import valsalio.amooz.feature_aichat_domain.usecase.CreateAiQuestionUseCase
import valsalio.amooz.feature_aichat_domain.usecase.GetHistoryAiQuestionUseCase
import valsalio.amooz.feature_aichat_domain.usecase.NewAiQuestionMessageUseCase
import valsalio.amooz.feature_aichat_domain.usecase.SpeechToTextUseCase
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.SpeechRecognition
import valsalio.amooz.feature_shared_domain.SpeechRecognitionStatus
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserFlowUseCase
import valsalio.amooz.log.log

/**
 * Reads its arguments from the navigation entry ("args") and from its own saved key in
 * savedStateHandle. screenContracts receives every navigation-style action: exit, report,
 * onOpenCrisp and previous questions.
 */
class AiAssistantViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val createAiQuestionUseCase: CreateAiQuestionUseCase,
    private val newAiQuestionMessageUseCase: NewAiQuestionMessageUseCase,
    private val getHistoryAiQuestionUseCase: GetHistoryAiQuestionUseCase,
    private val resourceProvider: ResourceProvider,
    private val getRegisteredUserFlowUseCase: GetRegisteredUserFlowUseCase,
    private val utilProvider: UtilProvider,
    private val speechToTextUseCase: SpeechToTextUseCase,
    private val audioRecorder: AudioRecorder,
    private val eventTracker: EventTracker,
    private val screenContracts: Screen.AiAssistant.Contracts,
    @Named("recognition_google_direct")
    private val googleDirectSpeechRecognition: SpeechRecognition,
    val mediaController: MediaController,
) : BaseViewModel() {

    /**
     * When true, retry runs the speech-to-text upload again instead of resending the question. A
     * failed upload sets it, and both retry and handleError clear it.
     */
    private var isErrorInUploading: Boolean = false
    /**
     * Becomes true once recognition yields non-blank text, and false on blank results or on stop.
     * startSpeakRecognition refuses to start again while it is true.
     */
    internal var speechRecognitionListening: Boolean = false

    internal val _state = MutableStateFlow(AiAssistantState())
    /**
     * state is the same MutableStateFlow object as _state, not a read-only view, so it can be
     * written through either name.
     */
    internal val state = _state

    /**
     * Every speech-recognition start and stop call goes through this client.
     */
    private var speechRecognitionClient: SpeechRecognition = googleDirectSpeechRecognition
    /**
     * Audio URLs waiting for the current clip to end. addAudiosToQueue fills it, and the finished
     * listener set in init drains it.
     */
    private var playList = listOf<String>()

    /**
     * Page size for history requests.
     */
    private val pageSize = 25
    /**
     * Start of the session, used by getSessionSpendTime for the closing analytics events.
     */
    private var sessionStartTime = System.currentTimeMillis()
    /**
     * Decides in getData whether the next question creates a new AI question or adds a message to
     * the existing one.
     */
    private var isAiChatStarted = false
    /**
     * Id of the current AI question. It is used for follow-up messages and history paging, and
     * saveStateData stores it under ai_question_Id.
     */
    private var aiQuestionId: Int? = null

    private var sessionTitle: String? = null
    private var sessionId: Int? = null

    init {
        // args comes from navigation. ai_question_Id is only present in the handle if
        // saveStateData stored it earlier for this entry, such as before the ViewModel was
        // recreated.
        val args = savedStateHandle.get<AiAssistantNavType?>("args")
        val aiQuestionsId = savedStateHandle.get<Int?>("ai_question_Id")
        // A stored id means a chat already began, so later questions go to newAiQuestionMessage
        // and the saved rows are reloaded below.
        isAiChatStarted = aiQuestionsId != null
        // May be replaced by the stored id in loadSavedStateData.
        aiQuestionId = args?.aiQuestionsId
        sessionTitle = args?.sessionTitle
        sessionId = args?.sessionId
        // An empty selected-sentence list becomes null, so createAiQuestion sends no context and
        // the analytics row count falls back to content. History screens start in Loading until
        // the first page arrives.
        _state.update {
            it.copy(
                aiAssistantModel = args?.aiAssistant,
                hasAudio = args?.aiAssistant?.hasAudio ?: false,
                selectedSentences = args?.selectedSentenceModel?.takeIf { it.isNotEmpty() },
                screenType = args?.screenType,
                loadingState = if (args?.screenType == AIScreenType.HISTORY_CHAT) LoadingBoxState.Loading else LoadingBoxState.Success,
            )
        }
        // The registered-user flow is collected with ProfileCollector for as long as this launch
        // runs.
        LaunchIO {
            getRegisteredUserFlowUseCase(getViewModelName()).collect(ProfileCollector(this@AiAssistantViewModel))
        }

        // Plays the next queued audio once the current one finishes
        mediaController.setOnFinishedListener {
            // Takes the head of the queue; an empty queue does nothing.
            playList.firstOrNull()?.also {
                // While the user records, the queued clip is not played, but the remove call below
                // still runs for it.
                if (state.value.recordingStatus != RecordingStatus.recording) {
                    mediaController.playAudio(
                        PlayItem(
                            url = it
                        )
                    )
                }
                playList = playList.remove { it }
            }
        }
        // History screens load their first page. Other screens restore saved rows only if a chat
        // was already started.
        if (args?.screenType == AIScreenType.HISTORY_CHAT) {
            getHistoryAiQuestion()
        } else {
            if (isAiChatStarted) {
                loadSavedStateData()
            }
        }

        // Only one of these two fires, chosen by whether the assistant type is
        // ASK_ABOUT_MEDIACAST. The closing pair is sent from onExit.
        eventAiAssistantOpenedOrClosed()
        eventAskFromAiInMediaCastSessionsOpenedOrClosed()
    }

    /**
     * Persists both the question id, which sets isAiChatStarted on recreation, and the full row
     * list under ASK_FROM_AI. A null list is stored as an empty one.
     */
    private fun saveStateData() = Launch {
        savedStateHandle.set("ai_question_Id", aiQuestionId)
        setAppStateUseCase(
            key = "ASK_FROM_AI",
            stateKey2 = -1,
            value = state.value.incomingMessage ?: listOf<List<AiIncomingMessageModel>>(),
            trackTag = getViewModelName()
        )
    }

    /**
     * Reverse of saveStateData: reads the rows back as nested arrays and converts them to a list
     * of rows. The default is an empty array when nothing was stored.
     */
    private fun loadSavedStateData() = Launch {
        aiQuestionId = savedStateHandle.get<Int?>("ai_question_Id")
        val list = getAppStateUseCase(
            clazz = Array<Array<AiIncomingMessageModel>>::class.java,
            key = "ASK_FROM_AI",
            trackTag = getViewModelName(),
            defaultValue = arrayOf<Array<AiIncomingMessageModel>>()
        ).map { it.toList() }.toImmutableList()
        _state.update {
            it.copy(
                incomingMessage = list,
                isMediaCastMetaDataVisible = true,
                loadingState = LoadingBoxState.Success
            )
        }
    }

    /**
     * Only pages after the first load through this path. Page 0 means nothing has loaded yet, so
     * the first page comes from init or onRefresh. Calls made while a request runs are dropped.
     */
    fun getLoadMore() {
        if (
            state.value.paginationState.page > 0 &&
            !state.value.paginationState.isLoading
        ) getHistoryAiQuestion()
    }

    /**
     * Resetting page to 0 also makes updateHistoryAiQuestionList discard the current history
     * instead of appending to it. Clearing endReached lets getHistoryAiQuestion run again.
     */
    fun onRefresh() {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    paginationState = state.value.paginationState.copy(
                        isRefreshing = true,
                        page = 0,
                        endReached = false,
                        error = false
                    )
                )
            }
            getHistoryAiQuestion()
        }
    }

    private fun getHistoryAiQuestion() = viewModelScope.launch(Dispatchers.IO) {
        // Once the last page has arrived, no further request is sent.
        if (state.value.paginationState.endReached)
            return@launch

        _state.update {
            it.copy(
                paginationState = state.value.paginationState.copy(
                    isLoading = true,
                    error = false
                )
            )
        }

        // Requests the page after the current one. Example: after page 2 is loaded, page 3 of size
        // 25 is fetched. Without an id, -1 is sent.
        val response = getHistoryAiQuestionUseCase(
            aiQuestionId = aiQuestionId ?: -1,
            page = state.value.paginationState.page + 1,
            pageSize = pageSize,
            trackTag = getViewModelName()
        )
        // A success with null data leaves the rows unchanged.
        if (response.isSuccessful()) {
            (response as Response.Success).data?.also {
                updateHistoryAiQuestionList(it.toHistoryAiQuestionModel())
            }
        }
        // Errors mark both the loading box and the pagination as failed.
        if (response.isError()) {
            _state.update {
                it.copy(
                    loadingState = LoadingBoxState.Error,
                    paginationState = state.value.paginationState.copy(
                        isRefreshing = false,
                        isLoading = false,
                        error = true
                    )
                )
            }
        }
    }

    /**
     * The rows are saved before the request is sent. The first question on a non-history screen
     * creates a question. Later ones, and any question on a history screen, are added as messages
     * to aiQuestionId.
     */
    private fun getData() {
        saveStateData()
        if (!isAiChatStarted && state.value.screenType != AIScreenType.HISTORY_CHAT) {
            createAiQuestion()
        } else {
            newAiQuestionMessage()
        }
    }

    private fun createAiQuestion() = LaunchIO {
        // The request reads studentQuestion from state, which onSubmitText or retry set before
        // getData runs.
        val response = createAiQuestionUseCase(
            CreateAiQuestionBodyEntity(
                sessionId = sessionId,
                context = state.value.selectedSentences?.map {
                    CreateAiQuestionContextBodyEntity(
                        en = it.text,
                        fa = it.translate,
                    )
                },
                studentQuestion = state.value.studentQuestion,
                type = state.value.aiAssistantModel?.type?.name,
                audioOutput = state.value.hasAudio
            ),
            trackTag = getViewModelName()
        )
        if (response.isSuccessful()) {
            val data = (response as Response.Success).data
            if (data != null) {
                val result = data.toCreateAiQuestionModel()
                // Set only after a reply with data, so a failed first question is created again on
                // retry.
                isAiChatStarted = true
                updateStateWithIncomingMessage(
                    incomingMessages = result.incomingMessage,
                    questionId = data.id
                )
            }
        }
        // An empty server message is replaced by the localized default network error.
        if (response.isError()) {
            handleError(
                (response as Response.Error).message.ifEmpty {
                    resourceProvider.getString(localeR.string.default_network_error_message)
                }
            )
        }
    }

    private fun newAiQuestionMessage() = LaunchIO {
        // Uses the id stored from the previous reply.
        val response = newAiQuestionMessageUseCase(
            NewMessageAiQuestionBodyEntity(
                aiQuestionId = aiQuestionId,
                studentQuestion = state.value.studentQuestion,
                audioOutput = state.value.hasAudio
            ),
            trackTag = getViewModelName()
        )
        if (response.isSuccessful()) {
            val data = (response as Response.Success).data
            if (data != null) {
                val result = data.toNewMessageAiQuestionModel()
                // Unlike createAiQuestion, the id here comes from the mapped result rather than
                // from the raw data.
                updateStateWithIncomingMessage(
                    incomingMessages = result.incomingMessage,
                    questionId = result.id
                )
            }
        }
        if (response.isError()) {
            handleError(
                (response as Response.Error).message.ifEmpty {
                    resourceProvider.getString(localeR.string.default_network_error_message)
                }
            )
        }
    }

    /**
     * Replaces the last row with the reply rows; in the normal flow that row is the loading
     * placeholder appended by onSubmitText or retry. Example: rows [user, loading] become [user,
     * reply]. It then stores the new question id and saves. A null reply leaves the rows as they
     * are but still marks loading as finished.
     */
    private fun updateStateWithIncomingMessage(
        incomingMessages: List<AiIncomingMessageModel>?,
        questionId: Int?
    ) {
        val newList = state.value.incomingMessage
            ?.toMutableList()
            ?: mutableListOf()
        incomingMessages?.also {
            newList[max(0, newList.lastIndex)] = it
        }

        _state.update {
            it.copy(
                incomingMessage = newList.toImmutableList(),
                isMediaCastMetaDataVisible = true,
                loadingState = LoadingBoxState.Success,
            )
        }
        // aiQuestionId becomes null if the reply carries no id.
        aiQuestionId = questionId
        saveStateData()
        // Queues audio from the rows just received only, not from the earlier conversation.
        Launch {
            incomingMessages?.forEach { item ->
                item.content.forEach {
                    // Content without audio is skipped. With sound off, addAudiosToQueue ignores
                    // every item.
                    addAudiosToQueue(it.audio ?: return@forEach)
                }
            }
        }
    }

    /**
     * Merges a fetched history page into historyAiQuestion and moves context-type messages into
     * content. Pagination ends when the last page or an empty page arrives.
     */
    private fun updateHistoryAiQuestionList(
        newData: HistoryAiQuestionModel
    ) {
        // Page 0 means a first load or a refresh, so the existing history is dropped.
        val currentData = if (state.value.paginationState.page == 0) {
            HistoryAiQuestionModel()
        } else {
            _state.value.historyAiQuestion
        }

        // 1) Combine all messages (duplicates may occur)
        val combined: List<AiIncomingMessageModel> = buildList {
            addAll(
                currentData.incomingMessage.orEmpty()
            )
            // Context messages from earlier pages live in content and are fed back here, so they
            // stay deduplicated against the new page.
            addAll(state.value.content)
            addAll(
                newData.incomingMessage.orEmpty()
            )
        }

        // 2) Deduplicate by id, preserving first occurrence
        val seen = mutableSetOf<String?>()

        val deduped = arrayListOf<AiIncomingMessageModel>()
        val system = arrayListOf<AiIncomingMessageModel>()
        for (message in combined) {
            // Ids are compared as strings. A message whose id was already seen is dropped, even if
            // it is a context message.
            if (!seen.add(message.id.toString())) continue
            // Context messages leave the visible history and end up in content.
            if (message.type == AiIncomingMessageTypeModel.context) {
                system.add(message)
                continue
            }
            deduped += message
        }

        // 3) Update pagination based on newData, with safe null handling
        val newPage = newData.pagination?.page ?: 1
        // endReached is true when page equals page_count, for example page 4 of 4, or when the
        // page brings no messages. With no pagination both sides are null, so it is also true.
        val updatedPaginationState = state.value.paginationState.copy(
            isRefreshing = false,
            page = newPage,
            endReached = newData.pagination?.page == newData.pagination?.page_count ||
                    newData.incomingMessage.isNullOrEmpty(),
            isLoading = false,
            error = false
        )

        val finalMessages = deduped.toImmutableList()

        // 4) Build new history state (replace messages with deduped list)
        val newHistory = currentData.copy(
            incomingMessage = finalMessages,
            pagination = newData.pagination,
        )

        // 5) Apply state once
        _state.update {
            it.copy(
                content = system.toImmutableList(),
                historyAiQuestion = newHistory,
                loadingState = LoadingBoxState.Success,
                paginationState = updatedPaginationState
            )
        }
    }


    /**
     * Muted chats never play or queue audio. A clip that arrives while another plays waits in
     * playList; otherwise it starts at once.
     */
    internal fun addAudiosToQueue(audio: String) {
        if (!state.value.hasAudio) return
        if (mediaController.isPlaying) {
            playList = playList.add { audio }
        } else {
            mediaController.playAudio(
                PlayItem(
                    url = audio
                )
            )
        }
    }


    /**
     * Turns the last row into an error row holding the message, so the loading placeholder from
     * onSubmitText is replaced. With no row list at all, a single user row with the message is
     * created, and the step below turns it into an error row. It also clears the upload-error
     * flag, so a retry after this resends the question.
     */
    private fun handleError(message: String) {
        isErrorInUploading = false
        val list =
            listOf(AiChatMessageContentModel(text = message, language = "fa", audio = null))

        val newList = state.value.incomingMessage
            ?.toMutableList()
            ?: mutableListOf(
                listOf(
                    AiIncomingMessageModel(
                        id = UUID.randomUUID().toString(),
                        content = list,
                        suggested_answers = emptyList(),
                        type = AiIncomingMessageTypeModel.user,
                        character_id = null
                    )
                )
            )

        // Only the first message of the last row is kept, with its content replaced by the error
        // text and its type set to error.
        newList.lastOrNull()?.firstOrNull()
            ?.copy(
                content = list,
                type = AiIncomingMessageTypeModel.error
            )
            ?.also {
                newList[newList.lastIndex] =
                    listOf(
                        it.copy(
                            type = AiIncomingMessageTypeModel.error
                        )
                    )
            }
        _state.update {
            it.copy(
                incomingMessage = newList.toImmutableList(),
                loadingState = LoadingBoxState.Success
            )
        }
        saveStateData()
    }

    /**
     * Blank text, including text of only spaces, returns the field to the plain input state.
     */
    fun onMessageChange(inputtedText: String) = Launch {
        _state.update {
            it.copy(
                inputtedText = inputtedText,
                chatInputState = if (inputtedText.isBlank()) ChatInputState.input else ChatInputState.typing,
            )
        }
    }

    fun onClickSuggestedText(suggestedText: String) =
        onSubmitText(inputtedText = suggestedText)

    /**
     * Resends whichever step failed. That is the audio upload if isErrorInUploading is set,
     * otherwise the last question after showing a loading row again.
     */
    fun retry() {
        if (isErrorInUploading) {
            uploadAudioRecorder()
            isErrorInUploading = false
        } else {

            val currentIncoming = state.value.incomingMessage?.toMutableList() ?: mutableListOf()
            // The row at the end becomes a loading row with no content. If there are no rows, a
            // new loading row is added.
            currentIncoming
                .lastOrNull()
                ?.firstOrNull()
                ?.copy(
                    content = listOf(),
                    type = AiIncomingMessageTypeModel.loading
                )?.also {
                    currentIncoming[currentIncoming.lastIndex] = listOf(
                        it
                    )
                }
                ?: run {
                    val aiIncomingMessage = AiIncomingMessageModel(
                        id = "",
                        content = listOf(),
                        suggested_answers = emptyList(),
                        type = AiIncomingMessageTypeModel.loading,
                        character_id = null
                    )
                    currentIncoming.add(
                        listOf(
                            aiIncomingMessage
                        )
                    )
                }

            _state.update {
                it.copy(
                    incomingMessage = currentIncoming.toImmutableList()
                )
            }
            // getData resends studentQuestion, which still holds the last submitted question.
            getData()
        }
    }

    fun onSubmitText() = onSubmitText(state.value.inputtedText)
    /**
     * studentQuestion is set here before getData reads it inside the request, and the input field
     * is cleared at once.
     */
    internal fun onSubmitText(inputtedText: String) = LaunchIO {
        _state.update {
            it.copy(
                inputtedText = "",
                studentQuestion = inputtedText,
                isMediaCastMetaDataVisible = false,
            )
        }

        // A null row list starts empty, so the first question produces the rows [user, loading].
        val newIncoming =
            state.value.incomingMessage?.toMutableList() ?: mutableListOf()
        insertNewLoadingItem(
            thisList = newIncoming,
            inputtedText = inputtedText
        )


        getData()
    }

    /**
     * Appends two rows. The first holds the student's text as a user message with a random id. The
     * second is an empty loading placeholder with id "" that the reply or error later replaces.
     * The list is then published.
     */
    private fun insertNewLoadingItem(
        thisList: MutableList<List<AiIncomingMessageModel>>,
        inputtedText: String
    ) {
        thisList.add(
            listOf(
                AiIncomingMessageModel(
                    id = UUID.randomUUID().toString(),
                    content = listOf(
                        AiChatMessageContentModel(
                            text = inputtedText,
                            language = "fa",
                            audio = null
                        )
                    ),
                    suggested_answers = emptyList(),
                    type = AiIncomingMessageTypeModel.user,
                    character_id = null
                )
            )
        )

        thisList.add(
            listOf(
                AiIncomingMessageModel(
                    id = "",
                    content = listOf(),
                    suggested_answers = emptyList(),
                    type = AiIncomingMessageTypeModel.loading,
                    character_id = null
                )
            )
        )

        _state.update {
            it.copy(
                incomingMessage = thisList.toImmutableList()
            )
        }
    }

    fun onOpenAppSettings() {
        utilProvider.openAppSettings(getViewModelName())
    }

    /**
     * Makes the same state change as closePermissionDialog.
     */
    fun permissionNotGranted() {
        _state.update {
            it.copy(
                openPermissionDialog = false,
            )
        }
    }

    fun openPermissionDialog() {
        _state.update {
            it.copy(
                openPermissionDialog = true,
            )
        }
    }

    fun closePermissionDialog() {
        _state.update {
            it.copy(
                openPermissionDialog = false
            )
        }
    }

    /**
     * Leftover text is cleared and playback is stopped before listening starts.
     */
    private fun startSpeakRecognition() {
        if (speechRecognitionListening) return
        _state.update { it.copy(speakTextInput = "") }
        mediaController.stop()
        startSpeakRecognitionUnSafe()
    }


    /**
     * Maps each status to text: partial results while listening, the final text for a result, and
     * empty text for an error or stop; other statuses are ignored. Blank text ends listening and
     * sets recordingStatus to cancel directly, without running onRecordingStatusChanged. Any other
     * text replaces speakTextInput, which the finished branch submits.
     */
    private fun startSpeakRecognitionUnSafe() = Launch {
        speechRecognitionClient.start(
            trackTag = getTrackTag()
        ).collect { status ->
            val recognizedText = when (status) {
                is SpeechRecognitionStatus.Listening -> status.partialResult.orEmpty()
                is SpeechRecognitionStatus.Result -> status.result.orEmpty()
                is SpeechRecognitionStatus.Error, SpeechRecognitionStatus.Stopped -> ""
                else -> return@collect
            }
            if (recognizedText.isBlank()) {
                speechRecognitionListening = false
                _state.update { state ->
                    state.copy(
                        recordingStatus = RecordingStatus.cancel
                    )
                }
                return@collect
            }
            speechRecognitionListening = true
            _state.update { state ->
                state.copy(
                    speakTextInput = recognizedText
                )
            }
        }
    }


    /**
     * The previous status is read before the update so repeated events can be ignored. A second
     * recording event starts no new session, and finished only acts after recording. Every call
     * switches the input to voice mode. isGoogleSpeech chooses between the recognition client and
     * the recorder-plus-upload path.
     */
    fun onRecordingStatusChanged(recordingStatus: RecordingStatus) {
        val currentStatus = state.value.recordingStatus
        _state.update {
            it.copy(
                recordingStatus = recordingStatus,
                chatInputState = ChatInputState.voice,
            )
        }
        when (recordingStatus) {
            RecordingStatus.recording -> {
                // Playback pauses even for a repeated recording event.
                mediaController.pause()
                if (currentStatus == RecordingStatus.recording) return
                if (state.value.isGoogleSpeech) {
                    startSpeakRecognition()
                } else {
                    audioRecorder.start()
                }
            }

            RecordingStatus.finished -> {
                if (currentStatus != RecordingStatus.recording) return
                if (state.value.isGoogleSpeech) {
                    speechRecognitionClient.stop(trackTag = getTrackTag())
                    speechRecognitionListening = false
                    // Only non-blank recognized text is sent, trimmed. The text is cleared
                    // afterwards either way.
                    state.value.speakTextInput?.takeIf { it.isNotBlank() }?.also {
                        onSubmitText(it.trim())
                    }
                    _state.update { it.copy(speakTextInput = "") }
                } else {
                    // The recorder is stopped before the upload reads its file from
                    // audioRecorder.path.
                    audioRecorder.stop()
                    uploadAudioRecorder()
                }
            }

            RecordingStatus.cancel -> {
                if (state.value.isGoogleSpeech) {
                    speechRecognitionClient.stop(trackTag = getTrackTag())
                    speechRecognitionListening = false
                    _state.update { it.copy(speakTextInput = "") }
                } else {
                    // Nothing is uploaded on cancel.
                    audioRecorder.stop()
                    audioRecorder.removeLast()
                }
            }

            else -> {

            }
        }
    }


    /**
     * Transcribes the recorded file and submits the trimmed text as a question; blank text is not
     * submitted. On error the flag makes retry upload again. removeLast is skipped on error, so
     * the next upload reads audioRecorder.path again.
     */
    private fun uploadAudioRecorder() = Launch {
        _state.update {
            it.copy(
                isUploading = true,
            )
        }
        val response = speechToTextUseCase(
            audioFile = File(audioRecorder.path),
            trackTag = getViewModelName()
        )
        if (response.isSuccessful()) {
            val data = (response as Response.Success).data
            if (data != null) {
                response.log(data.text)
                _state.update {
                    it.copy(
                        isUploading = false
                    )
                }
                if (data.text.isNotBlank()) {
                    onSubmitText(inputtedText = data.text.trim())
                }
                audioRecorder.removeLast()
            }
        }
        if (response.isError()) {
            isErrorInUploading = true
            _state.update {
                it.copy(
                    loadingState = LoadingBoxState.Error,
                    isUploading = false,
                )
            }
        }
    }

    /**
     * hasAudio also sets audioOutput on the next request and gates addAudiosToQueue. This method
     * does not stop audio that is already playing.
     */
    fun toggleSilence() {
        _state.update {
            it.copy(
                hasAudio = !it.hasAudio,
                chatInputState = ChatInputState.input,
            )
        }
    }

    /**
     * Other screen types send no screen view.
     */
    fun eventScreenView() {
        if (state.value.screenType == AIScreenType.AI_ASSISTANT)
            eventTracker.trackScreenView(
                screenName = "ai_assistant",
                screenClass = "interface"
            )
        if (state.value.screenType == AIScreenType.ASK_FROM_QUESTION)
            eventTracker.trackScreenView(
                screenName = "ask_from_ai_in_sessions",
                screenClass = "interface"
            )
    }

    /**
     * Whole seconds since construction; for example, 90,500 ms gives 90.
     */
    private fun getSessionSpendTime(): Int {
        return ((System.currentTimeMillis() - sessionStartTime) / 1000).toInt()
    }

    /**
     * Also fires when aiAssistantModel is null, since a null type is not ASK_ABOUT_MEDIACAST. The
     * time spent is sent only on close.
     */
    private fun eventAiAssistantOpenedOrClosed(closed: Boolean = false) {
        if (state.value.aiAssistantModel?.type != AiAssistantTypeModel.ASK_ABOUT_MEDIACAST) {
            eventTracker.trackAiAssistantEngagement(
                assistantName = state.value.aiAssistantModel?.name
                    ?: "",
                action = if (closed) "closed" else "opened",
                timeSpendSeconds = if (closed) getSessionSpendTime() else null
            )
        }
    }

    /**
     * The row count is the number of selected sentences, or the size of content when none were
     * selected.
     */
    private fun eventAskFromAiInMediaCastSessionsOpenedOrClosed(closed: Boolean = false) {
        if (state.value.aiAssistantModel?.type == AiAssistantTypeModel.ASK_ABOUT_MEDIACAST) {
            eventTracker.trackAskFromAiInMediaCastSessionsEngagement(
                sessionId = sessionId,
                sessionName = sessionTitle.orEmpty(),
                action = if (closed) "closed" else "opened",
                selectedRowsCount = state.value.selectedSentences?.size
                    ?: state.value.content.size,
                timeSpendSeconds = if (closed) getSessionSpendTime() else null
            )
        }
    }

    fun onOpenCrisp() {
        screenContracts.onOpenCrisp()
    }

    /**
     * The closing events are sent first. Then the media controller is stopped and its listeners
     * cleared, including the queue listener set in init, before the screen exits.
     */
    fun onExit() = Launch {
        eventAiAssistantOpenedOrClosed(true)
        eventAskFromAiInMediaCastSessionsOpenedOrClosed(true)
        mediaController.stop()
        mediaController.clearListeners()
        screenContracts.onExit()
    }

    /**
     * Uses the session id when present, otherwise the assistant id. Screen types other than the
     * two listed send an empty type.
     */
    fun onReport() {
        screenContracts.onReport(
            ReportModel(
                id = sessionId ?: state.value.aiAssistantModel?.id,
                type = when (state.value.screenType) {
                    AIScreenType.AI_ASSISTANT -> "ai_assistant"
                    AIScreenType.ASK_FROM_QUESTION -> "ai_question"
                    else -> ""
                },
            )
        )
    }

    /**
     * A missing screen type is passed as NONE.
     */
    fun onNavigateToPreviousQuestionsFromAi() {
        screenContracts.onNavigateToPreviousQuestionsFromAi(
            navType = PreviousQuestionsFromAiNavType(
                sessionId = sessionId,
                sessionTitle = sessionTitle,
                aiAssistant = state.value.aiAssistantModel,
                screenType = state.value.screenType ?: AIScreenType.NONE
            )
        )
    }
}
