package valsalio.amooz.common.util.compose

import androidx.compose.ui.unit.TextUnit

/**
 * Plain holder of two sizes; no relation between them is enforced.
 */
class TextSize(
    val baseSize: TextUnit,
    val size: TextUnit,
)
