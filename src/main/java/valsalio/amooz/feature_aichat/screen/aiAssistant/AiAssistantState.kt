/*
 * Holds the whole state of the AI assistant chat screen as one immutable value. Every field is a
 * val, so any change to the typed text, the recording or upload flags, the messages or the
 * pagination produces a new instance, through the copy that a data class generates.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.navigation.navType.AIScreenType
import valsalio.amooz.common.navigation.navType.SelectedSentenceModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.PaginationState
import valsalio.amooz.feature_aichat.component.ChatInputState
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel
import valsalio.amooz.feature_aichat.model.askFromAI.HistoryAiQuestionModel

/**
 * Built with no arguments, the state starts as loading, with input enabled, recording status none,
 * the input bar in input mode and content an empty persistent list. aiAssistantModel,
 * incomingMessage, selectedSentences and screenType stay null, so readers must tell null apart
 * from an empty list.
 */
data class AiAssistantState(
    val aiAssistantModel: AiAssistantModel?=null,
    val inputtedText: String = "",
    val studentQuestion: String = "",
    val isInputEnable: Boolean = true,
    val loadingState: LoadingBoxState = LoadingBoxState.Loading,
    val incomingMessage:ImmutableList<List<AiIncomingMessageModel>>?=null,
    val name: String? = null,
    val username: String? = null,
    val hasAudio: Boolean = false,
    val recordingStatus: RecordingStatus = RecordingStatus.none,
    val isGoogleSpeech: Boolean = false,
    val isUploading: Boolean = false,
    val openPermissionDialog: Boolean = false,
    val speakTextInput: String = "",
    val chatInputState: ChatInputState = ChatInputState.input,
    val selectedSentences: List<SelectedSentenceModel>? = null,
    val content: ImmutableList<AiIncomingMessageModel> = persistentListOf(),
    val screenType: AIScreenType? = null,
    val historyAiQuestion: HistoryAiQuestionModel = HistoryAiQuestionModel() ,
    val paginationState: PaginationState = PaginationState(),
    val isMediaCastMetaDataVisible: Boolean = false,
)
