/*
 * Handles lesson-service binding results for MainActivity, writing the bound service and the
 * connection flag back into the activity's fields and running actions that were queued until the
 * service was ready.
 */
package valsalio.amooz.main.presentation

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import valsalio.amooz.core.service.service.LessonService

internal class MainActivityPlayerServiceConnection(
    private val activity: MainActivity,
) : ServiceConnection {
    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        // playerServiceSubscribers decides whether the new binding is kept; queued actions run
        // only in this branch.
        if (activity.playerServiceSubscribers) {
            val binder = service as LessonService.LocalBinder
            activity.lessonService = binder.getService()
            activity.isPlayerServiceConnected = true

            // Each queued entry is a reference whose target may be gone; cleared entries are
            // skipped, the rest receive the service, and the queue is then emptied so no action
            // runs twice.
            for (ref in activity.playerServiceReadyQueue) {
                val lessonService = activity.lessonService
                if (lessonService != null) {
                    val action = ref.get()
                    action?.invoke(lessonService)
                }
            }
            activity.playerServiceReadyQueue.clear()
        } else {
            // No subscribers left: release the service right away.
            activity.unbindService(activity.playerServiceConnection)
            (service as LessonService.LocalBinder).getService().stop()
            activity.isPlayerServiceConnected = false
        }
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        // Only the flag is reset here; lessonService keeps its last value.
        activity.isPlayerServiceConnected = false
    }
}
