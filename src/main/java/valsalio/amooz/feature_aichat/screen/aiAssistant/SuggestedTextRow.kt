/*
 * Lays out one row of suggested starter texts as cards of equal width, each sending its own text
 * to onClickSuggestedText when tapped. Every card has weight 1, and a trailing spacer takes the
 * weight of the missing slots, so cards in a short row keep the width they would have in a full
 * row of columns. invoke takes a RowScope and so must run inside a Row's content.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.DualFontStyleText
import valsalio.amooz.common.theme.MainTheme

internal class SuggestedTextRow(
    private val row : List<String>,
    private val columns : Int,
    private val onClickSuggestedText : (String) -> Unit
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // with(rowScope) brings the weight modifier into reach, since it is declared only on
        // RowScope.
        with(rowScope) {
            // The outer padding comes before shadow and background, so the gaps stay outside the
            // card; the 12 dp inner padding comes before the clickable, which then covers only the
            // area inside it.
            row.forEachIndexed { index, starter ->
                Box(
                    modifier = Modifier
                        .defaultMinSize(minHeight = 40.dp)
                        .padding(
                            start = 0.dp,
                            top = 16.dp,
                            // the last item of a full row gets no end padding
                            end = if (index == row.lastIndex && row.size == columns)
                                0.dp else 16.dp,
                            bottom = 0.dp
                        )
                        .weight(1f)
                        .shadow(
                            elevation = 1.dp,
                            shape = MainTheme.shapes.round10,
                            clip = false
                        )
                        .background(
                            color = MainTheme.colors.whiteFlexible,
                            shape = MainTheme.shapes.round10
                        )
                        .padding(12.dp)
                        .composed { ClickableNoRipple(true, onClickSuggestedText, starter)(this) },
                    contentAlignment = Alignment.Center
                ) {
                    // ContentOrRtl takes the direction from the text's own characters and falls
                    // back to right-to-left when they do not decide it.
                    DualFontStyleText(
                        text = starter,
                        modifier = Modifier.fillMaxWidth(),
                        faStyle = MainTheme.typography.faTag,
                        enStyle = MainTheme.typography.enTag,
                        style = LocalTextStyle.current.copy(
                            textAlign = TextAlign.Start,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                }
            }

            // fills the remaining space of an incomplete row
            if (row.size < columns) {
                // With 3 columns and two starters, the row splits into three equal shares; with
                // one starter, the spacer takes the two missing shares.
                Spacer(Modifier.weight((columns - row.size).toFloat()))
            }
        }
    }
}
