/*
 * Click callback that forwards each invocation directly to the wrapped onExit function.
 */
package valsalio.amooz.feature_student.screen.findContacts

class NoRippleClickAction(private val onExit: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onExit()
    }
}
