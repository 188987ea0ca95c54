/*
 * Renders one lexeme example as a card: a video area at the top when the example has media, then a
 * single styled line joining title and description, the example sentence with the given word
 * highlighted, and any paired text entries from the example's content. The annotated title is
 * built first, before any layout, so the Text below receives one finished string. The player's
 * click handler takes its media controller from a composition local instead of a parameter. A
 * private preview composes the card for a video-type example that has a title and a sentence but
 * no media or content.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.LexemeExampleModel
import valsalio.amooz.feature_leitner.model.LexemeExampleTypeModel
import valsalio.amooz.feature_shared.VideoPlayer
import valsalio.amooz.feature_shared.LocalMediaControllerInfo

/**
 * The caller supplies the word to highlight and the example to show; its modifier is chained after
 * fillMaxWidth on the Card, so its size and padding settings apply after full width is set.
 */
@Composable
fun LexemeExampleVideo(
    modifier: Modifier = Modifier,
    word: String,
    example: LexemeExampleModel
) {

    // Title and description share one annotated string, each with its own span style, so together
    // they fit the single ellipsized line below.
    val annotatedExampleTitle = buildAnnotatedString {
        if (example.haveTitle()) {
            withStyle(
                style = MainTheme.typography.enSubtitle2.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrLtr
                ).toSpanStyle()
            ) {
                // The ", " separator is added only when a description follows: title "Can" with
                // description "modal" gives "Can, modal", while the title alone gives "Can" with
                // no trailing comma.
                append(example.enTitle + if (example.haveDescription()) ", " else "")
            }
        }
        if (example.haveDescription()) {
            withStyle(
                style = MainTheme.typography.enTag.copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.ContentOrLtr
                ).toSpanStyle()
            ) {
                append(example.enDescription)
            }
        }
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
                .then(modifier),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
        elevation = 1.dp
    ) {

        Column(
            modifier = Modifier
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The background and clip use the same top-rounded shape as the player. With no media
            // the Box has no children and no height modifier, so it collapses to zero height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MainTheme.colors.background,
                        RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 10.dp,
                        )
                    )
                    .clip(
                        RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 10.dp,
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                if (example.haveMedia()) {
                    // The controller is read here from the composition local, and remember keyed
                    // on it rebuilds the click lambda only when a different controller is
                    // provided.
                    val controller = LocalMediaControllerInfo.current
                    // The player is given a fixed download progress of 100 and starts muted
                    // without autoplay.
                    VideoPlayer(
                        playItem = example.playItem,
                        downloadProgress = 100,
                        autoPlay = false,
                        muted = true,
                        shape = RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 10.dp,
                        ),
                        onClick = remember(controller) {
                            {
                                // A tap pauses only a controller that is currently playing. The
                                // comparison with true covers a null controller, and the smart
                                // cast then allows the direct pause call.
                                if (controller?.isPlaying == true) {
                                    controller.pause()
                                }
                            }
                        }
                    )
                }

            }

            // This spacer is added even when the Box above has collapsed, so the card always
            // starts with at least 16dp of space.
            Spacer(modifier = Modifier.height(16.dp))

            // The Text is always composed; when neither part was appended its string is empty.
            Text(
                text = annotatedExampleTitle,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The second spacer appears only when the title line actually has content, so an empty
            // title does not leave a double gap.
            if (example.haveTitle() || example.haveDescription()) {
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The sentence is drawn left-to-right with every match of the given word highlighted.
            if (example.sentence != null) HighlightText(
                text = example.sentence,
                highlight = word,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    ),
                style = MainTheme.typography.enBody.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrLtr
                )
            )

            // Each content entry shows its English text highlighted and its other text
            // right-to-left, with 8dp between them only when both are present. No spacing is added
            // between consecutive entries.
            if (example.content != null) {
                for (data in example.content) {
                    if (data.enText != null) {
                        HighlightText(
                            text = data.enText,
                            highlight = word,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 16.dp
                                ),
                            style = MainTheme.typography.enBody.copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.ContentOrLtr
                            )
                        )
                    }
                    if (data.enText != null && data.faText != null) Spacer(
                        modifier = Modifier.height(
                            8.dp
                        )
                    )
                    if (data.faText != null) Text(
                        text = data.faText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 16.dp
                            ),
                        style = MainTheme.typography.faBody.copy(
                            color = MainTheme.colors.grey1,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                }
            }
        }
    }
}

/**
 * The preview example has media set to null, so its video area collapses, and the title "Can"
 * shows without a comma because the description is null.
 */
@Preview
@Composable
private fun ExampleVideoPreview() {
    Surface(color = MainTheme.colors.background) {
        LexemeExampleVideo(
            word = "Can",
            example = LexemeExampleModel(
                id = 0,
                lexemeId = 0,
                type = LexemeExampleTypeModel.video,
                enTitle = "Can",
                faTitle = null,
                enDescription = null,
                faDescription = null,
                thumbnail = null,
                media = null,
                content = null,
                start = null,
                end = null,
                sentence = "Yes, I can.",
            )
        )
    }
}
