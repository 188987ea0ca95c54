/*
 * Runs the AI chat lesson screen as a single state holder: it loads or restores a chat thread,
 * sends typed or spoken user turns, and reveals the server's reply messages one by one while
 * queueing their audio. A turn's text comes from the keyboard, from live speech recognition, or
 * from a recorded file sent to speech-to-text. Every path ends in onSubmitText, which appends a
 * user bubble and calls onSubmitTextFinal, and then addWithDelay merges the reply into the state
 * flow. When a reply marks the chat finished, XP is limited, recorded and tracked, and onContinue
 * hands the result to navigation. The thread id lives in SavedStateHandle so a recreated instance
 * restores messages from saved app state instead of fetching them again.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.extension.add
import valsalio.amooz.common.extension.remove
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AiChatNavType
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.util.recorder.AudioRecorder
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PlayItemSetting
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_aichat.mapper.toAiChatModel
import valsalio.amooz.feature_aichat.mapper.toAiIncomingMessageModel
import valsalio.amooz.feature_aichat.model.AiChatMessageContentModel
import valsalio.amooz.feature_aichat.model.AiChatModel
import valsalio.amooz.feature_aichat.model.AiChatStatusModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageTypeModel
import valsalio.amooz.feature_aichat_domain.model.AiChatEntity
import valsalio.amooz.feature_aichat_domain.model.AiChatStatusEntity
import valsalio.amooz.feature_aichat_domain.model.AiIncomingMessageEntity
import valsalio.amooz.feature_aichat_domain.model.NewAiChatMessageEntity
import valsalio.amooz.feature_aichat_domain.usecase.GetAiChatUseCase
import valsalio.amooz.feature_aichat_domain.usecase.NewAiChatMessageUseCase
import valsalio.amooz.feature_aichat_domain.usecase.SetAiChatExperienceUseCase
import valsalio.amooz.feature_aichat_domain.usecase.SpeechToTextUseCase
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.SpeechRecognition
import valsalio.amooz.feature_shared_domain.SpeechRecognitionStatus
import valsalio.amooz.feature_shared_domain.model.XpLimitation
import valsalio.amooz.feature_shared_domain.use_case.GetSessionXpLimitationUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase
import valsalio.amooz.feature_story_domain.usecase.SetSessionStateNotPassedUseCase
import valsalio.amooz.log.log

class AiChatScreenViewModel @Inject constructor(
    private val screenContracts: Screen.AiChat.Contracts,
    private val savedStateHandle: SavedStateHandle,
    private val getAiChatUseCase: GetAiChatUseCase,
    private val newAiChatMessageUseCase: NewAiChatMessageUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val canShowVpnWarningUseCase: CanShowVpnWarningUseCase,
    private val resourceProvider: ResourceProvider,
    private val eventTracker: EventTracker,
    private val setSessionStateNotPassedUseCase: SetSessionStateNotPassedUseCase,
    private val getSessionXpLimitationUseCase: GetSessionXpLimitationUseCase,
    private val setAichatExperienceUseCase: SetAiChatExperienceUseCase,
    private val getBoosterRemainingTimeUseCase: GetBoosterRemainingTimeUseCase,
    private val speechToTextUseCase: SpeechToTextUseCase,
    private val utilProvider: UtilProvider,
    private val audioRecorder: AudioRecorder,
    @Named("recognition_google_direct")
    private val googleDirectSpeechRecognition: SpeechRecognition,
    val mediaController: MediaController,
) : BaseViewModel() {

    /**
     * The single screen state, with all mutations made through update on a copy. Other classes in
     * the module can write to it directly because it is internal.
     */
    internal val _state = MutableStateFlow(AiChatScreenState())
    internal val state = _state.asStateFlow()

    /**
     * Upper bound for the half-XP case only. getXp caps HALF_XP at maxXp / 2, which is 5.
     */
    private val maxXp: Int = 10

    /**
     * One-shot UI events such as snackbars. The flow is created with no replay or buffer, so an
     * event emitted while nothing collects is not delivered.
     */
    private val _uiEvent = MutableSharedFlow<AiChatScreenEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Navigation arguments. When they are missing, the ids below fall back to 0, the title falls
     * back to an empty string, and init starts no load.
     */
    val args: AiChatNavType? = savedStateHandle["args"]

    private var canShowVpnAlarmMessage: Boolean = false

    var sessionId: Int = args?.sessionId ?: 0
    var sessionTitle: String = args?.sessionTitle ?: ""
    var lessonId: Int = args?.lessonId ?: 0

    val aiChatId: Int = args?.aiChatId ?: 0

    var aiChat: AiChatModel? = null
    /**
     * Set after the first successful fetch and also written to SavedStateHandle. Its presence at
     * init decides whether the screen restores from app state or fetches the chat.
     */
    var thread_id: Int? = savedStateHandle["thread_id"]

    /**
     * Set when speech-to-text upload fails. onRetryClick uses it to retry the upload rather than
     * resend the last text.
     */
    var isErrorInUploading = false

    var localSnackBar: LocalSnackBarProviderInfo? = null

    var gainedXp = 0
    var score = 0
    var doubleXp = false

    var isActivityInForeground: Boolean = true
    /**
     * Audio URLs waiting to play. The media finished listener takes the head of the list each time
     * a clip ends.
     */
    var playList: List<String> = emptyList()

    /**
     * Becomes true only once the recognition flow emits its first status, and is cleared when
     * recording finishes or is cancelled.
     */
    var speechRecognitionListening = false

    private var speechRecognitionClient = googleDirectSpeechRecognition

    /**
     * Captured when the view model is built. getSessionSpendTime measures elapsed seconds from
     * this point for the engagement events.
     */
    private val sessionStartTime = System.currentTimeMillis()

    init {
        // Copies the course context into state first, because getData reads aiChatId from state
        // rather than from the field.
        args?.let { args ->
            _state.update {
                it.copy(
                    parentCourseId = args.parentCourseId,
                    parentCourseName = args.parentCourseName,
                    parentSubCourseId = args.parentSubCourseId,
                    parentSubCourseName = args.parentSubCourseName,
                    aiChatId = aiChatId,
                    aiChatTitle = args.sessionTitle
                )
            }
            // A null thread_id means no earlier instance fetched this chat, so it is loaded from
            // the server. Otherwise the saved messages and chat model are read back.
            if (thread_id == null)
                getData()
            else
                loadSavedStateData()
        }

        viewModelScope.launch {
            // Loads whether the VPN warning may be shown for this screen before starting to
            // observe connectivity, so the first status seen uses that answer.
            canShowVpnAlarmMessage = canShowVpnWarningUseCase(getViewModelName())
            onNetworkConnectivityChanged()
        }

        // Chains queued clips when one finishes. While the user is recording, the next clip is not
        // played, but it is still passed to the remove extension on playList, so it is skipped.
        mediaController.setOnFinishedListener {
            val nextItem = playList.firstOrNull()
            if (nextItem != null) {
                if (state.value.recordingStatus != RecordingStatus.recording) {
                    mediaController.playAudio(
                        PlayItem(
                            url = nextItem,
                        )
                    )
                }
                playList = playList.remove { nextItem }
            }
        }
        getIsLimitedXp()
        getBoosterRemainingTime()
        canShowVpnAlarmMessage = true
    }

    /**
     * Fetches the XP limitation for this session. getXp later reads it from state to scale the XP
     * earned.
     */
    private fun getIsLimitedXp() = Launch {
        val limitation = getSessionXpLimitationUseCase(
            sessionId = sessionId,
            trackTag = getViewModelName()
        )
        _state.update {
            it.copy(
                xpLimitation = limitation
            )
        }
    }

    /**
     * Restores the conversation after recreation. Messages are read back as nested arrays, whose
     * class object keeps the element type, and are then turned into lists. With nothing saved, the
     * all-null default model gives a progress of 1 / 1 = 1.0 and isFinished false.
     */
    fun loadSavedStateData() = Launch {
        val messages = getAppStateUseCase<Array<Array<AiIncomingMessageModel>>>(
            key = "AI_CHAT_MESSAGE_DATA",
            clazz = Array<Array<AiIncomingMessageModel>>::class.java,
            defaultValue = emptyArray(),
            trackTag = getViewModelName()
        )

        aiChat = getAppStateUseCase<AiChatModel>(
            key = "AI_CHAT_DATA",
            clazz = AiChatModel::class.java,
            defaultValue = AiChatModel(null, null, null, null, null, null, null, null),
            trackTag = getViewModelName()
        )

        val totalMilestoneCount = aiChat?.metadata?.milestones?.size ?: 1
        val currentMilestoneIndex = aiChat?.metadata?.current_milestone_index ?: 1
        val isFinished = aiChat?.status == AiChatStatusModel.finished
        val messagesList = messages.map { it.toList() }
        // Progress is the current milestone index over the milestone count. For example, index 2
        // of 4 milestones gives 0.5.
        val remainedPercent = (currentMilestoneIndex * 1.0f / totalMilestoneCount)
        val characters = aiChat?.characters

        _state.update {
            it.copy(
                incomingMessage = messagesList,
                progress = remainedPercent,
                isFinished = isFinished,
                characters = characters?.toImmutableList(),
                loadingState = LoadingBoxState.Success,
                isInputEnable = true,
                isRestoredFromSavedState = true
            )
        }
    }

    /**
     * Persists the current message groups and chat model under the same keys that
     * loadSavedStateData reads. addWithDelay calls it after every reply.
     */
    fun saveStateData() = Launch {
        val messages = _state.value.incomingMessage
        setAppStateUseCase(
            "AI_CHAT_MESSAGE_DATA",
            -1,
            messages.orEmpty(),
            getViewModelName()
        )
        setAppStateUseCase(
            "AI_CHAT_DATA",
            -1,
            aiChat ?: "",
            getViewModelName()
        )
    }

    private fun onNetworkConnectivityChanged() {
        // Shows the VPN snackbar at most once: only when a connection becomes available with a VPN
        // in use and the flag still allows it, after which the flag is cleared.
        observeNetworkConnectivity {
            if (it is NetworkConnectivityObserver.Status.Available) {
                if (it.vpnInUse) {
                    if (canShowVpnAlarmMessage) {
                        _uiEvent.emit(
                            AiChatScreenEvent.ShowSnackBar(
                                data = SnackBarData(
                                    message = resourceProvider.getString(R.string.vpnAlarmTitle)
                                )
                            )
                        )
                        canShowVpnAlarmMessage = false
                    }
                }
            }
        }
    }

    fun getData() = viewModelScope.launch {
        // Does nothing if state has no chat id. init always sets one, using 0 when args lack it.
        val chatId = _state.value.aiChatId ?: return@launch
        val response = getAiChatUseCase(
            id = chatId, trackTag = getViewModelName()
        )
        if (response.isSuccessful()) {
            (response as Response.Success).data?.let {
                aiChat = it.toAiChatModel()
                thread_id = it.id
                // Stored in SavedStateHandle so that a recreated instance takes the restore path
                // in init.
                savedStateHandle["thread_id"] = thread_id
                addWithDelay(it)
            }
        }
        if (response.isError()) {
            _state.update {
                it.copy(loadingState = LoadingBoxState.Error)
            }
        }
    }

    /**
     * Chooses what to retry. With no chat or thread yet, it fetches again. After a failed upload,
     * it re-sends the same recording, whose file is kept on error. Otherwise it resends the text
     * of the last user turn.
     */
    fun onRetryClick() {
        if (aiChat == null || thread_id == null) {
            getData()
            _state.update {
                it.copy(loadingState = LoadingBoxState.Loading)
            }
        } else {
            if (isErrorInUploading == true) {
                uploadAudioRecorder()
                _state.update {
                    it.copy(loadingState = LoadingBoxState.Loading)
                }
                isErrorInUploading = false
                return
            }
            val incomingMessages =
                (_state.value.incomingMessage?.toMutableList() ?: mutableListOf<List<AiIncomingMessageModel>>())
            // A turn counts as a user turn when the first message of its group has type user,
            // which is how insertNewLoadingItem builds user bubbles.
            val lastUserInput =
                incomingMessages.lastOrNull { it.firstOrNull()?.type == AiIncomingMessageTypeModel.user }
            val lastUserInputText =
                lastUserInput?.firstOrNull()?.content?.firstOrNull()?.text
            _state.update {
                it.copy(loadingState = LoadingBoxState.Loading)
            }
            lastUserInputText?.let { onSubmitTextFinal(it) }
        }
    }

    fun onTextInput(text: String) {
        _state.update {
            it.copy(inputtedText = text)
        }
    }

    fun onSubmitText() = onSubmitText(_state.value.inputtedText)

    /**
     * Clears the input box and marks the state as no longer restored. It then shows the user's
     * bubble before the network call, so the message appears while the reply is loading.
     */
    fun onSubmitText(inputtedText: String)= Launch {
        _state.update {
            it.copy(
                loadingState = LoadingBoxState.Loading,
                isRestoredFromSavedState = false,
                inputtedText = ""
            )
        }
        val incomingMessages =
            (_state.value.incomingMessage?.toMutableList() ?: mutableListOf<List<AiIncomingMessageModel>>())
        incomingMessages.insertNewLoadingItem(inputtedText)
        onSubmitTextFinal(inputtedText)
    }

    /**
     * Sends the text on the current thread, using 0 when no thread id is known. A successful reply
     * is merged by addWithDelay, and an error only switches the loading box to Error.
     */
    private fun onSubmitTextFinal(inputtedText: String) = Launch {

        val response = newAiChatMessageUseCase(
            input = NewAiChatMessageEntity(
                thread_id = thread_id ?: 0,
                content = inputtedText
            ),
            trackTag = getTrackTag("onSubmitText")
        )
        if (response.isSuccessful()) {
            (response as Response.Success).data?.let {
                addWithDelay(it)
            }
        }
        if (response.isError()) {
            isErrorInUploading = false
            _state.update {
                it.copy(loadingState = LoadingBoxState.Error)
            }
        }
    }

    /**
     * Appends one new message group and reveals its messages one at a time. For three incoming
     * messages, the group becomes [m0], then after 2 s [m0, m1], then after 2 s [m0, m1, m2].
     * Loading stays set until the final update switches it to Success.
     */
    suspend fun addWithDelay(data: AiChatEntity) {
        aiChat = data.toAiChatModel()
        val characters = aiChat?.characters
        _state.update {
            it.copy(
                characters = characters?.toImmutableList(),
            )
        }
        val oldData: MutableList<List<AiIncomingMessageModel>> =
            _state.value.incomingMessage?.toMutableList()
                ?: mutableListOf()

        val totalMilestoneCount = data.metadata?.milestones?.size ?: 1
        val currentMilestoneIndex = data.metadata?.current_milestone_index ?: 1
        val isFinished = data.status == AiChatStatusEntity.finished
        // The empty placeholder group is replaced in place at lastIndex on each step, so the reply
        // always grows in a single group.
        oldData.add(emptyList())
        // Reveal the incoming messages one by one, 2 seconds apart
        data.incoming_message?.forEachIndexed { index, _ ->
            if (index != 0) {
                delay(2000)
            }
            oldData[oldData.lastIndex] = data.incoming_message?.subList(0, index + 1)
                ?.toAiIncomingMessageModel().orEmpty()
            _state.update {
                it.copy(
                    incomingMessage = oldData,
                    loadingState = LoadingBoxState.Loading
                )
            }
            // After each reveal step, the first content with audio in the newest message is
            // queued, so clips play in reveal order.
            oldData.lastOrNull()?.lastOrNull()?.content?.firstOrNull { it.audio != null }?.let {
                addAudiosToQuee(it.audio.orEmpty())
            }
        }
        // Saved before the final state update. It still holds the full reply, because the reveal
        // loop already pushed oldData into state.
        saveStateData()
        _state.update {
            it.copy(
                loadingState = LoadingBoxState.Success,
                isInputEnable = true,
                isRestoredFromSavedState = true,
                incomingMessage = oldData,
                progress = (currentMilestoneIndex * 1.0f / totalMilestoneCount),
                isFinished = isFinished
            )
        }
        // XP is calculated only on the reply that marks the chat finished.
        if (isFinished.not()) return

        calculateSessionXp(data.gained_xp, data.score)
    }

    /**
     * Appends a user message group holding a random UUID id and the typed text, then publishes an
     * immutable copy to state. Passing null only republishes the list.
     */
    fun MutableList<List<AiIncomingMessageModel>>.insertNewLoadingItem(inputtedText: String? = null) {
        if (inputtedText != null) {
            add(
                listOf(
                    AiIncomingMessageModel(
                        UUID.randomUUID().toString(),
                        null,
                        listOf(
                            AiChatMessageContentModel(inputtedText, "fa", null)
                        ),
                        emptyList(),
                        AiIncomingMessageTypeModel.user
                    )
                )
            )
        }
        _state.update {
            it.copy(
                incomingMessage = toImmutableList()
            )
        }
    }

    fun updatePlaybackSpeedSetting(speed: Float) {
        _state.update {
            it.copy(playbackSpeed = speed)
        }
        // Keeps the other playback settings when present. Otherwise it builds a new setting with
        // repeat off and the chosen speed.
        val newSetting = mediaController.getSetting()?.copy(
            speed = speed
        ) ?: PlayItemSetting(null, null, RepeatMode.off, speed)
        mediaController.setSetting(newSetting)
    }

    fun toggleSilence() {
        _state.update {
            it.copy(isSilence = !it.isSilence)
        }
    }

    /**
     * Compares the new status with the previous one. Recording always pauses playback but starts
     * capture only on a fresh transition. Finished acts only when coming from recording. Cancel
     * stops capture from either source without submitting anything.
     */
    fun onRecordingStatusChanged(recordingStatus: RecordingStatus) {
        val currentRecodingStatus = state.value.recordingStatus
        _state.update {
            it.copy(recordingStatus = recordingStatus)
        }
        when (recordingStatus) {
            RecordingStatus.recording -> {
                mediaController.pause()
                if (currentRecodingStatus == RecordingStatus.recording) return
                // isGoogleSpeech picks live recognition, whose text collects in speakTextInput.
                // Otherwise it uses the file recorder, whose audio is uploaded for speech-to-text
                // when recording finishes.
                if (state.value.isGoogleSpeech) {
                    startSpeakRecognition()
                } else audioRecorder.start()
            }

            RecordingStatus.finished -> {
                if (currentRecodingStatus != RecordingStatus.recording) return
                if (state.value.isGoogleSpeech) {
                    speechRecognitionClient.stop(getTrackTag())
                    speechRecognitionListening = false
                    // Submits the accumulated recognised text, trimmed, only when it is not blank,
                    // then clears it for the next take.
                    val text = state.value.speakTextInput
                    if (text.isNotBlank()) {
                        onSubmitText(text.trim())
                    }
                    _state.update {
                        it.copy(speakTextInput = "")
                    }
                } else {
                    audioRecorder.stop()
                    uploadAudioRecorder()
                }
            }

            RecordingStatus.cancel -> {
                if (state.value.isGoogleSpeech) {
                    speechRecognitionClient.stop(getTrackTag())
                    speechRecognitionListening = false
                    _state.update {
                        it.copy(speakTextInput = "")
                    }
                } else {
                    audioRecorder.stop()
                    // A cancelled file recording is discarded instead of uploaded.
                    audioRecorder.removeLast()
                }
            }

            else -> {

            }
        }
    }

    /**
     * Sends the recorder's current file to speech-to-text. On success, it submits the non-blank
     * trimmed text and removes the recording. On error, the file is kept and isErrorInUploading is
     * set so that onRetryClick can upload it again.
     */
    fun uploadAudioRecorder() = Launch {
        _state.update {
            it.copy(isUploading = true)
        }
        val audioFile = File(audioRecorder.path)
        val response = speechToTextUseCase(audioFile, getViewModelName())

        if (response.isSuccessful()) {
            (response as Response.Success).data?.let {

                response.log(it.text)

                _state.update {
                    it.copy(isUploading = false)
                }

                if (it.text.isNotBlank()) {
                    onSubmitText(it.text.trim())
                }

                audioRecorder.removeLast()

            }
        }
        if (response.isError()) {
            isErrorInUploading = true
            _state.update {
                it.copy(loadingState = LoadingBoxState.Error, isUploading = false)
            }
        }
    }

    /**
     * Ignores a second start while listening. It also stops any playing audio so the speaker is
     * not picked up.
     */
    private fun startSpeakRecognition() {
        if (speechRecognitionListening) return
        _state.update {
            it.copy(speakTextInput = "")
        }
        mediaController.stop()
        startSpeakRecognitionUnSafe()
    }

    private fun startSpeakRecognitionUnSafe() = Launch {
        speechRecognitionClient.start(
            trackTag = getTrackTag()
        ).collect { result ->
            speechRecognitionListening = true
            _state.update {
                // Listening statuses show partial text and Result shows the final text. Any other
                // status clears the input to an empty string.
                it.copy(speakTextInput = when (result) { is SpeechRecognitionStatus.Listening -> result.partialResult; is SpeechRecognitionStatus.Result -> result.result; else -> null }.orEmpty())
            }
        }
    }

    /**
     * Builds the play queue from every audio URL in the given messages, plays the first one, and
     * leaves the rest for the finished listener. Nothing plays when silence is on.
     */
    fun manageAudios(incomingMessage: List<AiIncomingMessageEntity>?) {
        if (state.value.isSilence) return
        playList = incomingMessage?.flatMap { it.content.mapNotNull { it.audio } }.orEmpty()
        val nextItem = playList.firstOrNull()
        if (nextItem != null) {
            mediaController.playAudio(
                PlayItem(url = nextItem)
            )
            playList = playList.remove { nextItem }
        }
    }

    /**
     * Queues the clip if something is already playing, otherwise plays it at once. In silent mode
     * the clip is dropped.
     */
    fun addAudiosToQuee(audio: String) {
        if (state.value.isSilence) return
        if (mediaController.isPlaying) {
            playList = playList.add { audio }
        } else mediaController.playAudio(
            PlayItem(url = audio)
        )
    }

    /**
     * Stops and detaches the media controller before leaving, so the finished listener cannot
     * start more clips. The gainedXp and score passed here are those set by calculateSessionXp,
     * and remain 0 if the chat never finished.
     */
    fun onContinue() = Launch {
        mediaController.stop()
        mediaController.clearListeners()
        screenContracts.onContinueResult(
            SessionResultNavType(
                aiChatId,
                sessionId,
                "AiChat",
                gainedXp,
                score,
                doubleXp,
                _state.value.xpLimitation.name,
                false,
                true,
            )
        )
    }

    fun showExitDialog(visible: Boolean) = viewModelScope.launch {
        _state.update {
            it.copy(showExitDialog = visible)
        }
    }

    fun onExitDialogConfirmed() {
        _state.update {
            it.copy(
                showExitDialog = false
            )
        }
        onExitInMiddle()
    }

    /**
     * Order on quitting mid-session: stop audio, track the quit event, mark the session as not
     * passed, then navigate away with isSessionCompleted false.
     */
    fun onExitInMiddle() = Launch {
        mediaController.stop()
        mediaController.clearListeners()
        eventAiSessionQuit()
        setSessionStateNotPassedUseCase(
            session_id = sessionId,
            trackTag = getViewModelName()
        )
        screenContracts.onExit(isSessionCompleted = false)
    }

    override fun onCleared() {
        super.onCleared()
    }

    //region Utils

    private suspend fun calculateSessionXp(gainedXp: Int?, score: Int?) {

        // Applies the session XP limitation before anything is stored. A missing score becomes 1
        // and missing XP becomes 0.
        val xp = getXp(gainedXp ?: 0)
        this.score = score ?: 1
        this.gainedXp = xp

        // The calculating flag brackets the persistence call, so the UI can show progress until
        // the experience is saved.
        _state.update {
            it.copy(
                isCalculatingSessionXp = true
            )
        }

        // gainedXp is already assigned above, so the passed event reports the limited XP value.
        eventAiChatPassed()

        setAichatExperienceUseCase(
            lessonId = lessonId,
            sessionId = sessionId,
            aiChatId = aiChatId,
            isSessionCompleted = true,
            xp = xp,
            accuracy = this.score,
            trackTag = getViewModelName("calculateSessionXp")
        )

        _state.update {
            it.copy(
                isCalculatingSessionXp = false
            )
        }
    }

    /**
     * Scales XP by the limitation. FULL_XP keeps it. HALF_XP halves it and caps it at 5, so 14
     * becomes 5 and 6 becomes 3. Any other limitation gives 0.
     */
    private fun getXp(totalXp: Int): Int {
        return when (state.value.xpLimitation) {
            XpLimitation.FULL_XP -> totalXp
            XpLimitation.HALF_XP -> minOf(totalXp / 2, maxXp / 2)
            else -> 0
        }
    }

    fun onReport() {
        // Reports the chat using the chat id from state and the fixed type ai_thread.
        screenContracts.onReport(
            ReportModel(
                id = state.value.aiChatId,
                type = "ai_thread",
            )
        )
    }

    /**
     * A non-null second value from the booster use case turns double XP on. Nothing here turns it
     * back off.
     */
    private fun getBoosterRemainingTime() = viewModelScope.launch {
        val remainedTime = getBoosterRemainingTimeUseCase(getViewModelName())
        remainedTime.second?.let {
            doubleXp = true
        }
    }

    fun onOpenAppSettings() {
        utilProvider.openAppSettings(getViewModelName())
    }

    /**
     * Closes the permission dialog, the same state change closePermissionDialog makes.
     */
    fun permissionNotGranted() {
        _state.update {
            it.copy(
                openPermissionDialog = false
            )
        }
    }

    fun openPermissionDialog() {
        _state.update {
            it.copy(
                openPermissionDialog = true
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

    fun retryLoadingAichat() {

    }

    /**
     * Whole seconds since the view model was created, truncated. For example, 95,400 ms gives 95.
     */
    private fun getSessionSpendTime(): Int {
        return ((System.currentTimeMillis() - sessionStartTime) / 1000).toInt()
    }

    /**
     * Tracks completion with the limited XP and elapsed time. The score field is sent as null.
     */
    private fun eventAiChatPassed() {
        eventTracker.trackSessionEngagement(
            sessionId = sessionId,
            sessionName = sessionTitle,
            action = "passed",
            type = "ai_chat",
            score = null,
            xp = gainedXp,
            parentLessonId = lessonId,
            parentCourseId = state.value.parentCourseId,
            parentCourseName = state.value.parentCourseName.orEmpty(),
            parentSubCourseId = state.value.parentSubCourseId,
            parentSubCourseName = state.value.parentSubCourseName.orEmpty(),
            timeSpendSeconds = getSessionSpendTime()
        )
    }

    /**
     * Same payload as the passed event but with the quited action. gainedXp here is still 0 unless
     * the chat had already finished.
     */
    private fun eventAiSessionQuit() {
        eventTracker.trackSessionEngagement(
            sessionId = sessionId,
            sessionName = sessionTitle,
            action = "quited",
            type = "ai_chat",
            score = null,
            xp = gainedXp,
            parentLessonId = lessonId,
            parentCourseId = state.value.parentCourseId,
            parentCourseName = state.value.parentCourseName.orEmpty(),
            parentSubCourseId = state.value.parentSubCourseId,
            parentSubCourseName = state.value.parentSubCourseName.orEmpty(),
            timeSpendSeconds = getSessionSpendTime()
        )
    }
    //endregion
}
