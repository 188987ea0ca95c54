package valsalio.amooz.feature_home.screen.lesson

import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_home.mapper.toLessonEntity
import valsalio.amooz.feature_home.mapper.toSessionEntity
import valsalio.amooz.feature_home.usecase.GetNextSessionUseCase
import valsalio.amooz.feature_home_domain.usecase.CanDisplaySubscriptionUseCase
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@HiltViewModel
internal class LessonViewModel @Inject constructor(
    private val getAppStateUseCase: GetAppStateUseCase,
    private val getNextSessionUseCase: GetNextSessionUseCase,

    internal val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val canDisplaySubscriptionOffer: CanDisplaySubscriptionUseCase,
) : BaseViewModel() {

    var isFromOnboarding: Boolean = false

    internal val _state: MutableStateFlow<LessonState> = MutableStateFlow(LessonState())
    internal val state: StateFlow<LessonState> = _state.asStateFlow()

    /**
     * With one extra buffer slot and DROP_OLDEST, emit never suspends. A slow collector receives
     * only the newest pending action.
     */
    internal val _uiAction: MutableSharedFlow<LessonUiAction> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val isFirstSessionNavigated = AtomicBoolean(false)

    // region --------------------------- Subscription offer ---------------------------

    private suspend fun shouldDisplaySubscriptionOffer(): Boolean {
        return canDisplaySubscriptionOffer.invoke(
            state.value.profileModel?.isDirectPurchaseSafe() == true,
            _state.value.selectedCourse?.purchasable,
            getNetworkAvailable(),
            doIHaveProductUseCase.invoke(_state.value.selectedCourse?.purchasable ?: 0, getViewModelName()),
            getViewModelName()
        )
    }

    // endregion

    // region ------------------------------- Navigation --------------------------------

    fun navigateToNextCourse(isSessionDone: Boolean?) {
        Launch {
            val needOnboarding = getNeedOnboarding()
            // Onboarding is checked before isSessionDone, so a user who still needs onboarding is
            // sent there even when the session is unfinished.
            if (needOnboarding && !isFromOnboarding) {
                _uiAction.emit(LessonUiAction.NavigateToOnboarding)
                return@Launch
            }
            if (isSessionDone == false) return@Launch
            // The offer is skipped whenever onboarding is still needed, which here means the user
            // came from onboarding.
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
                return@Launch
            }
            delay(1000)
            onSelectSubCourseRequest(true)
        }
    }

    private suspend fun getNeedOnboarding(): Boolean {
        // Only the exact strings "true" or "false" parse. A missing or other value counts as
        // false.
        return getAppStateUseCase(
            "NEED_ONBOARDING",
            0,
            getViewModelName()
        )?.toBooleanStrictOrNull() ?: false
    }

    private fun navigateToFirstSession() {
        val firstLesson = state.value.allLessons.firstOrNull() ?: return
        val firstSession = firstLesson.sessions.firstOrNull() ?: return

        // The flag is set only after both lists are known to be non-empty, so an early call on
        // empty data does not block a later navigation. getAndSet lets exactly one caller through.
        if (isFirstSessionNavigated.getAndSet(true)) return

        Launch {
            navigateToSessionSafe(firstLesson, firstSession)
        }
    }

    fun navigateToNextSession() = Launch {
        delay(100)
        // With no next session, nothing is emitted.
        val result = getNextSessionUseCase(
            state.value.currentSession?.id,
            state.value.allLessons.map { it.toLessonEntity() }
        ) ?: return@Launch
        navigateToSession(result.first, result.second)
    }

    fun onConfirmOpenExam(lessonId: Int) = Launch {
        val lessonModel = state.value.allLessons.firstOrNull { it.id == lessonId }
        val openerExam = lessonModel?.openerExam
        // An unknown lesson id or a lesson without an opener exam is ignored.
        if (lessonModel == null || openerExam == null) return@Launch
        navigateToSession(lessonModel.toLessonEntity(), openerExam.toSessionEntity())
    }

    // endregion
}
