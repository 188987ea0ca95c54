/*
 * Thin wrappers around Android platform calls: reading and setting a service's foreground type,
 * building a notification channel, registering a receiver with flags, starting an audio focus
 * request builder and creating a context-bound MediaRecorder. Each method passes its arguments
 * straight through and returns the platform result. Every wrapped call is missing on older Android
 * API levels.
 */
package valsalio.amooz.main.presentation

import android.app.Notification
import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFocusRequest
import android.media.MediaRecorder
import valsalio.amooz.core.service.service.LessonService

object MainActivityApiModelOutline {
    fun getForegroundServiceType(service: LessonService) =
        service.foregroundServiceType

    fun noOp() = Unit

    fun createNotificationChannel(id: String, name: CharSequence, importance: Int) =
        NotificationChannel(id, name, importance)

    fun startForeground(service: LessonService, id: Int, notification: Notification, foregroundServiceType: Int) {
        service.startForeground(id, notification, foregroundServiceType)
    }

    /**
     * Returns the first sticky broadcast that matches the filter, or null when there is none.
     */
    fun registerReceiver(context: MainActivity, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int): Intent? =
        context.registerReceiver(receiver, filter, flags)

    fun createAudioFocusRequestBuilder(focusGain: Int) =
        AudioFocusRequest.Builder(focusGain)

    fun noOp2() = Unit

    fun createMediaRecorder(context: Context) =
        MediaRecorder(context)
}
