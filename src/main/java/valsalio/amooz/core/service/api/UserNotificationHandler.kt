package valsalio.amooz.core.service.api

/**
 * Service handling user notifications
 */
interface UserNotificationHandler {

    /**
     * Fetches the user's notifications
     */
    fun getNotifications()
}
