package valsalio.amooz.comparison_chart.ui.line.renderer.line

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Fills the area under a line. */
interface LineShader {
    fun fillLine(drawScope: DrawScope, canvas: Canvas, drawPath: Path)
}

/** Leaves the area under the line empty. */
object NoLineShader : LineShader {
    override fun fillLine(drawScope: DrawScope, canvas: Canvas, drawPath: Path) = Unit
}
