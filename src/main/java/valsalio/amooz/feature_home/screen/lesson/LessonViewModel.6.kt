package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.navigation.navType.AiChatNavType
import valsalio.amooz.common.navigation.navType.MediacastNavType
import valsalio.amooz.common.navigation.navType.QuestionsNavType
import valsalio.amooz.common.navigation.navType.StoryNavType
import valsalio.amooz.common.navigation.navType.TipNavType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.feature_home.mapper.toCourseEntity
import valsalio.amooz.feature_home.mapper.toLessonEntity
import valsalio.amooz.feature_home.mapper.toLessonModel
import valsalio.amooz.feature_home.mapper.toSessionEntity
import valsalio.amooz.feature_home.mapper.toSessionModel
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_home.model.SessionModelType
import valsalio.amooz.feature_home.usecase.CanNavigateToSessionUseCase
import valsalio.amooz.feature_home.usecase.NavigateToNextSessionResult
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity

class LessonViewModel(
    private val resourceProvider: ResourceProvider,
    private val canNavigateToSessionUseCase: CanNavigateToSessionUseCase,
) : BaseViewModel() {
    private val _state = MutableStateFlow(LessonState())
    val state: StateFlow<LessonState> = _state.asStateFlow()
    /**
     * With no replay or buffer, an action emitted while nothing collects is lost, and emit
     * suspends until the current collectors receive it.
     */
    private val _uiAction = MutableSharedFlow<LessonUiAction>()
    private var isEnergyConsuming = false
    /**
     * A no-op until replaced, so navigation requested before then is silently ignored.
     */
    private var navigationer: (LessonUiAction) -> Unit = {}
    fun navigateToSession(
        lesson: LessonModel,
        session: SessionModel,
        forceOpen: Boolean = false,
    ): Job = Launch {
        // if can cheat would not try use case and will just send event but if can't cheat would call them
        val canCheat = canCheatBy(forceOpen)
        // A forced open skips the opener-exam check and the use case and goes straight to
        // navigation.
        if (canCheat) {
            navigateToSessionSafe(lesson, session)
            return@Launch
        }
        val openerExam = lesson.openerExam
        when {
            // The lesson's opener exam session never reaches the use case here. It asks the screen
            // to start the opener exam for the whole lesson instead.
            openerExam != null && openerExam.id == session.id -> {
                _uiAction.emit(LessonUiAction.OpenerExamStarter(lesson.id))
            }

            else -> navigateToSession(lesson.toLessonEntity(), session.toSessionEntity())
        }
    }

    private fun navigateToSession(
        lesson: LessonEntity,
        session: SessionEntity,
    ): Job = Launch {
        // Drops any call made while an earlier check is still running, so a double tap cannot run
        // the use case twice. The flag is cleared only after the use case returns.
        if (isEnergyConsuming) return@Launch
        isEnergyConsuming = true
        val openerExam = lesson.opener_exam
        val openerExamSession = openerExam?.id == session.id
        val course = _state.value.selectedCourse
        _state.update { it.copy(openingSessionId = session.id) }
        val result =
            canNavigateToSessionUseCase(
                course?.toCourseEntity(),
                openerExamSession,
                session,
            )
        isEnergyConsuming = false
        _state.update { it.copy(openingSessionId = null) }
        // The entities are turned back into models here. The rebuilt lesson may not equal the one
        // held in state, which is why navigateToSessionSafe looks lessons up by id.
        navigateToSessionSuspend(lesson.toLessonModel(null), session.toSessionModel(), result)
    }

    private suspend fun navigateToSessionSuspend(
        lesson: LessonModel,
        session: SessionModel,
        navigateToNextSessionResult: NavigateToNextSessionResult
    ) {
        val openerExam = lesson.openerExam
        val openerExamSession = openerExam?.id == session.id
        val course = _state.value.selectedCourse
        // Every blocked result except a network error logs a blocked event before showing its
        // prompt. Only not_in_order counts as blocked by knowledge.
        when (navigateToNextSessionResult) {
            NavigateToNextSessionResult.succfull -> navigateToSessionSafe(lesson, session)
            NavigateToNextSessionResult.no_ai -> {
                eventSessionBlockedByPurchase(session, lesson, openerExamSession)
                openShopForAi()
            }

            NavigateToNextSessionResult.no_energy -> {
                eventSessionBlockedByPurchase(session, lesson, openerExamSession)
                showNoEnergyBottomSheet()
            }

            NavigateToNextSessionResult.no_subscription -> {
                eventSessionBlockedByPurchase(session, lesson, openerExamSession)
                // With no purchasable on the selected course, only the event is logged and no shop
                // opens.
                course?.purchasable?.let {
                    onOpenShop(it, isApiFetchRequired = false)
                }
            }

            NavigateToNextSessionResult.not_in_order -> {
                eventSessionBlockedByKnowledge(session, lesson, openerExamSession)
                _uiAction.emit(
                    LessonUiAction.ShowSnackBar(
                        SnackBarData(
                            resourceProvider.getString(R.string.firstReadPreLesson),
                            leadingIcon = R.drawable.ic_lock_black_24dp,
                        )
                    )
                )
            }

            NavigateToNextSessionResult.no_etwork -> _uiAction.emit(
                LessonUiAction.ShowSnackBar(
                    SnackBarData(
                        resourceProvider.getString(R.string.loading_description_network_error),
                        leadingIcon = R.drawable.ic_snackbar_error,
                    )
                )
            )
        }
    }

    private fun navigateToSessionSafe(
        lesson: LessonModel,
        session: SessionModel,
    ) {
        // State changes only when findSession returns a match. Otherwise the previous current
        // session stays.
        if (session != state.value.currentSession) {
            findSession(session)?.let { targetSession ->
                _state.update { it.copy(currentSession = targetSession) }
            }
        }

        if (lesson != state.value.currentLesson) {
            // A lesson id missing from allLessons leaves currentLesson unchanged, and the event
            // below then reports that earlier lesson.
            state.value.allLessons.find { it.id == lesson.id }?.let { targetLesson ->
                _state.update { lessonViewState ->
                    lessonViewState.copy(currentLesson = targetLesson)
                }
            }
        }

        val openerExam = lesson.openerExam
        val openerExamSession = openerExam?.id == session.id
        // Uses the lesson held in state, not the argument. The opener-exam flag still comes from
        // the argument.
        eventSessionOpened(session, state.value.currentLesson, openerExamSession)
        // Reads the callback once, so every branch below uses the same one.
        val navigationer = navigationer
        when (session.type) {
            SessionModelType.TIP -> navigationer(
                LessonUiAction.OpenTips(
                    TipNavType(
                        tipId = session.tip_id ?: -1,
                        sessionId = session.id,
                        tipeableTitle = session.title,
                        lessonId = lesson.id,
                        parentCourseId = this.getParentCourseId(),
                        parentCourseTitle = this.getParentCourseTitle(),
                        parentSubCourseId = this.getParentSubCourseId(),
                        parentSubCourseTitle = this.getParentSubCourseTitle(),
                        canNext = true,
                        canPrev = true,
                    )
                )
            )

            SessionModelType.QUESTION_BUNDLE -> navigationer(
                LessonUiAction.OpenQuestion(
                    QuestionsNavType(
                        questionIds = session.question_ids,
                        sessionId = session.id,
                        questionableTitle = session.title,
                        lessonId = lesson.id,
                        parentCourseId = this.getParentCourseId(),
                        parentCourseTitle = this.getParentCourseTitle(),
                        parentSubCourseId = this.getParentSubCourseId(),
                        parentSubCourseTitle = this.getParentSubCourseTitle(),
                        openerExam = openerExamSession,
                    )
                )
            )

            SessionModelType.STORY -> navigationer(
                LessonUiAction.OpenStory(
                    StoryNavType(
                        storyId = session.story_id ?: -1,
                        sessionId = session.id,
                        storyableTitle = session.title ?: "",
                        lessonId = lesson.id,
                        parentCourseId = this.getParentCourseId(),
                        parentCourseTitle = this.getParentCourseTitle(),
                        parentSubCourseId = this.getParentSubCourseId(),
                        parentSubCourseTitle = this.getParentSubCourseTitle(),
                    )
                )
            )

            SessionModelType.MEDIACAST -> navigationer(
                LessonUiAction.OpenMediaCast(
                    MediacastNavType(
                        mediacastId = session.mediacast_id ?: -1,
                        sessionId = session.id,
                        title = session.title ?: "",
                        lessonId = lesson.id,
                        parentCourseId = this.getParentCourseId(),
                        parentCourseTitle = this.getParentCourseTitle(),
                        parentSubCourseId = this.getParentSubCourseId(),
                        parentSubCourseTitle = this.getParentSubCourseTitle(),
                        imageUrl = session.imageUrl
                    )
                )
            )

            SessionModelType.AI_CHAT -> navigationer(
                LessonUiAction.OpenAIChat(
                    AiChatNavType(
                        aiChatId = session.ai_chat_id ?: -1,
                        sessionId = session.id,
                        title = session.title ?: "",
                        lessonId = lesson.id,
                        parentCourseId = this.getParentCourseId(),
                        parentCourseTitle = this.getParentCourseTitle(),
                        parentSubCourseId = this.getParentSubCourseId(),
                        parentSubCourseTitle = this.getParentSubCourseTitle(),
                        imageUrl = session.imageUrl
                    )
                )
            )

            else -> navigationer(LessonUiAction.None)
        }
    }
}
