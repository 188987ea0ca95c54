/*
 * Draws a full-width card with rounded corners that holds a voice playback button next to styled,
 * clickable text. The caller owns all the state. The player state drives the button. The style
 * list is read from its MutableState during composition, so any change to it redraws the text.
 * Hint clicks on linked ranges go straight back through onItemHintClick, and onClick is handed
 * only to the player button.
 */
package valsalio.amooz.feature_shared.component.voice_and_text.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.R
import valsalio.amooz.feature_shared.component.sentence.model.ClickableOffsets
import valsalio.amooz.feature_shared.component.sentence.model.StyleableText
import valsalio.amooz.feature_shared.component.voice_and_text.ui.state.VoicePlayerState

/**
 * Most defaults read MainTheme, so they resolve during composition.
 */
@Composable
fun VoiceAndText(
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(R.drawable.ic_record_voice),
    text: String,
    textStyles: MutableState<List<StyleableText>>,
    linkData: List<ClickableOffsets>,
    textStyle: TextStyle = MainTheme.typography.enBody,
    spanStyle: SpanStyle = MainTheme.typography.enBody
        .copy(color = MainTheme.colors.systemColorBlue, fontSize = 17.sp).toSpanStyle(),
    offset: Offset = Offset.Zero,
    playerState: VoicePlayerState = VoicePlayerState(),
    backgroundColor: Color = MainTheme.colors.primaryMinimum,
    primaryColor: Color = MainTheme.colors.primary,
    textColor: Color = MainTheme.colors.grey3,
    onItemHintClick: (Rect, Offset, ClickableOffsets, String?) -> Unit,
    onClick: () -> Unit = {}
) {
    // The clip comes before the background so the fill takes the 30dp rounded shape; in the other
    // order, square corners would be painted.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(30.dp))
            .background(backgroundColor)
    ) {
        // The 8dp inner padding keeps the 44dp button clear of the rounded edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same painter serves as both the play and the pause icon, so the image stays the
            // same in either state. The button is filled with primaryColor, not the card colour.
            VoicePlayer(
                state = playerState,
                playIcon = painter,
                pauseIcon = painter,
                backgroundColor = primaryColor,
                size = 44.dp,
                onClick = onClick
            )
            // textColor replaces the colour in textStyle. Reading textStyles.value here makes
            // updates to the style list recompose the text.
            StyleableClickableText(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = 8.dp,
                        end = 8.dp
                    )
                    .testTag("CONTENT_TEXT"),
                textStyles = textStyles.value,
                linkData = linkData,
                style = textStyle.copy(color = textColor),
                offset = offset,
                onItemHintClick = onItemHintClick
            )
        }
    }
}
