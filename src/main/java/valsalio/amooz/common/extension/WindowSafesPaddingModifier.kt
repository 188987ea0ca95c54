/*
 * Pads content by the safe drawing insets, keeping it clear of system bars, display cutouts and
 * the keyboard. It is composable because the insets are read from the current composition and
 * update as they change.
 */
package valsalio.amooz.common.extension

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object WindowSafesPaddingModifier {
    @Composable
    operator fun invoke(base: Modifier): Modifier {
        val modifier = base.padding(WindowInsets.Companion.safeDrawing.asPaddingValues())
        return modifier
    }
}
