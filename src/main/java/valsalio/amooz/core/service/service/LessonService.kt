/*
 * Runs a foreground media-playback service that mirrors the injected VideoController's playing
 * item into a Media3 MediaSession and a media-style notification. On creation it creates the
 * notification channel, and initialize() then reads the item's info and forwarding player, builds
 * the session and starts an artwork download that refreshes the notification when it arrives.
 * Player actions come in two ways, as intent actions through onStartCommand from notification
 * buttons and as custom session commands from connected controllers, and both go through
 * handlePlayerAction. Notification refreshes are throttled to one per second via
 * lastStartedNotificationTime. The first refresh promotes the service to the foreground, and later
 * ones repost under the same id.
 */
package valsalio.amooz.core.service.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.coroutineScope
import androidx.media3.common.ForwardingPlayer
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.MediaStyleNotificationHelper
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import coil.request.SuccessResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import valsalio.amooz.R
import valsalio.amooz.common_domain.downloader.ImageDownloader
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.feature_shared_domain.PlayItemInfo
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.main.presentation.MainActivity

@AndroidEntryPoint
class LessonService : Hilt_LessonService(), LifecycleOwner {
    companion object {
        const val LESSON_SUBSCRIBER = "LESSON_SUBSCRIBER"
        const val PREPARED_NEXT_LESSON_THRESHOLD = 85
    }

    /**
     * Holds the playing item, its info, settings and playback state; every action and notification
     * field reads from or delegates to it.
     */
    @Inject
    lateinit var lessonMediaPlayer: VideoController

    @Inject
    lateinit var imageDownloader: ImageDownloader
    /**
     * Its pre-super calls in onCreate, onBind, onStartCommand and onDestroy move this service's
     * Lifecycle, which owns the coroutine scope used for deferred notification refreshes.
     */
    private val dispatcher = ServiceLifecycleDispatcher(this@LessonService)
    /**
     * Returned by onBind to non-session clients, so in-process callers can reach this instance and
     * call initialize or handlePlayerAction directly.
     */
    private val binder = LocalBinder()
    inner class LocalBinder : Binder() {
        fun getService(): LessonService = this@LessonService
    }

    override val lifecycle: Lifecycle
        get() = dispatcher.lifecycle
    /**
     * Current-item state set by initialize: a null playItemInfo selects the loading notification,
     * a null largeIcon omits artwork, and a null forwardingPlayer makes createMediaSession return
     * without building a session.
     */
    private var mediaSession: MediaSession? = null
    private var playItemInfo: PlayItemInfo? = null
    private var largeIcon: Bitmap? = null
    private var forwardingPlayer: ForwardingPlayer? = null

    /**
     * Grants every connecting controller the repeat custom command, so the button in the session's
     * custom layout can be sent, and routes custom commands into the same handler as notification
     * intents.
     */
    private val sessionCallback = object : MediaSession.Callback {
        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult {
            val originalResult = super.onConnect(session, controller)
            val sessionCommands =
                originalResult.availableSessionCommands.buildUpon()
            val playerCommands =
                originalResult.availablePlayerCommands

            // The session command carries only the "REPEAT_MODE" action string, so the granted
            // command is the same whichever repeat icon is currently shown.
            repeatCommand().toMediaCommandButton().sessionCommand?.let {
                sessionCommands.add(it)
            }

            session.setAvailableCommands(
                controller,
                sessionCommands.build(),
                playerCommands
            )
            return MediaSession.ConnectionResult.accept(sessionCommands.build(), playerCommands)
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            // Custom action strings are the same keys used for intent actions; the result reports
            // success even when the action matches no branch.
            handlePlayerAction(customCommand.customAction)
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        }
    }

    /**
     * The dispatcher must be told before super, and the channel must exist before initialize posts
     * the first notification to it.
     */
    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
        super.onCreate()
        createNotificationChannel()
        initialize()
    }


     /**
      * Artwork is cleared first so the previous item's image never shows on a new item. If the
      * controller has no info, the earlier playItemInfo is kept; if it has info but no player, the
      * info is updated while the old session stays. A notification is posted in every case, the
      * loading one if no info was ever set.
      */
     fun initialize() {
        largeIcon = null
        val playItemInfo = lessonMediaPlayer.getPlayItemInfo(lessonMediaPlayer.playingItem)
        if (playItemInfo != null) {
            this.playItemInfo = playItemInfo
            val player = lessonMediaPlayer.forwardingPlayer(lessonMediaPlayer.playingItem)
            if (player != null) {
                forwardingPlayer = player as ForwardingPlayer
                createMediaSession()
                downloadImage()
            }
        }
       startNotification()
    }

    /**
     * Channels exist only from API 26: the channel under the old id is removed, then the media
     * channel is created with default importance.
     */
    private fun createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val oldChannelId = getString(R.string.old_media_player_channel)
            deleteNotificationChannel(oldChannelId)

            val channelName = getString(R.string.media_player_channel)
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID_MEDIA_PLAYER,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Deletes only when a channel with this id is present.
     */
    private fun deleteNotificationChannel(channelId: String) {
        val compat = NotificationManagerCompat.from(applicationContext)
        if (compat.getNotificationChannel(channelId) != null) {
            compat.deleteNotificationChannel(channelId)
        }
    }

    /**
     * Returns null when there is no info or no image URL, otherwise Unit once the download has
     * started. The callback runs later; only a SuccessResult is used, its drawable read as a
     * bitmap, then the notification is refreshed to show it.
     */
    private fun downloadImage(): Unit? {
        return playItemInfo
            ?.takeIf { info -> info.imageUrl != null }
            ?.let {
                imageDownloader.downloadImage(it.imageUrl.orEmpty()) { result ->
                    if (result is SuccessResult) {
                        largeIcon = (result.drawable as BitmapDrawable).bitmap
                        startNotification()
                    }
                }
                Unit
            }
    }

    private fun isPlaying(): Boolean {
        return lessonMediaPlayer.isPlaying
    }

    /**
     * Null when the item has no settings, which repeatCommand shows as the "off" icon.
     */
    private fun repeatMode(): RepeatMode? {
        return lessonMediaPlayer.getSetting(lessonMediaPlayer.playingItem)?.repeatMode
    }

    /**
     * Time of the last refresh in milliseconds. Example: a refresh at 5000 sets it to 5000; a call
     * at 5400 sees 6000 > 5400 and is retried at 6400, when 6000 > 6400 is false, so it runs.
     */
    var lastStartedNotificationTime = 0L

    private fun startNotification(forceToReStart:Boolean = false) {
        if (lastStartedNotificationTime + 1000 > System.currentTimeMillis()) {
            // Each blocked call schedules its own retry, so three calls inside the window produce
            // three later refreshes, each throttled again.
            lifecycle.coroutineScope.launch {
                // called too soon after the last update: retry after a second
                delay(1000)
                startNotification(forceToReStart)
            }
        } else {
            lastStartedNotificationTime = System.currentTimeMillis()

            // Below API 29 the type cannot be queried and is treated as 0, so every refresh there
            // goes through startForeground, which reposts the notification.
            val currentServiceType = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                0
            } else {
                foregroundServiceType
            }

            // From API 29, foregroundServiceType is 0 until startForeground has run, so this
            // branch promotes the service and the other only updates it.
            if (currentServiceType == 0) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        NOTIFICATION_ID_MEDIA_PLAYER,
                        getNotification(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } else {
                    startForeground(
                        NOTIFICATION_ID_MEDIA_PLAYER,
                        getNotification()
                    )
                }
            } else {

                // Only REPEAT_MODE passes true; rebuilding the session refreshes its custom
                // layout, whose repeat icon was fixed when the session was built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && forceToReStart) {
                    // recreate the media session before updating the notification
                    createMediaSession()
                }

                // Same id as the foreground notification, so this replaces it in place.
                NotificationManagerCompat.from(applicationContext)
                    .notify(NOTIFICATION_ID_MEDIA_PLAYER, getNotification())
            }
        }
    }

    private fun getNotification(): Notification {
        return if (playItemInfo != null) {
            getMediaNotification()
        } else getLoadingNotification()
    }

    /**
     * Actions are added in order play/pause (0), rewind (1), forward (2), repeat (3); the compact
     * view shows indices 0 to 2, so repeat appears only in the expanded view. Media style is
     * applied only when a session exists.
     */
    private fun getMediaNotification(): Notification {

        val notification = NotificationCompat.Builder(
            applicationContext,
            NOTIFICATION_CHANNEL_ID_MEDIA_PLAYER
        )
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .clearActions()

        notification.setContentTitle(playItemInfo?.title)
            .setContentText(playItemInfo?.description)
            .setOngoing(true)
            .setSilent(true)
            .setWhen(0)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(contentIntent)
            .setSmallIcon(R.drawable.ic_notification_logo)

        largeIcon?.let {
            notification.setLargeIcon(it)
        }

        if (mediaSession != null) {
            val mediaStyle = MediaStyleNotificationHelper.MediaStyle(mediaSession!!)
            mediaStyle.setShowActionsInCompactView(0, 1, 2)
            notification.setStyle(mediaStyle)
        }

        (listOf(playCommands()) + customCommands() + repeatCommand()).map {
            notification.addAction(it.toNotificationAction())
        }

        return notification.build()
    }

    private fun getLoadingNotification(): Notification {
        val notification = NotificationCompat.Builder(
            applicationContext,
            NOTIFICATION_CHANNEL_ID_MEDIA_PLAYER
        )
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .clearActions()
            .setContentTitle(getString(valsalio.amooz.R.string.app_name))
            .setContentText(getString(valsalio.amooz.common.R.string.loading_title))
            .setOngoing(true)
            .setSilent(true)
            .setWhen(0)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(contentIntent)
            .setSmallIcon(R.drawable.ic_notification_logo)
            .build()
        return notification
    }

    /**
     * Built once; request code 20 with single-top and clear-top brings an existing MainActivity
     * forward instead of stacking a new one.
     */
    private val contentIntent: PendingIntent by lazy {
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        PendingIntent.getActivity(
            applicationContext,
            20,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
    /**
     * Builds the session on demand; it stays null while there is no forwarding player, and a null
     * return rejects the connecting controller.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        if (mediaSession == null) createMediaSession()

        return mediaSession
    }

    /**
     * The previous session is released first so two sessions never exist for this service at once.
     */
    private fun createMediaSession() {
        mediaSession?.release()
        val forwardingPlayer = forwardingPlayer ?: return
        mediaSession =
            MediaSession.Builder(applicationContext, forwardingPlayer)
                .setCallback(sessionCallback)
                .build()

        // The layout holds only the repeat button, with the icon matching the repeat mode at build
        // time.
        mediaSession?.setCustomLayout(
            listOf(repeatCommand())
                .map {
                    it.toMediaCommandButton()
                }
        )
    }

    /**
     * Every action uses request code 10 but a different intent action, so each PendingIntent stays
     * distinct; tapping one delivers the action to onStartCommand.
     */
    private fun AppCommandButton.toNotificationAction(): NotificationCompat.Action {
        val notificationIntent =
            Intent(applicationContext, LessonService::class.java)
        notificationIntent.action = this.command
        val mutableFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val pendingIntent =
            PendingIntent.getService(
                applicationContext,
                10,
                notificationIntent,
                mutableFlags
            )


        return NotificationCompat.Action.Builder(
            this.iconResId,
            this.displayName,
            pendingIntent
        ).build()
    }


    private fun AppCommandButton.toMediaCommandButton(): CommandButton {
        val sessionCommand = SessionCommand(this.command, bundleOf())
        return CommandButton.Builder()
            .setDisplayName(displayName)
            .setSessionCommand(sessionCommand)
            .setIconResId(iconResId)
            .build()
    }

    /**
     * The command strings are the keys handlePlayerAction matches.
     */
    private fun customCommands(): List<AppCommandButton> {
        return listOf(
            AppCommandButton("Rewind", R.drawable.ic_notif_media_prev_sentence, "BACKWARD"),
            AppCommandButton("Forward", R.drawable.ic_notif_media_next_sentence, "FORWARD"),
        )
    }

    private fun repeatCommand(): AppCommandButton {
        return AppCommandButton(
            "Repeat",
            when (repeatMode()) {
                RepeatMode.file -> R.drawable.ic_notif_media_repeat_file
                RepeatMode.sentence -> R.drawable.ic_notif_media_repeat_sentence
                else -> R.drawable.ic_notif_media_repeat_off
            },
            "REPEAT_MODE"
        )
    }

    /**
     * Reflects the playing state at build time; PLAY and PAUSE refresh the notification, so the
     * button swaps after each tap.
     */
    private fun playCommands(): AppCommandButton {
        return if (isPlaying()) {
            AppCommandButton("Pause", R.drawable.ic_notif_media_pause, "PAUSE")
        } else {
            AppCommandButton("Play", R.drawable.ic_notif_media_play, "PLAY")
        }
    }

    /**
     * The dispatcher must be told before super.onBind. Session controllers get super's binder;
     * other callers get the local binder.
     */
    override fun onBind(intent: Intent?): IBinder {
        dispatcher.onServicePreSuperOnBind()
        val sessionBinder = super.onBind(intent)
        if (intent?.action == MediaSessionService.SERVICE_INTERFACE && sessionBinder != null) {
            return sessionBinder
        }
        return binder
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    /**
     * START_STICKY lets the system restart the service with a null intent, which handleIntent
     * ignores.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        dispatcher.onServicePreSuperOnStart()
        super.onStartCommand(intent, flags, startId)
        handleIntent(intent)
        return START_STICKY
    }

    private fun handleIntent(intent: Intent?) {
        intent?.action?.let { action ->
            handlePlayerAction(action)
        }

    }

    /**
     * Returns Any because the branches yield different values. FORWARD and BACKWARD skip the
     * refresh since no button changes, a media-button intent is only logged, and null or unknown
     * actions do nothing.
     */
    fun handlePlayerAction(action: String?): Any {
        return when (action) {
            "PLAY" -> {
                lessonMediaPlayer.resume(lessonMediaPlayer.playingItem, true)
                startNotification()
            }

            "PAUSE" -> {
                lessonMediaPlayer.pause(lessonMediaPlayer.playingItem, true)
                startNotification()
            }

            "REPEAT_MODE" -> {
                lessonMediaPlayer.toggleRepeatMode(lessonMediaPlayer.playingItem, true)
                startNotification(true)
            }

            "FORWARD" -> {
                lessonMediaPlayer.nextSentence(lessonMediaPlayer.playingItem, true)
                Unit
            }
            "BACKWARD" -> {
                lessonMediaPlayer.preSentence(lessonMediaPlayer.playingItem, true)
                Unit
            }

            "STOP" -> {
                lessonMediaPlayer.stop()
                stop()
            }

            Intent.ACTION_MEDIA_BUTTON -> {
                Log.i("TAG", "handlePlayerAction: $action")
            }

            else -> Unit
        }
    }

    fun stop() {
    }

    fun cancelNotification() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID_MEDIA_PLAYER)
    }

    /**
     * The session is released and cleared, so any later onGetSession would build a fresh one.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispatcher.onServicePreSuperOnDestroy()
        stopSelf()
        cancelNotification()
        mediaSession?.release()
        mediaSession = null
    }

}
