/*
 * Runs the onboarding question flow. On creation it reads the navigation arguments from the saved
 * state, copies the self-evaluation into state, and then asks for the next onboarding questions on
 * the IO dispatcher. A non-empty list starts background downloads of the questions' media and
 * emits an action that opens the first question. An empty list means no questions are left, so it
 * fetches the result, stores the recommended course and onboarding step in app state, and emits
 * the result action. Screen state goes through a StateFlow, while one-off navigation goes through
 * a SharedFlow with default settings, so an action emitted while nobody collects is dropped.
 */
package valsalio.amooz.feature_question.screen.onboardingQuestionsManager

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.navigation.navType.OnboardingQuestionsNavType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.util.DownloadManagerScope
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase
import valsalio.amooz.feature_question_domain.model.QuestionEntity
import valsalio.amooz.feature_question_domain.use_case.GetOnboardingQuestionsUseCase
import valsalio.amooz.feature_question_domain.use_case.GetOnboardingResultUseCase
import valsalio.amooz.feature_question_domain.use_case.GetQuestionsDataResourcesUseCase

@HiltViewModel
class OnboardingQuestionsManagerViewModel @Inject constructor(
    private var savedStateHandle: SavedStateHandle,
    private val getQuestionsDataResourcesUseCase: GetQuestionsDataResourcesUseCase,
    private val getOnboardingQuestionsUseCase: GetOnboardingQuestionsUseCase,
    private val getOnboardingResultUseCase: GetOnboardingResultUseCase,
    private val downloadManager: DownloadManager,
    private val setCurrentCourseUseCase: SetCurrentCourseUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val resourceProvider: ResourceProvider,
    @DownloadManagerScope private val externalScope: CoroutineScope,
): BaseViewModel() {

    /**
     * Holds the loading status, session title, self-evaluation and exit-dialog visibility; each
     * change goes through update with copy.
     */
    private val _state:MutableStateFlow<OnboardingQuestionsManagerState> = MutableStateFlow(
        OnboardingQuestionsManagerState())
    internal val state: StateFlow<OnboardingQuestionsManagerState> = _state
    /**
     * No replay, so a collector only sees actions emitted after it starts collecting.
     */
    private val _uiAction = MutableSharedFlow<OnboardingQuestionManagerUiAction>()

    val uiAction: SharedFlow<OnboardingQuestionManagerUiAction> = _uiAction.asSharedFlow()

    init {
        getData()
    }

    private fun getData(){
        viewModelScope.launch {
            // If the "args" entry is missing, nothing runs: no questions are requested and state
            // keeps its defaults.
            savedStateHandle.get<OnboardingQuestionsNavType>("args")?.let {data->
                _state.update {
                    it.copy(
                        vocabEstimateSelfEvaluation = data.vocabEstimateSelfEvaluation,
                        sessionTitle = resourceProvider.getString(R.string.onboardingQuestions)
                    )
                }
                // Waits 100 ms before requesting; the self-evaluation written above is already in
                // state by then.
                delay(100)
                getOnboardingQuestions()
            }
        }
    }

    /**
     * Public, so it can be called again, for example after an error; each call launches a new
     * coroutine and returns its Job.
     */
    fun getOnboardingQuestions() = viewModelScope.launch(Dispatchers.IO) {
        _state.update {
            it.copy(
                loadingState = LoadingBoxState.Loading
            )
        }
        // Reads the self-evaluation from state.value, so getData must have stored it first or the
        // default value is sent.
        val response = getOnboardingQuestionsUseCase.invoke(
            vocabEstimateSelfEvaluation = state.value.vocabEstimateSelfEvaluation,
            sessionTitle = resourceProvider.getString(R.string.onboardingQuestions),
            trackTag = getViewModelName()
        )
        if (response.isSuccessful) {
            // The cast relies on isSuccessful being true only for Response.Success.
            val data = (response as Response.Success<List<QuestionEntity>>).data
            data?.let {
                if (it.isNotEmpty()) {
                    // Only starts the downloads and does not wait for them, so navigation to the
                    // first question is not held back by media loading.
                    downloadQuestionsResource(it)
                    _uiAction.emit(
                        OnboardingQuestionManagerUiAction.OnContinueToQuestion(
                            question = 0,
                        )
                    )
                    _state.update {
                        it.copy(
                            loadingState = LoadingBoxState.Success
                        )
                    }
                }
                else{
                    // An empty question list is taken to mean the onboarding questions are
                    // finished, so the result is fetched instead.
                    val data = getOnboardingResultUseCase.invoke(
                        trackTag = getViewModelName(),
                    )
                    data?.let {
                        // When recommendedCourse is null, nothing is saved and no action is
                        // emitted, so loadingState stays at Loading.
                        it.recommendedCourse?.let { courseId->
                            setAppStateUseCase(
                                "ONBOARDING_RECOMMENDED_COURSE",
                                0,
                                data.recommendedCourse.toString(),
                                getViewModelName()
                            )
                            // Stores studentLevel, not a course title, under the course-name key.
                            setAppStateUseCase.invoke(
                                "ONBOARDING_RECOMMENDED_COURSE_NAME",
                                0,
                                data.studentLevel.toString(),
                                getViewModelName(),
                            )
                            data.recommendedCourse?.let { id->
                                setCurrentCourseUseCase(courseId = id, fetchData = true, trackTag = getViewModelName())
                            }
                            val onboardingStep = getAppStateUseCase.invoke(
                                "ONBOARDING_STEP",
                                0,
                                getViewModelName(),
                            )
                            // A missing or non-numeric step counts as 0. For example, null gives 1
                            // and "2" gives 3.
                            val newValue = (onboardingStep?.toIntOrNull() ?: 0) + 1
                            setAppStateUseCase.invoke(
                                "ONBOARDING_STEP",
                                0,
                                newValue.toString(),
                                getViewModelName(),
                            )
                            // Missing values fall back to 10 XP and a score of 100.
                            _uiAction.emit(
                                OnboardingQuestionManagerUiAction.OnContinueToQuestionResult(
                                    xp = data.gainedXp ?: 10,
                                    score = data.accuracy ?: 100
                                )
                            )
                        }
                    }
                }
            }
            }
        // This is checked separately from isSuccessful; on error only loadingState changes, to
        // Error.
        if (response.isError) {
            (response as Response.Error<*>).message
            _state.update {
                it.copy(
                    loadingState = LoadingBoxState.Error
                )
            }
        }
    }

    /**
     * Shows or hides the exit dialog; it only changes state and emits no action.
     */
    fun showExitDialog(visible: Boolean) {
        _state.update {
            it.copy(showBackOnboardingDialog = visible)
        }
    }


    private fun downloadQuestionsResource(questions: List<QuestionEntity>) {
        // Uses the injected external scope rather than viewModelScope, so clearing this ViewModel
        // does not cancel the downloads.
        externalScope.launch {
            val questionResources = getQuestionsDataResourcesUseCase(questions)
            downloadManager.downloadImage(
                questionResources.imageUrls
            )

            // Audio is queued at HIGH priority and video at NORMAL, after the image request.
            downloadManager.download(
                questionResources.audioUrls,
                priority = DownloadablePriority.HIGH
            )

            downloadManager.download(
                questionResources.videoUrls,
                priority = DownloadablePriority.NORMAL
            )
        }
    }
}
