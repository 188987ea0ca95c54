/*
 * Adds a fixed 88 dp vertical gap to a lazy list.
 */
package valsalio.amooz.feature_home.screen.lesson

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Declared as an extension on LazyItemScope, so it can only be called inside a lazy list item's
 * content.
 */
@Composable
internal fun LazyItemScope.LessonSpacer() {
    Spacer(modifier = Modifier.height(88.dp))
}
