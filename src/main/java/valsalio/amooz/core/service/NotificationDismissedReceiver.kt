/*
 * Handles a broadcast by reading a notification id from the intent extras. It then posts one
 * "dismissed" action for that id through SyncDataProvider, on a coroutine scope qualified by
 * NotificationScope, so the network call runs outside onReceive. Hilt injects the scope and the
 * provider before onReceive is called.
 */
package valsalio.amooz.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.util.NotificationScope
import valsalio.amooz.dataprovider_api.model.StudentNotificationsAction
import valsalio.amooz.dataprovider_api.model.StudentNotificationsActionBody
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

@AndroidEntryPoint
class NotificationDismissedReceiver : Hilt_NotificationDismissedReceiver() {

    @Inject
    @NotificationScope
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var sync: SyncDataProvider

    val TAG: String = this.javaClass.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A null intent, or one with no extras, is ignored and nothing is posted.
        intent?.extras?.let {
            // Bundle.getInt returns 0 when the key is absent, so a missing id is posted as
            // notification 0.
            val notificationId = it.getInt("NOTIFICATION_ID")
            try {
                // Report the dismissal of this notification to the server
                coroutineScope.launch {
                    val studentNotificationsAction = StudentNotificationsAction(
                        notificationId,
                        "dismissed",
                    )
                    // The single action is wrapped in a one-element list. getTrackTag is called
                    // with the launched coroutine's CoroutineScope as receiver, not the broadcast
                    // receiver.
                    sync.postNotificationActions(Array<ServerExceptionMessageDto>::class.java,
                        StudentNotificationsActionBody(listOf(studentNotificationsAction)),
                        this.getTrackTag()
                    )
                }
            } catch (e: Exception) {
                log(logData = e, message = e.message, logType = LogType.Info)
            }
        }
    }
}
