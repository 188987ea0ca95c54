/*
 * Draws a tappable overlay of playback controls on top of a video and decides when that overlay is
 * shown or hidden. Visibility lives in remembered state together with the time it was last shown,
 * and every change is reported through onControllersVisibilityChanged. Most control buttons call
 * their callback and then mark the overlay visible and restart the 3000 ms hide timer. Buffering
 * changes, taps on the empty area and an open speed menu also feed into the same visibility flag
 * that AnimatedVisibility reads.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.CircularProgressIndicator
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.model.media.MediaPlaybackSpeed
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common.model.media.getSpeed
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.isAutoRotateEnabled
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.feature_mediacast.R
import valsalio.amooz.feature_mediacast.component.PlaybackSpeedButton
import valsalio.amooz.feature_mediacast.component.formatMediaPosition
import valsalio.amooz.feature_mediacast.model.ScreenMode
import valsalio.amooz.feature_shared.VideoLinearSeekBar

/**
 * Stateless about playback: every media value comes in as a parameter and every action goes out
 * through a callback. Only overlay visibility, the last-shown time and the speed-menu flag are
 * held here, in remembered state that survives recomposition but resets when the composable leaves
 * composition.
 */
@Composable
fun MediacastVideoController(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    progress: Float,
    bufferProgress: Float,
    isBuffering: Boolean,
    duration: Long,
    position: Long,
    repeatMode: RepeatMode,
    screenMode: ScreenMode,
    scrollType: ScrollType,
    mediaPlaybackSpeed: Float,
    onSpeedSelected: (Float) -> Unit,
    toggle: () -> Unit,
    toggleFullScreen: () -> Unit,
    toggleRepeatMode: () -> Unit,
    toggleRotation: () -> Unit,
    toggleScrollType: () -> Unit,
    nextSentence: () -> Unit,
    preSentence: () -> Unit,
    onControllersVisibilityChanged: (Boolean) -> Unit,
    onSeek: (Float) -> Unit,
) {
    // Read during composition so it can be passed to isAutoRotateEnabled when deciding whether the
    // rotation button is shown.
    val context = LocalContext.current

    // remembered so the initial callback fires only once
    val isControllersVisible = remember {
        // The overlay starts visible, so it appears as soon as the controller enters composition,
        // and the hide timer counts from that first composition.
        onControllersVisibilityChanged(true)
        mutableStateOf(true)
    }
    // Sampled again on every recomposition, while lastVisibleTime keeps its first value until some
    // interaction or buffering start updates it.
    val currentTime = System.currentTimeMillis()
    val lastVisibleTime = remember {
        mutableStateOf(System.currentTimeMillis())
    }
    // True only between PlaybackSpeedButton opening its option menu and dismissing it.
    val onShowPlaybackSpeedMenu = remember {
        mutableStateOf(false)
    }
    // If 3 seconds have passed since the controllers were shown while playing -> hide
    if (currentTime - lastVisibleTime.value >= 3000 && isPlaying) {
        // The check runs only while composing, so hiding happens on the first recomposition after
        // the 3000 ms mark, for example when a new position or progress value arrives.
        // lastVisibleTime is not reset here, so the callback reports false again on each later
        // recomposition until something shows the controls.
        isControllersVisible.value = false
        onControllersVisibilityChanged(isControllersVisible.value)
    }


    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // Keyed on isBuffering, so it runs once per change of that flag. isPlaying is the value
        // from the composition that launched it. When buffering starts on a hidden overlay, the
        // overlay is shown and the timer restarts. When buffering ends while the overlay is
        // visible, it hides at once, but only if playing. A paused video keeps its controls.
        LaunchedEffect(isBuffering) {
            if (isBuffering && !isControllersVisible.value) {
                isControllersVisible.value = true
                onControllersVisibilityChanged(isControllersVisible.value)
                lastVisibleTime.value = System.currentTimeMillis()
            } else if (!isBuffering && isControllersVisible.value) {
                if (isPlaying) {
                    isControllersVisible.value = false
                    onControllersVisibilityChanged(isControllersVisible.value)
                }
            }
        }
        // Empty tap target covering the whole controller, declared before the overlay so the
        // control buttons are drawn on top of it.
        Spacer(
            modifier = Modifier
                .matchParentSize()
                .clickableNoRipple {
                    // Tapping a visible overlay hides it only while playing. When paused, the tap
                    // is ignored and the controls stay up. Tapping a hidden overlay always shows
                    // it and restarts the timer.
                    if (isControllersVisible.value) {
                        if (isPlaying) {
                            isControllersVisible.value = false
                            onControllersVisibilityChanged(isControllersVisible.value)
                        }
                    } else {
                        isControllersVisible.value = true
                        onControllersVisibilityChanged(isControllersVisible.value)
                        lastVisibleTime.value = System.currentTimeMillis()
                    }

                }
        )
        // Driven by two flags, so the overlay stays up while the speed menu is open, even after
        // the timer or a tap has set isControllersVisible to false.
        AnimatedVisibility(
            isControllersVisible.value || onShowPlaybackSpeedMenu.value,// also stay visible while the speed menu is open
            enter = fadeIn(),
            exit = fadeOut(),
        ) {

            // Full-size translucent backdrop that dims the video behind both control rows.
            Box(
                modifier = Modifier
                    .background(MainTheme.colors.blackTransparent1)
                    .fillMaxSize()
            ) {

                // Centered transport row: previous, then play/pause or a spinner, then next.
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Runs preSentence first, then forces the overlay visible and restarts the
                    // timer, so skipping keeps the controls on screen for another 3 s.
                    IconButton(
                        onClick = {
                            preSentence()
                            isControllersVisible.value = true
                            onControllersVisibilityChanged(isControllersVisible.value)
                            lastVisibleTime.value = System.currentTimeMillis()
                        },
                        content = {
                            Icon(
                                painterResource(R.drawable.previous),
                                contentDescription = null,
                                modifier = Modifier.size(48.dp),
                                tint = MainTheme.colors.whiteFix
                            )
                        },
                    )
                    // While buffering, the play/pause button is replaced, so playback cannot be
                    // toggled until buffering ends. The spinner is 48 + 32 = 80 dp; otherwise the
                    // same slot holds the play/pause button between two 16 dp spacers.
                    if (isBuffering) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(48.dp + 32.dp),
                            strokeWidth = 1.5f
                        )
                    } else {
                        Spacer(Modifier.width(16.dp))
                        // Shows the overlay and restarts the timer before calling toggle. The icon
                        // reflects isPlaying as passed in this composition and changes only after
                        // the caller recomposes with the new value.
                        IconButton(
                            onClick = {
                                isControllersVisible.value = true
                                onControllersVisibilityChanged(isControllersVisible.value)
                                lastVisibleTime.value = System.currentTimeMillis()
                                toggle()
                            },
                            content = {
                                Icon(
                                    painterResource(if (isPlaying) R.drawable.ic_pause else valsalio.amooz.feature_shared.R.drawable.ic_play_arrow_black_24dp),
                                    contentDescription = null,
                                    modifier = Modifier.size(36.dp),
                                    tint = MainTheme.colors.whiteFix
                                )
                            },
                        )
                        Spacer(Modifier.width(16.dp))
                    }
                    // Mirrors the previous button: nextSentence first, then visibility and timer
                    // reset.
                    IconButton(
                        onClick = {
                            nextSentence()
                            isControllersVisible.value = true
                            onControllersVisibilityChanged(isControllersVisible.value)
                            lastVisibleTime.value = System.currentTimeMillis()
                        },
                        content = {
                            Icon(
                                painterResource(R.drawable.next),
                                contentDescription = null,
                                modifier = Modifier.size(48.dp),
                                tint = MainTheme.colors.whiteFix
                            )
                        },
                    )
                }


                // Bottom bar aligned to the same bottom edge as the seek bar. Its 16 dp bottom
                // padding lifts it above the bar.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Spacer(Modifier.width(8.dp))
                    // Shows elapsed and total time, both formatted by formatMediaPosition, as
                    // "position / duration".
                    Text(
                        modifier = Modifier,
                        text = "${formatMediaPosition(position)} / ${
                            formatMediaPosition(
                                duration
                            )
                        }",
                        style = MainTheme.typography.faSubTagOpposite.copy(color = MainTheme.colors.whiteFix)
                    )
                    // Takes all leftover width, pushing the time text to the start and the icon
                    // buttons to the end.
                    Spacer(modifier = Modifier.weight(1f))
                    // The scroll-type button exists only in normal screen mode. Like the repeat
                    // button, it passes its callback straight through and does not restart the
                    // hide timer.
                    if (screenMode == ScreenMode.normal) {
                        IconButton(
                            onClick = toggleScrollType,
                            content = {
                                Icon(
                                    painterResource(
                                        when (scrollType) {
                                            // Two scroll types have dedicated icons. Every other
                                            // value, such as the off value used in the preview,
                                            // falls to the auto_off icon.
                                            ScrollType.keep_in_midle -> R.drawable.auto_middlescreen
                                            ScrollType.keep_in_page -> R.drawable.auto_fullscreen
                                            else -> R.drawable.auto_off
                                        }
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(36.dp),
                                    tint = MainTheme.colors.whiteFix
                                )
                            },
                        )
                    }
                    // The icon comes from repeatModeIcon for the current repeatMode. Pressing only
                    // calls toggleRepeatMode, with no visibility update.
                    IconButton(onClick = toggleRepeatMode) {
                        Icon(
                            painter = painterResource(id = repeatModeIcon(repeatMode)),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp),
                            tint = MainTheme.colors.whiteFix
                        )
                    }
                    // Choosing a speed keeps the controls visible for another 3 s before
                    // forwarding the value. The show and dismiss callbacks only drive the flag
                    // that pins the overlay open while the menu is displayed.
                    PlaybackSpeedButton(
                        speed = mediaPlaybackSpeed,
                        color = MainTheme.colors.whiteFix,
                        onSpeedSelected = {
                            isControllersVisible.value = true
                            onControllersVisibilityChanged(isControllersVisible.value)
                            lastVisibleTime.value = System.currentTimeMillis()
                            onSpeedSelected(it)
                        },
                        onShowOptionMenu = { onShowPlaybackSpeedMenu.value = true },
                        onDismiss = {
                            onShowPlaybackSpeedMenu.value = false
                        },
                    )
                    // The icon switch covers all three screen modes without an else. Both
                    // full-screen modes show the exit icon, and normal mode shows the enter icon.
                    IconButton(
                        onClick = {
                            toggleFullScreen()
                            isControllersVisible.value = true
                            onControllersVisibilityChanged(isControllersVisible.value)
                            lastVisibleTime.value = System.currentTimeMillis()
                        },
                        content = {
                            Icon(
                                painterResource(
                                    when (screenMode) {
                                        ScreenMode.normal -> R.drawable.ic_fullscreen
                                        ScreenMode.full_landscape -> R.drawable.ic_exit_fullscreen
                                        ScreenMode.full_portrate -> R.drawable.ic_exit_fullscreen
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(36.dp),
                                tint = MainTheme.colors.whiteFix
                            )
                        },
                    )
                    // Offered only outside normal mode and only when isAutoRotateEnabled returns
                    // false for this context. With auto-rotate on, the button is left out.
                    if (screenMode != ScreenMode.normal && !isAutoRotateEnabled(context)) {
                        IconButton(
                            onClick = {
                                toggleRotation()
                                isControllersVisible.value = true
                                onControllersVisibilityChanged(isControllersVisible.value)
                                lastVisibleTime.value = System.currentTimeMillis()
                            },
                            content = {
                                Icon(
                                    Icons.Default.ScreenRotation,
                                    contentDescription = null,
                                    modifier = Modifier.size(36.dp),
                                    tint = MainTheme.colors.whiteFix
                                )
                            },
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // Declared last, so it is drawn above the bottom row at the same bottom edge. A
                // seek forwards the value first, then shows the overlay and restarts the timer.
                VideoLinearSeekBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    progress = progress,
                    bufferProgress = bufferProgress,
                    bufferColor = MainTheme.colors.whiteTransparent,
                    progressColor = MainTheme.colors.primary,
                    backgroundColor = MainTheme.colors.whiteTransparent,
                    onSeek = {
                        onSeek.invoke(it)
                        isControllersVisible.value = true
                        onControllersVisibilityChanged(isControllersVisible.value)
                        lastVisibleTime.value = System.currentTimeMillis()
                    },
                )
            }
        }
    }
}

/**
 * Renders the controller playing and buffering at once, so the center row shows the spinner
 * instead of the play/pause button. All callbacks are empty, so only the layout can be checked.
 */
@Preview
@Composable
fun MediacastVideoPreview() = MediacastVideoController(
    isPlaying = true,
    progress = .5f,
    bufferProgress = .7f,
    isBuffering = true,
    duration = 300,
    position = 100,
    repeatMode = RepeatMode.file,
    scrollType = ScrollType.off,
    screenMode = ScreenMode.normal,
    mediaPlaybackSpeed = MediaPlaybackSpeed.x1.getSpeed(),
    onSpeedSelected = {},
    toggle = {},
    toggleScrollType = {},
    toggleFullScreen = {},
    toggleRepeatMode = {},
    toggleRotation = {},
    nextSentence = {},
    preSentence = {},
    onControllersVisibilityChanged = {},
    onSeek = {}
)
