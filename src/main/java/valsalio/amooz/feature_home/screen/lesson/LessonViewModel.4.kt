package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.onSuccess
import valsalio.amooz.common_domain.extension.positiveMinus
import valsalio.amooz.feature_home.usecase.GetLastActiveItemIndexUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase
import valsalio.amooz.feature_student_domain.usecase.GetAnalyzedXpUseCase
import valsalio.amooz.feature_student_domain.usecase.GetUserProfileFlowUseCase
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase

internal class LessonViewModel(
	private val getUserProfileUseCase: GetUserProfileFlowUseCase,
	private val getStudentGemsUseCase: GetStudentGemsUseCase,
	private val getAnalyzedXpUseCase: GetAnalyzedXpUseCase,
	private val isDirectPurchaseSafeUseCase: IsDirectPurchaseSafeUseCase,
	private val getLastActiveItemIndexUseCase: GetLastActiveItemIndexUseCase
) : BaseViewModel() {
	private val _state = MutableStateFlow(LessonState())
	internal val state: StateFlow<LessonState> = _state.asStateFlow()

	/**
	 * With no replay or buffer, a scroll action emitted while the UI is not collecting is dropped.
	 */
	private val _uiAction = MutableSharedFlow<LessonUiAction>()

	// While the onboarding course is loading, jump straight to the first session;
	// otherwise wait, then scroll to the last active lesson.
	private fun scrollToUnfinishedLessonUnSafe() = Launch {
		val isOnboardingCourseLoading = state.value.isOnboardingCourseLoading
		if(isOnboardingCourseLoading){
			navigateToFirstSession()
			delay(100)
			setFromOnboarding(false)
			_state.update {
				it.copy(
					scrollToNextDialog = false,
					isLoading = false
				)
			}
		}else {
			delay(1000)
			// Stops here if the coroutine was cancelled during the wait, before state is read.
			ensureActive()
			val position = getLastActiveItemIndexUseCase(
				state.value.allLessons,
				state.value.lessonId,
				state.value.sessionId
			)
			val lastActiveItemIndex = position.lastActiveItemIndex
			val negativeScrollPosition = position.negativeScrollPosition

			setFromOnboarding(false)
			// The state is updated before the scroll action is emitted, so a collector reacting to
			// the action already sees the new currentScrollIndex and paddingScrollIndex.
			_state.update {
				it.copy(
					scrollToNextDialog = false,
					isLoading = false,
					currentScrollIndex = lastActiveItemIndex,
					paddingScrollIndex = negativeScrollPosition
				)
			}
			// The target is the last active index minus the padding minus one. For index 10 and
			// padding 3 it is 6.
			_uiAction.emit(
				LessonUiAction.ScrollToLesson(
					lastActiveItemIndex.positiveMinus(negativeScrollPosition).positiveMinus(1)
				)
			)
		}
	}

	private suspend fun getUserProfile() {
		// Suspends for as long as the energy flow emits. The first value also clears isLoading.
		getUserProfileUseCase(getViewModelName()).onSuccess { energyFlow ->
			energyFlow.collect { energy ->
				_state.update { it.copy(isLoading = false, energy = energy) }
			}
		}.collect()
	}

	private fun getStudentGems() = LaunchIO {
		getStudentGemsUseCase(getViewModelName()).onSuccess { studentGemsFlow ->
			studentGemsFlow.collect { gems ->
				_state.update { it.copy(gems = gems) }
			}
		}.collect()
	}

	private fun observeUserStreak() = LaunchIO {
		// A missing streak counts as 0, and hasXp is true for any nonzero total XP.
		getAnalyzedXpUseCase(getViewModelName())
			.collect { (analyzedXp, currentStreak) ->
				user = user.copy(streak = currentStreak ?: 0, hasXp = analyzedXp.totalXp != 0)
			}
	}

	private fun checkSafePurchase() = Launch {
		_state.update {
			it.copy(
				isDirectPurchaseSafe = isDirectPurchaseSafeUseCase(
					getViewModelName(),
					false
				)
			)
		}
	}

}
