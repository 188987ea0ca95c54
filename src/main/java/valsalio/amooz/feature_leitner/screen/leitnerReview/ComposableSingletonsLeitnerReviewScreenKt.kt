/*
 * Holds a shared composable lambda that draws the Leitner title string inside the top bar button.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

/**
 * Suppresses all warnings for this object; the lambda's ContentOrRtl direction lets the title's
 * script pick its direction, falling back to right-to-left, and long titles end in an ellipsis.
 */
@Suppress("All")
internal object ComposableSingletonsLeitnerReviewScreenKt {
  // Title content of the top bar button
  val lambda1: @Composable BoxScope.() -> Unit = {
    Text(text = stringResource(R.string.gaph_title_leitner), style = MainTheme.typography.faBody.copy(textDirection = TextDirection.ContentOrRtl), textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
  }
}
