/*
 * Builds the delay choices offered after a Leitner review. Answer quality is computed as if the
 * word was remembered, then fed into the easiness calculation, and both feed the delay
 * calculation, so that order is fixed. The rounded delay becomes the recommended option, flanked
 * by half, double and quadruple variants when they fit the limits, and a final "remember" option.
 * Titles come from string resources through the ResourceProvider.
 */
package valsalio.amooz.feature_leitner.usecase

import javax.inject.Inject
import kotlin.math.roundToInt

import valsalio.amooz.common.R
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.feature_leitner.model.LeitnerDelayOption
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeModalEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository
import valsalio.amooz.feature_leitner_domain.usecase.CalculateLeitnerAnswerQualityUseCase
import valsalio.amooz.feature_leitner_domain.usecase.CalculateLexemeDelayUseCase
import valsalio.amooz.feature_leitner_domain.usecase.CalculateLexemeEasinessUseCase

class CalculateLeitnerNextDelaysUseCase @Inject constructor(
    private val calculateLeitnerAnswerQualityUseCase: CalculateLeitnerAnswerQualityUseCase,
    private val calculateLexemeEasinessUseCase: CalculateLexemeEasinessUseCase,
    private val calculateLexemeDelayUseCase: CalculateLexemeDelayUseCase,
    private val resourceProvider: ResourceProvider,
) {
    operator fun invoke(
        lexeme: LeitnerEntity,
        lexemeModal: LexemeModalEntity,
    ): List<LeitnerDelayOption> {
        // Remembered is forced to true, so the base delay is the one a correct answer would earn
        // whatever the modal's own flag says.
        val quality = calculateLeitnerAnswerQualityUseCase(lexemeModal.copy(remembered = true))
        val easiness = calculateLexemeEasinessUseCase(lexeme.easiness, quality)
        val currentDelayRaw = calculateLexemeDelayUseCase(lexeme.delay, easiness, quality)
        // roundToInt rounds to the nearest whole day, for example 3.6 becomes 4 and 2.5 becomes 3.
        val currentDelay = currentDelayRaw.roundToInt()

        return buildList {
            // The half option is added only when it is at least 1: a delay of 5 gives 2 by integer
            // division, and a delay of 1 would give 0, so it is skipped.
            if (currentDelay >= 2) {
                val half = currentDelay / 2
                add(LeitnerDelayOption(delay = half, title = getDelayTitle(half), recommendedDelayCoefficient = "0.5x delay",))
            }
            // The rounded delay is always added, with the recommend suffix in its title and true
            // as its third argument.
            add(LeitnerDelayOption(currentDelay, getDelayTitle(currentDelay, isRecommended = true), true, "1x delay"))
            val double = currentDelay * 2
            // If the doubled delay reaches DELAY_KNOWN it is dropped, and for a non-negative delay
            // the quadrupled one is then dropped as well.
            if (double < LexemeRepository.DELAY_KNOWN) {
                add(LeitnerDelayOption(delay = double, title = getDelayTitle(double), recommendedDelayCoefficient = "2x delay"))
            }
            val quadruple = currentDelay * 4
            if (quadruple < LexemeRepository.DELAY_KNOWN) {
                add(LeitnerDelayOption(delay = quadruple, title = getDelayTitle(quadruple), recommendedDelayCoefficient = "4x delay"))
            }
            // This option is always last and uses Int.MAX_VALUE as its delay.
            add(
                LeitnerDelayOption(
                    delay = Int.MAX_VALUE,
                    title = resourceProvider.getString(R.string.leitner_delay_remember),
                    recommendedDelayCoefficient = "dont_show_again",
                ),
            )
        }
    }

    /**
     * Any delay of 1 or less, including 0 or a negative value, gets the "tomorrow" text. The also
     * block returns from the function, so a recommended delay of 4 yields the formatted value
     * text, a space, then the recommend text.
     */
    private fun getDelayTitle(
        delay: Int,
        isRecommended: Boolean = false
    ): String {
        return if (delay <= 1) {
            resourceProvider.getString(R.string.leitner_delay_tomorrow)
        } else {
            resourceProvider.getString(R.string.leitner_delay_with_value, delay)
        }.also { message ->
            return if (isRecommended) {
                "$message ${resourceProvider.getString(R.string.leitner_delay_recommend)}"
            } else message
        }
    }
}
