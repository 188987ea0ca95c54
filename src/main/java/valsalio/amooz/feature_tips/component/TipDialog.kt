/*
 * Renders a tip's dialogue as a vertical stack of chat rows, one per dialogue line, using a color
 * palette chosen from the tip's background. Row position decides the layout: even indexes put the
 * avatar and bubble tail on the left, odd ones on the right. Each bubble holds that line's
 * transcript and audio through TipTextAudio.
 */
package valsalio.amooz.feature_tips.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.chatBubble
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_tips.model.TipModel

@Composable
fun TipDialog(
    tip: TipModel,
) {
    // The palette is computed once, and its bg, border and icon colors are shared by every row.
    val colors = decideTipColors(tip.background)
	Column(
		modifier = Modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// A null or empty dialogueLine leaves the Column empty.
		tip.dialogueLine?.forEachIndexed { index, item ->
			// Lines alternate between a left-side and a right-side speaker
			val isLeftAvatar = (index) % 2 == 0
			// If the character or its thumbnail is missing, the avatar and its spacer are skipped,
			// so the bubble gets the whole row width.
			val avatarUrl = item.character?.thumbnail
            Row(
                modifier = Modifier
                    .background(colors.bg)
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                if (isLeftAvatar && avatarUrl != null) {
                    Avatar(avatarUrl)
                    Spacer(Modifier.width(8.dp))
                }
                // weight(1f) gives the bubble the row's leftover width, and wrapContentWidth then
                // pins shorter content to the start or end, next to its speaker.
                Row(
                    Modifier
                        .weight(1f)
                        .wrapContentWidth(if (isLeftAvatar) Alignment.Start else Alignment.End)
                        .chatBubble(
                            position = if (isLeftAvatar) BubbleTalkPosition.LEFT else BubbleTalkPosition.RIGHT,
                            backGroundColor = MainTheme.colors.backgroundTransparent,
                            borderColor = colors.border,
                        )
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TipTextAudio(
                        model = item.transcript,
                        audio = item.audio,
                        iconColor = colors.icon,
                    )
                }
                // Odd indexes, such as 1 and 3, place the avatar after the bubble.
                if (!isLeftAvatar && avatarUrl != null) {
                    Spacer(Modifier.width(8.dp))
                    Avatar(avatarUrl)
                }
            }
		}
	}
}
