/*
 * Provides a pager PageSize that makes each page a fixed fraction of the available main-axis
 * space.
 */
package valsalio.amooz.common.util.function

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

class HorizontalPageSize(private val fraction: Float = 1F) : PageSize {
    override fun Density.calculateMainAxisPageSize(
        availableSpace: Int,
        pageSpacing: Int
    ): Int {
        // pageSpacing is not used. With 1000 px available and a fraction of 0.8, each page is 800
        // px.
        return (availableSpace * fraction).roundToInt()
    }
}
