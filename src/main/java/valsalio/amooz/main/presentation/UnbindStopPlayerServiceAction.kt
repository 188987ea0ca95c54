/*
 * Function object that unbinds and stops the activity's player service.
 */
package valsalio.amooz.main.presentation

internal class UnbindStopPlayerServiceAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.unbindStopPlayerService()
    }
}
