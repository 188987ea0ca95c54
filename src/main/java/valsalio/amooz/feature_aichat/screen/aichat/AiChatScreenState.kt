/*
 * Holds everything the AI chat screen renders: loading status, parent course and sub-course
 * context, dialog flags, text and voice input status, characters, incoming messages, progress and
 * XP limitation. Every property is a val, so a state cannot change in place; a new state comes
 * from copy with the changed fields.
 */
package valsalio.amooz.feature_aichat.screen.aichat

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.model.media.MediaPlaybackSpeed
import valsalio.amooz.common.model.media.getSpeed
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_aichat.model.AiCharacterModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel
import valsalio.amooz.feature_shared.component.feedback.ui.state.FeedbackState
import valsalio.amooz.feature_shared_domain.model.XpLimitation

/**
 * Defaults describe the screen before any data is loaded: Loading, null ids and names, input
 * disabled, no recording, speed from MediaPlaybackSpeed.x1, no characters or messages, zero
 * progress and FULL_XP. incomingMessage nests lists, so each inner list is one group of messages.
 */
data class AiChatScreenState(
    val loadingState: LoadingBoxState = LoadingBoxState.Loading,
    val parentCourseId: Int? = null,
    val parentCourseName: String? = null,
    val parentSubCourseId: Int? = null,
    val parentSubCourseName: String? = null,
    val aiChatId: Int? = null,
    val aiChatTitle: String? = null,
    val openPermissionDialog: Boolean = false,
    val showExitDialog: Boolean = false,
    val feedback: FeedbackState? = null,

    val isInputEnable: Boolean = false,
    val inputtedText: String = "",
    val speakTextInput: String = "",
    val recordingStatus: RecordingStatus = RecordingStatus.none,
    val isGoogleSpeech: Boolean = false,
    val isUploading: Boolean = false,
    val isSilence: Boolean = false,
    val playbackSpeed: Float = MediaPlaybackSpeed.x1.getSpeed(),

    val characters: ImmutableList<AiCharacterModel>? = null,
    val incomingMessage: List<List<AiIncomingMessageModel>>? = null,

    // Progress tracking
    val progress: Float = 0f,
    val isFinished: Boolean = false,
    val isRestoredFromSavedState: Boolean = false,

    // XP tracking
    val isCalculatingSessionXp: Boolean = false,
    val xpLimitation: XpLimitation = XpLimitation.FULL_XP,

    )
