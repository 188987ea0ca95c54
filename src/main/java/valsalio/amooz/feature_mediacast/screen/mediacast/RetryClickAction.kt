/*
 * Wraps onRetryClick as a class-based () -> Unit that forwards each call unchanged.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

class RetryClickAction(
    private val onRetryClick: () -> Unit
): () -> Unit{
    override fun invoke() {
        onRetryClick()
    }

}
