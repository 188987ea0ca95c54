@file:JvmName("LessonServiceKt")

package valsalio.amooz.core.service.service

/**
 * Channel and id are shared by startForeground, notify and cancel, so each update replaces the
 * same notification.
 */
const val NOTIFICATION_CHANNEL_ID_MEDIA_PLAYER = "mediaPlayer"
const val NOTIFICATION_ID_MEDIA_PLAYER = 1000
/*
we use this id for notification
as follow:
`NotificationManagerCompat.from(applicationContext)`
*/
