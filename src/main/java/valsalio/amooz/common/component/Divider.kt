/*
 * Draws a themed horizontal divider, giving the Material divider either a fixed width or the full
 * available width depending on whether a width is supplied.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    width: Dp? = null,
    thickness: Dp = 1.dp,
    color: Color = MainTheme.colors.border,
) {
    // The condition is passed to iif as a plain Boolean, so width gets no smart cast inside the
    // lambda; the elvis fallback to 0.dp is needed only to make the nullable value compile.
    androidx.compose.material.Divider(
        modifier = modifier.iif(
            width != null,
            { width(width ?: 0.dp) },
            { fillMaxWidth() }
        ),
        color = color,
        thickness = thickness
    )
}
