/*
 * Builds and keeps current the media-player notification and Media3 session for lesson playback,
 * turning button presses into action strings for the owner. The owner calls initialise with a
 * player, which requests a foreground start and creates the session if none exists. Later calls to
 * updateNotification, setLessonContentToNotification or enableClickOnNotification edit one shared
 * notification builder and rebuild from it. Notification buttons send intents to LessonService,
 * while session custom commands go through handlePlayerAction. Foreground start and stop requests
 * are emitted on notificationCommandEvent for a collector to act on.
 */
package valsalio.amooz.core.service.service

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.R
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.feature_shared_domain.PlayItemInfo
import valsalio.amooz.main.presentation.MainActivity

/**
 * The repeatMode and isPlaying lambdas are read each time the session needs its buttons, so
 * connecting controllers see the state at that moment rather than a value captured at
 * construction.
 */
class LessonNotificationManager(
    val lifecycleScope:CoroutineScope,
    val activity: Activity?,
    val context: Context,
    val repeatMode: () -> RepeatMode,
    val isPlaying: () -> Boolean,
    val handlePlayerAction:(String)->Unit

) {
    /**
     * Uses context when activity is null; every intent, session and notification call here uses
     * this context.
     */
    val applicationContext = activity?.applicationContext ?: context
    var mediaSession: MediaSession? = null
    private var player: ForwardingPlayer? = null
    /**
     * updateNotification uses this flag to choose between posting the notification and requesting
     * a foreground start. Here it is only cleared, in stopMediaSession; it is public so the owner
     * can set it once the service is in the foreground.
     */
    var serviceIsForeground = false
    private val sessionCallback: MediaSession.Callback = object : MediaSession.Callback {
        override fun onConnect(
            session: MediaSession,
            controller: ControllerInfo
        ): MediaSession.ConnectionResult {
            val result = super.onConnect(session, controller)
            // Adds the default session commands plus one per custom button, so a controller is
            // allowed to send repeat, backward and forward; commands missing from this set are not
            // delivered to onCustomCommand.
            val sessionCommands = result.availableSessionCommands.buildUpon().also { builder ->
                getCustomCommandButtons(repeatMode.invoke(),isPlaying.invoke()).forEach {
                    it.sessionCommand?.let { sessionCommand -> builder.add(sessionCommand) }
                }
            }.build()

            val playerCommands = result.availablePlayerCommands
            session.setAvailableCommands(controller,sessionCommands, playerCommands)
            return MediaSession.ConnectionResult.accept(sessionCommands, playerCommands)
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {

            // customAction is the button title taken from PlayerActionsEnum; for example, the
            // forward button sends PlayerActionsEnum.FORWARD.title. Success is returned at once,
            // without waiting on the handler.
            handlePlayerAction.invoke(customCommand.customAction)
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        }



        override fun onPostConnect(session: MediaSession, controller: ControllerInfo) {
            // Sends the button layout for the current repeat mode to each controller once it has
            // connected.
            session.setCustomLayout(
                getCustomCommandButtons(repeatMode.invoke(),isPlaying.invoke())
            )
        }

        override fun onPlaybackResumption(
            mediaSession: MediaSession,
            controller: ControllerInfo
        ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            return super.onPlaybackResumption(mediaSession, controller)
        }
    }
    /**
     * With replay = 1, a collector that subscribes late still gets the last foreground command.
     * emit may suspend on slow subscribers, which is why emitInScope runs it inside a launched
     * coroutine.
     */
    private val _notificationCommandEvent = MutableSharedFlow<LessonNotificationCommandEnum>(
        replay = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )



    /**
     * Shared across calls: setLessonContentToNotification fills in title and subtitle, and
     * setBackgroundToNotification adds the artwork URI.
     */
    val mediaMetadataBuilder  = MediaMetadata.Builder()
    val notificationCommandEvent :SharedFlow<LessonNotificationCommandEnum> =_notificationCommandEvent

    private val contentIntent by lazy {
        // Request code 20 opens MainActivity. CLEAR_TOP with SINGLE_TOP brings an existing
        // instance forward instead of stacking a new one.
        PendingIntent.getActivity(
            applicationContext,
            20,
            Intent(applicationContext, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),

            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
    private val mediaNotificationBuilder by lazy {
        // One lazily created builder serves every update, and its action list is edited in place.
        // Silent mode stops updates from alerting, and ongoing keeps the notification from being
        // swiped away.
        MediaNotificationBuilder.Companion.Builder(applicationContext, NOTIFICATION_CHANNEL_ID_MEDIA_PLAYER).apply {
            setSilent()
            setWhen(0L)
            setOngoing(true)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }
    }



    private fun getForwardAction(): NotificationCompat.Action {
        // Each action and command-button pair shares an icon and a PlayerActionsEnum title, so
        // both trigger the same action string. The three repeat variants all use REPEAT_MODE.title
        // and differ only in icon and label.
        return generateAction(R.drawable.next, applicationContext.getString(R.string.next), PlayerActionsEnum.FORWARD.title)
    }

    private fun getForwardCommandButton(): CommandButton {
        return generateMediaCommandButton(R.drawable.next, PlayerActionsEnum.FORWARD.title)
    }

    private fun getBackwardAction(): NotificationCompat.Action {
        return generateAction(R.drawable.previous, applicationContext.getString(R.string.previous), PlayerActionsEnum.BACKWARD.title)
    }
    private fun getBackwardCommandButton(): CommandButton {
        return generateMediaCommandButton(R.drawable.previous, PlayerActionsEnum.BACKWARD.title)
    }

    private fun getPlayAction(): NotificationCompat.Action {
        return generateAction(R.drawable.play_new, applicationContext.getString(R.string.play), PlayerActionsEnum.PLAY.title)
    }

    private fun getPlayCommandButton(): CommandButton {
        return generateMediaCommandButton(R.drawable.play_new, PlayerActionsEnum.PLAY.title)
    }
    private fun getPauseAction(): NotificationCompat.Action {
        return generateAction(R.drawable.pause_new, applicationContext.getString(R.string.pause), PlayerActionsEnum.PAUSE.title)
    }

    private fun getPauseCommandButton(): CommandButton {
        return generateMediaCommandButton(R.drawable.pause_new, PlayerActionsEnum.PAUSE.title)
    }

    private fun getRepeatOffAction(): NotificationCompat.Action {
        return generateAction(R.drawable.repeat_off, applicationContext.getString(R.string.repeat_off), PlayerActionsEnum.REPEAT_MODE.title)
    }

    private fun getRepeatOffCommandButton(): CommandButton {
        return generateMediaCommandButton(R.drawable.repeat_off, PlayerActionsEnum.REPEAT_MODE.title)
    }

    private fun getRepeatSentenceAction(): NotificationCompat.Action {
        return generateAction(R.drawable.repeat_sentence, applicationContext.getString(R.string.repeat_sentnece), PlayerActionsEnum.REPEAT_MODE.title)
    }

    private fun getRepeatSentenceCommandButton(): CommandButton {
        return generateMediaCommandButton(R.drawable.repeat_sentence, PlayerActionsEnum.REPEAT_MODE.title)
    }

    private fun getRepeatLessonAction(): NotificationCompat.Action {
        return generateAction(R.drawable.repeat_lesson, applicationContext.getString(R.string.repeat_lesson), PlayerActionsEnum.REPEAT_MODE.title)
    }

    private fun getRepeatLessonCommandButton(): CommandButton {
        return generateMediaCommandButton(R.drawable.repeat_lesson, PlayerActionsEnum.REPEAT_MODE.title)
    }


    /**
     * isPlaying has no effect on the result: the list always holds three buttons. For example,
     * RepeatMode.sentence gives the repeat_sentence icon, then previous, then next.
     */
    fun getCustomCommandButtons(mode: RepeatMode, isPlaying:Boolean): MutableList<CommandButton> {
        val commandButtons = mutableListOf<CommandButton>()
        commandButtons.add(getRepeatCommandButton(mode))
        commandButtons.add(getBackwardCommandButton())
        commandButtons.add(getForwardCommandButton())
        return commandButtons
    }
    /**
     * This order sets the indices that updateNotification relies on: 0 repeat, 1 backward, 2
     * play/pause, 3 forward. Compact mode shows indices 1 to 3.
     */
    private fun addNotificationActions(mode: RepeatMode, isPlaying:Boolean){
        val modeAction = getRepeatAction(mode)
        val playPauseAction = getPlayPauseAction(isPlaying)

        mediaNotificationBuilder.addAction(modeAction)
        mediaNotificationBuilder.addAction(getBackwardAction())
        mediaNotificationBuilder.addAction(playPauseAction)
        mediaNotificationBuilder.addAction(getForwardAction())

        //Actions shown in compact mode
        mediaNotificationBuilder.setSmallActions(1, 2, 3)
        // The small icon and content intent are set here only on the first build, because this
        // method runs only while the action list is empty.
        mediaNotificationBuilder.setSmallIcon(R.drawable.ic_notification_logo)
        mediaNotificationBuilder.setContentIntent(
            contentIntent)
    }

    private fun generateAction(
        icon: Int,
        title: String,
        intentAction: String
    ): NotificationCompat.Action {

        // These actions are handled by LessonService
        val intent = Intent(applicationContext, LessonService::class.java).apply {
            // The action string carries the command. Every PendingIntent uses request code 10, but
            // they stay distinct because Intent equality includes the action.
            action = intentAction
        }
        // Android 12 (S) and later require an explicit mutability flag; older versions use only
        // FLAG_UPDATE_CURRENT.
        val flags =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                }
                else -> {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            }
        val pendingIntent: PendingIntent =
            PendingIntent.getService(applicationContext, 10, intent, flags)
        return NotificationCompat.Action.Builder(icon, title, pendingIntent).build()
    }

    private fun generateMediaCommandButton(drawableRes: Int, title: String): CommandButton {
        // The title is used both as the custom action and as the display name, so onCustomCommand
        // forwards exactly this string.
        val sessionCommand = SessionCommand(title, bundleOf())
        return CommandButton.Builder()
            .setDisplayName(title)
            .setSessionCommand(sessionCommand)
            .setIconResId(drawableRes)
            .build()
    }

    private fun getRepeatAction(repeatMode: RepeatMode): NotificationCompat.Action {
        // The when is exhaustive over the three RepeatMode values, so adding a mode makes this
        // fail to compile until it is handled.
        return when(repeatMode){
            RepeatMode.off->getRepeatOffAction()
            RepeatMode.file -> getRepeatLessonAction()
            RepeatMode.sentence -> getRepeatSentenceAction()
        }


    }

    private fun getRepeatCommandButton(repeatMode: RepeatMode): CommandButton {
        return when(repeatMode){
            RepeatMode.off->getRepeatOffCommandButton()
            RepeatMode.file -> getRepeatLessonCommandButton()
            RepeatMode.sentence -> getRepeatSentenceCommandButton()
        }
    }

    private fun getPlayPauseAction(isPlaying: Boolean): NotificationCompat.Action {
        return if (isPlaying) getPauseAction()
        else
            getPlayAction()
    }



    /**
     * The default argument reuses the stored player, so calling this with no argument before any
     * player was given throws a NullPointerException. The old session is released first, so at
     * most one exists at a time.
     */
    fun createMediaSession(player: ForwardingPlayer = this.player!!){

        this.player = player
        mediaSession?.release()
        mediaSession = MediaSession.Builder(applicationContext, player)
            .setCallback(sessionCallback).build()
        mediaSession?.setCustomLayout(
                getCustomCommandButtons(repeatMode.invoke(),isPlaying.invoke()))


    }
    fun initialise(repeatMode: RepeatMode, isPlaying: Boolean, player: ForwardingPlayer)  {
        // The foreground start is requested before the session and notification exist. If a
        // session already exists, the player argument is ignored and the existing session is
        // reused.
        _notificationCommandEvent.emitInScope(LessonNotificationCommandEnum.ON_START_FOREGROUND, lifecycleScope)
        if (mediaSession == null) {
               createMediaSession(player)
        }
        mediaNotificationBuilder.setMediaSession(mediaSession)
        updateNotification(repeatMode, isPlaying)
    }

    /**
     * Synchronized because the shared action list is changed in place. The replacements at indices
     * 0 and 2 assume the four-action layout; pausing, for example, swaps the pause action at 2 for
     * play while backward and forward stay put.
     */
    @Synchronized
    fun updateNotification(repeatMode: RepeatMode, isPlaying: Boolean){
        if(mediaNotificationBuilder.mActions.isEmpty())
            addNotificationActions(repeatMode, isPlaying)
        else {
            mediaNotificationBuilder.mActions.removeAt(0)
            mediaNotificationBuilder.mActions.add(0, getRepeatAction(repeatMode))
            mediaNotificationBuilder.mActions.removeAt(2)
            mediaNotificationBuilder.mActions.add(2, getPlayPauseAction(isPlaying))
        }
        mediaSession?.let {
            mediaNotificationBuilder.setMediaSession(it)
        }

        // When already in the foreground and not playing, a stop-foreground request is emitted,
        // and the notification is still reposted. When not yet in the foreground, nothing is
        // posted and a start is requested instead.
        if(serviceIsForeground) {
            if (!isPlaying){
                _notificationCommandEvent.emitInScope(LessonNotificationCommandEnum.ON_STOP_FOREGROUND, lifecycleScope)
            }
            NotificationManagerCompat.from(applicationContext).notify(
                NOTIFICATION_ID_MEDIA_PLAYER, buildNotification()
            )
        } else  _notificationCommandEvent.emitInScope(LessonNotificationCommandEnum.ON_START_FOREGROUND, lifecycleScope)

    }



    /**
     * Clearing the flag makes the next updateNotification request a foreground start again instead
     * of posting directly.
     */
    fun stopMediaSession(){
        mediaSession?.release()
        mediaSession = null
        serviceIsForeground = false
    }

    @OptIn(UnstableApi::class)
    private fun setBackgroundToNotification(
        repeatMode: RepeatMode,
        isPlaying: Boolean,
        albumArtUri: Uri,
        resource: Bitmap
    ){
        mediaMetadataBuilder.setArtworkUri(albumArtUri)
        // When there is no session, the large icon is not set, but the notification is still
        // rebuilt below.
        mediaSession?.let { session ->
            session.bitmapLoader?.loadBitmapFromMetadata(mediaMetadataBuilder.build())
            mediaNotificationBuilder.setLargeIcon(resource)
            mediaNotificationBuilder.setMediaSession(mediaSession)
        }
        updateNotification(repeatMode, isPlaying)
    }

    /**
     * Passing null removes the tap target; passing true restores the shared MainActivity intent.
     */
    fun enableClickOnNotification(enable: Boolean,repeatMode: RepeatMode, isPlaying: Boolean,){

        mediaNotificationBuilder.setContentIntent(
            if (enable)contentIntent else null)
        updateNotification(repeatMode, isPlaying)
    }

    fun setLessonContentToNotification(part: PlayItemInfo, rtlMode: Boolean, repeatMode: RepeatMode, ) {

        // Title and description go both to the notification text and to the session metadata.
        mediaNotificationBuilder.setContentTitle(part.title)
        mediaNotificationBuilder.setContentText(part.description)

        mediaMetadataBuilder.setTitle(part.title)
        mediaMetadataBuilder.setSubtitle(part.description)
        mediaMetadataBuilder.setAlbumArtist("valsalioAmooz")
        var resource:Bitmap? = null
        // Glide loads the image into a 100x100 bitmap in the background. On success,
        // setBackgroundToNotification rebuilds the notification with the bitmap; on failure, the
        // text-only notification from the call below stays.
        Glide.with(applicationContext)
            .asBitmap()
            .load(part.imageUrl)
            .into(object : CustomTarget<Bitmap>(100,100) {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    resource = bitmap
                    setBackgroundToNotification(
                        repeatMode,
                        true,
                        Uri.parse(part.imageUrl),
                        resource!!
                    )
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        // Runs at once, before the image arrives, so the new text shows right away. Both this call
        // and the callback pass isPlaying as true whatever the actual player state.
        updateNotification(
                repeatMode,
            true
        )
    }

    /**
     * Starts a new coroutine for each emit so callers never suspend.
     */
    fun <T> MutableSharedFlow<T>.emitInScope(
        data: T,
        scope: CoroutineScope,
        dispatcher: CoroutineContext = EmptyCoroutineContext
    ) {
        scope.launch(dispatcher) {
            this@emitInScope.emit(data)
        }
    }
    fun buildNotification(): Notification {
        // Builds from the shared builder's current state, so every edit made so far is included.
        val notification = mediaNotificationBuilder.build().notification

        return notification
    }
}
