/*
 * Draws audio playback controls in two stateless layouts: a compact row with play/pause, a
 * position/duration label and a seek bar, and a fuller column with a seek row above a button row
 * for scroll mode, previous/next sentence, play/pause or a loading spinner, repeat mode and
 * playback speed. Both only render the values passed in and report taps and seeks through
 * callbacks, so the caller owns all playback state and must pass back updated values for the UI to
 * change. A preview composable keeps one boolean and switches between the two layouts with
 * AnimatedContent. Small helper functions choose the sentence and repeat icons.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.component.CircularProgressIndicator
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.detectPointerScrollChanges
import valsalio.amooz.common.model.media.MediaPlaybackSpeed
import valsalio.amooz.common.model.media.ScrollType
import valsalio.amooz.common.model.media.getSpeed
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.measureTextSize
import valsalio.amooz.common_domain.model.RepeatMode
import valsalio.amooz.feature_mediacast.R
import valsalio.amooz.feature_mediacast.component.PlaybackSpeedButton
import valsalio.amooz.feature_mediacast.component.formatMediaPosition
import valsalio.amooz.feature_shared.VideoLinearSeekBar

@Composable
fun MediacastAudioPreview() {
    Box(modifier = Modifier.background(Color.White)) {
        // remember keeps the flag across recompositions; without it every recomposition would
        // reset the preview to the full layout.
        val isFullView = remember { mutableStateOf(true) }

        // Flipping isFullView changes targetState, which makes AnimatedContent animate from one
        // layout to the other.
        AnimatedContent(
            targetState = isFullView.value,
            modifier = Modifier
                .padding(16.dp)
                .shadow(12.dp, RoundedCornerShape(8.dp)),
            label = ""
        ) { fullView ->
            if (fullView) {
                // Sample values only; with isLoading = true the spinner is shown in place of the
                // play/pause button. Scrolling the full view collapses it, and the second lambda
                // ignores the other scroll changes.
                MediacastAudioControllers(
                    // Scrolling collapses the preview to the simple controllers
                    modifier = Modifier.detectPointerScrollChanges(
                        { isFullView.value = false },
                        {}
                    ),
                    isPlaying = true,
                    progress = 0.5f,
                    isLoading = true,
                    scrollType = ScrollType.off,
                    duration = 300L,
                    position = 100L,
                    repeatMode = RepeatMode.file,
                    speed = MediaPlaybackSpeed.x1.getSpeed(),
                    togglePlayer = {},
                    toggleScrollType = {},
                    toggleRepeatMode = {},
                    nextSentence = {},
                    preSentence = {},
                    onSeek = {},
                    onSeekFinished = {},
                    onSpeedSelected = {},
                )
            } else {
                // Every interaction in the compact preview (a click anywhere, the play button, or
                // a seek) expands it back to the full layout; the seek fraction passed to onSeek
                // is ignored.
                MediacastSimpleAudioControllers(
                    modifier = Modifier.clickableNoRipple { isFullView.value = true },
                    isPlaying = true,
                    progress = 0.5f,
                    duration = 300L,
                    position = 100L,
                    toggle = { isFullView.value = true },
                    onSeek = { isFullView.value = true },
                )
            }
        }
    }
}

/**
 * Single-row controller with no loading, repeat, scroll or speed controls; only a play/pause
 * toggle and seeking are reported back.
 */
@Composable
fun MediacastSimpleAudioControllers(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    progress: Float,
    duration: Long,
    position: Long,
    toggle: () -> Unit,
    onSeek: (Float) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label width comes from a fixed sample string in the same text style, so it does not
        // depend on the current position text and the seek bar beside it does not shift as the
        // digits change.
        val size = measureTextSize("099:99 / 099:99", MainTheme.typography.faSubtitle2)

        // The icon shows the action the button stands for: pause while playing, play otherwise.
        IconButton(onClick = { toggle() }) {
            Icon(
                painter = painterResource(id = if (isPlaying) R.drawable.ic_pause24 else R.drawable.ic_play24),
                contentDescription = null,
                tint = MainTheme.colors.blackFlexible
            )
        }

        // Shows position and duration as one centered string, both formatted by
        // formatMediaPosition.
        Text(
            modifier = Modifier.width(size.baseSize.width),
            text = formatMediaPosition(position) + " / " + formatMediaPosition(duration),
            style = MainTheme.typography.faSubtitle2.copy(
                color = MainTheme.colors.grey1,
                textAlign = TextAlign.Center
            )
        )

        // weight(1f) gives the seek bar whatever width remains after the button and label.
        // onSeekFinished is a no-op here, so the caller only learns of seeks through onSeek.
        VideoLinearSeekBar(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            progress = progress,
            backgroundColor = MainTheme.colors.border,
            progressColor = MainTheme.colors.grey1,
            verticalAlignment = Alignment.CenterVertically,
            onSeekFinished = {},
            onSeek = onSeek
        )
    }
}

/**
 * Full two-row controller; each button forwards straight to its callback, and every icon is chosen
 * only from the parameters of the current call.
 */
@Composable
internal fun MediacastAudioControllers(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    progress: Float,
    isLoading: Boolean,
    scrollType: ScrollType,
    duration: Long,
    position: Long,
    repeatMode : RepeatMode,
    speed: Float,

    togglePlayer: () -> Unit,
    toggleScrollType: () -> Unit,
    toggleRepeatMode: () -> Unit,
    nextSentence: () -> Unit,
    preSentence: () -> Unit,
    onSeek: (Float) -> Unit,
    onSeekFinished: (Float) -> Unit,
    onSpeedSelected: (Float) -> Unit,
) {
    Column(
        modifier = modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // One measured width is used for both time labels, so the seek bar between them keeps the
        // same size and position whatever the times are.
        val size = measureTextSize("888:88", MainTheme.typography.faSubtitle2)


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,

            ) {

            // End alignment pushes the position text against the seek bar on its side; the
            // duration label keeps the style's default alignment.
            Text(
                modifier = Modifier.width(size.baseSize.width),
                text = formatMediaPosition(position),
                style = MainTheme.typography.faSubtitle2.copy(
                    color = MainTheme.colors.grey1,
                    textAlign = TextAlign.End
                )
            )

            // Unlike the compact row, both seek callbacks are forwarded, so the caller can react
            // during a drag and again when it ends.
            VideoLinearSeekBar(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                progress = progress,
                backgroundColor = MainTheme.colors.border,
                progressColor = MainTheme.colors.grey1,
                verticalAlignment = Alignment.CenterVertically,
                onSeekFinished = onSeekFinished,
                onSeek = onSeek
            )

            Text(
                modifier = Modifier.width(size.baseSize.width),
                text = formatMediaPosition(duration),
                style = MainTheme.typography.faSubtitle2.copy(color = MainTheme.colors.grey1)
            )
        }

        // Centered PlayPause Controls
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon reflects the scrollType passed in: keep_in_midle and keep_in_page each have
            // their own icon, and any other value shows the off icon. The next value is left to
            // the caller's toggleScrollType.
            IconButton(onClick = { toggleScrollType() }) {
                Icon(
                    painter =  painterResource(
                        id = when (scrollType) {
                            ScrollType.keep_in_midle -> R.drawable.auto_middlescreen
                            ScrollType.keep_in_page -> R.drawable.auto_fullscreen
                            else -> R.drawable.auto_off
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = MainTheme.colors.blackFlexible
                )
            }

            IconButton(onClick = preSentence) {

                Icon(
                    painter =  painterResource(id = preSentenceIcon()),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp),
                    tint = MainTheme.colors.blackFlexible
                )

            }
            // While loading, the spinner replaces the play/pause button, so togglePlayer cannot be
            // tapped; minimumInteractiveComponentSize gives it the same footprint as the icon
            // buttons, keeping the SpaceEvenly spacing of the row unchanged.
            if(isLoading){

                CircularProgressIndicator(
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .size(36.dp),
                    strokeWidth = 2f,
                )
            }
            else {
                // Pause icon while playing; otherwise a play icon from the shared feature module's
                // resources.
                IconButton(onClick = togglePlayer) {

                    Icon(
                        painter = painterResource(
                            id = if (isPlaying)
                                R.drawable.ic_pause
                            else
                                valsalio.amooz.feature_shared.R.drawable.ic_play_arrow_black_24dp
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp),
                        tint = MainTheme.colors.blackFlexible
                    )

                }
            }

            IconButton(onClick = nextSentence) {

                Icon(
                    painter =  painterResource(id = nextSentenceIcon()),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp),
                    tint = MainTheme.colors.blackFlexible
                )

            }

            // The icon is chosen by repeatModeIcon from the current repeatMode; cycling to the
            // next mode is up to toggleRepeatMode.
            IconButton(onClick = toggleRepeatMode) {
                Icon(
                    painter = painterResource(id = repeatModeIcon(repeatMode)),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = MainTheme.colors.blackFlexible
                )
            }

            // Shows the current speed and reports the speed the user picks; the new value only
            // appears once the caller passes it back in.
            PlaybackSpeedButton(
                modifier = Modifier,
                speed = speed,
                onSpeedSelected = onSpeedSelected,
            )

        }


    }
}

// Icons of the previous and next sentence buttons.
private fun preSentenceIcon() = valsalio.amooz.common.R.drawable.ic_backward

private fun nextSentenceIcon() = valsalio.amooz.common.R.drawable.ic_forward

/**
 * Internal so other code in the module can reuse the same mapping: sentence and file each get
 * their own icon, and every other mode falls back to the repeat-off icon.
 */
internal fun repeatModeIcon(repeatMode: RepeatMode) = when (repeatMode) {
    RepeatMode.sentence -> R.drawable.ic_repeat_sentence
    RepeatMode.file -> R.drawable.ic_repeat_file
    else -> R.drawable.ic_repeat_off
}
