/*
 * Draws one story line as a chat row, with an avatar on one side and a speech bubble holding the
 * line's audio control and its styled, hint-clickable text. The line's direction sets the avatar
 * side, the bubble tail, the padding side and the bubble alignment. Font size and line height come
 * from the story styling when available; otherwise they fall back to the theme's enBody values.
 */
package valsalio.amooz.feature_story.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.chatBubble
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.StyleableClickableTextHint
import valsalio.amooz.feature_story.mapper.maxFontSize
import valsalio.amooz.feature_story.mapper.maxLineSpacing
import valsalio.amooz.feature_story.mapper.toClickableOffsets
import valsalio.amooz.feature_story.mapper.toStyleableTextList
import valsalio.amooz.feature_story.model.StoryDirection
import valsalio.amooz.feature_story.model.StoryModel

@Composable
fun ChatBubbleWithAvatar(item: StoryModel) {
    // Any direction other than LEFT is drawn as right-aligned, so the avatar comes after the
    // bubble.
    val isLeft = item.direction == StoryDirection.LEFT
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (isLeft) Avatar(item.imageUrl.orEmpty())
        // weight(1f) claims the width the avatar leaves. wrapContentWidth then lets the bubble
        // shrink to its content and hug the avatar side, and the 8dp gap sits only between bubble
        // and avatar.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = if (isLeft) 8.dp else 0.dp,
                    end = if (isLeft) 0.dp else 8.dp,
                ).wrapContentWidth(if (isLeft) Alignment.Start else Alignment.End)
                .chatBubble(
                    position = if (isLeft) BubbleTalkPosition.LEFT else BubbleTalkPosition.RIGHT,
                )
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Audio sits before the text inside the bubble and receives audioUrl exactly as the
            // model holds it.
            StoryAudio(audio = item.audioUrl)
            StyleableClickableTextHint(
                modifier = Modifier.padding(vertical = 8.dp),
                text = item.storyTextModel?.content.orEmpty(),
                textStyles = item.storyTextModel?.styling.toStyleableTextList(),
                clickableOffsets = item.storyTextModel?.hints.toClickableOffsets(),
                style = MainTheme.typography.enBody.copy(
                    textDirection = TextDirection.Content,
                    lineHeight = item.storyTextModel?.styling.maxLineSpacing()?.sp ?: MainTheme.typography.enBody.lineHeight,
                    fontSize = item.storyTextModel?.styling.maxFontSize()?.sp ?: MainTheme.typography.enBody.fontSize,
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                )
            )
        }
        if (!isLeft) Avatar(item.imageUrl.orEmpty())
    }
}
