/*
 * Wraps the tip's background colour, one of the TipBackgroundColorModel values.
 */
package valsalio.amooz.feature_tips.model

data class BackgroundModel(
    val color: TipBackgroundColorModel
)
