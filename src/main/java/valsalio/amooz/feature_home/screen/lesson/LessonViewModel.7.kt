package valsalio.amooz.feature_home.screen.lesson

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogValue
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.TipNavType
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.feature_home.model.CourseAccessTypeModel
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.UpdateStorePurchasedProductsUseCase

// This file shows part 7 of 9 of the LessonViewModel class. This part holds the lesson tip
// opening flow, the navigation and streak badge helpers, the dialog state updates and the
// analytics event helpers. Members declared in other parts that this part uses:
//   private fun getParentCourseId(): Int?
//   private fun getParentCourseTitle(): String?
//   private fun getParentSubCourseId(): Int?
//   private fun getParentSubCourseTitle(): String?
//   private fun onOpenShop(productId: Int?, isApiFetchRequired: Boolean): Job  (isApiFetchRequired has a default)
@HiltViewModel
class LessonViewModel @Inject constructor(
    private val setAppStateUseCase: SetAppStateUseCase,
    private val updateStorePurchasedProductsUseCase : UpdateStorePurchasedProductsUseCase,
    private val resourceProvider: ResourceProvider,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val appBuildConfig: AppBuildConfig,
    private val eventTracker: EventTracker,
) : BaseViewModel() {

    private val _uiAction = MutableSharedFlow<LessonUiAction>()
    private var selectedCoursePurchasable: PurchaseAblesEntity? = null

    private val _state = MutableStateFlow(LessonState())
    internal val state: StateFlow<LessonState> = _state.asStateFlow()

    /**
     * Emitting inside viewModelScope keeps callers non-suspending. A MutableSharedFlow with no
     * replay drops the action if nothing is collecting at that moment.
     */
    private var navigationer: (LessonUiAction) -> Unit = {
        viewModelScope.launch {
            _uiAction.emit(it)
        }
    }

    /**
     * Decides whether the lesson tip opens or the shop opens instead. The product check uses id 0
     * when no course purchasable is selected.
     */
    fun onOpenLessonTip(lesson: LessonModel, forceOpen: Boolean) = Launch {
        val freemium = state.value.selectedCourse?.access_type == CourseAccessTypeModel.FREEMIUM
        var courseIRightToSeeContent = doIHaveProductUseCase(
            productId = selectedCoursePurchasable?.id ?: 0,
            callerUniqueName = getViewModelName()
        )
        // The staff override runs before any purchase refresh, so a forced open never waits on the
        // store or opens the shop.
        if (canCheatBy(forceOpen)) {
            // A lesson without a tip is sent with tip id -1.
            navigateToLessonTipUnSafe(lesson.tipId ?: -1, lesson.id)
            return@Launch
        }
        if (!freemium) {
            // The selected lesson id is kept while purchases are refreshed. It is cleared only
            // after a successful refresh, so it remains set when the shop opens on error.
            _state.update { it.copy(selectedLessonId = lesson.id) }
            val response = updateStorePurchasedProductsUseCase(getViewModelName())
            if (response.isError()) {
                (response as Response.Error).message
                courseIRightToSeeContent = false
                // The shop opens without another API fetch because the purchase refresh already
                // ran. Nothing opens if no course purchasable is selected.
                selectedCoursePurchasable?.id?.let { onOpenShop(it, false) }
                return@Launch
            }
            _state.update { it.copy(selectedLessonId = null) }
        }
        if (freemium) {
            // A freemium course without the product opens the shop with the default fetch flag. If
            // no purchasable is selected, nothing opens and no tip is shown.
            if (!courseIRightToSeeContent) {
                selectedCoursePurchasable?.id?.let { onOpenShop(it) }
                return@Launch
            }
            navigateToLessonTipUnSafe(lesson.tipId ?: -1, lesson.id)
        } else {
            navigateToLessonTipUnSafe(lesson.tipId ?: -1, lesson.id)
        }
    }

    /**
     * No access check happens here, and fromCourseIRightToSeeContent is always sent as true, so
     * callers must have granted access first.
     */
    private fun navigateToLessonTipUnSafe(tipId: Int, lessonId: Int) {
        navigationer.invoke(
            LessonUiAction.OpenTips(
                tipNavType = TipNavType(
                    lessonTipId = tipId,
                    lessonTitle = null,
                    hasAccessToNext = null,
                    extraId = lessonId,
                    parentCourseId = getParentCourseId(),
                    parentCourseTitle = getParentCourseTitle(),
                    parentSubCourseId = getParentSubCourseId(),
                    parentSubCourseTitle = getParentSubCourseTitle(),
                    fromCourseIRightToSeeContent = true,
                    isSmartWayTipRow = false,
                    pushHigherDifficultyOnNext = true
                )
            )
        )
    }

    /**
     * The selected session is cleared at the same time, so no session stays pending behind the
     * sheet.
     */
    fun showNoEnergyBottomSheet() {
        _state.update {
            it.copy(
                selectedSession = null,
                noEnergyBottomSheetState = BottomSheetDialogState(BottomSheetDialogValue.Expanded)
            )
        }
    }

    private suspend fun openShopForAi() {
        // When offline, a connection-error snackbar is shown instead of the AI shop.
        if (getNetworkAvailable()) {
            _uiAction.emit(
                LessonUiAction.OpenShopping(
                    shoppingNavType = ShoppingNavType(
                        shoppingTypeModel = ShoppingTypeModel.AI,
                        isFavoriteListToBeShow = false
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

    /**
     * Storing true under the badge key hides the badge. The key is cleanable, so clearing app
     * state brings the badge back.
     */
    private fun removeStreakBadge() = Launch {
        setAppStateUseCase.invoke(
            key = "SHOW_HOME_STREAK_BADGE",
            value = true,
            callerUniqueName = getViewModelName(),
            clean = true
        )
        // The stored flag is read again after the write, so the UI follows what was actually
        // stored.
        updateStreakBadgeState()
    }

    private fun updateStreakBadgeState() = LaunchIO {
        val showAppNewEpisodeBadge = getAppStateUseCase.invoke(
            clazz = Boolean::class.java,
            key = "SHOW_HOME_STREAK_BADGE",
            callerUniqueName = getViewModelName(),
            isCleanable = true,
            isSaved = false
        )
        _state.update {
            // The flag is inverted: stored true gives homeStreakBadge false, and stored false
            // shows the badge.
            it.copy(homeStreakBadge = !showAppNewEpisodeBadge)
        }
    }

    private fun canCheatBy(
        forceOpen: Boolean,
    ): Boolean {
        // All three must hold: forceOpen is set, the build is not production, and the loaded
        // profile is staff. A missing profile counts as not staff.
        val stuffCanForceOpen =
            forceOpen && !appBuildConfig.IS_PRODUCTION && state.value.profileModel?.isStaff() == true
        return stuffCanForceOpen
    }

    /**
     * Sessions are matched by id across all loaded lessons. With duplicate ids the first match
     * wins, and it returns null when nothing matches.
     */
    private fun findSession(session: SessionModel): SessionModel? {
        val sessions = state.value.allLessons.flatMap { it.sessions }

        return sessions.find {
            it.id == session.id
        }
    }

    fun onBackHandler() {
        // Back leaves sub-course selection mode only when the sub-course list is not required.
        // Otherwise the state is left unchanged.
        if (state.value.isSelectSubCourseMode && !state.value.needToShowSubCourseList) {
            _state.update { it.copy(isSelectSubCourseMode = false) }
        }
    }

    fun onDismissDialog() {
        // Both dialogs are hidden but their content is kept.
        _state.update {
            it.copy(
                downloadDeleteDialogContent = state.value.downloadDeleteDialogContent.copy(
                    show = false
                ),
                downloadCancelDialogContent = state.value.downloadCancelDialogContent.copy(show = false)
            )
        }
    }

    private fun eventSessionOpened(
        session: SessionModel,
        lesson: LessonModel?,
        openerExam: Boolean,
    ) {
        eventTracker.trackSessionEngagement(
            sessionId = session.id,
            sessionTitle = session.title,
            action = "opened",
            sessionType = if (openerExam) "opener_exam" else session.type.name.lowercase(),
            energyShow = null,
            energyOnConsume = null,
            lessonId = lesson?.id,
            courseId = getParentCourseId(),
            courseTitle = getParentCourseTitle(),
            subCourseId = getParentSubCourseId(),
            subCourseTitle = getParentSubCourseTitle(),
            energyMem = null
        )
    }

    private fun eventSessionBlockedByPurchase(
        session: SessionModel,
        lesson: LessonModel?,
        openerExam: Boolean,
    ) {
        eventTracker.trackSessionEngagement(
            sessionId = session.id,
            sessionTitle = session.title,
            action = "blocked_by_purchase",
            sessionType = if (openerExam) "opener_exam" else session.type.name.lowercase(),
            energyShow = null,
            energyOnConsume = null,
            lessonId = lesson?.id,
            courseId = getParentCourseId(),
            courseTitle = getParentCourseTitle(),
            subCourseId = getParentSubCourseId(),
            subCourseTitle = getParentSubCourseTitle(),
            energyMem = null
        )
    }

    private fun eventSessionBlockedByKnowledge(
        session: SessionModel,
        lesson: LessonModel?,
        openerExam: Boolean,
    ) {
        eventTracker.trackSessionEngagement(
            sessionId = session.id,
            sessionTitle = session.title,
            action = "blocked_by_knowledge",
            sessionType = if (openerExam) "opener_exam" else session.type.name.lowercase(),
            energyShow = null,
            energyOnConsume = null,
            lessonId = lesson?.id,
            courseId = getParentCourseId(),
            courseTitle = getParentCourseTitle(),
            subCourseId = getParentSubCourseId(),
            subCourseTitle = getParentSubCourseTitle(),
            energyMem = null
        )
    }

    private fun eventOnDownloadLessonClicked(lessonId: Int?) {
        eventTracker.trackOnDownloadLessonClicked(
            lessonId = lessonId,
            courseId = getParentCourseId(),
            subCourseId = getParentSubCourseId()
        )
    }

    private fun eventEnergyConsumptionBottomSheet(
        session: SessionModel?,
        lesson: LessonModel?,
        energyOnShow: Int,
        action: String,
        openerExam: Boolean
    ) {
        eventTracker.trackEnergyConsumptionBottomSheet(
            sessionId = session?.id,
            sessionTitle = session?.title,
            action = action,
            energyOnShow = energyOnShow,
            sessionType = if (openerExam) "opener_exam" else session?.type?.name?.lowercase(),
            lessonId = lesson?.id,
            courseId = getParentCourseId(),
            courseTitle = getParentCourseTitle(),
            subCourseId = getParentSubCourseId(),
            subCourseTitle = getParentSubCourseTitle(),
        )
    }
}
