/*
 * Renders one lexeme example as a full-width, slightly elevated card. From top to bottom it shows
 * an optional cropped image, a single-line row joining the title and description, the example
 * sentence, and a list of content entries. English text goes through HighlightText with the given
 * word as its highlight argument. Each gap between sections appears only when the parts on both
 * sides of it exist.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.LexemeExampleModel

@Composable
fun LexemeExamplePicture(
    modifier: Modifier = Modifier,
    word: String,
    example: LexemeExampleModel,
) {
    // Joins two differently styled spans into one string. The ", " separator is added only when a
    // description follows a title, so title "Noun" with description "formal" gives "Noun, formal",
    // and a title alone gives "Noun".
    val annotatedExampleTitle = buildAnnotatedString {
        if (example.haveTitle()) {
            // ContentOrLtr takes the direction from the text itself and falls back to
            // left-to-right when the text gives no cue.
            withStyle(MainTheme.typography.enSubtitle2.copy(MainTheme.colors.grey1, textDirection = TextDirection.ContentOrLtr).toSpanStyle()) {
                append(example.enTitle + if (example.haveDescription()) ", " else "")
            }
        }
        if (example.haveDescription()) {
            withStyle(MainTheme.typography.enTag.copy(MainTheme.colors.grey2, textDirection = TextDirection.ContentOrLtr).toSpanStyle()) {
                append(example.enDescription)
            }
        }
    }
    
    // Full width is applied first, and the caller's modifier is chained after it, so callers add
    // padding or other modifiers on top of the full width.
    Card(
        modifier = Modifier.fillMaxWidth().then(modifier),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
        elevation = 1.dp
    ) {
        Column(modifier = Modifier.padding(bottom = 16.dp)) {
            if (example.haveMedia()) {
                // The background and the clip use the same shape, rounded only at the top 10dp
                // corners, so the cropped image cannot spill past the card's rounded top edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MainTheme.colors.background, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                        .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                ) {
                    ImageLoader(
                        modifier = Modifier.fillMaxWidth(),
                        model = example.media,
                        placeholderRes = R.drawable.placeholder,
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // This spacer is emitted even when there is no image, so the title row always starts
            // 16dp below whatever is above it.
            Spacer(modifier = Modifier.height(16.dp))
            // The title row is still composed when both parts are missing. maxLines = 1 with an
            // ellipsis cuts off long title and description text instead of wrapping it.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = annotatedExampleTitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The gap below the title row is added only when the row has a title or a description.
            if (example.haveTitle() || example.haveDescription())
                Spacer(modifier = Modifier.height(16.dp))
            example.sentence?.let { sentence ->
                HighlightText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = sentence,
                    highlight = word,
                    style = MainTheme.typography.enBody.copy(MainTheme.colors.grey1, textDirection = TextDirection.ContentOrLtr)
                )
            }
            // Each entry may carry English text, right-to-left text, or both. Consecutive entries
            // get no spacing between them.
            example.content?.forEach { content ->
                content.enText?.let {
                    HighlightText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = it,
                        highlight = word,
                        style = MainTheme.typography.enBody.copy(MainTheme.colors.grey1, textDirection = TextDirection.ContentOrLtr)
                    )
                }
                // The 8dp gap separates the two texts of one entry, so it is needed only when both
                // are present.
                if (content.enText != null && content.faText != null)
                    Spacer(modifier = Modifier.height(8.dp))
                content.faText?.let {
                    // This text is drawn with plain Text, not HighlightText, so the word is not
                    // passed to it, and its direction falls back to right-to-left.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = it,
                        style = MainTheme.typography.faBody.copy(MainTheme.colors.grey1, textDirection = TextDirection.ContentOrRtl)
                    )
                }
            }
        }
    }
}


@Preview(name = "LexemeExamplePicture")
@Composable
private fun ExamplePicturePreview() {
    Surface(color = MainTheme.colors.background) {
    }
}
