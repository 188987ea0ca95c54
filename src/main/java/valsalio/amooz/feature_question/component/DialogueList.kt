/*
 * Renders a list of dialogue sentences as chat bubbles that alternate sides within a column.
 * DialogueList walks the list and passes each item with its index to DialogItem. DialogItem uses
 * the index to choose the bubble side, padding and tail. It uses the item's styling to choose the
 * border colour, font size and line height. It then hands the text, styles, hint links and an
 * optional audio slot to SentenceWithFixGap.
 */
package valsalio.amooz.feature_question.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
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
import valsalio.amooz.feature_question.mapper.maxFontSize
import valsalio.amooz.feature_question.mapper.maxLineSpacing
import valsalio.amooz.feature_question.mapper.toStyleableTextInputMode
import valsalio.amooz.feature_question.model.SentenceDialogueModel
import valsalio.amooz.feature_shared.component.sentence.ui.SentenceWithFixGap
import valsalio.amooz.feature_shared.mapper.toClickableOffsets

@Composable
fun ColumnScope.DialogueList(list: List<SentenceDialogueModel>?) {
    // A null list draws nothing; the index is what drives the left/right alternation in
    // DialogItem.
    list?.forEachIndexed { i, item ->
        DialogItem(i, item)
        // The spacer follows every item, including the last, so the list always ends with a 24dp
        // gap.
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
private fun DialogItem(
    i: Int,
    item: SentenceDialogueModel,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Even items are shown as left bubbles, odd items as right bubbles
        val isEvenIndex = i % 2 == 0
        // The side with the bubble tail gets 8dp and the opposite side 16dp: an even item is inset
        // start 8 and end 16, an odd item start 16 and end 8.
        val paddingHorizontal = 16
        val additionalStartPadding = 8
        // Modifier order matters. Outer padding comes first, then wrapContentWidth pushes the
        // bubble to its side, chatBubble draws around that wrapped width, and the last paddings
        // sit inside the border. When the styling yields no line spacing or font size, the enBody
        // theme values are kept.
        SentenceWithFixGap(
            text = item.text?.content.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = if (isEvenIndex) {
                        additionalStartPadding
                    } else {
                        paddingHorizontal
                    }.dp,
                    end = if (!isEvenIndex) {
                        additionalStartPadding
                    } else {
                        paddingHorizontal
                    }.dp,
                )
                .wrapContentWidth(if (isEvenIndex) Alignment.Start else Alignment.End)
                .chatBubble(
                    position = if (isEvenIndex) BubbleTalkPosition.LEFT else BubbleTalkPosition.RIGHT,
                    // Highlight the bubble when some styled part of the text is hidden
                    borderColor = if (item.text?.styling?.firstOrNull { !it.visibility } != null) {
                        // Any single styling entry with visibility false is enough to switch the
                        // border to blue.
                        MainTheme.colors.systemColorBlue
                    } else {
                        MainTheme.colors.border
                    },
                )
                .padding(horizontal = 12.dp)
                .padding(top = 8.dp, bottom = 12.dp),
            textStyles = item.text?.styling.toStyleableTextInputMode(),
            style = MainTheme.typography.enBody.copy(
                textDirection = TextDirection.Content,
                lineHeight = item.text?.styling.maxLineSpacing()?.sp
                    ?: MainTheme.typography.enBody.lineHeight,
                fontSize = item.text?.styling.maxFontSize()?.sp
                    ?: MainTheme.typography.enBody.fontSize,
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                ),
            ),
            linkData = item.text?.hints.toClickableOffsets(),
            content = if (!item.audio?.url.isNullOrEmpty()) {
                {
                    // isEvenIndex is passed on so the audio player can match its bubble's side.
                    QuestionAudio(item.audio, isEvenIndex)
                }
            } else {
                // A missing or empty audio URL gives a null content slot, so no player is shown.
                null
            },
        )
    }
}
