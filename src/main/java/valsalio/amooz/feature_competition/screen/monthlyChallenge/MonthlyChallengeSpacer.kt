/*
 * Composable that adds a fixed 24 dp vertical gap. It can only be called inside a lazy list item
 * because it extends LazyItemScope.
 */
package valsalio.amooz.feature_competition.screen.monthlyChallenge

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.MonthlyChallengeSpacer() {
    Spacer(modifier = Modifier.height(24.dp))
}
