package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.model.firstSuccessData
import valsalio.amooz.feature_home.usecase.GetNextSessionUseCase
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SessionTypeEntity
import valsalio.amooz.feature_home_domain.usecase.GetCurrentCourseFlowUseCase
import valsalio.amooz.feature_home_domain.usecase.GetLessonUseCase
import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase
import valsalio.amooz.feature_mediacast.model.AnalizedMediacastSentenceModel
import valsalio.amooz.feature_mediacast.model.CookedModel
import valsalio.amooz.feature_mediacast.usecase.AnalyzeMediacastSentencesUseCase
import valsalio.amooz.feature_mediacast_domain.model.LexemeWithStateEntity
import valsalio.amooz.feature_mediacast_domain.usecase.GetLexemeStateUseCase
import valsalio.amooz.feature_shared_domain.VideoController

class MediacastScreenViewModel(
    private val videoController: VideoController,
    private val analyzeMediacastSentencesUseCase: AnalyzeMediacastSentencesUseCase,
    private val getLexemeStateUseCase: GetLexemeStateUseCase,
    private val setLexemeStateUseCase: SetLexemeStateUseCase,
    private val getCurrentCourseUseCase: GetCurrentCourseFlowUseCase,
    private val getLessonUseCase: GetLessonUseCase,
    private val getNextSessionUseCase: GetNextSessionUseCase,
) : BaseViewModel() {

    private val _state = MutableStateFlow(MediacastScreenState())
    val state: StateFlow<MediacastScreenState> = _state.asStateFlow()
    private val _uiEvent = MutableSharedFlow<MediacastScreenEvent>()
    private var isConfirmNextSession: Boolean = false
    private var isExiting: Boolean = false
    var cookedModel: CookedModel? = null
        private set
    var lexemeStates: List<LexemeWithStateEntity>? = null
    private var lexemeIds: List<Int> = listOf()
    private var isActivityInForeground: Boolean = false

    fun onConfirmUnMarkationDialog() = Launch {
        _state.update { state -> state.copy(showUnMarkationDialog = false) }
        var analizedMediacastSentences: AnalizedMediacastSentenceModel? = null
        val cookedModel = cookedModel?.content
        // Marking and re-analysis run only when both the model and its content are present;
        // otherwise only the dialog is closed and markation mode is left.
        if (this@MediacastScreenViewModel.cookedModel != null && cookedModel != null) {
            // Lexemes without a state or still new are marked as already known
            lexemeIds.forEach {
                if (lexemeStates?.firstOrNull { lexeme -> lexeme.id == it }?.state == null ||
                    lexemeStates?.firstOrNull { lexeme -> lexeme.id == it }?.state == LexemeStateEntity.new_
                ) {
                    setLexemeStateUseCase.invoke(it, LexemeStateEntity.already_known, getViewModelName())
                }
            }
            // States are read again after the writes so the analysis sees the lexemes now set to
            // already_known; a null result is analyzed as an empty list.
            lexemeStates = getLexemeStateUseCase.invoke(lexemeIds, getViewModelName())?.toMutableList()
            analizedMediacastSentences = analyzeMediacastSentencesUseCase.invoke(
                cookedModel = cookedModel,
                lexemes = lexemeStates ?: listOf()
            )
        }
        // If no analysis ran, the previous sentence styles are kept, but markation mode is still
        // turned off.
        _state.update { state ->
            state.copy(
                sentenceStyleList = analizedMediacastSentences?.styles ?: state.sentenceStyleList,
                isMarkationMode = false
            )
        }
    }

    private fun showBottomSheet() = Launch {
        delay(1)
        _uiEvent.emit(MediacastScreenEvent.ShowBottomSheet)
    }

    fun closeBottomSheet() = Launch {
        _uiEvent.emit(MediacastScreenEvent.CloseBottomSheet)
    }

    fun onCancelNextSession() {
        _state.update { state -> state.copy(nextSessionDialog = null) }
    }

    fun onExitInMiddle(): Boolean? {
        // Only the first call computes the result; later calls return null because isExiting is
        // never reset here.
        if (isExiting) return null
        isExiting = true
        _state.update { it.copy(isLoading = true) }
        return calculateSessionResultAndFinish(stopService = true)
    }

    fun onConfirmNextSession() {
        // In the background the player is left alone and the next session is resolved and
        // navigated to directly.
        if (!isActivityInForeground) {
            onConfirmNextSessionBackGround()
            return
        }
        // This flag is set only on the foreground path.
        isConfirmNextSession = true
        _state.update { it.copy(isLoading = true) }
        // Playback and its listeners are cleared before continuing, so no player callback fires
        // during the transition.
        videoController.stop()
        videoController.clearListeners()
        viewModelScope.launch {
            delay(5)
            continueToNextSession.invoke(null)
        }
    }

    fun onConfirmNextSessionBackGround() = Launch {
        // A missing course, lesson or next session ends this silently, with no navigation event.
        val courseEntity = getCurrentCourseUseCase
            .invoke(true, getViewModelName())
            .firstSuccessData() ?: return@Launch
        val lesson = getLessonUseCase(true, courseEntity, getViewModelName())
            .firstSuccessData() ?: return@Launch
        // The session id is null when no args are present and is passed through as is.
        val sessionId = args()?.sessionId
        val sessionInfo = getNextSessionUseCase.invoke(
            currentSessionId = sessionId,
            lesson = lesson,
            type = SessionTypeEntity.MEDIACAST
        ) ?: return@Launch
        navigateToSession(courseEntity, sessionInfo.first, sessionInfo.second)
    }

    fun navigateToSession(
        course: CourseEntity,
        lesson: LessonEntity,
        session: SessionEntity
    ) = Launch {
        _uiEvent.emit(
            MediacastScreenEvent.NavigateToSession(
                course = course,
                lesson = lesson,
                session = session
            )
        )
    }
}
