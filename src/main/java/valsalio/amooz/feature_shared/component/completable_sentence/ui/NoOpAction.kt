/*
 * Singleton callback that ignores every call; DraggingItem passes it as onDeSelect.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
