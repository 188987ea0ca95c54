/*
 * Records which app the user picked from the system share chooser. When the broadcast intent
 * carries extras, the receiver passes the userId extra and the chosen component's package name to
 * the injected EventTracker.
 */
package valsalio.amooz.common.util

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import valsalio.amooz.common_domain.EventTracker

@AndroidEntryPoint
class ShareIntentReceiver : Hilt_ShareIntentReceiver() {

    @Inject
    lateinit var eventTracker: EventTracker

    override fun onReceive(context: Context, intent: Intent?) {
        // Hilt injects eventTracker here (without the Hilt Gradle plugin the call is written in source).
        super.onReceive(context, intent)
        // This is null when the intent is null or has no chosen-component extra, and the tracked
        // package name is then null too.
        val chosenComponent: ComponentName? = intent?.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        val extras = intent?.extras
        if (extras != null) {
            // getInt yields 0 when the extras have no userId key.
            val userId = extras.getInt("userId")
            eventTracker.trackShareInviteLink(
                userId,
                chosenComponent?.packageName
            )
        }
    }
}
