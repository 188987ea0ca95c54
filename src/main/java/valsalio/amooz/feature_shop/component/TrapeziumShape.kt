/*
 * Defines a Compose shape whose outline is a generic path built from the layout size and two curve
 * amounts given in Dp.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Represents a trapezium [Shape] where we can control:
 * 1. [curve1]
 * 2. [curve2]
 *
 */
@Stable
class TrapeziumShape(
    val curve1 : Dp = 5.dp,
    val curve2 : Dp = 1.dp,

    ) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline{
        // Dp values are converted to pixels with the current density, because path coordinates and
        // the given size are in pixels.
        val c1 = with(density){curve1.toPx()}
        val c2 = with(density){curve2.toPx()}
        val trapezium = Path().apply {
            Trapezium(size, c1, c2)
        }
        return Outline.Generic(trapezium)
    }
}
