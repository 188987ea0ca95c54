/*
 * Shared stateless callback whose invocation does nothing and returns Unit.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

object EmptyItemClick : () -> Unit {
    override fun invoke() = Unit
}
