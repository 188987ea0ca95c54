package valsalio.amooz.main.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.main.presentation.model.AppEntryEventModel

// Collectors and tasks MainViewModel names and nothing held (written from their callers): the
// app-state flows carry "true"/"false" strings, and a missing value counts as false.

/** NEED_ONBOARDING: the entry sheet stays back while onboarding is still needed. */
internal class NeedOnboardingCollector(private val model: MainViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        model.needOnboarding = value.toBoolean()
    }
}

/** Errors of the onboarding flag's flow are ignored, as for the in-app notification flow. */
internal class NeedOnboardingErrorHandler : suspend (FlowCollector<String?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>, e: Throwable) {}
}

/** USER_IN_APP_REVIEW_REQUEST: a request turns the next entry sheet into the review request. */
internal class InAppReviewCollector(private val model: MainViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        model.reviewIntentTriggered = value.toBoolean()
        if (model.reviewIntentTriggered) model.showBottomSheet()
    }
}

internal class InAppReviewErrorHandler : suspend (FlowCollector<String?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>, e: Throwable) {}
}

/** Entering the lesson (home) screen runs the app-version check, once until the splash resets it. */
internal class LessonScreenLoadedTask(
    private val inLesson: Boolean,
    private val model: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (inLesson) model.showNewVersionBottomSheet()
    }
}

/**
 * Closes the entry sheet and clears its event. A review request closed without its button is
 * tracked as dismissed (the button itself tracks "confirmed"), and the request is not shown again.
 */
internal class DismissAppEntryEventSheetTask(
    private val registerCommentClicked: Boolean,
    private val model: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (model.state.value.event is AppEntryEventModel.RegisterComment) {
            model.reviewIntentTriggered = false
            if (!registerCommentClicked) model.eventTracker.trackRatingRequestEngagement(action = "dismissed")
        }
        model._uiAction.emit(MainScreenUiAction.CloseFeedBottomSheet)
        model._state.update { it.copy(event = null, showBottomSheet = false) }
    }
}
