/*
 * Bundles a day cell's rounded-corner shape with display flags; both padding flags default to
 * true.
 */
package valsalio.amooz.calender

import androidx.compose.foundation.shape.RoundedCornerShape

internal data class DecideDayShape(
    val shape: RoundedCornerShape,
    val isFullCircle: Boolean,
    val reverseTextColor: Boolean,
    val isFrozen: Boolean,
    val paddingEnd: Boolean = true,
    val paddingStart: Boolean = true,
)
