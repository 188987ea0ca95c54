/*
 * Records a Leitner review answer. The answer quality comes from the modal's state and sets a new
 * easiness. It also sets a new delay unless the caller supplies one. XP is granted only for
 * remembered answers and is doubled while a booster is active for the track. The repository stores
 * the same delay, easiness and XP that are returned, so both always agree.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import kotlin.math.roundToInt
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_leitner_domain.model.LeitnerAnswerResultModel
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeModalEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase

class SetLeitnerAnswerUseCase @Inject constructor(
    private val repository: LexemeRepository,
    private val calculateLeitnerAnswerQualityUseCase: CalculateLeitnerAnswerQualityUseCase,
    private val calculateLexemeEasinessUseCase: CalculateLexemeEasinessUseCase,
    private val calculateLexemeDelayUseCase: CalculateLexemeDelayUseCase,
    private val calculateLeitnerXpUseCase: CalculateLeitnerXpUseCase,
    private val getBoosterRemainingTimeUseCase: GetBoosterRemainingTimeUseCase,
) {
    suspend operator fun invoke(
        lexeme: LeitnerEntity,
        lexemeModal: LexemeModalEntity,
        trackTag: String,
        delay: Int? = null,
    ): LeitnerAnswerResultModel {
        val answerQuality = calculateLeitnerAnswerQualityUseCase.invoke(lexemeModal)
        val easiness = calculateLexemeEasinessUseCase.invoke(
            previousEasiness = lexeme.easiness,
            answerQuality = answerQuality
        )
        // A delay passed in overrides the computed one, but easiness is still recalculated from
        // the answer; for example, delay = 3 gives 3.0 here.
        val calculatedDelay = delay?.toFloat() ?: calculateLexemeDelayUseCase.invoke(
            previousDelay = lexeme.delay,
            newEasiness = easiness,
            answerQuality = answerQuality
        )
        // A forgotten answer earns no XP, whatever the delay.
        val xpPointToAdd = if (lexemeModal.remembered) {
            calculateLeitnerXpUseCase.invoke(calculatedDelay)
        } else {
            0f
        }
        val boosterRemainedTime = getBoosterRemainingTimeUseCase.invoke(getTrackTag(trackTag))
        // A booster counts as active whenever the second element of the returned pair is non-null.
        val hasBooster = boosterRemainedTime.second != null
        val xpToAdd = if (hasBooster) {
            xpPointToAdd * 2
        } else {
            xpPointToAdd
        }
        // The delay is rounded with roundToInt both here and in the result, so 2.5 becomes 3 and
        // 2.4 becomes 2.
        repository.setLexemeAnswer(
            lexeme = lexeme,
            newDelay = calculatedDelay.roundToInt(),
            newEasiness = easiness,
            xp = xpToAdd,
            trackTag = getTrackTag(trackTag)
        )
        return LeitnerAnswerResultModel(
            xp = xpToAdd,
            delay = calculatedDelay.roundToInt(),
            easiness = easiness,
            answerQuality = answerQuality,
            usedBooster = hasBooster
        )
    }
}
