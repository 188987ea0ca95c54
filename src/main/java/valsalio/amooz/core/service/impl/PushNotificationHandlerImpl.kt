/*
 * Bridges Firebase messaging to the WebEngage SDK: the fetched Firebase token becomes WebEngage's
 * registration ID, qualifying incoming message data is forwarded to WebEngage, and the push opt-in
 * flag is set on the WebEngage user.
 */
package valsalio.amooz.core.service.impl

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getStringOrNull
import valsalio.amooz.core.service.api.PushNotificationHandler
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

class PushNotificationHandlerImpl @Inject constructor(
) : PushNotificationHandler {

    override fun initializePushNotification() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            try {
                // Reading result throws when the token task failed; the catch logs that failure
                // instead of letting it escape the listener.
                it.result.let(::onNewToken)
            } catch (ex: Exception) {
                log(ex, message = ex.message, logType = LogType.Error)
            }

        }
    }

    override fun onNewToken(token: String) {
        WebEngage.get().setRegistrationID(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            val data = remoteMessage.data
            // Only data with source "webengage" and a message_data entry is forwarded; other
            // messages are ignored here.
            if (data.getStringOrNull("source") == "webengage" && data.getStringOrNull("message_data") != null) {
                WebEngage.get().receive(data)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun setDevicePushOptIn(optInOut: Boolean) {
        WebEngage.get().user().setDevicePushOptIn(optInOut)
    }
}
