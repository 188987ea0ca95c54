/*
 * Plays media items through one ExoPlayer per item, with every piece of per-item state held in
 * parallel maps keyed by the same PlayItem. A play request resolves a Uri in a coroutine,
 * reporting download progress on the way, and then either toggles an existing player or builds a
 * new one in prepare. The player listener marks the item ready and starts it through start,
 * requestToPlay and playbackNow, which first obtains audio focus. While any player runs, a polling
 * loop calls callProgresses every updateIntervalMillis; that keeps the sentence-repeat range,
 * finds the current subtitle and publishes a PlayerState for playingItem. Activity lifecycle
 * callbacks registered in init pause and resume playback, and removeListeners, clearListeners,
 * disposeLevel1 and dispose release the players at different depths.
 */
package valsalio.amooz.feature_shared

import android.app.Activity
import android.app.Application
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import android.media.AudioManager.AUDIOFOCUS_REQUEST_DELAYED
import android.media.AudioManager.AUDIOFOCUS_REQUEST_FAILED
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import android.media.AudioManager.OnAudioFocusChangeListener
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Player.STATE_BUFFERING
import androidx.media3.common.Player.STATE_ENDED
import androidx.media3.common.Player.STATE_READY
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ClippingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.extension.getNeighbor
import valsalio.amooz.common_domain.model.PlayItemSetting
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.feature_shared.exo_cache_manager.api.ExoCacheManager
import valsalio.amooz.feature_shared_domain.CookedTextTime
import valsalio.amooz.feature_shared_domain.MediaUriDetector
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.PlayItemInfo
import valsalio.amooz.feature_shared_domain.VideoController
import kotlin.math.max
import kotlin.math.min

/**
 * updateIntervalMillis is the delay between two progress reports while playing. The instance is
 * its own audio focus listener through focusRequest.
 */
class VideoControllerImpl(
    var context: Application,
    var updateIntervalMillis: Long = 10L,
    val mediaUriDetector: MediaUriDetector,
    val exoCacheManager: ExoCacheManager,
    private val eventTracker: EventTracker
    ) : VideoController, OnAudioFocusChangeListener {
    /**
     * Uri of the most recently prepared media. play compares its path to avoid preparing again,
     * and retryPlay prepares from it, so it must be set before a retry.
     */
    var videoUri: Uri? = null
    /**
     * Per-item callbacks that receive both download progress and playback PlayerState. When
     * removeListeners leaves this map empty, all remaining players are disposed.
     */
    var onProgressListeners: MutableMap<PlayItem, (PlayerState) -> Unit> = mutableMapOf()
    /**
     * Invoked once on an item's first STATE_READY, or at once by addOnReady if the item is already
     * ready.
     */
    var onReadyListeners: MutableMap<PlayItem, () -> Unit> = mutableMapOf()
    /**
     * Created lazily by playerStateFlow, play and retryPlay. callProgresses writes only the flow
     * of playingItem, while player errors go to the flow of the player's own item.
     */
    private val _playerStateFlowList: MutableMap<PlayItem, MutableStateFlow<PlayerState>> =
        mutableMapOf()


    /**
     * These three are lateinit. Most reads check isInitialized first, and clearListeners resets
     * onFinishListener to a no-op rather than leaving it unset.
     */
    lateinit var onProgressListener: (Long, Float) -> Unit
    lateinit var onMediaBindListener: (PlayItemInfo) -> Unit
    lateinit var onFinishListener: (PlayItem) -> Unit

    /**
     * Holds at most one polling loop, because startProgress cancels the previous loop before
     * launching a new one.
     */
    private var progressJob: Job? = null
    /**
     * Player per item. Entries are added only at the end of the prepare coroutine, so
     * player(video) returns null until then.
     */
    private var players: MutableMap<PlayItem, ExoPlayer> = mutableMapOf()
    /**
     * Set to true on an item's first STATE_READY. start, playbackNow and resume do nothing until
     * it is set, and disposeLevel1 and dispose reset it to false.
     */
    private var isReadies: MutableMap<PlayItem, Boolean> = mutableMapOf()
    private var isBufferings: MutableMap<PlayItem, Boolean> = mutableMapOf()
    private var settings: MutableMap<PlayItem, PlayItemSetting> = mutableMapOf()
    private var cookedTextTimes: MutableMap<PlayItem, List<CookedTextTime>> = mutableMapOf()
    private var playItemInfoList: MutableMap<PlayItem, PlayItemInfo> = mutableMapOf()
    /**
     * The sentence last found by findCookedTextByPosition or chosen by shiftSub. It is the base
     * for next and previous navigation and for the sentence-repeat range.
     */
    private var lastCookedTextTimes: MutableMap<PlayItem, CookedTextTime?> = mutableMapOf()
    /**
     * Parent job of both scopes below, so cancelling it in dispose ends polling, prepare and
     * download coroutines together.
     */
    private val mediaJob = Job()
    private val mediaScope = CoroutineScope(Dispatchers.Main + mediaJob)
    /**
     * Job of the most recent prepare call, which prepare also returns.
     */
    private var mainJob: Job = Job()
    private val mediaDownloaderScope = CoroutineScope(Dispatchers.Main + mediaJob)
    /**
     * Job of the latest play request. Unless multiple mode is asked for, a new request cancels it,
     * so only the newest download continues.
     */
    private var mediaDownloaderJob: Job = Job()
    /**
     * Item that progress reports, transport controls and event logging refer to. It is set when
     * playback starts or resumes and cleared on a non-repeating end and on disposal.
     */
    override var playingItem: PlayItem? = null
    private val audioManager = ContextCompat.getSystemService<AudioManager>(
        context,
        AudioManager::class.java
    )
    /**
     * Delivers audio focus callbacks on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guards the focus flags and isAppOnTop, which are written from focus callbacks, lifecycle
     * callbacks and requestToPlay.
     */
    private val focusLock = Any()
    /**
     * True after a focus request answered DELAYED, until focus is gained or lost for good.
     */
    private var playbackDelayed: Boolean = false
    /**
     * Set on a transient loss only if something was playing, so a later gain resumes only what the
     * loss interrupted.
     */
    private var resumeOnFocusGain: Boolean = false
    /**
     * Item that onAudioFocusChange starts on AUDIOFOCUS_GAIN. It is written for a delayed request
     * and for a transient loss.
     */
    private var focusRequestDelayedPlayingItem: PlayItem? = null
    /**
     * Records whether the last focus request led to playback starting at once.
     */
    private var playbackNowAuthorized: Boolean = false
    /**
     * Fallback for items with no stored setting: repeat the whole file at normal speed.
     */
    private var defaultSettings = PlayItemSetting(
        playBackStart = 0L,
        playBackEnd = 0L,
        repeatMode = RepeatMode.file,
        speed = 1f)

    /**
     * A non-null item gets a flow on its first request, and later calls return views of that same
     * flow. A null item gets null, since no flow is stored under null.
     */
    override fun playerStateFlow(video: PlayItem?): StateFlow<PlayerState>? {
        if (video != null && _playerStateFlowList[video] == null) {
            _playerStateFlowList[video] = MutableStateFlow(PlayerState())
        }
        return _playerStateFlowList[video]?.asStateFlow()
    }

    /**
     * Written by the lifecycle callbacks. While it is false, playbackNow starts only items marked
     * playInBackground.
     */
    var isAppOnTop: Boolean = true

    /**
     * On API 26 and above with a focus request available, playback waits for audio focus. GRANTED
     * plays at once, DELAYED remembers the item for onAudioFocusChange, and FAILED or any other
     * result does nothing. Otherwise it plays without asking for focus.
     */
    fun requestToPlay(audio: PlayItem?, seekToStart: Boolean = true) {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioFocusRequest ->
                val result = audioManager?.requestAudioFocus(audioFocusRequest)
                // playbackNow runs inside the lock here, so the flag update and the start happen
                // together.
                synchronized(focusLock) {
                    playbackNowAuthorized = when (result) {
                        AUDIOFOCUS_REQUEST_FAILED -> false
                        AUDIOFOCUS_REQUEST_GRANTED -> {
                            playbackNow(audio)
                            true
                        }

                        AUDIOFOCUS_REQUEST_DELAYED -> {
                            playbackDelayed = true
                            focusRequestDelayedPlayingItem = audio
                            false
                        }

                        else -> false
                    }
                }
                // Returns so the unconditional playbackNow below runs only when no focus request
                // was made.
                return
            }
        }
        playbackNow(audio)
    }

    /**
     * Called on the main looper through handler.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AUDIOFOCUS_GAIN -> {
                // Example: a transient loss pauses item A while playingItem stays A. On gain,
                // playbackNow(A, true) does not seek, because A is still playingItem, so playback
                // continues where it stopped.
                if ((playbackDelayed || resumeOnFocusGain) && focusRequestDelayedPlayingItem != null) {
                    synchronized(focusLock) {
                        playbackDelayed = false
                        resumeOnFocusGain = false
                    }
                    playbackNow(focusRequestDelayedPlayingItem, true)
                }
            }

            // A permanent loss clears both flags, so a later gain does not restart anything by
            // itself.
            AUDIOFOCUS_LOSS -> {
                synchronized(focusLock) {
                    resumeOnFocusGain = false
                    playbackDelayed = false
                }
                pause(playingItem)
            }

            // Ducking is handled as a full pause, stored like a transient loss.
            AUDIOFOCUS_LOSS_TRANSIENT, AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                synchronized(focusLock) {
                    // Records whether any player was running before the pause below.
                    resumeOnFocusGain = isPlaying
                    playbackDelayed = false
                }
                focusRequestDelayedPlayingItem = playingItem
                pause(playingItem)
            }
        }
    }

    /**
     * Builds a fresh player and media source on the main dispatcher, attaches the state listener,
     * and only then registers the player under the item. It also reapplies the item's stored
     * setting.
     */
    fun prepare(uri: Uri, video: PlayItem?, playOnReady: Boolean): Job {
        mainJob = mediaScope.launch(Dispatchers.Main) {
            val player = ExoPlayer.Builder(context).setLoadControl(getLoadControl())
                .setRenderersFactory(DefaultRenderersFactory(context))
                .setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(context)).build()
            val mediaSource = ProgressiveMediaSource.Factory(exoCacheManager.getCacheDataSourceFactory())
                .createMediaSource(MediaItem.fromUri(uri))
            var clippedSource: MediaSource? = null
            // Clipping applies only when both times exist, the start is at least 0 and the end is
            // after the start. Example: 2000 and 5000 ms become 2,000,000 to 5,000,000
            // microseconds, the unit ClippingMediaSource takes. Any other case plays the full
            // media.
            if (video?.start_time_millis != null
                && video.end_time_millis != null
                && (video.start_time_millis ?: -1L) >= 0L
                && (video.end_time_millis ?: -1L) > (video.start_time_millis ?: -1L)
            ) {
                clippedSource = ClippingMediaSource(
                    mediaSource,
                    (video.start_time_millis ?: 0L) * 1000L,
                    (video.end_time_millis ?: 0L) * 1000L
                )
                player.setMediaSource(clippedSource)
            } else {
                player.setMediaSource(mediaSource)
            }
            player.prepare()
            player.addListener(object : Player.Listener {

                // Kept per player. The first READY does the ready bookkeeping, and later READYs
                // after buffering or seeking only restart polling.
                var wasReady = false
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    // Errors are published to the flow of the item this player was built for.
                    _playerStateFlowList[video]?.updateAndGet {
                        // Replaces the whole state, so every field other than the error takes
                        // PlayerState's default.
                        PlayerState(error = error)
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {

                        STATE_READY -> {
                            setIsBuffering(video, false)
                            if (!wasReady) {
                                setIsReady(video, true)
                                onReadyListenersCall(video)
                                // Goes through requestToPlay, so the start may still wait for
                                // audio focus.
                                if (playOnReady) {
                                    start(video)
                                }
                            } else {
                                startProgress()
                            }
                            // Fires on every READY, not only the first, whenever info was set for
                            // the item.
                            if (this@VideoControllerImpl::onMediaBindListener.isInitialized) {
                                playItemInfoList[video]?.let { onMediaBindListener(it) }
                            }
                            wasReady = true
                        }

                        STATE_BUFFERING -> {
                            setIsBuffering(video, true)
                            callProgresses()
                            Log.i("VideoControllerImpl", "STATE_BUFFERING")
                        }

                        // The player always goes back to 0. With file repeat it is left playing,
                        // so playback restarts from the beginning. Otherwise it is paused, the
                        // finish listener gets the item and playingItem is cleared. The mode is
                        // read from playingItem's setting.
                        STATE_ENDED -> {
                            player.seekTo(0)
                            callProgresses()
                            if (settings[playingItem]?.repeatMode != RepeatMode.file) {
                                player.pause()
                                if (this@VideoControllerImpl::onFinishListener.isInitialized) {
                                    video?.let(onFinishListener)
                                }
                                setPlayingItemUrl(null)
                            }
                        }

                        else -> Log.i("VideoControllerImpl", "onPlaybackStateChanged: else $playbackState")
                    }
                }

                // Each start or stop of playback publishes a report marked as a system event.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    callProgresses(isSystemEvent = true)
                }
            })
            // A null item leaves the player unregistered, so no method here can reach it
            // afterwards.
            video?.let { players[it] = player }
            // Applies the stored speed and repeat range to the new player.
            settings[video]?.let { setSetting(video, it) }
        }
        return mainJob
    }

    /**
     * Exposes the item's ExoPlayer as Any; null if none is registered.
     */
    override fun player(video: PlayItem?): Any? {
        return players[video]
    }

    /**
     * Buffers at least 50 s and at most 50 s ahead, starts after 2.5 s, and needs 5 s after a
     * rebuffer. It keeps 180,000 ms behind the position, retained from a keyframe, and lets time
     * thresholds win over size limits.
     */
    private fun getLoadControl(): DefaultLoadControl {
        return DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBackBuffer(3*60*1000, true)
            .setBufferDurationsMs(50* 1000, 50* 1000, 2500, 5 * 1000).build()
    }

    /**
     * Wraps the item's player for external controls. It returns empty metadata and adds the
     * next-item command, so next and previous map to sentence navigation on playingItem marked as
     * requested by the system. play and pause log an event chosen by isPlaying right after the
     * call.
     */
    override fun forwardingPlayer(video: PlayItem?): Any? {
        return players[video]?.let {
            object : ForwardingPlayer(it) {
                override fun getMediaMetadata(): MediaMetadata {
                    return MediaMetadata.Builder().build()
                }

                override fun getAvailableCommands(): Player.Commands {
                    return super.getAvailableCommands().buildUpon()
                        .add(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM).build()
                }

                override fun seekToNextMediaItem() {
                    nextSentence(playingItem, true)
                }

                /**
                 * Previous always goes through preSentence, so within a sentence the one-second
                 * rule of shiftSub applies.
                 */
                override fun seekToPrevious() {
                    preSentence(playingItem, true)
                }

                override fun play() {
                    super.play()
                    if (isPlaying) {
                        eventResume(true)
                    } else {
                        eventPause(true)
                    }
                }

                override fun pause() {
                    super.pause()
                    if (isPlaying) {
                        eventResume(true)
                    } else {
                        eventPause(true)
                    }
                }
            }
        }
    }

    /**
     * Pauses every player, releases this item's player and prepares it again from videoUri,
     * starting when ready. It needs a non-null item and a set videoUri.
     */
    override fun retryPlay(video: PlayItem?) {
        stop()
        video?.let { players.remove(it)?.release() }
        if (_playerStateFlowList[video] == null) {
            _playerStateFlowList[video!!] = MutableStateFlow(PlayerState())
        }
        prepare(videoUri!!, video, true)
    }

    /**
     * Example of the priority guard: while a high-priority item plays, a request for an item whose
     * isHighPriority is false is dropped. Otherwise the Uri is resolved, and an already prepared
     * item is toggled by stopOrPlay. A new item pauses all others and is prepared.
     */
    override fun play(video: PlayItem?, playOnReady: Boolean, isMultipleMode: Boolean, orStopIfISPlaying: Boolean) {
        if (!isMultipleMode) mediaDownloaderJob.cancel()
        mediaDownloaderJob = mediaDownloaderScope.launch {
            if (isPlaying && playingItem?.isHighPriority == true && video?.isHighPriority?.not() == true) {
                return@launch
            }
            if (video == null) return@launch
            // Suspends until the Uri is ready, forwarding download percentages to the item's
            // listener.
            val uri = downloadFile(this, video)
            // A replay item skips this first branch, but if its player already exists it still
            // reaches stopOrPlay through the second one.
            if (videoUri?.path == uri.path && isReadies[video] == true && !video.replay) stopOrPlay(video, playOnReady, orStopIfISPlaying)
            else if (players.containsKey(video)) stopOrPlay(video, playOnReady, orStopIfISPlaying)
            else {
                stop()
                videoUri = uri
                if (_playerStateFlowList[video] == null) {
                    _playerStateFlowList[video] = MutableStateFlow(PlayerState())
                }
                prepare(uri, video, playOnReady)
            }
        }
    }

    /**
     * Whatever the detector returns is cast to Uri.
     */
    private suspend fun downloadFile(scope: CoroutineScope, playItem: PlayItem): Uri {
        return mediaUriDetector.getUri(scope, playItem) { progressDownload(playItem, it) } as Uri
    }

    /**
     * Converts a percentage to a fraction, for example 45 becomes 0.45. It reaches only the
     * callback map, not the state flows.
     */
    fun progressDownload(playItem: PlayItem, progressValue:Int) {
        onProgressListeners[playItem]?.invoke(
            PlayerState(
                isPlaying = false,
                isPaused = false,
                isDownloading = true,
                progress = progressValue/100f)
        )
    }

    /**
     * A playing item is paused only when stopIfISPlaying is set, and a report is published either
     * way. An idle item starts without seeking back, and only if playOnReady is set.
     */
    private fun stopOrPlay(video: PlayItem?, playOnReady: Boolean, stopIfISPlaying: Boolean) {
        if (isPlaying(video)) {
            if (stopIfISPlaying) {
                players[video]?.pause()
            }
            stopLastProgress()
            setIsPlaying()
        } else {
            if(playOnReady) {
                start(video, false)
            }
        }
    }

    /**
     * Pauses every running player and publishes after each one. playingItem is left unchanged.
     */
    override fun stop() {
        for ((u, player) in players) {
            if (isPlaying(u)) {
                player.pause()
                setIsPlaying()
            }
        }
    }

    /**
     * Ignored until the item is ready. The ready handler calls start again when playOnReady was
     * given to prepare.
     */
    private fun start(video: PlayItem?, seekToStart: Boolean = true) {
        if (isReadies[video] == true) {
            requestToPlay(video, seekToStart)
        }
    }

    private fun playbackNow(video: PlayItem?, seekToStart: Boolean = true) {
        if (isReadies[video] == true) {
            // In the background, only an item allowed to play in the background starts. The item
            // seeks to 0 only when it replaces a different item or none was playing.
            if (isAppOnTop || video?.playInBackground == true) {
                if ((playingItem != video || playingItem == null) && seekToStart) {
                    players[video]?.seekTo(0)
                }
                players[video]?.play()
                // The polling loop is launched on the main dispatcher, so its first report runs
                // after this task, by which time playingItem is already set on the next line.
                setIsPlaying()
                setPlayingItemUrl(video)
            }
        }
    }


    /**
     * The guard looks at all players, not just this item. The event is logged only when a pause
     * actually happens.
     */
    override fun pause(video: PlayItem?, requestBySystem: Boolean) {
        if (isPlaying) {
            pauseWithoutLog(video)
            eventPause(requestBySystem)
        }
    }

    override fun pauseWithoutLog(video: PlayItem?) {
        if (isPlaying) {
            players[video]?.pause()
            setIsPlaying()
            // This report carries isPaused true, unlike the polling reports.
            callProgresses(true)
        }
    }

    /**
     * Resumes only a ready item. Unlike start, it plays without requesting audio focus.
     */
    override fun resume(video: PlayItem?, requestBySystem: Boolean) {
        if (isReadies[video] == true) {
            resumeWithoutLog(video)
            eventResume(requestBySystem)
        }
    }

    override fun resumeWithoutLog(video: PlayItem?) {
        if (isReadies[video] == true) {
            players[video]?.play()
            setIsPlaying()
            // Moves playingItem to the resumed item, so reports follow it.
            video?.let { setPlayingItemUrl(it) }
        }
    }

    /**
     * Only playingItem's player actually seeks. Any other item gets just a listener report with
     * position divided by its duration, for example 30,000 of 120,000 ms gives 0.25.
     */
    fun seekToSub(position: Long, video: PlayItem?) {
        if (video == playingItem) {
            players[video]?.seekTo(position)
        } else if (!isPlaying(video) || playingItem != video) {
            onProgressListeners[video]?.invoke(
                PlayerState(
                    isPlaying = false,
                    isPaused = false,
                    progress = (position * 1f) / (players[video]?.duration
                        ?: 0)
                )
            )
        }
    }

    override fun seekTo(position: Float, video: PlayItem?) {
        if (video == playingItem) {
            // Turns a fraction into milliseconds, for example 0.5 of a 200,000 ms duration seeks
            // to 100,000.
            players[video]?.seekTo(((players[video]?.duration ?: 0) * position).toLong())
        } else if (!isPlaying(video) || playingItem != video) {
            onProgressListeners[video]?.invoke(
                PlayerState(
                    isPlaying = false,
                    isPaused = false,
                    progress = position
                )
            )
        }
    }

    override fun seekToPositionMillisecond(position: Long, video: PlayItem?, hardSeek: Boolean) {
        // hardSeek moves even an item that is not playingItem and restarts polling. Otherwise
        // other items get a report based on playingItem's duration.
        if (video == playingItem || hardSeek) {
            players[video]?.seekTo(position)
            if (hardSeek) {
                startProgress()
            }
        } else if (!isPlaying(video) || playingItem != video) {
            onProgressListeners[video]?.invoke(
                PlayerState(
                    isPlaying = false,
                    isPaused = false,
                    progress =
                        if (players[playingItem] != null) {
                            position * 1f / players[playingItem]!!.duration
                        } else {
                            0f
                        }
                )
            )
        }
    }

    override fun nextSentence(video: PlayItem?, requestBySystem: Boolean) {
        shiftSub(video, 1)
        eventNextSentence(requestBySystem)
    }

    override fun preSentence(video: PlayItem?, requestBySystem: Boolean) {
        shiftSub(video, -1)
        eventPreSentence(requestBySystem)
    }

    /**
     * Moves one sentence forward for 1 or back for -1 and seeks there. Example of the restart
     * rule: with a sentence starting at 10,000 and the position at 11,500, the gap of 1,500 ms is
     * over 1000, so the same sentence restarts. Sentences are looked up in playingItem's maps,
     * while the seek targets video.
     */
    fun shiftSub(video: PlayItem?, position: Int) {
        var time = lastCookedTextTimes[playingItem]
        // Going back more than a second into the current sentence restarts it instead of moving to the previous one
        val restartCurrent = position == -1 && time != null &&
            (players[video]?.currentPosition?.minus(time.start_time_millis) ?: 0) > 1000
        if (!restartCurrent) {
            // getNeighbor is given the offset and a match on the last sentence's id. No sentence
            // is found when there is no subtitle list or no neighbor.
            val list = cookedTextTimes[playingItem]
            time = if (list != null) {
                // With no sentence reached yet, the next one is the first.
                list.getNeighbor(position) {
                    time != null && it.id == time?.id
                } ?: list.firstOrNull().takeIf { time == null && position == 1 }
            } else {
                null
            }
        }
        time?.let {
            seekToSub(it.start_time_millis, video)
            playingItem?.let { playingItem ->
                lastCookedTextTimes[playingItem] = it }

            // Reapplies the setting so a sentence-repeat range moves to the newly chosen sentence.
            setSetting(video, settings[video] ?: defaultSettings)
        }
    }

    /**
     * Cycles off, file, sentence, then off again. An item with no stored setting falls to the else
     * branch and becomes off, even though the default is file. A null item changes nothing and
     * returns off.
     */
    override fun toggleRepeatMode(video: PlayItem?, requestBySystem: Boolean): RepeatMode {
        var repeatmode: RepeatMode = RepeatMode.off
        video?.let {
            val setting = settings[video]
            repeatmode = when (setting?.repeatMode) {
                RepeatMode.off -> {
                    RepeatMode.file
                }

                RepeatMode.file -> {
                    RepeatMode.sentence
                }

                else -> {
                    RepeatMode.off
                }
            }
            setSetting(
                video,
                (setting ?: defaultSettings).copy(repeatMode = repeatmode)
            )
            eventRepeatMode(repeatmode, requestBySystem)
        }
        return repeatmode
    }

    override fun getSetting(video: PlayItem?): PlayItemSetting? {
        return video?.let {
            settings[video]
        }
    }

    /**
     * The setting is stored twice. The second copy gets a range only in sentence mode with a known
     * sentence, for example a sentence from 4,000 to 7,500 ms loops within that range. Otherwise
     * the range is null, so callProgresses never seeks back.
     */
    override fun setSetting(video: PlayItem?, setting: PlayItemSetting) {
        video?.let {
            settings[video] = setting
            players[video]?.setPlaybackSpeed(setting.speed)
            val lastCookedTextTime = lastCookedTextTimes[video]
            settings[video] = setting.copy(
                playBackStart = if (setting.repeatMode == RepeatMode.sentence
                    && lastCookedTextTime != null
                ) {
                    lastCookedTextTime.start_time_millis
                } else {
                    null
                },
                playBackEnd = if (setting.repeatMode == RepeatMode.sentence
                    && lastCookedTextTime != null
                ) {
                    lastCookedTextTime.end_time_millis
                } else {
                    null
                }
            )
        }
    }

    /**
     * For each item it pauses everything if the item is playingItem, drops every per-item entry
     * and releases its player. If no progress callbacks remain, disposeLevel1 releases all other
     * players. The current play job is always cancelled.
     */
    override fun removeListeners(vararg videos: PlayItem?) {
        for (v in videos) {
            v?.let {
                if (playingItem == it) {
                    stop()
                }
                if (onProgressListeners.containsKey(v)) {
                    onProgressListeners.remove(v)
                }
                if (onReadyListeners.containsKey(v)) {
                    onReadyListeners.remove(v)
                }
                if (isReadies.containsKey(v)) { isReadies.remove(v) }
                if (isBufferings.containsKey(v)) { isBufferings.remove(v) }
                if (lastCookedTextTimes.containsKey(v)) { lastCookedTextTimes.remove(v) }
                if (playItemInfoList.containsKey(v)) { playItemInfoList.remove(v) }
                if (_playerStateFlowList.containsKey(v)) { _playerStateFlowList.remove(v) }
                if (cookedTextTimes.containsKey(v)) { cookedTextTimes.remove(v) }
                if (settings.containsKey(v)) { settings.remove(v) }
                if (players.containsKey(v)) {
                    val player = players[v]
                    player?.seekTo(0)
                    player?.clearMediaItems()
                    player?.release()
                    players.remove(v)
                }
            }
        }
        if (onProgressListeners.isEmpty()) {
            disposeLevel1()
        }
        mediaDownloaderJob.cancel()
    }
    /**
     * Clears every map and releases all players, printing any exception thrown during release.
     * playingItem, isAppOnTop and the lifecycle registration are left as they are.
     */
    override fun clearListeners() {
        onProgressListeners.clear()
        onReadyListeners.clear()
        isReadies.clear()
        isBufferings.clear()
        lastCookedTextTimes.clear()
        playItemInfoList.clear()
        _playerStateFlowList.clear()
        cookedTextTimes.clear()
        settings.clear()
        try {
            for (player in players.values) {
                player.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        players.clear()
        mediaDownloaderJob.cancel()
        onFinishListener = { }
    }

    private fun setPlayingItemUrl(video: PlayItem?) {
        playingItem = video
    }

    /**
     * Marking an item ready also clears its buffering flag.
     */
    private fun setIsReady(video: PlayItem?, ready: Boolean) {
        video?.let {
            isReadies[it] = ready
            isBufferings[it] = false
        }
    }

    private fun setIsBuffering(video: PlayItem?, isBuffering: Boolean) {
        video?.let {
            isBufferings[it] = isBuffering
        }
    }

    /**
     * Receives updateIntervalMillis and the progress fraction with every report.
     */
    override fun setProcessListener(onProgressChanged: (lastProcessUpdate: Long, process: Float) -> Unit) {
        onProgressListener = onProgressChanged
    }

    override fun setMediaBindListener(onMediaBind: (PlayItemInfo) -> Unit) {
        onMediaBindListener = onMediaBind
    }
    override fun setOnFinishedListener(onFinishedListener: (PlayItem) -> Unit) {
        onFinishListener = onFinishedListener
    }

    @Deprecated("use stateflow", ReplaceWith("playerStateFlow(video)"))
    override fun addListener(video: PlayItem?, onProgressChanged: (playerState: PlayerState) -> Unit) {
        video?.let { onProgressListeners[video] = onProgressChanged }
    }

    /**
     * If the item is already ready, the callback runs at once, so a late registration is not
     * missed.
     */
    override fun addOnReady(video: PlayItem?, onReadyListeners: () -> Unit) {
        video?.let { this.onReadyListeners[video] = onReadyListeners
            if (isReadies[video] == true) onReadyListeners() }
    }

    override fun setCookedText(video: PlayItem?, cookedTextTime: List<CookedTextTime>) {
        video?.let { this.cookedTextTimes[video] = cookedTextTime }
    }

    /**
     * Notifies the bind listener now, and again on each READY of the item.
     */
    override fun setPlayItemInfo(video: PlayItem?, playItemInfo: PlayItemInfo) {
        video?.let {
            this.playItemInfoList[video] = playItemInfo
            if (this::onMediaBindListener.isInitialized) onMediaBindListener(playItemInfo)
        }
    }

    override fun getPlayItemInfo(video: PlayItem?): PlayItemInfo? {
        return video?.let { this.playItemInfoList[video] }
    }

    private fun onReadyListenersCall(video: PlayItem?) {
        onReadyListeners[video]?.invoke()
    }

    /**
     * Starts polling while any player runs. Otherwise it publishes one final report.
     */
    private fun setIsPlaying() {
        if (isPlaying) {
            startProgress()
        } else {
            stopLastProgress()
        }
    }

    private fun startProgress() {
        progressJob?.cancel()
        progressJob = null
        // The loop runs at least once and repeats while any player is playing. With the default 10
        // ms it reports about 100 times per second, and ensureActive ends it right after a cancel.
        progressJob = mediaScope.launch {
            do {
                ensureActive()
                callProgresses()
                delay(updateIntervalMillis)
            } while (isPlaying)
        }
    }

    private fun stopLastProgress() {
        callProgresses()
    }

    /**
     * Reports a download percentage as a fraction to playingItem's callback.
     */
    private fun callDownloadProgresses(progress: Int) {
        onProgressListeners[playingItem]?.invoke(
            PlayerState(
                isPlaying = false,
                isPaused = false,
                isDownloading = true,
                progress = progress/100f))
    }

    /**
     * Every value comes from playingItem's player; with no player, positions are 0 and fractions
     * are 0. Example range: with start 4,000 and end 7,500 and the position at 7,520 while
     * playing, it seeks back to 4,000. Sentence progress is clamped to 0..1, so a sentence from
     * 10,000 to 14,000 at 11,000 gives 0.25. The state goes to the callback, the map listener and
     * the flow.
     */
    private fun callProgresses(isPaused: Boolean = false, isSystemEvent:Boolean = false) {
        fun getPercent(long: Long) : Float {
            return players[playingItem]?.let { long * 1f / it.duration } ?: 0f
        }
        val currentPosition = players[playingItem]?.run { this.currentPosition }?:0L
        val bufferPosition = players[playingItem]?.run { this.bufferedPosition }?:0L
        val playBackStart = settings[playingItem]?.playBackStart
        val playBackEnd = settings[playingItem]?.playBackEnd
        if (playBackStart != null
            && playBackEnd != null
            && (currentPosition >= playBackEnd
                || currentPosition < playBackStart)
            && isPlaying(playingItem)
        ) {
            playBackStart.let { players[playingItem]?.seekTo(it) }
        }
        val cookedTextTime = playingItem?.run {
            // Also updates lastCookedTextTimes as a side effect, so polling keeps sentence
            // navigation current.
            findCookedTextByPosition(this, currentPosition)
        }
        val playProgressPercent = getPercent(currentPosition)
        val subtitleStart = cookedTextTime?.start_time_millis ?: 0L
        val subtitleDuration = (cookedTextTime?.end_time_millis ?: 0L) - subtitleStart
        val playerState = PlayerState(
            isPlaying = isPlaying(playingItem),
            isPaused = isPaused,
            isBuffering = isBufferings[playingItem] ?: false,
            isSystemEvent = isSystemEvent,
            progress = playProgressPercent,
            bufferProgress = getPercent(bufferPosition),
            currentPosition = currentPosition,
            cookedTextId = cookedTextTime?.id,
            cookedTextProgress = max(
                min(
                    (currentPosition - subtitleStart)*1f/subtitleDuration,
                    1f), 0f))
        if (this::onProgressListener.isInitialized)
            onProgressListener(updateIntervalMillis, playerState.progress)
        onProgressListeners[playingItem]?.invoke(playerState)
        _playerStateFlowList[playingItem]?.updateAndGet{ playerState }
    }

    /**
     * The binary search requires the list sorted by start with no overlaps. Example: sentences
     * [0,2000) and [3000,5000) with the position at 2500 return null and record the first
     * sentence. An empty list records null.
     */
    private fun findCookedTextByPosition(item: PlayItem, positionMs: Long): CookedTextTime? {
        val cookedTextTimes = cookedTextTimes[item] ?: return null
        // Binary search over the subtitle items; remembers the last item that started before the position
        var left = 0
        var right = cookedTextTimes.size - 1
        var cookedTextTime: CookedTextTime? = null
        while (left <= right) {
            val mid = left + (right - left) / 2
            val currentItem = cookedTextTimes[mid]
            if (positionMs in currentItem.start_time_millis..<currentItem.end_time_millis) {
                lastCookedTextTimes[item] = currentItem
                return currentItem
            }
            if (positionMs < currentItem.start_time_millis) {
                right = mid - 1
            } else {
                left = mid + 1
                cookedTextTime = currentItem
            }
        }
        lastCookedTextTimes[item] = cookedTextTime
        return null
    }

    /**
     * False when the item has no player.
     */
    fun isPlaying(video: PlayItem?): Boolean {
        return players[video]?.isPlaying == true
    }

    /**
     * True if any registered player is playing.
     */
    override val isPlaying: Boolean get() {
        for ((_, value) in players) {
            if (value.isPlaying) {
                return true
            }
        }
        return false
    }

    /**
     * True if any player's position lies strictly between 0 and its duration, whether it is
     * playing or not.
     */
    override val isPaused: Boolean get() {
        for ((_, value) in players) {
            if (value.currentPosition > 0 && value.currentPosition < value.duration) {
                return true
            }
        }
        return false
    }

    /**
     * Applies to every activity of the application, so moving between two activities counts as
     * leaving and returning.
     */
    val lifecycleOwnerCallBacks = object : Application.ActivityLifecycleCallbacks {
        var resumeOnActivityResumed: Boolean = false
        override fun onActivityResumed(activity: Activity) {
            synchronized(focusLock) {
                isAppOnTop = true
            }
            if (resumeOnActivityResumed) {
                // Resumes through a new audio focus request.
                requestToPlay(playingItem, seekToStart = false)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            synchronized(focusLock) {
                isAppOnTop = false
                // Items marked playInBackground neither record a resume flag nor get paused here.
                if (playingItem?.playInBackground != true) {
                    resumeOnActivityResumed = isPlaying
                }
            }
            if (playingItem?.playInBackground != true) {
                pause(playingItem)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    init {
        // Registers application-wide callbacks, which only dispose unregisters.
        context.registerActivityLifecycleCallbacks(lifecycleOwnerCallBacks)
    }

    /**
     * Publishes a final report, clears playingItem, marks items not ready and releases every
     * player. Listeners, settings, flows and the lifecycle registration stay.
     */
    fun disposeLevel1() {
        setIsPlaying()
        setPlayingItemUrl(null)
        players.forEach { (video, player) ->
            setIsReady(video, false)
            player.seekTo(0)
            player.clearMediaItems()
            player.release()
        }
        players = mutableMapOf()
        mediaDownloaderJob.cancel()
    }

    /**
     * After this, both scopes are cancelled, so later play or prepare calls launch coroutines that
     * never run their bodies.
     */
    override fun dispose() {
        setIsPlaying()
        setPlayingItemUrl(null)
        mediaJob.cancel()
        mediaScope.cancel()
        context.unregisterActivityLifecycleCallbacks(lifecycleOwnerCallBacks)
        if (SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        }
        mediaDownloaderJob.cancel()
        players.forEach { (video, player) ->
            setIsReady(video, false)
            player.clearMediaItems()
            player.release()
        }
        players = mutableMapOf()
    }

    /**
     * True only for an item with a non-empty subtitle list.
     */
    override fun haveSubtitle(video: PlayItem?): Boolean {
        return cookedTextTimes.containsKey(video) && (cookedTextTimes[video]?.size?:0) > 0
    }

    /**
     * Created only on API 26 and above. It requests full gain, accepts delayed gain so
     * requestToPlay can receive DELAYED, and reports changes on the main handler. On older
     * versions it is null, and requestToPlay plays without focus.
     */
    val focusRequest: AudioFocusRequest? =
        if (SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(AUDIOFOCUS_GAIN).run {
                setAudioAttributes(AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_GAME)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    build()
                })
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener(this@VideoControllerImpl, handler)
                build()
            }
        } else null


    /**
     * Each helper maps a controller action to an event name. byNotification selects the trigger
     * location.
     */
    private fun eventNextSentence(byNotification: Boolean) {
        eventMediaControllerClick("next_sentence", byNotification)
    }
    private fun eventPreSentence(byNotification: Boolean) {
        eventMediaControllerClick("prev_sentence", byNotification)
    }

    private fun eventPause(byNotification: Boolean) {
        eventMediaControllerClick("pause", byNotification)
    }

    private fun eventResume(byNotification: Boolean) {
        eventMediaControllerClick("play", byNotification)
    }
    private fun eventRepeatMode(repeatMode: RepeatMode, byNotification: Boolean) {
        val action = when(repeatMode) {
            RepeatMode.file -> "repeat_file"
            RepeatMode.sentence -> "repeat_sentence"
            else -> "repeat_non"
        }
        eventMediaControllerClick(action, byNotification)
    }

    /**
     * Logs only when playingItem has PlayItemInfo; otherwise the event is dropped.
     */
    private fun eventMediaControllerClick(action: String, byNotification: Boolean) {
        if (playingItem !== null) {
            val playItemInfo = playItemInfoList[playingItem] ?: return
            eventTracker.trackMediaControllerClick(
                action = action,
                triggerLocation = if (byNotification) "notification" else "player_screen",
                parentSessionId = playItemInfo.sessionId,
                parentSessionName = playItemInfo.title
            )
        }
    }


}
