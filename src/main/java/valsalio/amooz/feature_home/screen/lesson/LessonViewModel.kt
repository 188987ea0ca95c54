/*
 * Drives the lesson screen of a course: it keeps one LessonState in a StateFlow and sends one-off
 * LessonUiAction events through a SharedFlow, while session and tip openings go through the
 * navigationer callback instead. The init block resumes loading, checks whether direct purchase is
 * allowed, starts the gem, streak and energy collectors, and asks for a learning sync. Course and
 * lesson data come from use-case flows whose success, loading and error results are handed to
 * separate handler classes that share this view model's state. Opening a session runs from the
 * public model overload, through an access check, to navigateToSessionSafe, which updates the
 * current session and lesson, logs the event and calls navigationer. Lesson download status is
 * kept in two places: on each lesson in state, and as one stored string of lesson ids.
 */
package valsalio.amooz.feature_home.screen.lesson

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogValue
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.extension.onSuccess
import valsalio.amooz.common.extension.update
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.AiChatNavType
import valsalio.amooz.common.navigation.navType.LessonNavType
import valsalio.amooz.common.navigation.navType.MediacastNavType
import valsalio.amooz.common.navigation.navType.PreviewToLessonNavType
import valsalio.amooz.common.navigation.navType.QuestionsNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.StoryNavType
import valsalio.amooz.common.navigation.navType.TipNavType
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.downloader.DownloadManagerListener
import valsalio.amooz.common_domain.extension.getNeighbor
import valsalio.amooz.common_domain.extension.positiveMinus
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SyncOptions
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.common_domain.usecase.GetAppStateFlowUseCase
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SyncUseCase
import valsalio.amooz.common_domain.usecase.UpdateAppStateUseCase
import valsalio.amooz.feature_home.mapper.toCourseEntity
import valsalio.amooz.feature_home.mapper.toCourseModel
import valsalio.amooz.feature_home.mapper.toEnergyModel
import valsalio.amooz.feature_home.mapper.toLessonEntity
import valsalio.amooz.feature_home.mapper.toLessonModel
import valsalio.amooz.feature_home.mapper.toSessionEntity
import valsalio.amooz.feature_home.mapper.toSessionModel
import valsalio.amooz.feature_home.model.CourseAccessTypeModel
import valsalio.amooz.feature_home.model.LessonDownloadState
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_home.model.SessionModelType
import valsalio.amooz.feature_home.model.TopBarAction
import valsalio.amooz.feature_home.usecase.CanNavigateToSessionUseCase
import valsalio.amooz.feature_home.usecase.GetLastActiveItemIndexUseCase
import valsalio.amooz.feature_home.usecase.GetNextSessionUseCase
import valsalio.amooz.feature_home.usecase.NavigateToNextSessionResult
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.usecase.CanDisplaySubscriptionUseCase
import valsalio.amooz.feature_home_domain.usecase.GetAnalyzedSubCourseUseCase
import valsalio.amooz.feature_home_domain.usecase.GetCurrentCourseFlowUseCase
import valsalio.amooz.feature_home_domain.usecase.GetLessonUseCase
import valsalio.amooz.feature_home_domain.usecase.GetLessonsResourcesUseCase
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetNonExistsLexemeDefinitionsUseCase
import valsalio.amooz.feature_reward_domain.usecase.UpdateStudentGemUseCase
import valsalio.amooz.feature_shop_domain.model.EnergyEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetEnergyUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetGemExchangeValueUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetPurchasableUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase
import valsalio.amooz.feature_shop_domain.usecase.UpdateStorePurchasedProductsUseCase
import valsalio.amooz.feature_student_domain.usecase.GetAnalyzedXpUseCase
import valsalio.amooz.feature_student_domain.usecase.GetUserProfileFlowUseCase
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase

@HiltViewModel
class LessonViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getLessonUseCase: GetLessonUseCase,
    internal val setCurrentCourseUseCase: SetCurrentCourseUseCase,
    private val getCurrentCourseUseCase: GetCurrentCourseFlowUseCase,
    private val getAnalyzedSubCourseUseCase: GetAnalyzedSubCourseUseCase,
    private val getUserProfileUseCase: GetUserProfileFlowUseCase,
    private val getStudentGemsUseCase: GetStudentGemsUseCase,
    private val getAnalyzedXpUseCase: GetAnalyzedXpUseCase,
    internal val setAppStateUseCase: SetAppStateUseCase,
    private val updateAppStateUseCase: UpdateAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val getAppStateFlowUseCase: GetAppStateFlowUseCase,
    private val getLessonsResourcesUseCase: GetLessonsResourcesUseCase,
    private val getNonExistsLexemeDefinitionsUseCase: GetNonExistsLexemeDefinitionsUseCase,
    internal val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val updateStorePurchasedProductsUseCase: UpdateStorePurchasedProductsUseCase,
    private val isDirectPurchaseSafeUseCase: IsDirectPurchaseSafeUseCase,
    internal val getPurchasableUseCase: GetPurchasableUseCase,
    private val getEnergyUseCase: GetEnergyUseCase,
    private val getGemExchangeValueUseCase: GetGemExchangeValueUseCase,
    private val downloadManager: DownloadManager,
    internal val resourceProvider: ResourceProvider,
    private val appBuildConfig: AppBuildConfig,
    private val getLastActiveItemIndexUseCase: GetLastActiveItemIndexUseCase,
    private val canDisplaySubscriptionOffer: CanDisplaySubscriptionUseCase,
    internal val utilProvider: UtilProvider,
    internal val updateStudentGemUseCase: UpdateStudentGemUseCase,
    private val getNextSessionUseCase: GetNextSessionUseCase,
    private val canNavigateToSessionUseCase: CanNavigateToSessionUseCase,
    private val eventTracker: EventTracker,
    private val syncUseCase: SyncUseCase,
) : BaseViewModel() {
    // Kept so getData can cancel a previous load before it starts a new one.
    private var getDataJob: Job? = null
    // Kept so setLessons can cancel the lesson collection for the previous course, leaving one
    // course's lesson flow writing to state at a time.
    private var getLessonsJob: Job? = null
    // Guard for the entity navigateToSession overload. While one access check is running, further
    // requests return at once, so fast repeated taps start no second check; it is reset as soon as
    // the check returns.
    private var isEnergyConsuming: Boolean = false
    // Set by onResume and cleared by the scroll job. While it is true, getData and
    // navigateToNextCourse do not send the user to onboarding even if the stored flag asks for it.
    var isFromOnboarding: Boolean = false
    var lastCourseIdForLessons: Int? = null
    private var scrollToUnfinishedLessonJob: Job? = null

    // The only mutable screen state; the initial value copies IS_PRODUCTION from the build config
    // so the screen can read it from state.
    internal val _state = MutableStateFlow(
        LessonState(
            isProduction = appBuildConfig.IS_PRODUCTION,
        )
    )
    internal val state: StateFlow<LessonState> = _state.asStateFlow()

    // Created with no replay and no buffer, so an event emitted while nothing collects is lost,
    // and emit suspends until every current collector has taken it.
    internal val _uiAction = MutableSharedFlow<LessonUiAction>()
    val uiAction: SharedFlow<LessonUiAction> = _uiAction.asSharedFlow()

    // Product linked to the selected course. Lesson tips, the energy model and the shop arguments
    // read it, and a null value is treated as product id 0 or "not owned".
    internal var selectedCoursePurchasable: PurchaseAblesEntity? = null

    // Monitor used by updateLessonDownloadUiState so download-state writes from different threads
    // take turns.
    private val lock = Any()

    // Navigation arguments saved under "args"; null when the screen was opened without them, so
    // every read goes through a safe call.
    val args =
        savedStateHandle.get<LessonNavType>("args")

    // Callback that performs session and tip navigation. It starts as a no-op, so any navigation
    // requested before the screen assigns it is dropped.
    var navigationer: (LessonUiAction) -> Unit = { }

    // Order of startup work: resume first, so the loading flags and the searched lesson and
    // session are in state before anything else reads them; then the purchase check, gem, streak
    // and badge reads, the energy read limited to the local database, and a learning sync.
    init {
        onResume(
            isFromOnboarding = args?.isFromOnboarding == true,
            startCourse = args?.startCourse
        )
        checkSafePurchase()
        getStudentGems()
        observeUserStreak()
        updateStreakBadgeState()
        getEnergy(shopOnlyDB = true)
        syncData(SyncOptions(syncLearning = true))
    }

    // Makes navigateToFirstSession fire at most once per view model, because getAndSet(true)
    // returns false to the first caller only.
    private val isFirstSessionNavigated = AtomicBoolean(false)

    // Parent course id and title come straight from the selected course; when nothing is selected,
    // all four helpers return null.
    private fun getParentCourseId(): Int? = state.value.selectedCourse?.parentId
    private fun getParentCourseTitle(): String? = state.value.selectedCourse?.parentTitle
    // The selected course counts as a sub-course only when its id differs from its parent id. For
    // example, id 7 with parent 3 gives 7, while id 3 with parent 3 gives null.
    private fun getParentSubCourseId(): Int? =
        state.value.selectedCourse?.id?.takeIf { it != getParentCourseId() }
    private fun getParentSubCourseTitle(): String? =
        state.value.selectedCourse?.takeIf { it.id != getParentCourseId() }?.title

    // Reads the stored "GENERAL_SETTING" object, falling back to a default CommonSettingModel, and
    // puts it into state.
    fun getGeneralSetting() = LaunchIO {
        _state.update {
            it.copy(
                generalSetting = getAppStateUseCase(
                    CommonSettingModel::class.java,
                    key = "GENERAL_SETTING",
                    trackTag = getViewModelName(),
                    defaultValue = CommonSettingModel()
                )
            )
        }
    }

    // Public entry used when coming back from onboarding; it forces isFromOnboarding to true, so
    // startCourse is kept.
    fun onResumeFromOnboarding(startCourse: Int? = null) = onResume(true, startCourse)

    // The start course only matters after onboarding. needToScrollToItem is true only for a
    // positive id, so startCourse 0 or null leaves isOnboardingCourseLoading false. That flag
    // later makes scrollToUnfinishedLessonUnSafe open the first session instead of scrolling.
    private fun onResume(
        isFromOnboarding: Boolean = false,
        startCourse: Int? = null,
    ) {
        // the start course only counts when coming back from onboarding
        val startCourseId = if (isFromOnboarding) startCourse else null
        this.isFromOnboarding = isFromOnboarding
        val needToScrollToItem = startCourseId != null && startCourseId > 0
        // The searched lesson and session are copied from the arguments on every resume;
        // getLastActiveItemIndexUseCase later uses them to pick the scroll target.
        _state.update {
            it.copy(
                isOnboardingCourseLoading = needToScrollToItem,
                lessonId = args?.lessonId,
                sessionId = args?.sessionId
            )
        }
        Launch {
            applyResumeLoad(
                isFromOnboarding,
                startCourseId,
            )
        }
    }

    // Cancels any earlier load, shows the loading box, and may redirect to onboarding before it
    // starts loading the course and the profile.
    fun getData() {
        getDataJob?.cancel()
        getDataJob = Launch {
            _state.update {
                it.copy(loadingState = LoadingBoxState.Loading)
            }

            if (getNeedOnboarding() && !isFromOnboarding) {
                // The screen starts collecting after this view model is made; the flow keeps no action for it.
                _uiAction.subscriptionCount.first { it > 0 }
                _uiAction.emit(LessonUiAction.NavigateToOnboarding)
            }
            // Course and profile loading are launched separately, so a profile collection that
            // never ends does not hold back the course load.
            Launch { LoadCurrentCourse(this@LessonViewModel)(this) }
            Launch { UserProfileLoader(this@LessonViewModel)(this) }
        }
    }

    // The lesson and session ids are written before branching, because scrollToUnfinishedLesson
    // reads them from state to choose where to scroll.
    fun onReturnSelectedLesson(args: PreviewToLessonNavType) = Launch {
        _state.update {
            it.copy(
                lessonId = args.lessonId,
                sessionId = args.sessionId,
                needToShowSubCourseList = args.needToShowSubCourseList
            )
        }
        // When the preview asks for the sub-course list, the picker opens instead of scrolling.
        if (args.needToShowSubCourseList) {
            onSelectSubCourseRequest()
        } else {
            scrollToUnfinishedLesson()
        }
    }

    // Clearing both ids makes later scrolls fall back to the last active item instead of the
    // searched one.
    fun deselectSearchedSession() {
        _state.update {
            it.copy(lessonId = null, sessionId = null)
        }
    }

    // Hands the raw JSON payment result to applyPaymentResult inside a coroutine.
    fun onReturnPaymentResult(json: String) = Launch {
        applyPaymentResult(json)
    }

    // Called from init with only learning sync turned on.
    private fun syncData(options: SyncOptions) = Launch {
        syncUseCase(options, getViewModelName())
    }

    // Opens the shop with type NONE for one product. isApiFetchRequired is true by default; the
    // no-subscription path passes false.
    internal fun onOpenShop(productId: Int?, isApiFetchRequired: Boolean = true) = Launch {
        _uiAction.emit(
            LessonUiAction.OpenShopping(
                ShoppingNavType(
                    type = ShoppingTypeModel.NONE,
                    productId = productId,
                    isApiFetchRequired = isApiFetchRequired,
                )
            )
        )
    }

    internal suspend fun getCurrentCourse() {
        // The onboarding flag is read once, before the flow starts, and every success emission is
        // handled with that same value.
        val needToShowOnboarding = getNeedOnboarding()
        // Success, loading and error emissions go to handler objects built around this view model;
        // an error only switches the loading box to Error.
        getCurrentCourseUseCase(false, getViewModelName())
            .distinctUntilChanged() // ignore repeated equal emissions
            .onSuccess(
                CurrentCourseSuccessHandler(this, needToShowOnboarding)::invoke
            )
            .onLoading(LoadingCourseHandler(this)::invoke)
            .onError { _, _ -> _state.update { it.copy(loadingState = LoadingBoxState.Error) } }
    }

    internal fun setLessons(course: CourseEntity) {
        // Cancelling before relaunching stops the lesson flow of the previous course, so lessons
        // from two courses cannot overwrite each other in state.
        getLessonsJob?.cancel()
        getLessonsJob = Launch {
            loadLessonFlow(course)
        }
    }

    // cancellable() checks for cancellation at each emission, so cancelling getLessonsJob stops
    // the collection before the next list reaches a handler.
    internal suspend fun getLessonFlow(course: CourseEntity) {
        getLessonUseCase.invoke(
            course = course,
            trackTag = getViewModelName()
        )
            .distinctUntilChanged()
            .cancellable()
            .onSuccess(LessonFlowSuccessHandler(this)::handle)
            .onLoading(LessonFlowLoadingHandler(this, course)::handle)
            .onError { lessons, message -> LessonFlowErrorHandler(this).handle(lessons.orEmpty(), message) }
    }


    fun selectNewSubCourse(courseId: Int) {
        // Choosing the course that is already selected only closes the picker and leaves select
        // mode; nothing reloads.
        val isCurrent = state.value.selectedCourse?.id == courseId
        if (isCurrent) {
            _state.update {
                it.copy(
                    needToShowSubCourseList = false,
                    isSelectSubCourseMode = false
                )
            }
            return
        }
        // The course before the chosen one must have its last session passed before the chosen
        // one can be selected.
        val previous = state.value.allCourses.getNeighbor(-1) { model -> model.id == courseId }
        // Looked up in the current list; if the id is missing, null is passed on, while the
        // neighbour search may still find a previous course.
        val selected = state.value.allCourses.firstOrNull { it.id == courseId }
        Launch {
            applySelectNewSubCourse(selected, previous, courseId)
        }
    }


    fun setCourseLastProgress(courseId: Int) {
        // The course is looked up in allCourses first and in selectedCourse second. The index is
        // taken before that fallback, so a course that matches only selectedCourse has index -1.
        var course = _state.value.allCourses.firstOrNull { it.id == courseId }
        val index = _state.value.allCourses.indexOf(course)
        if (course == null)
            if (state.value.selectedCourse?.id == courseId) {
                course = state.value.selectedCourse
            }
        if (course != null)
            Launch {
                // After a 100 ms pause, the progress is stored as text under
                // "COURSE_LAST_PROGRESS", keyed by the course id.
                delay(100)
                setAppStateUseCase.invoke(
                    "COURSE_LAST_PROGRESS",
                    courseId,
                    course.progress.toString(),
                    getViewModelName()
                )
                // The index chooses which copy is refreshed: the allCourses entry when it is 0 or
                // more, otherwise selectedCourse.
                if (index > -1) {
                    _state.update { value ->
                        value.copy(
                            allCourses = value.allCourses.update(index) {
                                it.copy(
                                    progress = it.progress
                                )
                            }
                        )
                    }
                } else {
                    _state.update { value ->
                        value.copy(
                            selectedCourse = value.selectedCourse?.copy(
                                progress = value.selectedCourse.progress
                            )
                        )
                    }
                }
            }
    }

    // Generates a no-argument overload for Java callers. The default scrollToNext is false;
    // navigateToNextCourse passes true to move on to the following sub-course.
    @JvmOverloads
    fun onSelectSubCourseRequest(scrollToNext: Boolean = false) {
        // Select mode is turned on before the analysis runs, so the screen can react at once.
        _state.update {
            it.copy(
                isSelectSubCourseMode = true
            )
        }
        Launch {
            val course = getAnalyzedSubCourseUseCase.invoke(
                state.value.selectedCourse?.toCourseEntity(),
                getViewModelName()
            )
            val current = course.activeCourse?.toCourseModel()
            // True when both sides are equal. In the else branch haveSubCourses is true, so there
            // it equals currentSubCourseList.isNotEmpty(): a course with sub-courses but an empty
            // list gives false.
            val needToShowSubCourseList =
                course.haveSubCourses == course.currentSubCourseList.isNotEmpty()
            // With no sub-courses, select mode is left at once and nothing else changes.
            if (course.haveSubCourses.not())
                _state.update {
                    it.copy(
                        isSelectSubCourseMode = false,
                        haveSubCourses = false
                    )
                }
            else {
                var currentToShow = current
                if (scrollToNext) {
                    // Show the selected course first, then move to the next one after a pause
                    _state.update {
                        it.copy(
                            allCourses = course.currentSubCourseList.toCourseModel()
                                .toImmutableList(),
                            needToShowSubCourseList = course.needToShowSubCourseList,
                            activeCourse = state.value.selectedCourse,
                            haveSubCourses = needToShowSubCourseList
                        )
                    }
                    // Picks the course after the selected one in the analyzed list. If the
                    // selected course is last or missing, the analyzed active course is kept.
                    currentToShow = course.currentSubCourseList.getNeighbor(
                        1
                    ) {
                        it.id == state.value.selectedCourse?.id
                    }
                        ?.toCourseModel()
                        ?: currentToShow
                    // The one-second pause keeps the selected course on screen before the active
                    // course moves to the next one.
                    delay(1000)
                }
                _state.update {
                    it.copy(
                        allCourses = course.currentSubCourseList.toCourseModel()
                            .toImmutableList(),
                        needToShowSubCourseList = course.needToShowSubCourseList,
                        activeCourse = currentToShow,
                        haveSubCourses = needToShowSubCourseList
                    )
                }
            }
        }
    }

    internal fun scrollToUnfinishedLesson() {
        // Only the most recent scroll request runs; an earlier one is cancelled, including one
        // still waiting in its delay.
        scrollToUnfinishedLessonJob?.cancel()
        scrollToUnfinishedLessonJob = null
        scrollToUnfinishedLessonJob = scrollToUnfinishedLessonUnSafe()
    }

    // While the onboarding course is loading, jump straight to the first session;
    // otherwise wait, then scroll to the last active lesson.
    private fun scrollToUnfinishedLessonUnSafe() = Launch {
        // Read once when the job starts; a later change to the flag does not switch the branch.
        val isOnboardingCourseLoading = state.value.isOnboardingCourseLoading
        if(isOnboardingCourseLoading){
            navigateToFirstSession()
            // The flags are cleared only after a short pause that follows the first-session
            // request.
            delay(100)
            isFromOnboarding = false
            _state.update {
                it.copy(
                    isOnboardingCourseLoading = false
                )
            }
        }else {
            // The one-second wait gives the lesson list time to settle. ensureActive stops here if
            // a newer scroll request cancelled this job.
            delay(1000)
            ensureActive()
            // The searched lesson and session, when set, take part in choosing the item index.
            val position = getLastActiveItemIndexUseCase(
                state.value.allLessons,
                state.value.lessonId,
                state.value.sessionId
            )
            val lastActiveItemIndex = position.lastActiveItemIndex
            val negativeScrollPosition = position.negativeScrollPosition

            isFromOnboarding = false
            // The state is updated before the scroll action is emitted, so a collector reacting to
            // the action already sees the new lastActiveItemIndex and negativeScrollPosition.
            _state.update {
                it.copy(
                    isOnboardingCourseLoading = false,
                    lastActiveItemIndex = lastActiveItemIndex,
                    negativeScrollPosition = negativeScrollPosition
                )
            }
            _uiAction.emit(
                LessonUiAction.ScrollToLesson(
                    lastActiveItemIndex.positiveMinus(negativeScrollPosition).positiveMinus(1)
                )
            )
        }
    }

    // Profile emissions with a null profile are skipped, so the success handler only ever sees a
    // real profile.
    internal suspend fun getUserProfile() {
        // Suspends for as long as the profile flow emits.
        getUserProfileUseCase(getViewModelName())
            .onSuccess { data, profile ->
                if (profile != null) UserProfileSuccessHandler(this@LessonViewModel).handle(data, profile)
            }
            .collect()
    }

    private fun getStudentGems() = LaunchIO {
        // A null gem count is passed on as 0.
        getStudentGemsUseCase(getViewModelName()).onSuccess { data, gems ->
            StudentGemsUpdater(this@LessonViewModel)(data, gems ?: 0)
        }.collect()
    }

    private fun observeUserStreak() = LaunchIO {
        // Collects analyzed XP for as long as the flow runs, passing each value to
        // UserStreakCollector.
        getAnalyzedXpUseCase(getViewModelName())
            .collect(UserStreakCollector<Unit>(this@LessonViewModel))
    }

    private fun checkSafePurchase() = Launch {
        // Stores the purchase-safety result once at startup; the second argument is fixed to false
        // here.
        _state.update {
            it.copy(
                isDirectPurchaseSafe = isDirectPurchaseSafeUseCase(
                    getViewModelName(),
                    false
                )
            )
        }
    }


    // region --------------------------- Subscription offer ---------------------------

    private suspend fun shouldDisplaySubscriptionOffer(): Boolean {
        // The offer check uses the profile's purchase-safety flag, the course product, network
        // availability and ownership. A course with no product is checked as product id 0.
        return canDisplaySubscriptionOffer.invoke(
            state.value.profileModel?.isDirectPurchaseSafe == true,
            _state.value.selectedCourse?.purchasable,
            networkAvailable,
            doIHaveProductUseCase.invoke(_state.value.selectedCourse?.purchasable ?: 0, getViewModelName()),
            getViewModelName()
        )
    }

    // endregion

    // region ------------------------------- Navigation --------------------------------

    fun navigateToNextCourse(isSessionDone: Boolean?) {
        // The onboarding redirect comes first and runs even when the session was not finished.
        Launch {
            val needOnboarding = getNeedOnboarding()
            if (needOnboarding && !isFromOnboarding) {
                _uiAction.emit(LessonUiAction.NavigateToOnboarding)
                return@Launch
            }
            // Only an explicit false stops here; a null isSessionDone carries on.
            if (isSessionDone == false) return@Launch
            // The subscription offer is only considered when onboarding is not needed. When shown,
            // it replaces moving to the next course.
            if (!needOnboarding) {
                if (shouldDisplaySubscriptionOffer()) {
                    onOpenShop(_state.value.selectedCourse?.purchasable)
                    return@Launch
                }
            }
            val currentLesson = state.value.currentLesson
            val currentSession = state.value.currentSession
            val lastLesson = state.value.allLessons.lastOrNull()
            val lastSession = lastLesson?.sessions?.lastOrNull()
            // Move on only after the last session (or the opener exam) of the last lesson
            if (lastLesson?.id != currentLesson?.id || lastSession?.id != currentSession?.id && lastLesson?.openerExam?.id != currentSession?.id) {
                // && binds tighter than ||, so this returns when the lesson is not the last one,
                // or when the session is neither the last session nor the last lesson's opener
                // exam. In the last lesson, either its last session or its opener exam lets the
                // flow continue.
                return@Launch
            }
            // After a one-second pause, the sub-course picker opens with scrollToNext, which shows
            // the selected course and then moves to the next one.
            delay(1000)
            onSelectSubCourseRequest(true)
        }
    }

    internal suspend fun getNeedOnboarding(): Boolean {
        // Stored under "NEED_ONBOARDING" with id 0. toBooleanStrictOrNull accepts only exact
        // "true" or "false", so a null or any other text counts as false.
        return getAppStateUseCase(
            "NEED_ONBOARDING",
            0,
            getViewModelName()
        )?.toBooleanStrictOrNull() ?: false
    }

    private fun navigateToFirstSession() {
        // These early returns happen before the flag is set, so a call made while the lessons are
        // still empty does not use up the one allowed navigation.
        val firstLesson = state.value.allLessons.firstOrNull() ?: return
        val firstSession = firstLesson.sessions.firstOrNull() ?: return

        // This is where the once-per-view-model rule is applied; the first session still goes
        // through navigateToSessionSafe without any access check.
        if (isFirstSessionNavigated.getAndSet(true)) return

        Launch {
            navigateToSessionSafe(firstLesson, firstSession)
        }
    }

    fun navigateToNextSession() = Launch {
        // The short pause comes before the next session is computed from the current session and
        // the lesson list; a null result does nothing.
        delay(100)
        val result = getNextSessionUseCase(
            state.value.currentSession?.id,
            state.value.allLessons.map { it.toLessonEntity() }
        ) ?: return@Launch
        // The result is a pair of lesson and session entities, so it takes the checked entity path
        // rather than the model overload.
        navigateToSession(result.first, result.second)
    }

    fun onConfirmOpenExam(lessonId: Int) = Launch {
        // Called after the user confirms the opener-exam prompt. It sends the opener exam straight
        // into the access check, so the prompt is not shown again.
        val lessonModel = state.value.allLessons.firstOrNull { it.id == lessonId }
        val openerExam = lessonModel?.openerExam
        if (lessonModel == null || openerExam == null) return@Launch
        navigateToSession(lessonModel.toLessonEntity(), openerExam.toSessionEntity())
    }

    // endregion

    fun navigateToSession(
        lesson: LessonModel,
        session: SessionModel,
        forceOpen: Boolean = false,
    ): Job = Launch {
        // if can cheat would not try use case and will just send event but if can't cheat would call them
        val canCheat = canCheatBy(forceOpen)
        // Staff on a non-production build who force the open skip the prompt and every access
        // check.
        if (canCheat) {
            navigateToSessionSafe(lesson, session)
            return@Launch
        }
        val openerExam = lesson.openerExam
        when {
            // The opener exam gets a confirmation prompt first; any other session is converted to
            // entities for the checked path.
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
        // Sets loadingSessionId so the tapped session can show progress, and clears it together
        // with the guard once the use case answers.
        if (isEnergyConsuming) return@Launch
        isEnergyConsuming = true
        val openerExam = lesson.opener_exam
        val openerExamSession = openerExam?.id == session.id
        val course = _state.value.selectedCourse
        _state.update { it.copy(loadingSessionId = session.id) }
        val result =
            canNavigateToSessionUseCase(
                course?.toCourseEntity(),
                openerExamSession,
                session,
            )
        isEnergyConsuming = false
        _state.update { it.copy(loadingSessionId = null) }
        // The lesson is rebuilt as a model with null passed in, so the navigation step below gets
        // a fresh model, not the caller's instance.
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
        // Each blocked purchase result logs a blocked_by_purchase event before it opens the shop
        // or the energy sheet. A wrong order logs blocked_by_knowledge and shows a lock snackbar;
        // no network only shows a snackbar.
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

            // The shop opens only when the course has a product, and it is told not to refetch
            // from the API.
            NavigateToNextSessionResult.no_subscription -> {
                eventSessionBlockedByPurchase(session, lesson, openerExamSession)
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
                            icon = R.drawable.ic_lock_black_24dp,
                        )
                    )
                )
            }

            NavigateToNextSessionResult.no_etwork -> _uiAction.emit(
                LessonUiAction.ShowSnackBar(
                    SnackBarData(
                        resourceProvider.getString(R.string.loading_description_network_error),
                        icon = R.drawable.ic_snackbar_error,
                    )
                )
            )
        }
    }

    private fun navigateToSessionSafe(
        lesson: LessonModel,
        session: SessionModel,
    ) {
        // State is pointed at the matching objects from allLessons, not the arguments. If no match
        // is found, currentSession or currentLesson keeps its old value.
        if (session != state.value.currentSession) {
            findSession(session)?.let { targetSession ->
                _state.update { it.copy(currentSession = targetSession) }
            }
        }

        if (lesson != state.value.currentLesson) {
            state.value.allLessons.find { it.id == lesson.id }?.let { targetLesson ->
                _state.update { lessonViewState ->
                    lessonViewState.copy(currentLesson = targetLesson)
                }
            }
        }

        // The event uses the lesson now in state, which may still be the earlier one when the
        // lookup above found nothing.
        val openerExam = lesson.openerExam
        val openerExamSession = openerExam?.id == session.id
        eventSessionOpened(session, state.value.currentLesson, openerExamSession)
        // Reads the callback once into a local, so this whole dispatch uses the callback that was
        // set at this moment.
        val navigationer = navigationer
        // Each content type is sent with its own argument type; a missing content id is sent as
        // -1, and any other session type sends None.
        when (session.type) {
            SessionModelType.TIP -> navigationer(
                LessonUiAction.OpenTips(
                    TipNavType(
                        tipId = session.tip_id ?: -1,
                        sessionId = session.id,
                        sessionTitle = session.title,
                        lessonId = lesson.id,
                        parentCourseId = this.getParentCourseId(),
                        parentCourseName = this.getParentCourseTitle(),
                        parentSubCourseId = this.getParentSubCourseId(),
                        parentSubCourseName = this.getParentSubCourseTitle(),
                        isFromLesson = true,
                        showContinueButton = true,
                    )
                )
            )

            SessionModelType.QUESTION_BUNDLE -> navigationer(
                LessonUiAction.OpenQuestion(
                    QuestionsNavType(
                        ids = session.question_ids,
                        sessionId = session.id,
                        sessionTitle = session.title,
                        lessonId = lesson.id,
                        parentCourseId = this.getParentCourseId(),
                        parentCourseName = this.getParentCourseTitle(),
                        parentSubCourseId = this.getParentSubCourseId(),
                        parentSubCourseName = this.getParentSubCourseTitle(),
                        isOpenerExam = openerExamSession,
                    )
                )
            )

            SessionModelType.STORY -> navigationer(
                LessonUiAction.OpenStory(
                    StoryNavType(
                        storyId = session.story_id ?: -1,
                        sessionId = session.id,
                        sessionTitle = session.title,
                        lessonId = lesson.id,
                        parentCourseId = this.getParentCourseId(),
                        parentCourseName = this.getParentCourseTitle(),
                        parentSubCourseId = this.getParentSubCourseId(),
                        parentSubCourseName = this.getParentSubCourseTitle(),
                    )
                )
            )

            SessionModelType.MEDIACAST -> navigationer(
                LessonUiAction.OpenMediaCast(
                    MediacastNavType(
                        mediacastId = session.mediacast_id ?: -1,
                        sessionId = session.id,
                        sessionTitle = session.title,
                        lessonId = lesson.id,
                        parentCourseId = this.getParentCourseId(),
                        parentCourseName = this.getParentCourseTitle(),
                        parentSubCourseId = this.getParentSubCourseId(),
                        parentSubCourseName = this.getParentSubCourseTitle(),
                        imageUrl = session.imageUrl
                    )
                )
            )

            SessionModelType.AI_CHAT -> navigationer(
                LessonUiAction.OpenAIChat(
                    AiChatNavType(
                        aiChatId = session.ai_chat_id ?: -1,
                        sessionId = session.id,
                        sessionTitle = session.title,
                        lessonId = lesson.id,
                        parentCourseId = this.getParentCourseId(),
                        parentCourseName = this.getParentCourseTitle(),
                        parentSubCourseId = this.getParentSubCourseId(),
                        parentSubCourseName = this.getParentSubCourseTitle(),
                        imageUrl = session.imageUrl
                    )
                )
            )

            else -> navigationer(LessonUiAction.None)
        }
    }

    fun onOpenLessonTip(lesson: LessonModel, forceOpen: Boolean) = Launch {
        // Product ownership is read before any store refresh, and only the freemium branch uses
        // it.
        val freemium = state.value.selectedCourse?.access_type == CourseAccessTypeModel.FREEMIUM
        var courseIRightToSeeContent = doIHaveProductUseCase(
            productID = selectedCoursePurchasable?.id ?: 0,
            trackTag = getViewModelName()
        )
        // A staff force open goes straight to the tip.
        if (canCheatBy(forceOpen)) {
            navigateToLessonTipUnSafe(lesson.tipId ?: -1, lesson.id)
            return@Launch
        }
        // For a course that is not freemium, purchased products are refreshed first. If that
        // fails, the shop opens without an API fetch instead of the tip; after a success the tip
        // always opens.
        if (!freemium) {
            _state.update { it.copy(loadingLessonId = lesson.id) }
            val response = updateStorePurchasedProductsUseCase(getViewModelName())
            if (response.isError()) {
                (response as Response.Error).message
                courseIRightToSeeContent = false
                selectedCoursePurchasable?.id?.let { onOpenShop(it, false) }
                return@Launch
            }
            _state.update { it.copy(loadingLessonId = null) }
        }
        // A freemium course needs the product; without it the shop opens, and with it the tip
        // opens.
        if (freemium) {
            if (!courseIRightToSeeContent) {
                selectedCoursePurchasable?.id?.let { onOpenShop(it) }
                return@Launch
            }
            navigateToLessonTipUnSafe(lesson.tipId ?: -1, lesson.id)
        } else {
            navigateToLessonTipUnSafe(lesson.tipId ?: -1, lesson.id)
        }
    }

    private fun navigateToLessonTipUnSafe(tipId: Int, lessonId: Int) {
        // Opens the tip linked to the whole lesson, so there is no session id or title, and
        // isRelatedTipToLesson is set.
        navigationer.invoke(
            LessonUiAction.OpenTips(
                args = TipNavType(
                    tipId = tipId,
                    sessionId = null,
                    sessionTitle = null,
                    lessonId = lessonId,
                    parentCourseId = getParentCourseId(),
                    parentCourseName = getParentCourseTitle(),
                    parentSubCourseId = getParentSubCourseId(),
                    parentSubCourseName = getParentSubCourseTitle(),
                    isFromLesson = true,
                    isRelatedTipToLesson = true
                )
            )
        )
    }

    fun showNoEnergyBottomSheet() {
        // Only expands the sheet in state; nothing here collapses it again.
        _state.update {
            it.copy(
                noEnergyBottomSheetState = BottomSheetDialogState(BottomSheetDialogValue.Expanded)
            )
        }
    }

    private suspend fun openShopForAi() {
        // Without a network connection, a connection-error snackbar replaces the AI shop.
        if (networkAvailable) {
            _uiAction.emit(
                LessonUiAction.OpenShopping(
                    shoppingNavType = ShoppingNavType(
                        type = ShoppingTypeModel.AI
                    )
                )
            )
        }else{
            _uiAction.emit(
                LessonUiAction.ShowSnackBar(
                    SnackBarData(
                        resourceProvider.getString(R.string.connection_error)
                    )
                )
            )
        }
    }

    fun onStreakClicked() = removeStreakBadge()

    // Storing true under "SHOW_HOME_STREAK_BADGE" records that the badge was dismissed; the state
    // is then read back so the screen updates.
    internal fun removeStreakBadge() = Launch {
        setAppStateUseCase.invoke(
            key = "SHOW_HOME_STREAK_BADGE",
            value = true,
            trackTag = getViewModelName()
        )
        updateStreakBadgeState()
    }

    private fun updateStreakBadgeState() = LaunchIO {
        val showAppNewEpisodeBadge = getAppStateUseCase.invoke(
            clazz = Boolean::class.java,
            key = "SHOW_HOME_STREAK_BADGE",
            trackTag = getViewModelName(),
            defaultValue = false
        )
        // The badge shows when the stored flag is false, so the default false gives
        // showStreakBadge true until the user taps the streak.
        _state.update {
            it.copy(showStreakBadge = !showAppNewEpisodeBadge)
        }
    }

    private fun canCheatBy(
        forceOpen: Boolean,
    ): Boolean {
        // A force open takes effect only when all three hold: it was requested, the build is not
        // production, and the profile is staff.
        val stuffCanForceOpen =
            forceOpen && !appBuildConfig.IS_PRODUCTION && state.value.profileModel?.isStaff == true
        return stuffCanForceOpen
    }

    private fun findSession(session: SessionModel): SessionModel? {
        // Searches only each lesson's sessions list, in order, and returns the first session with
        // the same id.
        val sessions = state.value.allLessons.flatMap { it.sessions }

        return sessions.find {
            it.id == session.id
        }
    }

    fun onBackHandler() {
        // Back only leaves select mode when the list is not being forced open.
        if (state.value.isSelectSubCourseMode && !state.value.needToShowSubCourseList) {
            _state.update { it.copy(isSelectSubCourseMode = false) }
        }
    }

    fun onDismissDialog() {
        // Only the visibility flags change. The dialogs' lesson references stay, because cancel
        // and delete read them after calling this.
        _state.update {
            it.copy(
                downloadDeleteDialogContent = state.value.downloadDeleteDialogContent.copy(
                    isVisible = false
                ),
                downloadCancelDialogContent = state.value.downloadCancelDialogContent.copy(isVisible = false)
            )
        }
    }

    private fun eventSessionOpened(
        session: SessionModel,
        lesson: LessonModel?,
        openerExam: Boolean,
    ) {
        // Reports an opened session, typed "opener_exam" or the session type name in lower case,
        // together with its parent lesson and course ids and names.
        eventTracker.trackSessionEngagement(
            sessionId = session.id,
            sessionName = session.title.orEmpty(),
            action = "opened",
            type = if (openerExam) "opener_exam" else session.type.name.lowercase(),
            score = null,
            xp = null,
            parentLessonId = lesson?.id,
            parentCourseId = getParentCourseId(),
            parentCourseName = getParentCourseTitle().orEmpty(),
            parentSubCourseId = getParentSubCourseId(),
            parentSubCourseName = getParentSubCourseTitle().orEmpty(),
            timeSpendSeconds = null
        )
    }

    private fun eventSessionBlockedByPurchase(
        session: SessionModel,
        lesson: LessonModel?,
        openerExam: Boolean,
    ) {
        // Same report as an opened session, but with action blocked_by_purchase.
        eventTracker.trackSessionEngagement(
            sessionId = session.id,
            sessionName = session.title.orEmpty(),
            action = "blocked_by_purchase",
            type = if (openerExam) "opener_exam" else session.type.name.lowercase(),
            score = null,
            xp = null,
            parentLessonId = lesson?.id,
            parentCourseId = getParentCourseId(),
            parentCourseName = getParentCourseTitle().orEmpty(),
            parentSubCourseId = getParentSubCourseId(),
            parentSubCourseName = getParentSubCourseTitle().orEmpty(),
            timeSpendSeconds = null
        )
    }

    private fun eventSessionBlockedByKnowledge(
        session: SessionModel,
        lesson: LessonModel?,
        openerExam: Boolean,
    ) {
        // Same report as an opened session, but with action blocked_by_knowledge.
        eventTracker.trackSessionEngagement(
            sessionId = session.id,
            sessionName = session.title.orEmpty(),
            action = "blocked_by_knowledge",
            type = if (openerExam) "opener_exam" else session.type.name.lowercase(),
            score = null,
            xp = null,
            parentLessonId = lesson?.id,
            parentCourseId = getParentCourseId(),
            parentCourseName = getParentCourseTitle().orEmpty(),
            parentSubCourseId = getParentSubCourseId(),
            parentSubCourseName = getParentSubCourseTitle().orEmpty(),
            timeSpendSeconds = null
        )
    }

    internal fun eventOnDownloadLessonClicked(lessonId: Int?) {
        // Sends the lesson id together with the parent course and sub-course ids.
        eventTracker.trackOnDownloadLessonClicked(
            lessonId = lessonId,
            parentCourseId = getParentCourseId(),
            parentSubCourseId = getParentSubCourseId()
        )
    }

    private fun eventEnergyConsumptionBottomSheet(
        session: SessionModel?,
        lesson: LessonModel?,
        energyOnShow: Int,
        action: String,
        openerExam: Boolean
    ) {
        // A null session gives a null id, an empty name and an empty type unless openerExam is
        // set.
        eventTracker.trackEnergyConsumptionBottomSheet(
            sessionId = session?.id,
            sessionName = session?.title.orEmpty(),
            action = action,
            energyOnShow = energyOnShow,
            type = if (openerExam) "opener_exam" else session?.type?.name?.lowercase().orEmpty(),
            parentLessonId = lesson?.id,
            parentCourseId = getParentCourseId(),
            parentCourseName = getParentCourseTitle().orEmpty(),
            parentSubCourseId = getParentSubCourseId(),
            parentSubCourseName = getParentSubCourseTitle().orEmpty(),
        )
    }

    internal fun observeDownloadedLessonsState() = Launch {
        // Errors from the stored-state flow are swallowed by catch, which ends the collection
        // without changing state.
        getAppStateFlowUseCase(
            key = "LESSON_DOWNLOAD_STATE",
            trackTag = getViewModelName(),
        )
            .catch { }
            .distinctUntilChanged()
            .collect { value ->
                if (value != null) {
                    // For example, "12 15" marks lessons 12 and 15 Downloaded. Every other lesson,
                    // including one still Pending or Downloading, becomes NotDownloaded; empty or
                    // non-numeric pieces are dropped.
                    val downloaded = if (value.isBlank()) {
                        emptyList()
                    } else {
                        value.split(" ").mapNotNull { it.toIntOrNull() }
                    }
                    _state.update {
                        it.copy(
                            allLessons = it.allLessons.mapToImmutable { lesson ->
                                val isDownloaded = downloaded.contains(lesson.id)
                                lesson.copy(
                                    downloadState = if (isDownloaded) LessonDownloadState.Downloaded else LessonDownloadState.NotDownloaded,
                                )
                            },
                        )
                    }
                }
            }
    }

    // Downloaded lesson ids are stored as one space-separated string
    internal fun setDownloadedLessonState(lessonId: Int, downloaded: Boolean) = Launch {
        // A missing value splits into one empty piece, so adding lesson 12 first stores " 12".
        // Removing takes away only the first matching id, and adding an id twice stores it twice;
        // the reader copes with both.
        updateAppStateUseCase(
            key = "LESSON_DOWNLOAD_STATE",
            transform = {
                val list = (it ?: "").split(" ").toMutableList()
                if (downloaded) {
                    list.add(lessonId.toString())
                } else {
                    list.remove(lessonId.toString())
                }
                list.joinToString(" ")
            },
            trackTag = getViewModelName(),
        )
    }

    fun onDownloadLessonResource(lesson: LessonModel) = LaunchIO {
        // In progress asks to cancel, not downloaded starts a download, and anything else asks to
        // delete.
        if (lesson.downloadState is LessonDownloadState.Downloading || lesson.downloadState is LessonDownloadState.Pending) {
            _state.update {
                it.copy(
                    downloadCancelDialogContent = DownloadDialogContent(isVisible = true, lesson = lesson)
                )
            }
        } else if (lesson.downloadState is LessonDownloadState.NotDownloaded) {
            downloadLessonResource(lesson)
        } else {
            _state.update {
                it.copy(
                    downloadDeleteDialogContent = DownloadDialogContent(isVisible = true, lesson = lesson)
                )
            }
        }
    }

    fun cancelLessonResourceDownload() = LaunchIO {
        // Dismissing first keeps the lesson reference, which is read right after.
        onDismissDialog()
        state.value.downloadCancelDialogContent.lesson?.let {
            val audios = mutableListOf<String>()
            // Only a Downloading state carries URLs; a Pending lesson cancels with an empty list.
            // The state checked is the one saved when the dialog opened.
            if (it.downloadState is LessonDownloadState.Downloading) {
                audios.addAll(it.downloadState.audioAndVideoUrls)
            }
            updateLessonDownloadUiState(it.id, LessonDownloadState.NotDownloaded)
            downloadManager.cancel(audios)
        }
    }

    fun deleteLessonDownloadedResource() = LaunchIO {
        onDismissDialog()
        val lesson = state.value.downloadDeleteDialogContent.lesson ?: return@LaunchIO
        // The lesson is marked in state and in storage before its files are looked up. If the
        // lookup fails, an empty list is passed to delete.
        updateLessonDownloadUiState(lesson.id, LessonDownloadState.NotDownloaded)
        setDownloadedLessonState(lesson.id, false)
        val resources = mutableListOf<String>()
        val response = getLessonsResourcesUseCase(lesson.id, getViewModelName())
        if (response.isSuccessful) {
            (response as Response.Success).data?.let {
                resources.addAll(it.imageUrls)
                resources.addAll(it.audioUrls)
                resources.addAll(it.videoUrls)
                resources.addAll(it.fileUrls)
            }
        }
        downloadManager.delete(resources)
    }

    // Returns the launched job. The lesson shows Pending while its resource list loads, so the
    // cancel dialog can already be offered.
    internal suspend fun downloadLessonResource(lesson: LessonModel) = LaunchIO {
        val lexemes = mutableListOf<Int>()
        val images = mutableListOf<String>()
        // Holds audio, video and file URLs; images and lexemes are not counted in the total.
        val audiosAndVideos = mutableMapOf<String, Boolean?>()
        updateLessonDownloadUiState(lesson.id, LessonDownloadState.Pending)
        val response = getLessonsResourcesUseCase(lesson.id, getViewModelName())
        if (response.isSuccessful) {
            (response as Response.Success).data?.let {
                lexemes.addAll(it.lexemeIds)
                images.addAll(it.imageUrls)
                // Keys deduplicate URLs across the file, audio and video lists. A null value means
                // the URL has not finished yet.
                audiosAndVideos.putAll(it.fileUrls.associateWith { null })
                audiosAndVideos.putAll(it.audioUrls.associateWith { null })
                audiosAndVideos.putAll(it.videoUrls.associateWith { null })
            }
        }
        val currentLesson = state.value.allLessons.firstOrNull { it.id == lesson.id }
        // Reads the live state again, so a cancel that arrived while the list was loading stops
        // the download here.
        if (currentLesson?.downloadState is LessonDownloadState.NotDownloaded) {
            // Stop if the download was cancelled in the meantime
            return@LaunchIO
        }
        // For example, 3 files, 2 audios and 1 video with one URL shared gives 5 tasks.
        val totalTasks = audiosAndVideos.size
        updateLessonDownloadUiState(
            lesson.id,
            LessonDownloadState.Downloading(
                totalTasks,
                0,
                audiosAndVideos.keys.toList()
            )
        )
        // Lexeme definitions and images are requested alongside the media. The listener gets the
        // map and the total, so it can count finished URLs.
        if (totalTasks != 0 && networkAvailable) {
            getNonExistsLexemeDefinitionsUseCase(lexemes.distinct(), getViewModelName())
            downloadManager.downloadImage(images)
            downloadManager.download(
                urls = audiosAndVideos.keys.toList(),
                priority = DownloadablePriority.LOW,
                listener = LessonDownloadListener(audiosAndVideos, this@LessonViewModel, lesson, totalTasks),
            )
        } else {
            // With no media or no network, the lesson goes back to NotDownloaded after one second;
            // the snackbar appears only when the network is missing.
            delay(1.seconds)
            updateLessonDownloadUiState(lesson.id, LessonDownloadState.NotDownloaded)
            if (!networkAvailable) {
                _uiAction.emit(
                    LessonUiAction.ShowSnackBar(
                        SnackBarData(
                            message = resourceProvider.getString(valsalio.amooz.common.R.string.loading_description_network_error),
                            icon = valsalio.amooz.common.R.drawable.ic_snackbar_error,
                        ),
                    )
                )
            }
        }
    }

    // Replaces the download state of the one matching lesson and leaves every other lesson
    // unchanged.
    internal fun updateLessonDownloadUiState(lessonId: Int, downloadState: LessonDownloadState) = synchronized(lock){
        _state.update {
            it.copy(
                allLessons = state.value.allLessons.mapToImmutable { lesson ->
                    if (lesson.id == lessonId) lesson.copy(downloadState = downloadState) else lesson
                }
            )
        }
    }

    internal fun getEnergy(shopOnlyDB: Boolean) = Launch {
        // Loads the gem-to-energy exchange value once, defaulting to 1, and reuses it for every
        // energy emission.
        val exchangeValue = getGemExchangeValueUseCase(
            trackTag = getViewModelName(),
            onlyDB = shopOnlyDB
        ) ?: 1
        getEnergyUseCase(getViewModelName())
            .collect { energyEntity -> updateEnergyState(energyEntity, exchangeValue) }
    }

    // Defined as an extension on CoroutineScope so each energy emission starts a child coroutine
    // in the collecting scope.
    internal fun CoroutineScope.updateEnergyState(
        energyEntity: EnergyEntity,
        exchangeValue: Int,
    ) = launch {
        // Energy counts as infinite when the course product is owned; with no product it is false.
        val isInfiniteEnergyPurchased = selectedCoursePurchasable?.id?.let {
            doIHaveProductUseCase(it, getViewModelName())
        } ?: false
        val remainingTime = utilProvider.getRemainingTime(
            endDate = energyEntity.userEnergy?.nextRefillDate,
            trackTag = getViewModelName(),
            timeUnit = TimeUnit.Minute
        )
        // The first element of the remaining time is read as whole minutes, and null becomes 0.
        val leftMin = (remainingTime.first ?: 0L).toInt()
        // time until refill
        val leftRefillTimeString = getRemainingTimeString(leftMin)
        // time it takes to refill
        val totalRefillTimeString = getRemainingTimeString(
            energyEntity.energy?.pricing?.minutesPerRefill ?: 0
        )
        // The price is divided by the exchange value using integer division, for example 250 / 100
        // gives 2.
        _state.update { state ->
            state.copy(
                energyModel = energyEntity.toEnergyModel(
                    isInfinite = isInfiniteEnergyPurchased,
                    nextRefillStr = leftRefillTimeString,
                    refillStr = totalRefillTimeString,
                    price = (energyEntity.energy?.pricing?.price ?: 0) / exchangeValue
                ).copy(purchasableName = selectedCoursePurchasable?.title.orEmpty())
            )
        }
    }

    /**
     * Refreshes the remaining time until the next energy refill,
     * or reloads the energy once that time has run out.
     */
    fun updateRefillTime() {
        // Uses the refill date already held in state; no new energy is fetched while minutes
        // remain.
        val remainingTime = utilProvider.getRemainingTime(
            endDate = state.value.energyModel?.nextRefillDate,
            trackTag = getViewModelName(),
            timeUnit = TimeUnit.Minute
        )
        val leftMin = (remainingTime.first ?: 0L).toInt()
        // Zero or fewer minutes left means the refill is due, so energy is reloaded without the
        // local-database-only limit.
        if(leftMin > 0){
            _state.update {
                it.copy(
                    energyModel = it.energyModel?.copy(
                        timeToRefill = getRemainingTimeString(
                            totalTimeMin = leftMin
                        )
                    )
                )
            }
        } else {
            getEnergy(false)
        }
    }

    // Convert total minutes to a string
    private fun getRemainingTimeString(totalTimeMin: Int): String {
        // The check is hours > 1, so 90 minutes gives hours 1 and is shown as 90 minutes. 125
        // gives 2 hours and 5 minutes, and 120 gives 2 hours.
        val hours = totalTimeMin / 60
        return if (hours > 1) {
            val minutes = totalTimeMin % 60
            if (minutes > 0) {
                resourceProvider.getString(R.string.n_hour_and_n_minute, hours, minutes)
            } else {
                resourceProvider.getString(R.string.n_hour, hours)
            }
        } else {
            resourceProvider.getString(R.string.n_minute, totalTimeMin)
        }
    }

    fun getShoppingNavType(topBarAction: TopBarAction?): ShoppingNavType {
        // Null and the infinite-energy action both lead to the subscription for the course
        // product.
        return when (topBarAction) {
            null, TopBarAction.onInfiniteEnergyClick -> {
                ShoppingNavType(
                    type = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                    productId = selectedCoursePurchasable?.id
                )
            }
            TopBarAction.onFillEnergyClick -> {
                ShoppingNavType(
                    type = ShoppingTypeModel.PURCHASE_ENERGY,
                    count = state.value.energyModel?.let {
                        // Asks for enough energy to fill up, maximum minus remaining through
                        // positiveMinus; the count is null when no energy model is loaded yet.
                        it.maxAmount.positiveMinus(it.remainingAmount)
                    }
                )
            }
            // The single-energy action always asks for exactly one.
            TopBarAction.onOneEnergyClick -> {
                ShoppingNavType(
                    type = ShoppingTypeModel.PURCHASE_ENERGY,
                    count = 1
                )
            }
        }
    }
}
