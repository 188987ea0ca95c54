/*
 * Holds one reusable lazy-list item body that draws a full-width circular progress indicator.
 */
package valsalio.amooz.feature_explore.screen.reviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.component.CircularProgressIndicator

object ComposableSingletonsReviewsScreenKt {
    /**
     * Kept in a val, so every use shares this single lambda instance instead of building a new
     * one.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit =
        {
            CircularProgressIndicator(
                modifier = Modifier.fillMaxWidth()
            )
        }

}
