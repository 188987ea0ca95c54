/*
 * Groups top and bottom spacing as plain floats with a line height kept as a TextUnit.
 */
package valsalio.amooz.feature_shared.component.sentence.model

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.TextUnit

@Immutable
data class TextStyleSpacings(
    val top: Float,
    val bottom: Float,
    val lineHeight: TextUnit
)
