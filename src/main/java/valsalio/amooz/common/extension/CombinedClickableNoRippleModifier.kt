/*
 * Adds click, double-click and long-click handling to a modifier with no indication. The
 * accessibility labels and role are passed straight to combinedClickable. onClick is wrapped in a
 * trailing lambda, while the long-click and double-click handlers are passed as given.
 */
package valsalio.amooz.common.extension

import android.annotation.SuppressLint
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class CombinedClickableNoRippleModifier(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val onLongClickLabel: String?,
    private val onLongClick: () -> Unit,
    private val onDoubleClick: () -> Unit,
    private val onClick: () -> Unit
) {
    @SuppressLint("ModifierFactoryUnreferencedReceiver")
    @Composable
    operator fun invoke(composedModifier: Modifier): Modifier {
        // Remembered so a single interaction source is kept across recompositions.
        val source = remember { MutableInteractionSource() }
        return composedModifier.combinedClickable(
            interactionSource = source,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onLongClickLabel = onLongClickLabel,
            onLongClick = onLongClick,
            onDoubleClick = onDoubleClick
        ) { onClick() }

    }
}
