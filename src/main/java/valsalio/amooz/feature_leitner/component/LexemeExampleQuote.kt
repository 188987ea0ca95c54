/*
 * Draws one lexeme example as a full-width card. The card has an optional header row with a round
 * thumbnail and title and description lines, then the example sentence, then each content entry's
 * en and fa lines. The caller's word is passed as the highlight to every English text. Each spacer
 * depends on which pieces are present, so missing pieces leave no gaps. A private preview renders
 * a sample example.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.LexemeExampleModel
import valsalio.amooz.feature_leitner.model.LexemeExampleTypeModel

/**
 * The caller's modifier is chained after fillMaxWidth, so the card starts at full width and caller
 * modifiers act inside that. The word is only used as the highlight argument and is never drawn by
 * itself.
 */
@Composable
fun LexemeExampleQuote(
    modifier: Modifier = Modifier,
    word: String,
    example: LexemeExampleModel,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
        elevation = 1.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 48dp circular image and its 8dp gap appear together, so without a thumbnail
                // the text column starts at the card's padding edge.
                if (example.haveThumbnail()) {
                    ImageLoader(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape),
                        model = example.thumbnail
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the en title and description are shown here, even though the model also
                    // has fa variants.
                    if (example.haveTitle()) {
                        Text(
                            text = example.enTitle.toString(),
                            style = MainTheme.typography.enSubtitle2.copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.ContentOrLtr
                            )
                        )
                    }
                    // The 8dp gap is drawn only when both lines exist, so a lone title or lone
                    // description has no stray space under or above it.
                    if (example.haveTitle() && example.haveDescription()) {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    if (example.haveDescription()) {
                        // The description is capped at one line and cut with an ellipsis, while
                        // the title may wrap.
                        Text(
                            text = example.enDescription.toString(),
                            style = MainTheme.typography.enTag.copy(
                                color = MainTheme.colors.grey2,
                                textDirection = TextDirection.ContentOrLtr
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
            // This 16dp gap separates the header from the body. If there is no title, description
            // or thumbnail, the header row is empty and the sentence begins right at the top
            // padding.
            if (example.haveTitle() || example.haveDescription() || example.haveThumbnail()) {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The !! follows the null check on the same property.
            if (example.sentence != null) {
                HighlightText(
                    text = example.sentence!!,
                    highlight = word,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.enBody.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrLtr
                    )
                )
            }
            if (example.content != null) {
                // Each entry stacks its en line, an 8dp gap only when both texts exist, and its fa
                // line. No spacer is added between entries. For example, an entry with both texts
                // gives en, 8dp, fa, and the next entry with only faText then follows directly.
                for (exampleContent in example.content!!) {
                    if (exampleContent.enText != null) {
                        HighlightText(
                            text = exampleContent.enText!!,
                            highlight = word,
                            modifier = Modifier.fillMaxWidth(),
                            style = MainTheme.typography.enBody.copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.ContentOrLtr
                            )
                        )
                    }
                    if (exampleContent.enText != null && exampleContent.faText != null) {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    if (exampleContent.faText != null) {
                        // The fa line uses the fa body style and ContentOrRtl direction, and it is
                        // not passed through HighlightText.
                        Text(
                            text = exampleContent.faText!!,
                            modifier = Modifier.fillMaxWidth(),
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
}

/**
 * The sample has a title and description but no thumbnail and an empty content list. It therefore
 * shows the two header lines, the 16dp gap and the highlighted sentence, and no content entries.
 */
@Preview
@Composable
private fun ExampleQuotePreview() {
    Surface(
        color = MainTheme.colors.background,
    ) {
        LexemeExampleQuote(
            word = "Word",
            example = LexemeExampleModel(
                id = 123,
                lexemeId = 0,
                type = LexemeExampleTypeModel.quote,
                thumbnail = null,
                sentence = "No pain, no gain.",
                enTitle = "No pain",
                faTitle = null,
                enDescription = "No gain.",
                faDescription = null,
                media = null,
                content = listOf(),
                start = null,
                end = null
            )
        )
    }
}
