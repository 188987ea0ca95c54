/*
 * Loads one quiz session for the questions screen and hands it to the screen. Navigation args are
 * copied into a single state flow, and the booster check and the XP limit lookup then fill in
 * doubleXp and xpLimitation. Only after that are the questions requested, because getQuestions
 * reads those two fields from state when it builds the request. When the request succeeds, the
 * screen moves on at once, and media downloads run in an external scope that is not tied to this
 * view model's lifetime.
 */
package valsalio.amooz.feature_question.screen.questions_manager

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.QuestionsNavType
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.extension.takeRandom
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.util.DownloadManagerScope
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.use_case.GetQuestionsDataResourcesUseCase
import valsalio.amooz.feature_question_domain.use_case.QuestionsUseCases
import valsalio.amooz.feature_shared_domain.use_case.GetSessionXpLimitationUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuestionsManagerViewModel @Inject constructor(
    private var savedStateHandle: SavedStateHandle,
    private val questionsUseCases: QuestionsUseCases,
    private val getSessionXpLimitationUseCase: GetSessionXpLimitationUseCase,
    private val getQuestionsDataResourcesUseCase: GetQuestionsDataResourcesUseCase,
    private val downloadManager: DownloadManager,
    private val getBoosterRemainingTimeUseCase: GetBoosterRemainingTimeUseCase,
    private val screenContracts: Screen.QuestionsManager.Contracts,
    private val setAppStateUseCase: SetAppStateUseCase,
    @DownloadManagerScope private val externalScope: CoroutineScope
) : BaseViewModel() {

    /**
     * All screen state lives here and changes only through update/copy; the screen sees it
     * read-only through state.
     */
    private val _state: MutableStateFlow<QuestionsManagerState> =
        MutableStateFlow(QuestionsManagerState())
    internal val state: StateFlow<QuestionsManagerState> = _state

    init {
        getData()
        // This coroutine is separate from getData, so the app-state writes and the question
        // loading run at the same time and do not wait for each other.
        viewModelScope.launch {
            setAppStateUseCase(
                "SHOW_VPN_WARNING_IN_SESSION",
                -1,
                "true",
                getViewModelName()
            )
            // The session start is stored as a string of epoch milliseconds and tagged with this
            // view model's name.
            setAppStateUseCase(
                key = "QUIZ_SESSION_START_TIME",
                value = "${System.currentTimeMillis()}",
                trackTag = getViewModelName()
            )
        }
    }

    private fun getData() {
        viewModelScope.launch {
            // With no args, loading stops here: state keeps its defaults, loadingState is never
            // set to Loading, and no request is made.
            val args = savedStateHandle.get<QuestionsNavType?>("args") ?: return@launch
            _state.update {
                it.copy(
                    parentCourseId = args.parentCourseId,
                    parentCourseName = args.parentCourseName,
                    parentSubCourseId = args.parentSubCourseId,
                    parentSubCourseName = args.parentSubCourseName,
                    lessonId = args.lessonId,
                    sessionId = args.sessionId,
                    questionIds = args.ids,
                    sessionTitle = args.sessionTitle,
                    isOpenerExam = args.isOpenerExam
                )
            }
            // This starts its own coroutine, and getData waits for it, so doubleXp is set before
            // the questions are requested.
            getBoosterRemainingTime().join()
            // This suspends until the limit is stored, so xpLimitation is in state before
            // getQuestions reads it.
            getIsLimitedXp(args.sessionId)
            delay(100)
            getQuestions()
        }
    }

    private suspend fun getIsLimitedXp(sessionId: Int) {
        val xpLimitation = getSessionXpLimitationUseCase(sessionId, getViewModelName())
        _state.update {
            it.copy(
                xpLimitation = xpLimitation
            )
        }
    }

    /**
     * Public, so the screen can call it again after an error. It runs on the IO dispatcher and
     * returns the launched Job.
     */
    fun getQuestions() = viewModelScope.launch(Dispatchers.IO) {
        _state.update {
            it.copy(
                loadingState = LoadingBoxState.Loading
            )
        }
        // Opener exams use a random subset of 20 questions
        val questionIds: List<Int>? = if (state.value.isOpenerExam) {
            state.value.questionIds?.takeRandom(20)
        } else {
            state.value.questionIds
        }
        // If the ids are null, the coroutine returns after loadingState was set to Loading, so the
        // screen stays in Loading.
        val questionIdsNotCompletedYet = questionIds ?: return@launch
        val response = questionsUseCases.getQuestionsUseCase(
            ids = questionIdsNotCompletedYet,
            lessonId = state.value.lessonId,
            sessionId = state.value.sessionId,
            doubleXp = state.value.doubleXp,
            xpLimitation = state.value.xpLimitation,
            sessionTitle = state.value.sessionTitle,
            parentCourseId = state.value.parentCourseId,
            parentCourseName = state.value.parentCourseName,
            parentSubCourseId = state.value.parentSubCourseId,
            parentSubCourseName = state.value.parentSubCourseName,
            isOpenerExam = state.value.isOpenerExam,
            trackTag = getViewModelName()
        )
        // A success with null data does nothing, and loadingState stays Loading. With data,
        // navigation starts before the downloads are launched.
        if (response.isSuccessful()) {
            (response as Response.Success).data?.let {
                onContinue()
                downloadQuestionsResource(it)
            }
        }
        // Only an error response moves the state to Error; any other response leaves it unchanged.
        if (response.isError()) {
            _state.update {
                it.copy(
                    loadingState = LoadingBoxState.Error
                )
            }
        }
    }

    /**
     * Returns its Job so getData can join on it. A non-null second value in the result turns
     * doubleXp on, and nothing here ever turns it off again.
     */
    private fun getBoosterRemainingTime(): Job {
        return viewModelScope.launch {
            val boosterTimerResult = getBoosterRemainingTimeUseCase(getViewModelName())
            val boosterTimer = boosterTimerResult.second
            if (boosterTimer != null) {
                _state.update {
                    it.copy(
                        doubleXp = true
                    )
                }
            }
        }
    }

    private fun downloadQuestionsResource(data: List<QuestionEntity>) {
        // externalScope is not cancelled with viewModelScope, so the downloads keep going after
        // the user leaves this screen.
        externalScope.launch {
            val resources = getQuestionsDataResourcesUseCase(data)
            // Images are requested first, then audio at HIGH priority, then video at NORMAL
            // priority.
            downloadManager.downloadImage(resources.imageUrls)
            downloadManager.download(resources.audioUrls,DownloadablePriority.HIGH, null)
            downloadManager.download(resources.videoUrls,DownloadablePriority.NORMAL, null)
        }
    }

    fun onContinue() = Launch {
        screenContracts.onContinue()
    }

    /**
     * These callbacks pass straight to the screen contracts and do not touch state.
     */
    fun onOpenCrisp() {
        screenContracts.onOpenCrisp()
    }

    fun onExit() {
        screenContracts.onExit()
    }
}
