package valsalio.amooz.common.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

/**
 * A bar with round ends, filled to [progress] (0 to 1) from the start side of [layoutDirection]
 * in [color] over [backgroundColor]. Its height comes from [modifier] (4dp if none).
 */
@Composable
fun RoundedLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MainTheme.colors.primary,
    backgroundColor: Color = MainTheme.colors.border,
    layoutDirection: LayoutDirection = LocalLayoutDirection.current,
) {
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        Canvas(modifier.fillMaxWidth().height(4.dp)) {
            val radius = CornerRadius(size.height / 2, size.height / 2)
            drawRoundRect(backgroundColor, cornerRadius = radius)
            val filled = size.width * progress.coerceIn(0f, 1f)
            val left = if (layoutDirection == LayoutDirection.Rtl) size.width - filled else 0f
            drawRoundRect(color, topLeft = Offset(left, 0f), size = Size(filled, size.height), cornerRadius = radius)
        }
    }
}
