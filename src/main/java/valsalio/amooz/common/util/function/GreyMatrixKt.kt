/*
 * Builds a ColorFilter with saturation set to zero, which renders drawn content in grayscale.
 */
package valsalio.amooz.common.util.function

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix

fun grayMatrix(): ColorFilter {
    val colorMatrix = ColorMatrix()
    colorMatrix.setToSaturation(0f)
    return ColorFilter.colorMatrix(colorMatrix)
}
