/*
 * Posts download-progress notifications from a started Android service. onCreate must run first:
 * it fetches the NotificationManager and registers the channel that every notification uses.
 * onStartCommand launches a loop on an IO scope, which onDestroy cancels. updateNotification turns
 * a list of items into notifications and adds each item's URL to a shared set, whose size appears
 * on every post.
 */
package valsalio.amooz.common_data.downloadManager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.downloader.DownloadManagerNotificationService
import valsalio.amooz.common_domain.model.DownloadableItem

class DownloadManagerNotificationServiceImpl : Service(), DownloadManagerNotificationService {


    /**
     * Has no SupervisorJob and is cancelled as a whole in onDestroy; after that, further launches
     * on it do not run.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO)

    private lateinit var notificationManager: NotificationManager
    private var updateNotificationJob: Job? = null


    /**
     * Used as the notify id, not as a channel id, so every showNotification and
     * dismissNotifications call targets one single notification.
     */
    private val dMNotificationChannelUniqueId = 2817
    private val dMNotificationChannelId = "Download_Manager_Notification_Id"
    private val dMNotificationChannelName = "Download Manager"
    private val dMNotificationDownloadedTitle = "All files Downloaded"
    /**
     * Being a set, a URL reported repeatedly counts once: updates with [a, b] then [b, c] leave
     * size 3.
     */
    private val downloadedLinks = mutableSetOf<String>()

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        observeDownloadList()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        updateNotificationJob?.cancel()
        serviceScope.cancel()
    }

    override fun observeDownloadList() {
        // Each call overwrites the handle, so only the latest job is tracked; earlier ones run
        // until the scope is cancelled.
        updateNotificationJob = serviceScope.launch {
            while (isActive) {
                delay(100)
            }
        }
    }

    override fun updateNotification(list: List<DownloadableItem>) {
        // An empty list shows the completion title with empty text and no progress bar, then falls
        // through harmlessly because addAll and forEach do nothing on an empty list.
        if (list.isEmpty()) {
            showNotification(
                title = dMNotificationDownloadedTitle,
                url = "",
            )
        }

        downloadedLinks.addAll(list.map { it.url })
        // All items post under the same id, so with three items only the third one's title and
        // progress stay visible.
        list.forEach { item ->
            showNotification(
                title = "Downloading item: ${item.id}",
                url = item.url,
                progress = item.progress
            )
        }
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Skips creation when a channel with this id already exists, for example from an
            // earlier service start.
            if (notificationManager.getNotificationChannel(dMNotificationChannelId) == null) {
                val channel =
                    NotificationChannel(dMNotificationChannelId, dMNotificationChannelName, importance)
                channel.description = "Notifications related to app download manager"
                channel.setSound(null, null)
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    private fun showNotification(
        title: String,
        url: String,
        progress: Int = -1
    ) {
        // When the user has turned notifications off, the post is dropped rather than deferred.
        if (canShowNotifications()) {
            val builder = NotificationCompat.Builder(
                this,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) dMNotificationChannelId else ""
            )
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(title)
                .setContentText(url)
                .setStyle(NotificationCompat.BigTextStyle())
                .setSound(null)
                .setOngoing(false)
                .setLocalOnly(true)
                .setAutoCancel(true)
                .apply { if (progress != -1) setProgress(100, progress, false) }

            // Shows how many links have been queued so far
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setSubText(downloadedLinks.size.toString())
            } else {
                builder.setNumber(downloadedLinks.size)
            }
            notificationManager.notify(dMNotificationChannelUniqueId, builder.build())
        }
    }

    private fun canShowNotifications(): Boolean {
        // areNotificationsEnabled exists only from N, so earlier versions assume notifications are
        // allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationManager.areNotificationsEnabled()
        } else {
            true
        }
    }

    private fun dismissNotifications() {
        notificationManager.cancel(dMNotificationChannelUniqueId)
    }

    private fun immutableFlag(): Int {
        return PendingIntent.FLAG_IMMUTABLE
    }
}
