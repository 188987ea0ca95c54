/*
 * Holds one shared lazy-list item lambda that draws an empty Spacer 64 dp tall, giving blank space
 * inside a lazy list.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LeitnerListScreenSingletons {
    val lambda_1 : @Composable  LazyItemScope.() -> Unit =  {
        Spacer(Modifier.height(64.dp))
    }
}
