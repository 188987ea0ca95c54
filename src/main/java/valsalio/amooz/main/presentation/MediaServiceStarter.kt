/*
 * Exposes the activity's media service start as a no-argument function value.
 */
package valsalio.amooz.main.presentation

internal class MediaServiceStarter(
    private val activity: MainActivity,
) : () -> Unit {

    override fun invoke() {
        activity.startMediaService()
    }
}
