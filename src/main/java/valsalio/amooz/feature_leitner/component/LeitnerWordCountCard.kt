/*
 * Draws a clickable card that shows a count, a label and a description next to an image, laid out
 * with RtlRow. The caller passes the click action and may pass the count, the text and the
 * painter. Without them, the card shows zero, empty text and a placeholder icon. A preview renders
 * the card with sample values in the "fa" locale.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow

@Composable
fun LeitnerWordCountCard(
    modifier: Modifier = Modifier,
    count: Int = 0,
    description: String = "",
    painter: Painter = painterResource(R.drawable.ic_default_empty_24dp),
    onClick: () -> Unit,
) {
    // The clickable modifier comes before the caller's modifier in the chain, so any padding the
    // caller adds still falls inside the tappable area.
    Card(
        // Click handling without a ripple indication
        modifier = Modifier.composed {
            // The remember call inside composed keeps one interaction source per card across
            // recompositions, and passing null as the indication turns off the visual feedback.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(interactionSource, null, true) {
                onClick()
            }
        }.then(modifier),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
        elevation = 1.dp,
        border = null,
    ) {
        RtlRow(
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                )
        ) {
            Column {
                RtlRow {
                    // ContentOrLtr lays out the count left to right, because Int.toString produces
                    // ASCII digits with no right-to-left content.
                    Text(
                        text = count.toString(),
                        style = MainTheme.typography.faPageHeader.copy(
                            color = MainTheme.colors.grey1,
                            textDirection = TextDirection.ContentOrLtr,
                        )
                    )
                    // This keeps a 4dp gap between the number and its label.
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.term),
                        style = MainTheme.typography.faTag.copy(
                            color = MainTheme.colors.grey2,
                            textDirection = TextDirection.ContentOrLtr,
                        ),
                    )
                }
                // The description uses the faTag style unchanged, so its color comes from the
                // theme rather than from the grey overrides above.
                Text(
                    text = description,
                    style = MainTheme.typography.faTag,
                )
            }
            // With a null contentDescription, accessibility services treat the image as decorative
            // and skip it.
            Image(
                painter = painter,
                contentDescription = null,
            )
        }
    }
}

/**
 * The "fa" locale makes the preview resolve string resources as they would appear on a
 * Persian-language device.
 */
@Preview(locale = "fa")
@Composable
private fun PreviewLexemeWordCountCard() {
    Box {
        val description = stringResource(R.string.leitner_word_description_strong)
        val painter = painterResource(R.drawable.ic_bar_chart_strong_24dp)
        LeitnerWordCountCard(
            count = 10,
            painter = painter,
            description = description,
        ) { }
    }
}
