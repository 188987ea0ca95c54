/*
 * Closed event type with a single case, Continue, so when-expressions over it can be exhaustive.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

sealed class FeedbackChainEvent {
    /**
     * Carries no data, so one shared instance serves every use.
     */
    object Continue : FeedbackChainEvent()
}
