/*
 * Renders a story line that holds a sentence with a gap, either inside a chat bubble beside an
 * avatar or on its own. CompleteSentenceGapWithAvatar lays out the avatar and the bubble in a row,
 * picking the side, padding, tail direction and alignment from isLeft. It then hands the text to
 * CompleteSentenceGapNoAvatar, which turns the StoryModel's text, hints and audio, plus the
 * separate stylings list, into arguments for SentenceWithFixGap. The preview builds a sample
 * StoryModel to show the left-side layout.
 */
package valsalio.amooz.feature_story.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.chatBubble
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.component.sentence.ui.SentenceWithFixGap
import valsalio.amooz.feature_story.mapper.maxFontSize
import valsalio.amooz.feature_story.mapper.maxLineSpacing
import valsalio.amooz.feature_story.mapper.toClickableOffsets
import valsalio.amooz.feature_story.mapper.toStyleableTextInputMode
import valsalio.amooz.feature_story.model.StoryAttributesModel
import valsalio.amooz.feature_story.model.StoryDirection
import valsalio.amooz.feature_story.model.StoryHintTableModel
import valsalio.amooz.feature_story.model.StoryHintsModel
import valsalio.amooz.feature_story.model.StoryLineType
import valsalio.amooz.feature_story.model.StoryModel
import valsalio.amooz.feature_story.model.StoryOptionModel
import valsalio.amooz.feature_story.model.StoryStylingModel
import valsalio.amooz.feature_story.model.StoryTextModel
import valsalio.amooz.feature_story.model.StoryType

/**
 * isLeft sets the side the avatar sits on, and the bubble's tail points toward it. stylings is
 * passed through unchanged, and showAnswer turns on the sentence's highlight.
 */
@Composable
fun CompleteSentenceGapWithAvatar(
    isLeft: Boolean,
    item: StoryModel,
    stylings: List<StoryStylingModel>?,
    showAnswer: Boolean = false
) {
    // Bottom alignment keeps the 48 dp avatar level with the bottom of a bubble that may be taller
    // than it.
    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        if (isLeft) {
            Avatar(imageUrl = item.imageUrl.orEmpty())
        }

        // weight(1f) gives the bubble all the row width left after the avatar, and
        // wrapContentWidth then lets it shrink to its content and sit against the avatar's side.
        // Because padding and wrapContentWidth come before chatBubble, the 8 dp gap lies outside
        // the bubble and the bubble spans only its text. With isLeft true the padding is start 8
        // dp and end 0 dp, and with isLeft false it is the reverse.
        Modifier
            .weight(1f)
            .padding(
                start = if (isLeft) 8.dp
                else 0.dp,
                end = if (isLeft) 0.dp
                else 8.dp
            )
            .wrapContentWidth(if (isLeft) Alignment.Start else Alignment.End)
            .let { modifier ->
                CompleteSentenceGapNoAvatar(
                    modifier = modifier
                        .chatBubble(
                            position = if (isLeft) BubbleTalkPosition.LEFT
                            else BubbleTalkPosition.RIGHT
                        )
                        .padding(horizontal = 8.dp),
                    item = item,
                    stylings = stylings,
                    showAnswer = showAnswer
                )
            }

        // Placed after the bubble so that, with isLeft false, the avatar ends up at the right end
        // of the row.
        if (!isLeft) {
            Avatar(imageUrl = item.imageUrl.orEmpty())
        }
    }
}

/**
 * Draws only the sentence, with no bubble or avatar. The caller's modifier comes first, so its
 * bubble and padding wrap the extra inner padding added here.
 */
@Composable
fun CompleteSentenceGapNoAvatar(
    modifier: Modifier = Modifier,
    item: StoryModel,
    stylings: List<StoryStylingModel>?,
    showAnswer: Boolean = false
) {
    // Font size and line height come from the line's own styling list through maxFontSize and
    // maxLineSpacing. When those give null, or storyTextModel is null, the enBody values are kept.
    // The stylings parameter, not that list, supplies the per-range text styles, and the hints
    // become clickable offsets. A null storyTextModel yields empty text.
    SentenceWithFixGap(
        text = item.storyTextModel?.content.orEmpty(),
        modifier = modifier
            .padding(
                start = 4.dp,
                top = 8.dp,
                end = 4.dp,
                bottom = 12.dp
            ),
        style = MainTheme.typography.enBody.copy(
            fontSize = item.storyTextModel?.styling.maxFontSize()?.sp
                ?: MainTheme.typography.enBody.fontSize,
            textDirection = TextDirection.Content,
            lineHeight = item.storyTextModel?.styling.maxLineSpacing()?.sp
                ?: MainTheme.typography.enBody.lineHeight,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textStyles = stylings.toStyleableTextInputMode(),
        linkData = item.storyTextModel?.hints.toClickableOffsets(),
        // The audio button is shown only when the line has a non-empty audio URL
        content = if (item.audioUrl?.url.isNullOrEmpty()) null else {
            {
                // Receives the whole audioUrl model, not just the url that the check above found
                // to be non-empty.
                StoryAudio(
                    audio = item.audioUrl
                )
            }
        },
        isHighlighted = showAnswer
    )
}

/**
 * Shows the left-side layout. audioUrl is null, so no audio button appears, and showAnswer is
 * false, so nothing is highlighted.
 */
@Preview(
    showBackground = true
)
@Composable
fun CompleteSentenceGapWithAvatarPreview() {
    // The item's own styling list supplies the values that maxFontSize and maxLineSpacing read.
    // The outer stylings list covers the ranges 8 to 12 and 55 to 60, each with its own
    // attributes.
    CompleteSentenceGapWithAvatar(
        isLeft = true,
        item = StoryModel(
            id = 1,
            title = "",
            imageUrl = "hi a am avida this is test",
            audioUrl = null,
            storyType = StoryType.ARRANGE_QUESTION,
            lineType = StoryLineType.CHARACTER,
            direction = StoryDirection.RIGHT,
            storyOptionsModel = listOf(
                StoryOptionModel(
                    "saw",
                    null,
                    null,
                    null,
                    null
                ),
                StoryOptionModel(
                    "avida",
                    null,
                    null,
                    null,
                    null
                )
            ).toImmutableList(),
            storyTextModel = StoryTextModel(
                content = "hi q am avida this is test QQ ansa ;oj wefhiawueg iaqb  fawa",
                hints = listOf(
                    StoryHintsModel(
                        0,
                        9,
                        1,
                        StoryHintTableModel(persistentListOf("saw"), persistentListOf(), null)
                    ),
                    StoryHintsModel(
                        0,
                        55,
                        50,
                        StoryHintTableModel(persistentListOf("saw"), persistentListOf(), null)
                    )
                ).toImmutableList(),
                styling = listOf(
                    StoryStylingModel(
                        style = StoryAttributesModel(
                            alignment = "start",
                            fontSize = 12,
                            fontWeight = "bold",
                            lineSpacing = 24,
                            textColor = "#000000",
                            fontFamily = null
                        ),
                        from = 8,
                        to = 12
                    )
                ).toImmutableList()
            )
        ),
        stylings = listOf(
            StoryStylingModel(
                style = StoryAttributesModel(
                    alignment = "start",
                    fontSize = 12,
                    fontWeight = "normal",
                    lineSpacing = 24,
                    textColor = "primary_main",
                    fontFamily = "null"
                ),
                from = 8,
                to = 12
            ),
            StoryStylingModel(
                style = StoryAttributesModel(
                    alignment = "start",
                    fontSize = 17,
                    fontWeight = "normal",
                    lineSpacing = 21,
                    textColor = "primary_main",
                    fontFamily = "null"
                ),
                from = 55,
                to = 60
            )
        ).toImmutableList(),
        showAnswer = false
    )
}
