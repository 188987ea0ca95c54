/*
 * A Compose Shape for a tooltip. The constructor fixes the curve, rSize, triangle position and
 * above-click-area flag, and each outline request turns them into a path.
 */
package valsalio.amooz.feature_tool_tip.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class TooltipShape(
    private val curve: Dp,
    private val rSize: IntSize,
    private val trianglePosition: Int,
    private val isAboveClickArea: Boolean
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The path comes from drawTooltipCanvas, using the size and density Compose passes in;
        // layoutDirection is not used.
        return Outline.Generic(drawTooltipCanvas(curve, rSize, trianglePosition, size, density, isAboveClickArea))
    }

}
