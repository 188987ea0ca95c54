/*
 * A Compose Shape for a top bar that keeps the curve, rSize and triangle position and builds its
 * outline path with drawTopBarCanvas on each request.
 */
package valsalio.amooz.feature_tool_tip.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class TopBarShape(
    private val curve: Dp,
    private val rSize: IntSize,
    private val trianglePosition: Int,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The last argument is always false here, and layoutDirection is not passed on.
        return Outline.Generic(drawTopBarCanvas(curve, rSize, trianglePosition, size, density, false))
    }
}
