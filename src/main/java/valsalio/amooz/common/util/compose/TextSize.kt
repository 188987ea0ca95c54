/*
 * Holds a pair of DpSize values, baseSize and size, with no logic of its own.
 */
package valsalio.amooz.common.util.compose

import androidx.compose.ui.unit.DpSize

class TextSize(
    val baseSize: DpSize,
    val size: DpSize,
)
