package valsalio.amooz.feature_home.screen.lesson

import androidx.lifecycle.SavedStateHandle
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.navigation.navType.LessonNavType
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.model.SyncOptions
import valsalio.amooz.common_domain.usecase.GetAppStateFlowUseCase
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SyncUseCase
import valsalio.amooz.common_domain.usecase.UpdateAppStateUseCase
import valsalio.amooz.feature_home.usecase.CanNavigateToSessionUseCase
import valsalio.amooz.feature_home.usecase.GetLastActiveItemIndexUseCase
import valsalio.amooz.feature_home.usecase.GetNextSessionUseCase
import valsalio.amooz.feature_home_domain.usecase.CanDisplaySubscriptionUseCase
import valsalio.amooz.feature_home_domain.usecase.GetAnalyzedSubCourseUseCase
import valsalio.amooz.feature_home_domain.usecase.GetCurrentCourseFlowUseCase
import valsalio.amooz.feature_home_domain.usecase.GetLessonUseCase
import valsalio.amooz.feature_home_domain.usecase.GetLessonsResourcesUseCase
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase
import valsalio.amooz.feature_leitner_domain.usecase.GetNonExistsLexemeDefinitionsUseCase
import valsalio.amooz.feature_reward_domain.usecase.UpdateStudentGemUseCase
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

class LessonViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getLessonUseCase: GetLessonUseCase,
    private val setCurrentCourseUseCase: SetCurrentCourseUseCase,
    private val getCurrentCourseUseCase: GetCurrentCourseFlowUseCase,
    private val getAnalyzedSubCourseUseCase: GetAnalyzedSubCourseUseCase,
    private val getUserProfileUseCase: GetUserProfileFlowUseCase,
    private val getStudentGemsUseCase: GetStudentGemsUseCase,
    private val getAnalyzedXpUseCase: GetAnalyzedXpUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val updateAppStateUseCase: UpdateAppStateUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val getAppStateFlowUseCase: GetAppStateFlowUseCase,
    private val getLessonsResourcesUseCase: GetLessonsResourcesUseCase,
    private val getNonExistsLexemeDefinitionsUseCase: GetNonExistsLexemeDefinitionsUseCase,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val updateStorePurchasedProductsUseCase: UpdateStorePurchasedProductsUseCase,
    private val isDirectPurchaseSafeUseCase: IsDirectPurchaseSafeUseCase,
    private val getPurchasableUseCase: GetPurchasableUseCase,
    private val getEnergyUseCase: GetEnergyUseCase,
    private val getGemExchangeValueUseCase: GetGemExchangeValueUseCase,
    private val downloadManager: DownloadManager,
    private val resourceProvider: ResourceProvider,
    private val appBuildConfig: AppBuildConfig,
    private val getLastActiveItemIndexUseCase: GetLastActiveItemIndexUseCase,
    private val canDisplaySubscriptionOffer: CanDisplaySubscriptionUseCase,
    private val utilProvider: UtilProvider,
    private val updateStudentGemUseCase: UpdateStudentGemUseCase,
    private val getNextSessionUseCase: GetNextSessionUseCase,
    private val canNavigateToSessionUseCase: CanNavigateToSessionUseCase,
    private val eventTracker: EventTracker,
    private val syncUseCase: SyncUseCase,
) : BaseViewModel() {
    private var getDataJob: Job? = null
    private var getLessonsJob: Job? = null
    private var isEnergyConsuming: Boolean = false
    var isFromOnboarding: Boolean = false
    var lastCourseIdForLessons: Int? = null
    private var scrollToUnfinishedLessonJob: Job? = null

    private val _state = MutableStateFlow(
        LessonState(
            isProduction = appBuildConfig.IS_PRODUCTION,
        )
    )
    internal val state: StateFlow<LessonState> = _state.asStateFlow()

    // Has no replay or extra buffer. An action emitted while nothing is collecting is dropped, and
    // emit suspends until every current collector has taken it.
    private val _uiAction = MutableSharedFlow<LessonUiAction>()
    val uiAction: SharedFlow<LessonUiAction> = _uiAction.asSharedFlow()

    private var selectedCoursePurchasable: PurchaseAblesEntity? = null

    private val lock = Any()

    // Is null when the saved state has no "args" entry. The init block then passes false for
    // isFromOnboarding and null for startCourse.
    val args =
        savedStateHandle.get<LessonNavType>("args")

    // Defaults to a no-op, so any action passed in before the screen assigns a handler has no
    // effect.
    var navigationer: (LessonUiAction) -> Unit = { }

    // Runs after _state, _uiAction and args are initialized, because those are declared above.
    // onResume goes first, taking its flags from the navigation arguments.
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
        syncData(SyncOptions(isFinal = true))
    }

    // Declared after the init block, so it is assigned only once init has finished. Kotlin runs
    // initializers and init blocks in source order, so nothing that init runs synchronously may
    // read this field.
    private val isFirstSessionNavigated = AtomicBoolean(false)

    private fun getParentCourseId(): Int? = state.value.selectedCourse?.parentId
    private fun getParentCourseTitle(): String? = state.value.selectedCourse?.parentTitle
    // Gives null when the selected course is its own parent. For example, id 5 with parentId 5
    // gives null, while id 7 with parentId 5 gives 7. It also gives null when no course is
    // selected.
    private fun getParentSubCourseId(): Int? =
        state.value.selectedCourse?.id?.takeIf { it != getParentCourseId() }
    // Uses the same parent check as getParentSubCourseId, so the id and the title are either both
    // present or both null.
    private fun getParentSubCourseTitle(): String? =
        state.value.selectedCourse?.takeIf { it.id != getParentCourseId() }?.title
}
