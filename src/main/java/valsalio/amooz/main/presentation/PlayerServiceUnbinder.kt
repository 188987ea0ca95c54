/*
 * Exposes the activity's unbindStopPlayerService call as a no-argument function value.
 */
package valsalio.amooz.main.presentation

internal class PlayerServiceUnbinder(
    private val activity: MainActivity,
) : () -> Unit {

    override fun invoke() {
        activity.unbindStopPlayerService()
    }
}
