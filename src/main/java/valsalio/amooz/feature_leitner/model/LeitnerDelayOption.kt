/*
 * One Leitner delay choice with a title, a recommended flag and coefficient text.
 */
package valsalio.amooz.feature_leitner.model

import androidx.compose.runtime.Stable

@Stable
data class LeitnerDelayOption(
    val delay: Int,
    val title: String,
    val recommended: Boolean = false,
    val recommendedDelayCoefficient: String
)
