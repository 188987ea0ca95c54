/*
 * Holds four fixed composable lambdas for lazy-list items: three empty spacers of different
 * heights and a full-width progress indicator. None of them takes data, so each single
 * object-level instance can serve every place it is used.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.CircularProgressIndicator

object `ComposableSingletons$FeedPageKt` {
    /**
     * Sets a 16dp height directly rather than through padding.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * fillMaxWidth stretches the indicator across the whole width of the list item.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
                modifier = Modifier.fillMaxWidth()
            )
    }

    /**
     * An empty Spacer with top padding ends up 64dp tall, because the padding is its only content.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(top = 64.dp))
    }

    /**
     * Works the same way as the 64dp spacer, giving 144dp of vertical space.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(top = 144.dp))
    }
}
