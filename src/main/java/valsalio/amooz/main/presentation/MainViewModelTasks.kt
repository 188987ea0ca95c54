package valsalio.amooz.main.presentation

import androidx.lifecycle.viewModelScope
import com.example.zip.IZipCallback
import com.example.zip.ZipManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

/**
 * Entering the lesson (home) screen runs the app-version check (once until the splash resets it), observes the
 * student feed (its entry sheets show only here) and routes the link the app was launched with, kept until now.
 */
internal class LessonScreenLoadedTask(
    private val inLesson: Boolean,
    private val model: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!inLesson) return
        model.showNewVersionBottomSheet()
        model.observeLatestStudentFeed()
        model.deeplinkIntent?.let { model.deeplinkIntent = null; DeeplinkDestinationAction(it, model)() }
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

/**
 * USER_DB_REQUEST (set by a push): the local database is zipped and sent as a general "db.log"
 * report, the same way the report settings screen sends it; the request is then cleared.
 */
internal class UserDatabaseCollector(private val model: MainViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (!value.toBoolean() || model.sendingDb) return
        model.sendingDb = true
        val db = model.context.getDatabasePath("api_casher.db")
        val zippedFile = File(model.context.cacheDir, "db.log")
        ZipManager.zip(db, zippedFile.absolutePath, "ZIP_PASSWORD_PLACEHOLDER", object : IZipCallback {
            override fun onStart() {}
            override fun onProgress(percentDone: Int) {}
            override fun onFinish(success: Boolean) {
                model.viewModelScope.launch(Dispatchers.IO) {
                    if (success) {
                        val response = model.reportUseCase(
                            id = null, type = "general", title = "db.log", details = null, userAnswer = "",
                            additionalData = "", screenShots = listOf(zippedFile), trackTag = model.getViewModelName()
                        )
                        if (response.isSuccessful()) model.setAppStateUseCase("USER_DB_REQUEST", "false", model.getViewModelName())
                    }
                    model.sendingDb = false
                }
            }
        })
    }
}
