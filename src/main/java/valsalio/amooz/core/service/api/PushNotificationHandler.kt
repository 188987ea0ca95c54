package valsalio.amooz.core.service.api

import com.google.firebase.messaging.RemoteMessage

/**
 * Service handling application push-notifications system dependencies
 */
interface PushNotificationHandler {
    /**
     * Get the notification token and fills in the registration-id property
     */
    fun initializePushNotification()

    /**
     * Pass the notification token to push notification service, using this token you can send
     * notification to users
     *
     * @param token notification token created by push notification service
     */
    fun onNewToken(token: String)

    /**
     * Each time the PN service sends a notification to your app, this callback will be invoked
     * when the message is received. At this moment you should call receive() method call if source is for web engage
     *
     * @param remoteMessage object containing the message sent by FCM.
     */
    fun onMessageReceived(remoteMessage: RemoteMessage)

    /**
     * Opts the user into or out of receiving PN.
     *
     * @param optInOut boolean value representing opt-in or opt-out state.
     */
    fun setDevicePushOptIn(optInOut: Boolean)
}
