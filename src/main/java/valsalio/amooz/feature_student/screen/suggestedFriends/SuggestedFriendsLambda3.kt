/*
 * Defines a lazy-list item composable that shows the common CircularProgressIndicator and lets it
 * span the full width of the item.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.component.CircularProgressIndicator

@Suppress("ktlint")
internal val lambda3: @Composable LazyItemScope.() -> Unit = {
    CircularProgressIndicator(
        Modifier.fillMaxWidth()
    )
}
