/*
 * Draws a card for a music-type lexeme example: an optional media header whose wave animation,
 * play button and seek bar follow the player state of the example's playItem, then a one-line
 * title and description, then the sentence and each content item's en and fa text. The controller
 * comes from LocalVideoControllerInfo and its playerStateFlow is collected as Compose state, so
 * the animation, button and seek bar all recompose from the same isPlaying and progress values.
 * Taps on the wave or the button go through toggleVideoPlayback, which picks pause, resume or a
 * fresh play depending on what the controller is doing with this example's playItem.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.LexemeExampleContentModel
import valsalio.amooz.feature_leitner.model.LexemeExampleModel
import valsalio.amooz.feature_leitner.model.LexemeExampleTypeModel
import valsalio.amooz.feature_shared.VideoPlayButton
import valsalio.amooz.feature_shared.VideoLinearSeekBar
import valsalio.amooz.feature_shared.LocalVideoControllerInfo
import valsalio.amooz.feature_shared_domain.VideoController

@Composable
fun LexemeExampleMusic(modifier: Modifier = Modifier, word: String, example: LexemeExampleModel) {
    // The raw resource is chosen by MainTheme.darkModeState, so a theme change loads the other
    // wave animation; the delegated composition is nullable until loading finishes.
    val waveAnimationComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            if (MainTheme.darkModeState) R.raw.lottie_wave_dark else R.raw.lottie_wave_light
        ),
    )
    // Title and description share one annotated string with separate span styles, so a single Text
    // can ellipsize them together; for example, with title "IELTS Registration" and a description,
    // the result reads "IELTS Registration, You need to register…".
    val annotatedExampleTitle = buildAnnotatedString {
        if (example.haveTitle()) {
            withStyle(
                MainTheme.typography.enSubtitle2
                    .copy(color = MainTheme.colors.grey1, textDirection = TextDirection.ContentOrLtr)
                    .toSpanStyle()
            ) {
                // The ", " separator is appended only when a description follows, so a title with
                // no description gets no trailing comma.
                append("${example.enTitle}${if (example.haveDescription()) ", " else ""}")
            }
        }

        if (example.haveDescription()) {
            withStyle(
                MainTheme.typography.enTag
                    .copy(color = MainTheme.colors.grey2, textDirection = TextDirection.ContentOrLtr)
                    .toSpanStyle()
            ) {
                append(example.enDescription)
            }
        }

    }
    // The caller's modifier is chained after fillMaxWidth, so it can add padding or other behavior
    // but the card still starts at full width.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
        elevation = 1.dp
    ) {
        Column(modifier = Modifier.padding(bottom = 16.dp)) {
            // The whole header, including the play controls, is composed only when the example has
            // media; without media the card begins directly with the title spacer.
            if (example.haveMedia()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            MainTheme.colors.whiteFlexible,
                            RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                        )
                        .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The controller can be null; then state is null, isPlaying is false, progress
                    // falls back to 0, and taps reach toggleVideoPlayback but every call in it is
                    // a safe call and does nothing.
                    val controller = LocalVideoControllerInfo.current
                    // State is looked up per playItem, so only the card whose item the controller
                    // reports on shows playing or progress.
                    val state = controller?.playerStateFlow(example.playItem)?.collectAsState()
                    val isPlaying = state?.value?.isPlaying == true
                    // The wave loops forever while the item plays and stays still otherwise;
                    // tapping it toggles playback the same way the center button does.
                    LottieAnimation(
                        modifier = Modifier
                            .height(64.dp)
                            .fillMaxWidth()
                            .clickableNoRipple { toggleVideoPlayback(controller, example) },
                        composition = waveAnimationComposition,
                        isPlaying = isPlaying,
                        iterations = LottieConstants.IterateForever
                    )
                    // The click lambda is remembered with controller and example as keys, so a new
                    // lambda is created only when one of them changes and VideoPlayButton is not
                    // handed a fresh instance on every recomposition.
                    VideoPlayButton(
                        modifier = Modifier.align(Alignment.Center),
                        visible = true,
                        isPlaying = isPlaying,
                        onClick = remember(controller, example) {
                            {
                                toggleVideoPlayback(
                                    controller,
                                    example
                                )
                            }
                        },
                    )
                    // Progress comes from the same collected state as isPlaying, and the seek
                    // callback forwards the chosen progress with this example's playItem, so
                    // seeking only targets this card's item.
                    VideoLinearSeekBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        progress = state?.value?.progress ?: 0F,
                        onSeek = remember(controller, example) {
                            { progress ->
                                controller?.seekTo(
                                    progress,
                                    example.playItem
                                )
                            }
                        },
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // This Text is composed even when both title and description are missing, in which
            // case the annotated string is empty.
            Text(
                text = annotatedExampleTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The gap under the title line appears only when it has text, so an example with
            // neither title nor description does not get an extra 16dp of empty space.
            if (example.haveTitle() || example.haveDescription()) {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The sentence, when present, is shown before any content items and uses the same
            // highlight and style as the en content text.
            if (example.sentence != null) {
                HighlightText(
                    text = example.sentence,
                    highlight = word,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = MainTheme.typography.enBody
                        .copy(
                            color = MainTheme.colors.grey1,
                            textDirection = TextDirection.ContentOrLtr
                        ),
                )
            }
            // A null content list renders nothing; each item shows its en text through
            // HighlightText and its fa text laid out right-to-left, and either part may be missing
            // on its own.
            example.content?.forEach { content ->
                if (content.enText != null) {
                    HighlightText(
                        text = content.enText,
                        highlight = word,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        style = MainTheme.typography.enBody
                            .copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.ContentOrLtr
                            ),
                    )
                }
                // The 8dp gap separates the two texts only when both exist, so an item with a
                // single language has no stray spacing.
                if (content.enText != null && content.faText != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                if (content.faText != null) {
                    Text(
                        text = content.faText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        style = MainTheme.typography.faBody
                            .copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.ContentOrRtl
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Decides what a tap does: if the controller is playing this playItem it pauses, if it is playing
 * another item it stops and plays this one, if it is paused on this item it resumes, if it is
 * paused on another it stops and plays this one, and in any other state it starts this item;
 * isPlaying is checked before isPaused, so the playing branch wins if both report true.
 */
private fun toggleVideoPlayback(
    controller: VideoController?,
    example: LexemeExampleModel,
) {
    when {
        controller?.isPlaying == true -> {
            // Check if the same item is playing
            if (controller.playingItem == example.playItem) {
                controller.pause(example.playItem)
            } else {
                // Calling stop before play ends the other item first, so the controller moves on
                // to this example instead of continuing the one it had.
                controller.stop()
                controller.play(example.playItem)
            }
        }

        controller?.isPaused == true -> {
            // Same logic for resuming
            if (controller.playingItem == example.playItem) {
                controller.resume(example.playItem)
            } else {
                controller.stop()
                controller.play(example.playItem)
            }
        }

        else -> {
            // Also covers a null controller, where the safe call makes the tap do nothing.
            controller?.play(example.playItem)
        }
    }
}

/**
 * Renders the card with a media URL so the header is composed, a null sentence so only the four
 * content pairs appear under the title, and "methodical" passed as the highlighted word.
 */
@Preview
@Composable
private fun ExampleMusicPreview() {
    Surface(
        color = MainTheme.colors.background
    ) {
        LexemeExampleMusic(
            modifier = Modifier,
            word = "methodical",
            example = LexemeExampleModel(
                id = 0,
                lexemeId = 0,
                type = LexemeExampleTypeModel.music,
                enTitle = "IELTS Registration",
                faTitle = null,
                enDescription = "You need to register to take the IELTS test. How will you do this?",
                faDescription = null,
                thumbnail = null,
                media = "https://media.example/audio/lesson1.mp3",
                start = null,
                end = null,
                sentence = null,
                content = persistentListOf(
                    LexemeExampleContentModel(
                        startTime = null,
                        endTime = null,
                        enText = "I enjoy the **methodical** process of organizing my notes.",
                        faText = "من فرآیند **روشمند** سازماندهی یادداشت‌های خود را دوست دارم."
                    ),
                    LexemeExampleContentModel(
                        startTime = null,
                        endTime = null,
                        enText = "The scientist used a **methodical** approach to analyze the data, ensuring no detail was overlooked.",
                        faText = "دانشمند از یک روش **منظم** برای تحلیل داده ها استفاده کرد و اطمینان حاصل کرد که هیچ جزئیاتی نادیده گرفته نشود."
                    ),
                    LexemeExampleContentModel(
                        startTime = null,
                        endTime = null,
                        enText = "The project was completed with great care thanks to a **methodical** approach.",
                        faText = "پروژه با دقت زیاد و به لطف یک رویکرد **روشمند** تکمیل شد."
                    ),
                    LexemeExampleContentModel(
                        startTime = null,
                        endTime = null,
                        enText = "Her **methodical** work ethic made her highly productive and efficient.",
                        faText = "اخلاق کاری **روش‌مند** او باعث شد که او بسیار مؤثر و کارآمد باشد."
                    ),
                ).toPersistentList()
            )
        )
    }
}
