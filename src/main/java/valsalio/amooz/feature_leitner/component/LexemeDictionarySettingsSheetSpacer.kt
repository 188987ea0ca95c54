/*
 * Adds a fixed 16dp vertical gap; the LazyItemScope receiver means it can only be called inside a
 * lazy list item, though the body uses nothing from that scope.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.LexemeDictionarySettingsSheetSpacer() {
    Spacer(
        modifier = Modifier
            .height(16.dp)
    )
}
