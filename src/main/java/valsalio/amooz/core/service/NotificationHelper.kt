/*
 * Builds and posts app notifications, loading an optional large icon on a background coroutine
 * before posting. showNotification fills a NotificationCompat builder synchronously. It then
 * switches to the IO dispatcher to fetch and transform the icon with Coil, make sure the target
 * channel exists, and post only when notification permission is held. Default tap and dismiss
 * PendingIntents are keyed by the notification id. The two extension functions at the end map
 * NotificationPriority onto builder priority and channel importance.
 */
package valsalio.amooz.core.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Singleton
import valsalio.amooz.R
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log
import valsalio.amooz.main.presentation.MainActivity

/**
 * Creating an instance removes the legacy channel as a side effect, so the first construction
 * triggers that cleanup.
 */
@Singleton
class NotificationHelper(private val context: Context) {

    companion object {
        /**
         * Channel removed in init; ENGAGE_CHANNEL_NAME is used as both channel id and visible name
         * whenever a caller passes no channelName.
         */
        const val OLD_ENGAGE_CHANNEL_NAME = "Engage_Notifications_Id"
        const val ENGAGE_CHANNEL_NAME = "Engagement"
        /**
         * Extra key under which the notification id is carried in both the tap intent and the
         * dismiss intent.
         */
        const val NOTIFICATION_ID = "NOTIFICATION_ID"
    }

    /**
     * Every post, cancel and channel lookup in this class goes through this manager.
     */
    internal var notificationManager: NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    /**
     * On API 26+ this deletes the old channel if it still exists.
     */
    init {
        deleteNotificationChannel(OLD_ENGAGE_CHANNEL_NAME)
    }

    /**
     * The default pendingIntent and dismissIntent are computed from id and clickActionUri at call
     * time. Passing null explicitly leaves the notification with no tap or dismiss action.
     */
    fun showNotification(
        id: Int,
        title: CharSequence? = null,
        description: CharSequence? = null,
        summary: CharSequence? = null,
        @DrawableRes icon: Int = R.drawable.ic_notification_logo,
        largeIconUrl: String? = null,
        clickActionUri: Uri? = null,
        silent: Boolean = false,
        customContentView: RemoteViews? = null,
        customBigContentView: RemoteViews? = null,
        pendingIntent: PendingIntent? = getLauncherPendingIntent(id, clickActionUri),
        dismissIntent: PendingIntent? = getDefaultDismissIntent(id),
        dateTime: Long? = null,
        imageTransformation: Transformation = circleImageTransformation(),
        style: NotificationCompat.Style? = null,
        channelName: String? = null,
        priority: NotificationPriority = NotificationPriority.Default
    ) {

        // autoCancel removes the notification once tapped. setWhen falls back to the current time
        // when dateTime is null.
        val notificationBuilder = NotificationCompat.Builder(
            context, channelName ?: ENGAGE_CHANNEL_NAME
        ).setSmallIcon(icon).setContentTitle(title).setContentText(description)
            .setSubText(summary).setPriority(priority.getNotificationPriority())
            .setCustomContentView(customContentView).setCustomBigContentView(customBigContentView)
            .setContentIntent(pendingIntent).setDeleteIntent(dismissIntent).setAutoCancel(true)
            .setShowWhen(true).setWhen(dateTime ?: System.currentTimeMillis()).setStyle(style)

        // The call returns at once and the notification appears only after the icon load finishes.
        // A missing URL or a failed load gives a null bitmap, so the notification is posted
        // without a large icon.
        CoroutineScope(Dispatchers.IO).launch {
            notificationBuilder.setLargeIcon(getImageBitmap(largeIconUrl, imageTransformation))
            // The builder's sound setting applies below API 26. On newer versions the channel's
            // sound, fixed when the channel is created, governs instead.
            if (silent) {
                notificationBuilder.setSound(null)
            }
            // The channel is created only if absent, so the priority and silent values of the
            // first post on a channel stay in effect for later posts to it.
            createNotificationChannel(
                channelName = channelName ?: ENGAGE_CHANNEL_NAME,
                priority = priority,
                silent = silent
            )
            // On API 33+ without POST_NOTIFICATIONS the built notification is dropped with no
            // error.
            if (isNotificationPermissionGranted()) {
                notificationManager.notify(id, notificationBuilder.build())
            }
        }
    }

    /**
     * Builds an ACTION_VIEW intent to MainActivity carrying the click URI as data. The request
     * code is the notification id, or 0 if null, so different ids get separate PendingIntents.
     */
    private fun getLauncherPendingIntent(
        notificationId: Int?,
        destinationUrl: Uri?
    ): PendingIntent {
        val launcherIntent = Intent(context, MainActivity::class.java)
        launcherIntent.data = destinationUrl
        launcherIntent.action = Intent.ACTION_VIEW
        // With SINGLE_TOP, an already-top MainActivity receives the intent instead of a new
        // instance being created.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        launcherIntent.flags = flags

        launcherIntent.putExtra(NOTIFICATION_ID, notificationId)
        return PendingIntent.getActivity(
            context, notificationId ?: 0,
            launcherIntent, getImmutableFlag()
        )
    }

    /**
     * Returns null only for a null id; otherwise it builds a broadcast to
     * NotificationDismissedReceiver that uses the id as both extra and request code.
     */
    private fun getDefaultDismissIntent(notificationId: Int?): PendingIntent? {
        return if (notificationId == null) null else {
            val intent = Intent(context, NotificationDismissedReceiver::class.java)
            intent.putExtra(NOTIFICATION_ID, notificationId)
            PendingIntent.getBroadcast(
                context, notificationId,
                intent, getImmutableFlag()
            )
        }
    }

    /**
     * Returns null for a null or empty URL and for any failure. For example, an error result fails
     * the SuccessResult cast, which is caught and logged at Info level.
     */
    internal suspend fun getImageBitmap(
        imageUrl: String?,
        transformation: Transformation = circleImageTransformation()
    ): Bitmap? {
        if (imageUrl.isNullOrEmpty()) return null
        return try {
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .transformations(transformation)
                .build()
            // Uses the process-wide Coil image loader rather than building a new one per request.
            val imageLoader = Coil.imageLoader(context)
            val result = imageLoader.execute(request) as SuccessResult
            (result.drawable as BitmapDrawable).bitmap
        } catch (e: Exception) {
            log(e, message = e.message, logType = LogType.Info)
            null
        }
    }

    fun circleImageTransformation() = CircleCropTransformation()

    /**
     * Dp.value yields the bare number 4f, so each corner radius is 4 pixels regardless of screen
     * density.
     */
    fun roundedImageTransformation() = RoundedCornersTransformation(
        4.dp.value, 4.dp.value, 4.dp.value,
        4.dp.value
    )

    /**
     * Notification channels exist only from API 26, so older versions skip this.
     */
    private fun deleteNotificationChannel(channelName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = notificationManager.getNotificationChannel(channelName)
            if (notificationChannel != null) notificationManager.deleteNotificationChannel(
                channelName
            )
        }
    }

    /**
     * An existing channel is left untouched, so changing priority or silent later has no effect on
     * it.
     */
    internal fun createNotificationChannel(
        channelName: String,
        priority: NotificationPriority = NotificationPriority.Default,
        silent: Boolean = false
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = notificationManager.getNotificationChannel(channelName)
            if (channel == null) {
                val newChannel = NotificationChannel(
                    channelName,
                    channelName,
                    priority.getNotificationChanelImportance()
                )
                if (silent) {
                    newChannel.setSound(null, null)
                }
                notificationManager.createNotificationChannel(newChannel)
            }
        }
    }

    /**
     * Below API 33 there is no runtime notification permission, so posting is always allowed.
     */
    internal fun isNotificationPermissionGranted(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            return true
        }
    }

    /**
     * Cancels the notification posted under this id, i.e. the id given to showNotification.
     */
    fun dismissNotifications(channelId: Int) {
        notificationManager.cancel(channelId)
    }

    fun dismissNotifications() {
        notificationManager.cancelAll()
    }

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same request
     * code; FLAG_IMMUTABLE stops receivers from altering the intent.
     */
    private fun getImmutableFlag(): Int {
        return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}

/**
 * Builder priority, which takes effect below API 26.
 */
internal fun NotificationPriority.getNotificationPriority(): Int = when (this) {
    NotificationPriority.Default -> NotificationCompat.PRIORITY_DEFAULT
    NotificationPriority.Low -> NotificationCompat.PRIORITY_LOW
    NotificationPriority.High -> NotificationCompat.PRIORITY_HIGH
}

/**
 * Channel importance, used only when a channel is first created on API 26+.
 */
internal fun NotificationPriority.getNotificationChanelImportance() = when (this) {
    NotificationPriority.Default -> NotificationManager.IMPORTANCE_DEFAULT
    NotificationPriority.Low -> NotificationManager.IMPORTANCE_LOW
    NotificationPriority.High -> NotificationManager.IMPORTANCE_HIGH
}
