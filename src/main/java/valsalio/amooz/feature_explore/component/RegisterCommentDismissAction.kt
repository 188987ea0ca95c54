/*
 * Click handler that forwards the tap straight to the dismiss callback.
 */
package valsalio.amooz.feature_explore.component

internal class RegisterCommentDismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
