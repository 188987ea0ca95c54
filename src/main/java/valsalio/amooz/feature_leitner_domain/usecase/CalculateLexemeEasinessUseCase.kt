/*
 * Adjusts easiness from the answer quality and clamps the result to the repository's 1.3..4 range.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class CalculateLexemeEasinessUseCase @Inject constructor() {
    operator fun invoke(previousEasiness: Float?, answerQuality: Int): Float {
        val previous = previousEasiness ?: LexemeRepository.DEFAULT_EASINESS
        val newEasiness = min(
            max(
                LexemeRepository.MINIMUM_EASINESS,
                previous + (0.1F - (5 - answerQuality) * (0.08F + (5 - answerQuality) * 0.02F)),
            ),
            LexemeRepository.MAXIMUM_EASINESS
        )
        return newEasiness
    }
}
