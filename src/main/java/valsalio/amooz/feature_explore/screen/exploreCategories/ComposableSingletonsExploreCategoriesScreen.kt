/*
 * Holds a reusable composable lambda that emits a 16 dp vertical spacer inside a lazy list item.
 */
package valsalio.amooz.feature_explore.screen.exploreCategories

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the explore categories screen.
object ComposableSingletonsExploreCategoriesScreenKt {
  /**
   * Ignores item data, so the one lambda instance can fill any spacer slot.
   */
  internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
  }
}
