/*
 * Reacts to each QuestionsEvent by navigating through the supplied callbacks, showing a snackbar,
 * or replacing the on-screen toast. Because emit suspends during its delays, events are handled
 * one at a time, and the next one waits until the current callback has run. The toast holder is
 * shared state: each ShowToast cancels the toast stored there and stores the new one.
 */
package valsalio.amooz.feature_question.screen.questions

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.navigation.navType.AIResponseReviewType
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType

internal class QuestionsScreenEventCollector(
    private val onContinueQuestion: () -> Unit,
    private val onContinueResult: (SessionResultNavType) -> Unit,
    private val state: QuestionScreenState,
    private val onOpenShopping: (ShoppingNavType) -> Unit,
    private val onContinueOnboarding: () -> Unit,
    private val onExit: () -> Unit,
    private val onContinueReviewQuestions: () -> Unit,
    private val localSnackBar: LocalSnackBarProviderInfo,
    private val toast: MutableState<Toast?>,
    private val context: Context,
    private val onNavigateToAIResponseReview: (AIResponseReviewType) -> Unit,
    private val onNavigateToUnSafeDirectPurchase: () -> Unit,
) : FlowCollector<QuestionsEvent> {
    override suspend fun emit(event: QuestionsEvent) {
        when (event) {
            is QuestionsEvent.ContinueToNextQuestion -> {
                // Suspends for 500 ms before moving on, and the emitting flow is held for that
                // time too.
                delay(500)
                onContinueQuestion()
            }

            is QuestionsEvent.ContinueToQuestionResult -> {
                delay(500)
                // lessonId and sessionId come from the screen state at the time the event is
                // handled, while the scores come from the event itself; sessionType is fixed to
                // QuestionBundle.
                onContinueResult(
                    SessionResultNavType(
                        lessonId = state.lessonId,
                        sessionId = state.sessionId,
                        sessionType = "QuestionBundle",
                        xp = event.xp,
                        score = event.score,
                        isBoost = event.isBoost,
                        xpLimitation = event.xpLimitation.name,
                        isOpenerExam = event.isOpenerExam,
                        isPassed = event.isOpenerExamSuccessful,
                    )
                )
            }

            is QuestionsEvent.OpenShopping -> onOpenShopping(event.navType)

            is QuestionsEvent.ContinueToNextOnboarding -> {
                // Onboarding and shopping navigate at once, with no delay.
                onContinueOnboarding()
            }

            is QuestionsEvent.ContinueToHome -> {
                // Exit waits only 50 ms, shorter than the 500 ms used for the other forward
                // navigations.
                delay(50)
                onExit()
            }

            is QuestionsEvent.ContinueToReviewQuestions -> {
                delay(500)
                onContinueReviewQuestions()
            }

            is QuestionsEvent.ShowSnackBar -> {
                localSnackBar.showMessage(event.data)
            }

            is QuestionsEvent.ShowToast -> {
                // Cancelling first stops toasts queuing up when messages arrive quickly, and
                // storing newToast lets the next event cancel it.
                toast.value?.cancel()
                val newToast = Toast.makeText(context, event.message, Toast.LENGTH_SHORT)
                newToast.show()
                toast.value = newToast
            }

            is QuestionsEvent.NavigateToAIResponseReview -> onNavigateToAIResponseReview(event.args)

            // Matched without is, so NavigateToUnSafeDirectPurchase is compared by equality as a
            // single object.
            QuestionsEvent.NavigateToUnSafeDirectPurchase -> onNavigateToUnSafeDirectPurchase()
        }
    }
}
