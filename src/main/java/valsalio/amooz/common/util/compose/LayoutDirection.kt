/*
 * Forces Compose content into right-to-left or left-to-right layout by overriding
 * LocalLayoutDirection for that subtree. A boolean flag turns the override off, and then the
 * content renders under whatever direction the caller already has. The Row and Box helpers apply
 * the same switch around a single Row or Box, so Start-based arrangement and alignment follow the
 * forced direction.
 */
package valsalio.amooz.common.util.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * The provided direction reaches every composable inside content, nested layouts included, until a
 * deeper provider sets another one.
 */
@Composable
fun Rtl(rtl: Boolean = true, content: @Composable () -> Unit) {
    if (rtl) {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = content,
        )
    } else {
        content()
    }
}

@Composable
fun Ltr(ltr: Boolean = true, content: @Composable () -> Unit) {
    if (ltr) {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr,
            content = content,
        )
    } else {
        content()
    }
}

@Composable
fun RtlRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    rtl: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Under Rtl, the default Arrangement.Start puts the first child at the right edge, so children
    // run right to left.
    if (rtl) {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
        ) {
            Row(modifier, horizontalArrangement, verticalAlignment, content)
        }
    } else {
        Row(modifier, horizontalArrangement, verticalAlignment, content)
    }
}

/**
 * Under forced Ltr, the default TopStart alignment puts children at the top-left, even on a
 * right-to-left screen.
 */
@Composable
fun BoxLtr(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    ltr: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    if (ltr) {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr,
        ) {
            Box(modifier, contentAlignment, propagateMinConstraints, content)
        }
    } else {
        Box(modifier, contentAlignment, propagateMinConstraints, content)
    }
}
