/*
 * Gives each LineSpacingType a title string resource id and a numeric line-spacing factor, for
 * example normal gives 1.2.
 */
package valsalio.amooz.common.model.media

import valsalio.amooz.common.R

fun LineSpacingType.getTitle() = when (this) {
    LineSpacingType.low -> R.string.line_spacing_low
    LineSpacingType.normal -> R.string.line_spacing_normal
    LineSpacingType.high -> R.string.line_spacing_high
    LineSpacingType.very_high -> R.string.line_spacing_very_high
}

/**
 * Factors grow with each entry in declaration order: 1.0, 1.2, 1.5, then 2.0.
 */
fun LineSpacingType.getValue() = when (this) {
    LineSpacingType.low -> 1.0
    LineSpacingType.normal -> 1.2
    LineSpacingType.high -> 1.5
    LineSpacingType.very_high -> 2.0
}

/** Property form of getValue(). */
val LineSpacingType.value: Double
    /**
     * JvmName avoids a clash with the getValue function.
     */
    @JvmName("valueOf") get() = getValue()
