/*
 * Renders the summary row for a reviewed Leitner state: a star icon with an experience-points
 * label, then a word icon with a word-count label, placed in the caller's Row.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Composable
internal fun RowScope.LeitnerReviewStateRowContent(reviewState: LeitnerState.LeitnerReviewState) {
    Image(
        painter = painterResource(R.drawable.ic_star_36dp),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
    Spacer(Modifier.width(4.dp))
    // Both labels cast reviewState to Reviewed, so passing any other LeitnerReviewState subtype
    // throws ClassCastException; only call this row for Reviewed states.
    Text(
        text = stringResource(
            R.string.xp_with_text,
            (reviewState as LeitnerState.LeitnerReviewState.Reviewed).xp,
        ),
        style = MainTheme.typography.faTag.copy(
            color = MainTheme.colors.grey2,
            textDirection = TextDirection.ContentOrRtl,
        ),
    )
    // The 32dp gap separates the xp pair from the word pair, while the 4dp gaps keep each icon
    // beside its own label.
    Spacer(Modifier.width(32.dp))
    Image(
        painter = painterResource(R.drawable.ic_word_36dp),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
    Spacer(Modifier.width(4.dp))
    // ContentOrRtl makes the text direction follow the formatted string's content and falls back
    // to right-to-left when the content sets none.
    Text(
        text = stringResource(
            R.string.word_with_text,
            (reviewState as LeitnerState.LeitnerReviewState.Reviewed).wordsCount,
        ),
        style = MainTheme.typography.faTag.copy(
            color = MainTheme.colors.grey2,
            textDirection = TextDirection.ContentOrRtl,
        ),
    )
}
