/*
 * Renders a video tile in Compose that shows a download or loading placeholder until the shared
 * video controller hands back a Player, then swaps in a PlayerView with a tap-to-toggle surface, a
 * thin seek bar and a fading play button. VideoPlayer drives everything: it subscribes to the
 * controller for the given playItem, copies each PlayerState it reports into local state, and
 * feeds the progress, buffer and isPlaying values down to VideoLinearSeekBar and VideoPlayButton.
 * Touch input flows back up the same path, as seek fractions and play, pause or resume calls sent
 * to the controller for playItem. The player, the player state and the autoplay flag are keyed on
 * playItem, so handing a different item to the same call site starts them over.
 */
package valsalio.amooz.feature_shared

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.BoxLtr
import valsalio.amooz.common_domain.model.PlayerState
import valsalio.amooz.feature_shared_domain.PlayItem

/**
 * Circular play or pause button drawn over the video. isPlaying only picks the icon, and
 * visibility comes separately from visible, so a caller can show either icon.
 */
@Composable
fun VideoPlayButton(
    modifier: Modifier,
    visible: Boolean,
    isPlaying: Boolean,
    onClick: () -> Unit,
) {
    // Fade-in starts from 40% alpha rather than zero, and fade-out waits 200 ms and then runs 250
    // ms, so the button lingers about 450 ms after visible turns false. Content stays composed
    // during that exit, so in VideoPlayer, where visible is !isPlaying, the pause icon is what
    // shows while it fades.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(initialAlpha = 0.4f),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 250, delayMillis = 200)
        ),
    ) {
        // The tag lets UI tests find the button, and the circle background is drawn behind the 48
        // dp icon.
        val modifierAuto = Modifier
            .testTag("TEXT_WITH_VIDEO_TTS")
            .background(
                shape = CircleShape,
                color = MainTheme.colors.blackTransparent1
            )
        IconButton(
            onClick = { onClick() },
            modifier = modifierAuto,
        ) {
            // ContentScale.Inside never scales the drawable up, only down to fit the 48 dp box.
            Image(
                painter = painterResource(
                    id =
                    if (isPlaying) R.drawable.ic_pause
                    else R.drawable.ic_play
                ),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Inside,
            )
        }
    }
}

/**
 * Horizontal seek bar that draws track, buffer and progress lines and turns taps and drags into
 * fractions from 0 to 1. It holds no position of its own: the drawn progress comes only from the
 * progress argument, so the caller must feed the updated value back for the bar to move.
 */
@Composable
fun VideoLinearSeekBar(
    modifier: Modifier,
    progress: Float,
    bufferProgress: Float? = null,
    backgroundColor: Color = MainTheme.colors.blackTransparent1,
    progressColor: Color = MainTheme.colors.whiteFix,
    bufferColor: Color = MainTheme.colors.blackTransparent1,
    strokeWidth: Dp = 4.dp,
    verticalAlignment: Alignment.Vertical = Alignment.Bottom,
    onSeekFinished: (progress: Float) -> Unit = {},
    onSeek: (progress: Float) -> Unit,
) {
    // Measured width in pixels, zero until the first layout pass; every touch x is divided by it
    // to get a fraction.
    val width = remember {
        mutableIntStateOf(0)
    }
    BoxLtr(
        modifier = modifier
            .onSizeChanged {
                width.value = it.width
            }
            .height(24.dp)
            .pointerInput(width.value) {
                // pointerInput is keyed on the width, so a size change restarts this gesture loop.
                // Each gesture reports onSeek on the first press and on every move, and
                // onSeekFinished once at its end.
                awaitEachGesture {
                    // This local shadows the progress parameter, so it holds only the touch
                    // position of the current gesture; the drawing code below still reads the
                    // parameter.
                    var progress = 0f
                    val down = awaitFirstDown()

                    // Example: on a 400 px wide bar a press at x = 100 gives 0.25; coerceIn clamps
                    // points past either edge, so a drag to x = 450 gives 1.
                    progress = (down.position.x / width.value).coerceIn(0f, 1f)
                    onSeek(progress)

                    // Wait for drag events.
                    awaitTouchSlopOrCancellation(down.id) { change, _ ->
                        change.consume()
                        progress = (change.position.x / width.value).coerceIn(0f, 1f)
                        onSeek(progress)
                    }
                        .also {
                            // A null result means no drag began, so the gesture ends here as a tap
                            // and reports the position of the first press.
                            if (it == null) {
                                onSeekFinished(progress)
                                // released or cancelled before the touch slop was reached
                                return@awaitEachGesture
                            }
                        }

                    // handle drag event.
                    var change = awaitPointerEvent().changes.firstOrNull()
                    // Loops until the first pointer of the event lifts or the event has no
                    // changes; consuming each change keeps parents from also handling the drag.
                    while (change != null && change.pressed) {
                        progress = (change.position.x / width.value).coerceIn(0f, 1f)
                        onSeek(progress)
                        change.consume()
                        change = awaitPointerEvent().changes.firstOrNull()
                    }

                    // Reached after the finger lifts, so the last reported position is passed as
                    // the final value.
                    onSeekFinished(progress)
                }

            }
            .drawBehind {
                // CenterVertically puts the line at mid-height; any other alignment, Top included,
                // puts it on the bottom edge, inset by half the stroke so the whole stroke stays
                // inside the box. Example: a 24 dp box with a 4 dp stroke gives y = 22 dp, so the
                // line covers 20 to 24 dp.
                val startY = when (verticalAlignment) {
                    Alignment.CenterVertically -> {
                        size.height / 2
                    }

                    else -> {
                        size.height - strokeWidth.toPx() / 2f
                    }
                }
                // The full-width track is drawn first, so the buffer and progress lines paint over
                // it in that order.
                drawLine(
                    color = backgroundColor,
                    start = Offset(
                        x = 0f,
                        y = startY,
                    ),
                    end = Offset(
                        x = size.width,
                        y = startY,
                    ),
                    strokeWidth.toPx(),
                    cap = StrokeCap.Round
                )
                // A null or zero buffer fraction draws nothing; otherwise the line runs from the
                // left edge to that fraction of the width, so 0.6 on a 400 px bar ends at 240 px.
                if (bufferProgress != null && bufferProgress > 0) {
                    drawLine(
                        color = bufferColor,
                        start = Offset(
                            x = 0f,
                            y = startY,
                        ),
                        end = Offset(
                            x = size.width * bufferProgress,
                            y = startY,
                        ),
                        strokeWidth.toPx(),
                        cap = StrokeCap.Round
                    )
                }
                // Reads the parameter, not the gesture's local variable; skipping at zero avoids a
                // round-capped dot at the start of an empty bar.
                if (progress == 0f) return@drawBehind
                drawLine(
                    color = progressColor, start = Offset(
                        x = 0f,
                        y = startY
                    ),
                    end = Offset(
                        x = size.width * progress,
                        y = startY,
                    ),
                    strokeWidth = strokeWidth.toPx(),
                    cap = StrokeCap.Round,
                )
            }
    ) {
    }
}

/**
 * Shows one PlayItem through the controller from LocalVideoControllerInfo. downloadProgress is a
 * percentage used only while no Player exists yet, and onClick, when given, replaces the built-in
 * toggle on both the video surface and the button.
 */
@Composable
fun VideoPlayer(
    playItem: PlayItem,
    downloadProgress: Int,
    autoPlay: Boolean = true,
    muted: Boolean = false,
    isActionEnabled: Boolean = true,
    shape: Shape = RoundedCornerShape(16.dp),
    eventResourcePlayed: () -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    // May be null; every use goes through a safe call, so without a controller nothing is
    // requested and the placeholder stays up.
    val controller = LocalVideoControllerInfo.current
    val playerState = remember(playItem) {
        mutableStateOf(PlayerState())
    }
    // Seeded with whatever the controller already holds for this item, which decides below whether
    // play has to be requested.
    val player = remember(playItem) { mutableStateOf(controller?.player(playItem)) }
    // Saveable, so it survives recreation of the screen and the item auto-plays at most once for a
    // given playItem, even when the effect runs again.
    val autoPlayShowed = rememberSaveable(playItem) {
        mutableStateOf(false)
    }
    // Keyed on playItem, this runs when entering composition and again whenever a different
    // playItem arrives for the same call site.
    DisposableEffect(key1 = playItem) {
        controller?.addListener(
            playItem
        ) {
            // Each PlayerState the controller reports replaces the local one, which recomposes the
            // seek bar and the play button.
            playerState.value = it
        }
        controller?.addOnReady(
            playItem
        ) {
            // Once the item is ready the Player is fetched again, which swaps the placeholder for
            // the video, and mute is applied by setting volume to 0 or 1.
            player.value = controller.player(playItem)
            (player.value as? Player)?.volume = if (muted) 0f else 1f
        }
        // Play is requested only while no player exists yet; playOnReady is true just on the first
        // showing with autoPlay on, and the flag is set right after so later runs load without
        // starting playback.
        if (player.value == null) {
            controller?.play(
                video = playItem,
                playOnReady = autoPlay && !autoPlayShowed.value,
            )
            autoPlayShowed.value = true
        }
        onDispose { }
    }
    // Captured here so the AndroidView factory can build the PlayerView with the current context.
    val ctx = LocalContext.current

    // Picks an action from the controller's state. While playing, it pauses if this item is the
    // one playing, else stops the other and plays this one; while paused, it resumes this item or
    // switches to it; otherwise it plays it fresh. eventResourcePlayed fires on every branch
    // except a pause, and nothing happens when isActionEnabled is false.
    fun toggle() {
        if (isActionEnabled) {
            if (controller?.isPlaying == true) {
                if (controller.playingItem == playItem) {
                    controller.pause(
                        video = playItem,
                    )
                } else {
                    controller.stop()
                    controller.play(
                        video = playItem,
                    )
                    eventResourcePlayed()
                }
            } else if (controller?.isPaused == true) {
                if (controller.playingItem == playItem) {
                    controller.resume(
                        video = playItem,
                    )
                } else {
                    controller.stop()
                    controller.play(
                        video = playItem,
                    )
                }
                eventResourcePlayed()
            } else {
                controller?.play(
                    video = playItem,
                )
                eventResourcePlayed()
            }
        }
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Placeholder with a fixed 2:1 ratio, visible until player.value is a Player; its collapse
        // starts after 50 ms.
        AnimatedVisibility(
            visible = player.value !is Player,
            exit = shrinkVertically(
                animationSpec = tween(delayMillis = 50)
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f)
                    .clip(shape)
                    .background(MainTheme.colors.grey3),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The angle cycles linearly from 0 to 360 every 2000 ms and is used only by the
                // determinate indicator below.
                val infiniteTransition = rememberInfiniteTransition()
                val angle by infiniteTransition.animateFloat(
                    initialValue = 0F,
                    targetValue = 360F,
                    animationSpec = infiniteRepeatable(
                        animation = tween(2000, easing = LinearEasing)
                    ), label = ""
                )
                // At exactly 100 the indeterminate spinner shows with the loading text; below that
                // a rotating arc shows the percentage, so 40 draws 0.4 of the circle.
                if (downloadProgress == 100) {
                    CircularProgressIndicator(
                        color = MainTheme.colors.whiteFix,
                        backgroundColor = MainTheme.colors.whiteTransparent,
                    )
                } else {
                    CircularProgressIndicator(
                        progress = downloadProgress / 100f,
                        modifier = Modifier.graphicsLayer { rotationZ = angle },
                        color = MainTheme.colors.whiteFix,
                        backgroundColor = MainTheme.colors.whiteTransparent,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(
                        id = if (downloadProgress == 100)
                            R.string.loading
                        else R.string.downloading_with_dots
                    ),
                    style = MainTheme.typography.faSubTagOpposite.copy(
                        color = MainTheme.colors.whiteFix
                    )
                )
            }
        }
        // Starts at 2, the same ratio as the placeholder, and is replaced once the player reports
        // a video format, so 1920 by 1080 gives about 1.78.
        val videoRatio = remember {
            mutableFloatStateOf(2f)
        }
        if (player.value is Player) {
            (player.value as ExoPlayer).videoFormat?.let { format ->
                videoRatio.value = (1f * format.width) / (1f * format.height)
            }
            // Fills the width at the video's ratio, trying the incoming height limit first. The
            // click uses a remembered interaction source and no indication, so taps show no
            // ripple; they go to onClick when given, else to toggle.
            val modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(
                        ratio = videoRatio.value,
                        matchHeightConstraintsFirst = true
                    )
                    .composed {

                        val interactionSource = remember {
                            MutableInteractionSource()
                        }
                        Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = true,
                            onClick = {
                                if (onClick != null)
                                    onClick()
                                else
                                    toggle()
                            },
                        )
                    }
            // PlayerView without its built-in controls; zoom resize mode crops the frame to fill
            // the view rather than letterboxing it.
            AndroidView(
                factory = {
                    PlayerView(ctx)
                        .apply {
                            hideController()
                            useController = false
                            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            // The factory runs once per AndroidView. The update block below
                            // rebinds the view when player.value changes to another Player.
                            this.player = player.value as? Player?
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                },
                update = { view ->
                    view.player = player.value as? Player?
                },
                modifier = modifier,
            )
            // Pinned to the bottom of the video. The 10 dp height here is outermost, so the seek
            // bar's own 24 dp height is held to 10 dp. Each seek position goes to the controller
            // at once, and onSeekFinished keeps its empty default.
            VideoLinearSeekBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(10.dp),
                progress = playerState.value.progress,
                bufferProgress = playerState.value.bufferProgress,
                onSeek = {
                    controller?.seekTo(
                        position = it,
                        video = playItem,
                    )
                },
            )
            // Shown only while not playing, so it normally draws the play icon.
            VideoPlayButton(
                modifier = Modifier,
                visible = !playerState.value.isPlaying,
                isPlaying = playerState.value.isPlaying,
                onClick = {
                    if (onClick != null)
                        onClick()
                    else
                        toggle()
                }
            )
        }
    }
}

/**
 * Preview with autoplay off, muted and download progress at zero, so the placeholder shows an
 * empty progress arc until a player is available.
 */
@Preview
@Composable
fun VideoPlayerPreview() {
    VideoPlayer(
        playItem = PlayItem(
            url = "https://media.example/IMG_4097_ac4933b9ea.MP4?width=null&height=null&ext=.MP4",
        ),
        downloadProgress = 0,
        autoPlay = false,
        muted = true,
    )
}
