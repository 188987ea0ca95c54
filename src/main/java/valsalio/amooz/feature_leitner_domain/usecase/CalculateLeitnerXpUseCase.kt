/*
 * Converts a review delay to XP.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject

import kotlin.math.ln

class CalculateLeitnerXpUseCase @Inject constructor() {
    operator fun invoke(newDelay: Float): Float {
        val result = ln(newDelay.toDouble()).toFloat()
        // The result is max(1, 6·ln(delay))/60: a delay of 20 gives about 0.30, and a delay of 1
        // gives the floor of 1/60.
        val xp = maxOf(1f, result * 6) / 60
        return xp
    }
}
