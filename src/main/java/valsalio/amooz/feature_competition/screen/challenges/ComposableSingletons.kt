/*
 * Holds a shared composable lambda for lazy list items that draws a fixed 48 dp tall spacer.
 */
package valsalio.amooz.feature_competition.screen.challenges

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
  /**
   * Stored once as a value on an object, so every caller reuses the same lambda instance instead
   * of building a new one each time.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(48.dp)) }
}
