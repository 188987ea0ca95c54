/*
 * Plays one media item either as an audio panel or as a video surface with controls laid over it,
 * driven by the VideoController that LocalVideoControllerInfo provides. MediacastPlayer asks that
 * controller for the item's player, registers callbacks and starts playback once per item. It then
 * hands the player object down to Audio or Video. Playing, progress and buffering flags come from
 * the controller's per-item state flow, while duration and position are read from the player
 * itself once it is a media3 Player. Until a player exists, Video shows a download progress bar in
 * its place.
 */
package valsalio.amooz.feature_mediacast.component

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import valsalio.amooz.common.component.RoundedLinearProgressIndicator
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import unnamed.MediacastAudioControllers
import unnamed.MediacastSimpleAudioControllers
import unnamed.MediacastVideoController
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared.screen.mediatest.MediaTestScreen
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.VideoController

@Composable
fun MediacastPlayer(
    playItem: PlayItem,
    downloadProgress: Int,
    isAudio: Boolean = false,
    autoPlay: Boolean = true,
    isMultipleMode: Boolean = false,
    isFullView: Boolean = false,
    screenMode: ScreenMode,
    mediaPlaybackSpeed: Float,
    scrollType: ScrollType,
    repeatMode: RepeatMode,
    onSpeedSelected: (Float) -> Unit,
    toggleFullScreen: () -> Unit,
    toggleRotation: () -> Unit,
    toggleScrollType: () -> Unit,
    toggleRepeatMode: () -> Unit,
    togglePlayer: () -> Unit,
    nextVideoSuggestion: (@Composable () -> Unit)? = null,
    onControllersVisibilityChanged: (isControllerVisible: Boolean) -> Unit,
) {
    // The controller is nullable. With no provider, every controller call below is skipped and the
    // child views fall back to their false, zero or null defaults.
    val localVideoControllerInfo: VideoController? = LocalVideoControllerInfo.current
    // Keyed on playItem, so a new item starts from whatever player the controller already holds
    // for it, which may be null. The onReady callback below later overwrites this state, and that
    // write recomposes the Audio or Video branch with the real player.
    val playerInfo = remember(playItem) { mutableStateOf(localVideoControllerInfo?.player(playItem)) }
    // Restarts only when playItem changes. autoPlay and isMultipleMode are read when the effect
    // starts, so later changes to them do not call play again. The two callbacks are registered
    // before play is called.
    LaunchedEffect(playItem) {
        localVideoControllerInfo?.addListener(video = playItem, onProgressChanged = { })
        // Despite its parameter name, this callback only fetches the player again and stores it.
        // That store is what replaces the download overlay with the video view.
        localVideoControllerInfo?.addOnReady(video = playItem, onProgressChanged = {
            playerInfo.value = localVideoControllerInfo.player(playItem)
        })

        localVideoControllerInfo?.play(
            video = playItem,
            playOnReady = autoPlay,
            isMultipleMode = isMultipleMode,
        )
    }

    // The audio branch receives neither screenMode nor the repeatMode parameter. It keeps its own
    // repeat mode per item and its own collapsed or expanded state.
    if (isAudio) {
        Audio(
            item = playItem,
            downloadProgress = downloadProgress,

            scrollType = scrollType,
            player = playerInfo.value,
            mediaPlaybackSpeed = mediaPlaybackSpeed,

            onSpeedSelected = onSpeedSelected,
            toggleScrollType = toggleScrollType,
            togglePlayer = togglePlayer
        )

    } else {
        Video(
            item = playItem,
            downloadProgress = downloadProgress,

            player = playerInfo.value,
            mediaPlaybackSpeed = mediaPlaybackSpeed,

            screenMode = screenMode,
            scrollType = scrollType,
            repeatMode = repeatMode,

            toggleFullScreen = toggleFullScreen,
            toggleRotation = toggleRotation,
            toggleScrollType = toggleScrollType,
            toggleRepeatMode = toggleRepeatMode,
            toggle = togglePlayer,
            onSpeedSelected = onSpeedSelected,
            nextVideoSuggestion = nextVideoSuggestion,
            onControllersVisibilityChanged = onControllersVisibilityChanged
        )
    }
}

/**
 * Shows the expanded audio controls or a compact bar, and vertical drags switch between them.
 * player is typed Any? and cast to media3 Player for duration and position; when it is null, both
 * read as 0.
 */
@Composable
private fun Audio(
    item: PlayItem,
    downloadProgress: Int,
    scrollType: ScrollType,
    player: Any?,
    mediaPlaybackSpeed: Float,

    onSpeedSelected: (Float) -> Unit,
    toggleScrollType: () -> Unit,
    togglePlayer: () -> Unit,
) {
    val localVideoControllerInfo: VideoController? = LocalVideoControllerInfo.current
    // This is read once per item from its settings and falls back to RepeatMode.file. After that it
    // changes only through the value returned by toggleRepeatMode.
    val repeatMode = remember(item) {
        mutableStateOf(
            localVideoControllerInfo?.getSetting(item)?.repeatMode ?: RepeatMode.file
        )
    }
    // Null when there is no controller, in which case isPlaying, progress and isBuffering fall
    // back to false, 0f and false.
    val playerState = localVideoControllerInfo?.playerStateFlow(item)?.collectAsState()
    // Set by the expanded controls' onSeek and cleared by their onSeekFinished. While it is true,
    // vertical drags are ignored, so a seek gesture does not collapse the panel.
    val isSeeking = remember { mutableStateOf(false) }
    // Not keyed on item, so a collapsed panel stays collapsed when the item changes within the
    // same composition. The panel starts expanded.
    val isFullView = remember { mutableStateOf(true) }

    AnimatedContent(
        targetState = isFullView.value,
        modifier = Modifier
            .padding(top = 16.dp)
            .shadow(
                elevation = 16.dp,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(MainTheme.colors.whiteFlexible)
            .pointerInput(Unit) {
                // Dragging down collapses the controllers, dragging up expands them, unless seeking
                var dragStarted = false
                // The pointerInput key is Unit, so this detector is set up once. It still sees
                // current values because it reads isSeeking and isFullView through their State
                // objects. dragStarted is decided only at drag start, so a drag that began during
                // a seek stays ignored for its whole length.
                detectVerticalDragGestures(
                    onDragStart = {
                        if (!isSeeking.value) {
                            // Only a drag that starts while no seek is in progress can change the
                            // view.
                            dragStarted = true
                        }
                    },
                    onDragEnd = {
                        dragStarted = false
                    },
                    onDragCancel = {
                        dragStarted = false
                    },
                    onVerticalDrag = { change, drag ->
                        if (dragStarted && !isSeeking.value) {
                            // The sign of each drag event decides the view, and the last nonzero
                            // one wins. For example, +6 px collapses and a following −4 px in the
                            // same gesture expands again; a 0 px event changes nothing.
                            if (drag > 0) {
                                isFullView.value = false
                            } else if (drag < 0) {
                                isFullView.value = true
                            }
                        }
                    }
                )
            },
        label = ""
    ) {
        // it is the state AnimatedContent is rendering, so during the transition the outgoing and
        // incoming contents each draw their own variant.
        if (it) {
            // Duration and position are read straight from the player during composition rather
            // than from observable state. They therefore refresh only when this recomposes, for
            // instance on a new playerState emission.
            MediacastAudioControllers(
                modifier = Modifier,
                isPlaying = playerState?.value?.isPlaying ?: false,
                progress = playerState?.value?.progress ?: 0f,

                isLoading = playerState?.value?.isBuffering ?: false,

                scrollType = scrollType,

                duration = (player as Player?)?.duration ?: 0L,
                position = (player as Player?)?.currentPosition ?: 0L,

                repeatMode = repeatMode.value,
                speed = mediaPlaybackSpeed,

                togglePlayer = togglePlayer,
                toggleScrollType = toggleScrollType,
                toggleRepeatMode = {
                    repeatMode.value = localVideoControllerInfo
                        ?.toggleRepeatMode(item) ?: RepeatMode.file
                },
                nextSentence = {
                    localVideoControllerInfo?.nextSentence(item)
                },
                preSentence = {
                    localVideoControllerInfo?.preSentence(item)
                },
                onSeek = {
                    isSeeking.value = true
                    localVideoControllerInfo?.seekTo(it, item)
                },
                onSeekFinished = {
                    isSeeking.value = false
                },
                onSpeedSelected = onSpeedSelected
            )
        } else {
            // Tapping anywhere on the compact bar expands the panel again. Its onSeek does not set
            // isSeeking.
            MediacastSimpleAudioControllers(
                modifier = Modifier.clickableNoRipple {
                    isFullView.value = true
                },

                isPlaying = playerState?.value?.isPlaying ?: false,
                progress = playerState?.value?.progress ?: 0f,

                duration = (player as Player?)?.duration ?: 0L,
                position = (player as Player?)?.currentPosition ?: 0L,

                toggle = togglePlayer,
                onSeek = {
                    localVideoControllerInfo?.seekTo(it, item)
                }
            )
        }
    }
}

/**
 * BoxWithConstraints exposes maxWidth and maxHeight, which size the video and the layers drawn
 * over it. Video, controller and suggestion are stacked in draw order, all centred.
 */
@Composable
private fun Video(
    item: PlayItem,
    downloadProgress: Int,

    player: Any?,
    mediaPlaybackSpeed: Float,

    screenMode: ScreenMode,
    scrollType: ScrollType,
    repeatMode: RepeatMode,

    toggleFullScreen: () -> Unit,
    toggleRotation: () -> Unit,
    toggleScrollType: () -> Unit,
    toggleRepeatMode: () -> Unit,
    toggle: () -> Unit,
    onSpeedSelected: (Float) -> Unit,
    nextVideoSuggestion: (@Composable () -> Unit)? = null,
    onControllersVisibilityChanged: (isControllerVisible: Boolean) -> Unit,
) {
    val context = LocalContext.current

    BoxWithConstraints(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {

        // The overlay shows while player is not a Player, null included. When the player arrives,
        // it shrinks away after a 50 ms delay.
        AnimatedVisibility(
            visible = player !is Player,
            exit = shrinkVertically(animationSpec = tween(delayMillis = 50)),
        ) {
            DownloadProgressOverlay(downloadProgress = downloadProgress)
        }
        (player as? Player)?.let { safePlayer ->
            val videoFormat = (safePlayer as ExoPlayer).videoFormat
            // Width and height fall back to 1 when no format is known yet, which gives a temporary
            // ratio of 1f. That value is discarded because of the early return below.
            val videoWidth = videoFormat?.width ?: 1
            val videoHeight = videoFormat?.height ?: 1
            val aspectRatio = videoWidth * 1.0f / videoHeight
            // Width-limited height, capped by the available height. For example, 1920×1080 gives a
            // ratio of about 1.778; with maxWidth 360 dp this is 202.5 dp, but with maxHeight 150
            // dp it becomes 150 dp.
            val calculatedHeight = minOf(maxWidth.value / aspectRatio, maxHeight.value).dp

            // Nothing is shown until the video format is known
            if (videoFormat == null) return@let

            // The factory builds the PlayerView once. update reapplies the same settings on every
            // recomposition, so a different safePlayer instance gets attached to the existing
            // view. The view's built-in controller is turned off because the Compose controller is
            // drawn on top.
            AndroidView(
                factory = {
                    PlayerView(context).apply {
                        hideController()
                        useController = false
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                        this.player = safePlayer
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(calculatedHeight)
                    .aspectRatio(aspectRatio, matchHeightConstraintsFirst = true),
                update = {
                    it.apply {
                        hideController()
                        useController = false
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                        this.player = safePlayer
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                }
            )

            // Drawn after the video with the same height, so it covers the video exactly. Duration
            // comes from the player here, while position comes from the state flow inside, unlike
            // in Audio.
            MediacastVideoControllerSelfControl(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(calculatedHeight),
                playItem = item,
                duration = (player as Player?)?.duration ?: 0L,
                screenMode = screenMode,
                scrollType = scrollType,
                repeatMode = repeatMode,
                mediaPlaybackSpeed = mediaPlaybackSpeed,

                toggleFullScreen = toggleFullScreen,
                toggleRotation = toggleRotation,
                toggleScrollType = toggleScrollType,
                toggleRepeatMode = toggleRepeatMode,
                toggle = toggle,
                onSpeedSelected = onSpeedSelected,
                onControllersVisibilityChanged = onControllersVisibilityChanged
            )
            // The suggestion appears only in normal screen mode. Drawn last at the same height, it
            // sits above both the video and the controller.
            if (nextVideoSuggestion != null && screenMode == ScreenMode.normal) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(calculatedHeight)
                ) {
                    nextVideoSuggestion()
                }
            }
        }
    }
}

/**
 * Connects one item's observed player state and its sentence-step and seek actions to
 * MediacastVideoController. All toggles and the speed callback are passed through unchanged. With
 * no controller, the flags read false, positions read 0 and the actions do nothing.
 */
@Composable
fun MediacastVideoControllerSelfControl(
    modifier: Modifier = Modifier,
    playItem: PlayItem,
    duration: Long,
    screenMode: ScreenMode,
    scrollType: ScrollType,
    repeatMode: RepeatMode,
    mediaPlaybackSpeed: Float,

    onSpeedSelected: (Float) -> Unit,
    toggleFullScreen: () -> Unit,
    toggleRotation: () -> Unit,
    toggleScrollType: () -> Unit,
    toggleRepeatMode: () -> Unit,
    toggle: () -> Unit,
    onControllersVisibilityChanged: (isControllerVisible: Boolean) -> Unit,
) {
    val localVideoControllerInfo: VideoController? = LocalVideoControllerInfo.current
    val playerState = localVideoControllerInfo?.playerStateFlow(playItem)?.collectAsState()

    MediacastVideoController(
        modifier = modifier,

        isPlaying = playerState?.value?.isPlaying ?: false,
        progress = playerState?.value?.progress ?: 0f,
        bufferProgress = playerState?.value?.bufferProgress ?: 0f,
        isBuffering = playerState?.value?.isBuffering ?: false,
        duration = duration,
        position = playerState?.value?.currentPosition ?: 0L,
        repeatMode = repeatMode,
        screenMode = screenMode,
        scrollType = scrollType,
        mediaPlaybackSpeed = mediaPlaybackSpeed,

        toggle = toggle,
        toggleFullScreen = toggleFullScreen,
        toggleRepeatMode = toggleRepeatMode,
        toggleRotation = toggleRotation,
        toggleScrollType = toggleScrollType,
        onSpeedSelected = onSpeedSelected,
        nextSentence = {
            localVideoControllerInfo?.nextSentence(playItem)
        },
        preSentence = {
            localVideoControllerInfo?.preSentence(playItem)
        },
        onControllersVisibilityChanged = onControllersVisibilityChanged,
        onSeek = {
            localVideoControllerInfo?.seekTo(it, playItem)
        }
    )
}

/**
 * Integer division truncates toward zero and minutes are not wrapped into hours. For example,
 * 125,999 ms gives 125 s, shown as "02:05", and 3,700,000 ms gives "61:40".
 */
fun formatMediaPosition(positionMs: Long): String {
    val totalSeconds = positionMs / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * The preview device is 1920×1080 px at 240 dpi, which is 1280×720 dp. It renders MediaTestScreen
 * with an empty content block.
 */
@Composable
@Preview(device = "spec:width=1920px,height=1080px,dpi=240", showSystemUi = true, showBackground = true)
fun MediacastVideoPlayerPreview() {
    MediaTestScreen {

    }
}

/**
 * Stands in the video's place until a player is ready: a bar filled to [downloadProgress] percent.
 */
@Composable
private fun DownloadProgressOverlay(downloadProgress: Int) {
    // Always 16:9 and black, whatever the eventual video's ratio.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // Percent is turned into a fraction, so 45 becomes 0.45. The value is not clamped here,
        // and the bar spans 60% of the width.
        RoundedLinearProgressIndicator(
            progress = downloadProgress / 100f,
            modifier = Modifier.fillMaxWidth(0.6f),
            color = MainTheme.colors.whiteFix,
            backgroundColor = MainTheme.colors.grey1
        )
    }
}
