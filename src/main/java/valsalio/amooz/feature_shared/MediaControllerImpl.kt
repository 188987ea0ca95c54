/*
 * Plays one audio item at a time through an Android MediaPlayer, gated by audio focus and by
 * whether an activity of the app is in the foreground. playAudio cancels any earlier request,
 * applies priority rules, gets a Uri from MediaUriDetector while reporting download progress, then
 * either toggles the prepared player or calls prepare, which builds a new player and starts it
 * once prepared. Every start runs start, then requestToPlay, then playbackNow, and on API 26+ it
 * may wait for onAudioFocusChange to report a gain. While playing, a polling coroutine pushes a
 * 0..1 fraction to the single progress listener and to the listener of playingItem. Flags such as
 * isPlaying, isReady, playbackDelayed, resumeOnFocusGain and isAppOnTop are shared by lifecycle
 * callbacks, focus callbacks and coroutines, and dispose must be called last to cancel work,
 * release the player, unregister callbacks and abandon focus.
 */
package valsalio.amooz.feature_shared

import android.app.Activity
import android.app.Application
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.extension.divideOrZero
import valsalio.amooz.common_domain.model.PlayItemSetting
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.feature_shared_domain.CookedTextTime
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shared_domain.MediaUriDetector
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.log.log

class MediaControllerImpl(
    var context: Application,
    var updateIntervalMillis: Long = 10L,
    val mediaUriDetector: MediaUriDetector,
    val buildConfig: AppBuildConfig,
) : MediaController, AudioManager.OnAudioFocusChangeListener
{
    // Receives the finished item's URL from the completion listener; it is checked with
    // isInitialized before use, so it may be left unset.
    lateinit var onFinishListener: (String) -> Unit
    // Gets the playback fraction on every poll and on every stop of progress; also checked with
    // isInitialized, so it is optional.
    lateinit var onProgressListener: (Float) -> Unit
    // Only its speed is read here (applySpeed); removeListeners, clearListeners and dispose reset
    // it to null, after which defaultSettings applies.
    private var setting: PlayItemSetting? = null
    // The setter mirrors each change into _isPlayingFlow, but only setIsPlaying also starts or
    // ends progress polling, so internal code goes through setIsPlaying.
    override var isPlaying: Boolean = false
        set(value) {
            field = value
            this._isPlayingFlow.value = value
    }
    private var _isPlayingFlow = MutableStateFlow(false)
    override var isPlayingFlow: StateFlow<Boolean> = _isPlayingFlow.asStateFlow()

    // Written only by setPlayingItemUrl with a non-null item, so it keeps the last item after stop
    // or completion and is still the key for progress listener lookups.
    override var playingItem: PlayItem? = null
    // Item to start when focus returns: set on a delayed grant or a transient loss, and cleared by
    // every setPlayingItemUrl call.
    private var focusRequestDelayedPlayingItem: PlayItem? = null
    // True after completion or stop, false after playbackNow starts or after pause.
    private var reachEndOfTheMedia: Boolean by mutableStateOf(false)
    // True only from the prepared callback until the next error, completion, forced stop or stop
    // while playing; start and resume do nothing while it is false.
    override var isReady = false
    private var onReadyListener: (Boolean) -> Unit = {}
    // Set when the focus request answers DELAYED, so the next AUDIOFOCUS_GAIN starts the postponed
    // item.
    private var playbackDelayed = false
    // Records the outcome of the last focus request: true only when it was granted.
    private var playbackNowAuthorized = false
    // Keyed by PlayItem equality; addListener never inserts a null key, and progress is sent only
    // to the entry matching playingItem or the item passed in.
    var onProgressListeners: MutableMap<PlayItem?, ((PlayerState) -> Unit)> = mutableMapOf()
    // Parent of both scopes below, so cancelling it in dispose stops every coroutine this class
    // launched.
    private val mediaJob = Job()
    private val mediaScope = CoroutineScope(Dispatchers.Main + mediaJob)
    // Holds the coroutine of the latest prepare call, which prepare also returns.
    private var mainJob: Job = Job()
    private val mediaDownloaderScope = CoroutineScope(Dispatchers.IO + mediaJob)
    // Replaced by each playAudio call after the previous one is cancelled, so only the newest
    // request keeps downloading.
    private var mediaDownloaderJob: Job = Job()

    // When this is null, requestAudioFocus yields null, requestToPlay falls into the else branch
    // and nothing plays on API 26+.
    private val audioManager: AudioManager? =
        ContextCompat.getSystemService(context, AudioManager::class.java)
    // Focus change callbacks are delivered on the main thread through this handler.
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val focusLock = Any()

    private var songUri: Uri? = null
    private var mMediaPlayer: MediaPlayer? = null
    // Speed 1.0f is used whenever setting is null.
    private var defaultSettings = PlayItemSetting(0L, 0L, RepeatMode.file, 1.0f)
    // Starts true; set to isPlaying on a transient loss and cleared after a gain uses it or on a
    // permanent loss.
    var resumeOnFocusGain = true
    // False between an activity pause and the next resume; playbackNow refuses to start while it
    // is false.
    var isAppOnTop = true

    // Reacts to every activity of the application: any pause stops playback, and the following
    // resume restarts it without rewinding if it was playing.
    val lifecycleOwnerCallBacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        var resumeOnActivityResumed: Boolean = false

        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {
            synchronized(focusLock){
                isAppOnTop = false
                // Must be captured before pause() below clears isPlaying, otherwise the resume
                // branch would never run.
                resumeOnActivityResumed = isPlaying
            }
            pause()
        }
        override fun onActivityResumed(activity: Activity) {
            synchronized(focusLock){
                isAppOnTop = true
            }
            if (resumeOnActivityResumed) {
                // Resumes through a new audio focus request, keeping the current position.
                requestToPlay(playingItem, seekToStart = false)
            }
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}

    }

    // Runs after the property above is initialized; moving this block above that declaration would
    // register a null callbacks object.
    init {
        context.registerActivityLifecycleCallbacks(lifecycleOwnerCallBacks)
    }

    // Built only on API 26+: it asks for full focus, accepts a delayed grant so requests may
    // answer DELAYED, and routes changes to this class on the main handler. Before API 26 it is
    // null and requestToPlay skips focus.
    val focusRequest: AudioFocusRequest? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest
                .Builder(AudioManager.AUDIOFOCUS_GAIN)
                .apply {
                    setAudioAttributes(
                        AudioAttributes
                            .Builder()
                            .run {
                                setUsage(AudioAttributes.USAGE_GAME)
                                setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                build()
                            }
                    )
                    setAcceptsDelayedFocusGain(true)
                    setOnAudioFocusChangeListener(
                        this@MediaControllerImpl,
                        handler
                    )
                }.build()
        } else {
            null
        }

    // On API 26+ the focus result decides: GRANTED plays now, DELAYED stores the item for
    // onAudioFocusChange, FAILED or any other value does nothing. playbackNow only launches a
    // coroutine, so the lock is not held during the actual start.
    fun requestToPlay(
        audio: PlayItem?,
        seekToStart: Boolean = true,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest != null) {
            val focusRequestResult = audioManager?.requestAudioFocus(focusRequest)
            synchronized(focusLock) {
                playbackNowAuthorized = when (focusRequestResult) {
                    AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                        false
                    }
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                        playbackNow(audio, seekToStart)
                        true
                    }
                    AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                        // postpone
                        playbackDelayed = true
                        focusRequestDelayedPlayingItem = audio
                        false
                    }
                    else -> false
                }
            }
            // Stops the focus path from also reaching the unconditional playbackNow below.
            return
        }
        playbackNow(audio, seekToStart)
    }

    // A gain restarts the stored item only if it is non-null and the gain follows a delayed grant
    // or a resumable loss. playbackNow is called with its default seekToStart, so the item starts
    // again from 0. Example: a transient loss while item A plays stores A and sets
    // resumeOnFocusGain; the next gain plays A from 0 and clears both flags, so a further gain
    // does nothing.
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                if ((playbackDelayed || resumeOnFocusGain) && (focusRequestDelayedPlayingItem != null)) {
                    synchronized(focusLock) {
                        playbackDelayed = false
                        resumeOnFocusGain = false
                    }
                    playbackNow(focusRequestDelayedPlayingItem)
                }
            }
            // A permanent loss clears both flags, so no later gain restarts playback by itself.
            AudioManager.AUDIOFOCUS_LOSS -> {
                synchronized(focusLock) {
                    resumeOnFocusGain = false
                    playbackDelayed = false
                }
                pause()
            }
            // Ducking is handled as a pause, stored like a transient loss.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                synchronized(focusLock) {
                    // Запоминаем, шло ли воспроизведение, чтобы возобновить его
                    // при возврате фокуса.
                    resumeOnFocusGain = isPlaying
                    playbackDelayed = false
                }
                // pause() does not touch this field, so the stored item survives until the focus
                // gain uses it.
                focusRequestDelayedPlayingItem = playingItem
                pause()
            }
        }
    }
    // Force-stops first, which marks the old player not ready and releases it, then builds a new
    // player on the IO dispatcher. Once prepared it becomes ready and, with playOnReady, starts
    // through the focus path. The returned Job is mainJob.
    fun prepare(
        uri: Uri,
        audio: PlayItem?,
        playOnReady: Boolean
    ): Job {
        stop(force = true)
        mainJob = mediaScope.launch(Dispatchers.IO) {
            songUri = uri
            mMediaPlayer?.release()
            val player = MediaPlayer()
            try {
                player.setDataSource(context, uri)
                player.prepareAsync()
                player.setOnPreparedListener { _ ->
                    setIsReady(true)
                    if (playOnReady) {
                        start(audio)
                    }
                }
                // Returning true marks the error as handled, which under MediaPlayer's contract
                // keeps the completion listener from also firing.
                player.setOnErrorListener { _, _, _ ->
                    setIsReady(false)
                    true
                }
                // On completion the player rewinds, state becomes stopped and not ready, which
                // releases the player, so playing the same Uri again goes through prepare. The URL
                // is read before the state reset, then passed to onFinishListener.
                player.setOnCompletionListener {
                    try {
                        val playingUrl = playingItem?.url ?: ""
                        mMediaPlayer?.seekTo(0)
                        setIsPlaying(false)
                        setIsReady(false)
                        setPlayingItemUrl(null)
                        reachEndOfTheMedia = true
                        if (::onFinishListener.isInitialized) {
                            onFinishListener.invoke(playingUrl)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                // A failed setDataSource or prepareAsync leaves the controller not ready and logs
                // the Uri path; the player is still stored in mMediaPlayer below.
                setIsReady(false)
                player.log(e, true, message = uri.path)
            }
            mMediaPlayer = player
        }
        return mainJob
    }
    @Deprecated("")
    override fun playAudio(
        audioURL: String?,
        localUri: Boolean,
        replay: Boolean,
        highPriority: Boolean
    ) = audioURL?.let {
        val finalUrl =
            if (localUri) "android.resource://" + buildConfig.APPLICATION_ID + "/" + it
            else it
        mediaScope.launch(Dispatchers.IO) {
            playAudio(
                PlayItem(
                    finalUrl,
                    false,
                    false,
                    null,
                    localUri,
                    replay
                )
            )
        }
    }

    override fun getSetting(): PlayItemSetting? {
        return setting
    }

    override fun setSetting(setting: PlayItemSetting) {
        this.setting = setting
    }

    // While something plays, a second pronunciation item stops the first, the same pronunciation
    // item is ignored, and a non-high-priority item cannot interrupt a high-priority one. Then the
    // same Uri, ready and without replay toggles through stopOrPlay; anything else stops and
    // prepares the new Uri with autoplay.
    override fun playAudio(audio: PlayItem?) {
        mediaDownloaderJob.cancel()
        mediaDownloaderJob = mediaDownloaderScope.launch(Dispatchers.IO) {
            if (isPlaying) {
                if (playingItem?.isPronunciation == true && audio?.isPronunciation == true) {
                    if (playingItem != audio) {
                        // Passes false for cancelDownloader because cancelling mediaDownloaderJob
                        // here would cancel this very coroutine.
                        stop(false)
                    } else return@launch
                } else if (playingItem?.isHighPriority == true &&
                    !(audio?.isHighPriority == true)
                ) {
                    return@launch
                }
            }
            if (audio == null) return@launch
            val uri = downloadFile(this, audio)
            if (
                songUri == uri &&
                isReady &&
                (audio.replay.not())
            ) {
                stopOrPlay(audio)
            } else {
                stop()
                songUri = uri
                prepare(uri, audio, playOnReady = true)
            }
        }
    }

    private suspend fun downloadFile(scope: CoroutineScope, playItem: PlayItem): Uri {
        return mediaUriDetector.getUri(scope, playItem) { progressDownload(playItem, it) } as Uri
    }

    // Converts the detector's integer percent to a fraction, e.g. 45 becomes 0.45f, and reports it
    // with isDownloading set only to that item's listener.
    fun progressDownload(playItem: PlayItem, percent: Int) {
        onProgressListeners[playItem]?.invoke(
            PlayerState(false, false, isDownloading = true, progress = percent / 100.0f)
        )
    }

    // While playing, it rewinds and marks stopped but leaves isReady true, so the next call with
    // the same Uri plays from 0 without preparing again. While paused, it starts without seeking
    // and so resumes from the paused position.
    private fun stopOrPlay(audio: PlayItem) {
        try {
            if (isPlaying) {
                mediaDownloaderJob.cancel()
                mMediaPlayer?.pause()
                stopLastProgress()
                mMediaPlayer?.seekTo(0)
                setIsPlaying(false)
                setPlayingItemUrl(null)
                reachEndOfTheMedia = true
            } else {
                start(audio, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // When playing or forced, it rewinds, clears playing and marks not ready, which releases the
    // player, so the next play prepares again; the download job is cancelled only when
    // cancelDownloader is true.
    override fun stop(cancelDownloader: Boolean, force: Boolean) {
        try {
            if (isPlaying || force) {
                mMediaPlayer?.pause()
                mMediaPlayer?.seekTo(0)
                setIsPlaying(false)
                setPlayingItemUrl(null)
                setIsReady(false)
                reachEndOfTheMedia = true
            }
            if (cancelDownloader) {
                mediaDownloaderJob.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Does nothing until prepared; otherwise every start goes through the audio focus request.
    private fun start(audio: PlayItem?, seekToStart: Boolean = true) {
        if (isReady) {
            requestToPlay(audio, seekToStart)
        }
    }

    // The readiness and foreground check happens when the coroutine runs on the main thread, so a
    // start while no activity is resumed is dropped rather than queued. setIsPlaying(true)
    // launches the progress poll.
    private fun playbackNow(audio: PlayItem?, seekToStart: Boolean = true): Job =
        mediaScope.launch {
            try {
                if (isReady && isAppOnTop) {
                    if (seekToStart) {
                        mMediaPlayer?.seekTo(0)
                    }
                    mMediaPlayer?.start()
                    applySpeed()
                    setIsPlaying(true)
                    setPlayingItemUrl(audio)
                    reachEndOfTheMedia = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    private fun applySpeed() {
        try {
            mMediaPlayer?.let {
                // Speed comes from the stored setting, or 1.0f by default. A failure here is
                // swallowed so that the playback state is still updated.
                it.playbackParams = mMediaPlayer?.playbackParams!!
                    .setSpeed(
                        (setting ?: defaultSettings).speed
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Keeps the prepared player and its position and leaves reachEndOfTheMedia false, unlike stop;
    // the download job is cancelled even when nothing was playing.
    override fun pause() {
        try {
            if (isPlaying) {
                mMediaPlayer?.pause()
                setIsPlaying(false)
                reachEndOfTheMedia = false
            }
            mediaDownloaderJob.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Unlike playbackNow, it requests no audio focus and does not check isAppOnTop.
    override fun resume(audio: PlayItem?) {
        try {
            if (isReady) {
                mMediaPlayer?.start()
                applySpeed()
                setIsPlaying(true)
                setPlayingItemUrl(audio)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // position is a fraction of the duration: with a 200000 ms duration, 0.25 seeks to 50000 ms.
    // Only the current item is moved; the listener is told the new fraction directly when the poll
    // loop would not report it, because the player is idle or the item is not the current one.
    override fun seekTo(position: Float, audio: PlayItem?) {
        try {
            mMediaPlayer?.let {
                if (audio == playingItem) {
                    it.seekTo((it.duration * position).toInt())
                }
                if (!it.isPlaying || playingItem != audio) {
                    onProgressListeners[audio]?.invoke(
                        PlayerState(false, false, progress = position)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Stops playback if a removed item is the current one, and resets setting even when no item
    // matched.
    override fun removeListeners(vararg audios: PlayItem?) {
        for (audio in audios) {
            if (audio != null) {
                if (playingItem == audio) {
                    stop()
                }
                if (onProgressListeners.containsKey(audio)) {
                    onProgressListeners.remove(audio)
                }
            }
        }
        setting = null
    }

    override fun clearListeners() {
        onProgressListeners.clear()
        setting = null
    }

    // A null item leaves playingItem unchanged; the delayed item is cleared in both cases.
    private fun setPlayingItemUrl(audio: PlayItem?) {
        if (audio != null) {
            playingItem = audio
        }
        focusRequestDelayedPlayingItem = null
    }

    // Each true launches a new polling coroutine; false sends one final progress report.
    private fun setIsPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        if (isPlaying) {
            startProgress()
        } else {
            stopLastProgress()
        }
    }

    // Notifies onReadyListener first; on false it also stops playing and releases the player,
    // while mMediaPlayer still refers to the released instance.
    private fun setIsReady(ready: Boolean) {
        isReady = ready
        onReadyListener(ready)
        if (!ready) {
            if (isPlaying) {
                setIsPlaying(false)
            }
            mMediaPlayer?.release()
        }
    }

    override fun setProcessListener(onProgressChanged: (Float) -> Unit) {
        onProgressListener = onProgressChanged
    }

    override fun setOnFinishedListener(onFinishedListener: (String) -> Unit) {
        onFinishListener = onFinishedListener
    }

    override fun addListener(audio: PlayItem?, onProgressChanged: (PlayerState) -> Unit) {
        if (audio != null) {
            onProgressListeners[audio] = onProgressChanged
        }
    }

    override fun setSubTitles(audio: PlayItem?, cookedTextTime: List<CookedTextTime>) {
        TODO("Not yet implemented")
    }

    // The do-while reports at least once, then every updateIntervalMillis until isPlaying turns
    // false; with the default 10 ms that is about 100 reports per second.
    private fun startProgress() {
        mediaScope.launch {
            do {
                if (mMediaPlayer != null) {
                    callProgresses(getPercent())
                }
                delay(updateIntervalMillis)
            } while (isPlaying)
        }
    }

    // Example: position 30000 ms of 120000 ms gives 0.25f. An IllegalStateException from a
    // released or unprepared player forces a stop and returns 0.
    private fun getPercent(): Float {
        var percent = 0.0f
        try {
            mMediaPlayer?.let {
                percent = (it.currentPosition * 1.0f).divideOrZero(it.duration)
            }
        } catch (e: IllegalStateException) {
            stop(force = true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return percent
    }

    // Sends the final fraction to both listener kinds with playing and downloading false; because
    // playingItem survives stops, the last item's listener receives it.
    private fun stopLastProgress() {
        val percent = getPercent()
        if (::onProgressListener.isInitialized) {
            onProgressListener.invoke(percent)
        }
        onProgressListeners[playingItem]?.invoke(
            PlayerState(false, false, isDownloading = false, progress = percent)
        )
    }

    // Passes the current isPlaying, so the last loop pass after a stop may report false.
    private fun callProgresses(percent: Float) {
        if (::onProgressListener.isInitialized) {
            onProgressListener.invoke(percent)
        }
        onProgressListeners[playingItem]?.invoke(
            PlayerState(isPlaying, false, progress = percent)
        )
    }

    // Cancels all coroutines before releasing the player, then unregisters the lifecycle callbacks
    // and, on API 26+, abandons focus; the cancelled scopes mean this instance cannot play again
    // afterwards.
    override fun dispose() {
        try {
            setIsPlaying(false)
            setPlayingItemUrl(null)
            reachEndOfTheMedia = true
            mediaJob.cancel()
            mediaScope.cancel()
            mMediaPlayer?.release()
            mediaDownloaderJob.cancel()
            setting = null
            context.unregisterActivityLifecycleCallbacks(lifecycleOwnerCallBacks)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
