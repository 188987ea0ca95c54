/*
 * Function object that starts the activity's media service when invoked.
 */
package valsalio.amooz.main.presentation

internal class StartMediaServiceAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startMediaService()
    }
}
