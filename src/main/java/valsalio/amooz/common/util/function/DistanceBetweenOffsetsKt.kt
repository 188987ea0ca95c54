/*
 * Euclidean distance between two offsets: for (0,0) and (3,4) it gives sqrt(9+16) = 5.
 */
package valsalio.amooz.common.util.function

import androidx.compose.ui.geometry.Offset
import kotlin.math.sqrt

fun Offset.distanceWith(offset: Offset): Float {
    return sqrt(Math.pow(
        (offset.x - this.x).toDouble(),
        2.0
    ).toFloat() + Math.pow(
        (offset.y - this.y).toDouble(),
        2.0
    ).toFloat())
}
