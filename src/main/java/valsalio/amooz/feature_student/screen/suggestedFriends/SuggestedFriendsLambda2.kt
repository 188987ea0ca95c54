/*
 * Defines a lazy-list item composable whose only content is an 8 dp tall Spacer, giving a fixed
 * vertical gap between entries.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint")
internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
}
