package valsalio.amooz.comparison_chart.ui.line

import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import valsalio.amooz.comparison_chart.model.ChartData
import valsalio.amooz.comparison_chart.ui.line.renderer.line.SolidLineDrawer
import valsalio.amooz.comparison_chart.util.convertToLineChartData
import valsalio.amooz.comparison_chart.util.convertToSolidLineDrawer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LineChartGeometryTest {
    private val area = Rect(left = 10f, top = 0f, right = 110f, bottom = 100f)

    @Test
    fun seriesShareOneScaleAndXAxisAndDropTrailingEntriesWithoutValue() {
        val lines = listOf(
            listOf(ChartData(4f, "a"), ChartData(8f, "b"), ChartData(-1f, "c")),
            listOf(ChartData(2f, "a"), ChartData(-1f, "b"), ChartData(6f, "c"), ChartData(-1f, "d")),
        ).convertToLineChartData()

        assertEquals(listOf("a", "b"), lines[0].points.map { it.label })
        assertEquals(listOf(2f, -1f, 6f), lines[1].points.map { it.value })
        lines.forEach {
            assertEquals(0f, it.minYValue)
            assertEquals(8f, it.maxYValue)
            assertEquals(4, it.xSlots)
        }
        assertEquals(listOf(SolidLineDrawer(color = Color.Red), SolidLineDrawer(color = Color.Blue)),
            listOf(Color.Red, Color.Blue).convertToSolidLineDrawer())
    }

    @Test
    fun pointsSpreadOverTheSlotsAndScaleBottomToTop() {
        val data = LineChartData(listOf(LineChartData.Point(0f, "a"), LineChartData.Point(5f, "b")), 0f, 10f, xSlots = 5)
        assertEquals(Offset(10f, 100f), LineChartUtils.calculatePointLocation(area, data, data.points[0], 0))
        assertEquals(Offset(35f, 50f), LineChartUtils.calculatePointLocation(area, data, data.points[1], 1))
        val flat = LineChartData(listOf(LineChartData.Point(3f, "a")))
        assertEquals(Offset(60f, 100f), LineChartUtils.calculatePointLocation(area, flat, flat.points[0], 0))
    }

    @Test
    fun linePathGrowsWithAnimationProgressAndFillReachesTheBottom() {
        val data = LineChartData(listOf(0f, 10f, 5f).mapIndexed { i, v -> LineChartData.Point(v, "$i") })
        fun lineBounds(progress: Float) = LineChartUtils.calculateLinePath(area, data, progress).getBounds()

        assertEquals(Rect(10f, 0f, 60f, 100f), lineBounds(0.5f))
        assertEquals(Rect(10f, 0f, 85f, 100f), lineBounds(0.75f))
        assertEquals(Rect(10f, 0f, 110f, 100f), lineBounds(1f))
        val fill = LineChartUtils.calculateFillPath(Rect(10f, 0f, 110f, 200f), data, 1f).getBounds()
        assertEquals(Rect(10f, 0f, 110f, 200f), fill)
    }
}
