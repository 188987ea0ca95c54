/*
 * Turns feedback chain events into navigation. A Continue event calls the injected callback that
 * goes to daily quest progress, and every other event is ignored.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import kotlinx.coroutines.flow.FlowCollector

internal class FeedbackChainEventCollector(
    private val navigateToDailyQuestProgress: () -> Unit
): FlowCollector<FeedbackChainEvent> {

    override suspend fun emit(event: FeedbackChainEvent) {
        when (event) {
            FeedbackChainEvent.Continue -> {
                navigateToDailyQuestProgress()
            }
            else -> Unit
        }
    }
}
