/*
 * Receives Firebase Cloud Messaging callbacks and passes each refreshed token and each incoming
 * message to an injected PushNotificationHandler. The service itself holds no other logic.
 */
package valsalio.amooz.core.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import valsalio.amooz.core.service.api.PushNotificationHandler

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {
    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    override fun onNewToken(token: String) {
        // The base class handles the token first, and then the handler receives the same token.
        super.onNewToken(token)
        pushNotificationHandler.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        pushNotificationHandler.onMessageReceived(remoteMessage)
    }
}
