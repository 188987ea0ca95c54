/*
 * Holds everything a question screen shows and tracks: the loaded question, chosen and correct
 * answers, audio and speech-recognition status, feedback, progress and dialog flags. The defaults
 * describe a screen with no lesson, session or question loaded yet, but with answering and columns
 * enabled. As a data class it gets equality and copy(), so one field can change while the rest are
 * kept. userInputSpell is the only var, so it can be reassigned on an existing instance without
 * making a copy.
 */
package valsalio.amooz.feature_question.screen.questions

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.StudentAnswerBodyModel
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_question.model.QuestionChoiceModel
import valsalio.amooz.feature_question.model.QuestionModel
import valsalio.amooz.feature_question.model.StylingModel
import valsalio.amooz.feature_shared.component.column_match.model.ColumnMatchModel
import valsalio.amooz.feature_shared.component.feedback.ui.state.FeedbackState
import valsalio.amooz.feature_shared.model.LexemeFeedbackModel

/**
 * Answers are kept both as single items (correctItem, selectedItem) and as lists (correctItems,
 * selectedItems). Each is nullable and starts as null. downloadProgress starts at 100 rather than
 * 0.
 */
data class QuestionScreenState(
  val lessonId: Int = -1,
  val sessionId: Int = -1,
  val isScreenOnTop: Boolean = false,

  val question: QuestionModel? = null,
  val speakHighlightTextStyles: List<StylingModel> = ArrayList(),
  val holdColumnState: Boolean = true,
  val columnEnabled: Boolean = true,
  val matchPlayingItem: String? = null,
  val playingItem: ColumnMatchModel? = null,
  val downloadProgress: Int = 100,
  val correctItem: QuestionChoiceModel? = null,
  val selectedItem: QuestionChoiceModel? = null,
  val correctItems: ImmutableList<QuestionChoiceModel>? = null,
  val selectedItems: ImmutableList<QuestionChoiceModel>? = null,
  val optionsAudioPlaying: Boolean = false,
  val canAnswer: Boolean = true,
  val canSendWriteEvent: Boolean = true,
  val openPermissionDialog: Boolean = false,
  val speechRecognitionListening: Boolean = false,
  val speakResultState: SpeakResultState = SpeakResultState.IDLE,
  val speechService: SpeechService = SpeechService.google,
  val recordingStatus: RecordingStatus = RecordingStatus.none,

  val pageTitle: String? = null,

  val feedback: FeedbackState = FeedbackState.DeActiveState(),
  val percentage: Float = 0f,
  val resetWords: Boolean = false,
  val showExitDialog: Boolean = false,
  val showCantSpeakOrListenDialog: Boolean = false,
  val showBackOnboardingDialog: Boolean = false,
  val isOnboardingExam: Boolean = false,
  val enteredText: String = "",
  var userInputSpell: List<String> = listOf(),
  val userInputSentenceWithType: ImmutableList<String> = persistentListOf(),
  val isQuestionFinished: Boolean = false,
  val lexemes: List<LexemeFeedbackModel>? = null,

  val reportUserAnswer: String? = null,
  val reportUserRawAnswer: String? = null,
  val studentAnswerForAI: StudentAnswerBodyModel? = null,
) {
  // Outcome of a speaking attempt, starting at IDLE.
  enum class SpeakResultState {
    IDLE, ERROR_UNCLEAR_SOUND, ERROR_MIC, ERROR_SERVICE, WRONG_SKIP, CORRECT
  }

  // Speech recognition backend, defaulting to google; the lowercase constant names are also what
  // name() returns.
  enum class SpeechService {
    google, openai
  }
}
