/*
 * Provides a fixed 16 dp vertical gap that is placed as an item in a lazy list.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.AiAssistantScreenSpacer1() {
    // Only the height is set, so the width follows the item's constraints.
    Spacer(Modifier.height(16.dp))
}
