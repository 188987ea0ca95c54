package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.onSuccess
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.LessonNavType
import valsalio.amooz.common.navigation.navType.PreviewToLessonNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.SyncOptions
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SyncUseCase
import valsalio.amooz.feature_home_domain.usecase.GetCurrentCourseFlowUseCase

class LessonViewModel(
    private val getCurrentCourseUseCase: GetCurrentCourseFlowUseCase,
    private val syncUseCase: SyncUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
) : BaseViewModel() {

    private var getDataJob: Job? = null
    private var isFromOnboarding: Boolean = false

    private val _state = MutableStateFlow(LessonState())
    val state: StateFlow<LessonState> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until current collectors receive the action, and an
     * action emitted while nothing collects is lost.
     */
    private val _uiAction = MutableSharedFlow<LessonUiAction>()

    /**
     * Read once at construction; when null, onResume writes null lessonId and sessionId into
     * state.
     */
    private val args: LessonNavType? = routeManager.getArgs<LessonNavType>()

    fun getGeneralSetting() = LaunchIO {
        _state.update {
            it.copy(
                generalSetting = getAppStateUseCase(
                    CommonSettingModel::class.java,
                    key = "GENERAL_SETTING",
                    caller = getViewModelName(),
                    defaultValue = CommonSettingModel()
                )
            )
        }
    }

    /**
     * Only this entry passes true, so a start course is honoured only after onboarding.
     */
    fun onResumeFromOnboarding(startCourse: Int? = null) = onResume(true, startCourse)

    private fun onResume(
        isFromOnboarding: Boolean = false,
        startCourse: Int? = null,
    ) {
        // the start course only counts when coming back from onboarding
        val startCourseId = if (isFromOnboarding) startCourse else null
        this.isFromOnboarding = isFromOnboarding
        // Only a positive id triggers a scroll; null, zero or negative ids leave the list where it
        // is.
        val needToScrollToItem = startCourseId != null && startCourseId > 0
        _state.update {
            it.copy(
                onResume = true,
                scrollToItem = needToScrollToItem,
                lessonId = args?.lessonId,
                sessionId = args?.sessionId
            )
        }
        Launch {
            onResumeInBackground(
                isFromOnboarding,
                this@LessonViewModel,
                startCourseId,
            )
        }
    }

    fun getData() {
        // Cancel any earlier load so repeated calls do not run two loads side by side.
        getDataJob?.cancel()
        getDataJob = Launch {
            _state.update {
                it.copy(isLoading = LoadingBoxState.Loading)
            }

            // Onboarding is requested only when it is needed and this screen was not just reached
            // from it.
            if (getNeedOnboarding() && !isFromOnboarding()) {
                _uiAction.emit(LessonUiAction.NavigateToOnboarding)
            }
            Launch { getDataStep2(this@LessonViewModel) }
            Launch { getDataStep3(this@LessonViewModel) }
        }
    }

    fun onReturnSelectedLesson(args: PreviewToLessonNavType) = Launch {
        _state.update {
            it.copy(
                lessonId = args.lessonId,
                sessionId = args.sessionId,
                needToShowSubCourseList = args.needToShowSubCourseList
            )
        }
        // Either the sub-course list is opened or the list scrolls to the first unfinished lesson,
        // never both.
        if (args.needToShowSubCourseList) {
            onSelectSubCourseRequest()
        } else {
            scrollToUnfinishedLesson()
        }
    }

    fun deselectSearchedSession() {
        _state.update {
            it.copy(lessonId = null, sessionId = null)
        }
    }

    fun onReturnPaymentResult(json: String) = Launch {
        onReturnPaymentResultRequest(json, this@LessonViewModel)
    }

    private fun syncData(options: SyncOptions) = Launch {
        syncUseCase(options, getViewModelName())
    }

    private fun onOpenShop(productId: Int?, isApiFetchRequired: Boolean = true) = Launch {
        _uiAction.emit(
            LessonUiAction.OpenShopping(
                ShoppingNavType(
                    shoppingType = ShoppingTypeModel.NONE,
                    productId = productId,
                    isApiFetchRequired = isApiFetchRequired,
                )
            )
        )
    }

    private suspend fun getCurrentCourse() {
        // The onboarding need is read once before collecting, so every emission is handled with
        // that same value.
        val needToShowOnboarding = getNeedOnboarding()
        // Clear the reload flag before collecting so a reload request raised during this load is
        // not lost.
        _state.update {
            it.copy(needToReloadCurrentCourse = false)
        }

        getCurrentCourseUseCase(false, getViewModelName())
            .distinctUntilChanged() // ignore repeated equal emissions
            .onSuccess(
                onCurrentCourseSuccess(needToShowOnboarding)
            )
            .onLoading(onCurrentCourseLoading())
            .onError(onCurrentCourseError())
    }
}
