/*
 * Computes the next review delay as a Float.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject

import kotlin.math.max

class CalculateLexemeDelayUseCase @Inject constructor() {
    operator fun invoke(previousDelay: Int?, newEasiness: Float, answerQuality: Int): Float {
        // A quality of 2 or lower resets the delay to 1. Otherwise the previous delay, with null
        // or values below 1 taken as 1, is multiplied by the easiness: 6 × 2.5 = 15.0.
        val newDelay = if (answerQuality <= 2) { // if remember was not supportive
                1F // reset delay
            } else {
                val previous = max(1, previousDelay ?: 1).toFloat()
                previous * newEasiness // new delay
            }
        return newDelay
    }
}
