package valsalio.amooz.feature_leitner

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import valsalio.amooz.feature_leitner.mapper.toLeitnerModel
import valsalio.amooz.feature_leitner.model.LeitnerEasinessModel
import valsalio.amooz.feature_leitner.screen.leitner.LeitnerState
import valsalio.amooz.feature_leitner.usecase.GetLeitnerReviewStateUseCase
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeModalEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeTypeEntity
import valsalio.amooz.feature_leitner_domain.usecase.CalculateLeitnerAnswerQualityUseCase
import valsalio.amooz.feature_leitner_domain.usecase.CalculateLexemeDelayUseCase
import valsalio.amooz.feature_leitner_domain.usecase.CalculateLexemeEasinessUseCase

// The Leitner box schedule: an answer's quality sets the card's easiness and next delay, and the days left until the
// next review put the card in a box (weak: due now, medium: 1 to 25 days, strong: later).
class LeitnerScheduleRulesTest {
    private val quality = CalculateLeitnerAnswerQualityUseCase()
    private val easiness = CalculateLexemeEasinessUseCase()
    private val delay = CalculateLexemeDelayUseCase()

    private fun card(delay: Int?, studied: LocalDate? = LocalDate.now(), state: LexemeStateEntity = LexemeStateEntity.learning_with_leitner) =
        LeitnerEntity(1, "hello", LexemeTypeEntity.word, 2.5f, delay, studied?.toString(), 2f, null, state, null)

    /** One review: the answer's quality, then the new easiness and delay, then the card's box. */
    private fun review(previousDelay: Int?, previousEasiness: Float?, answer: LexemeModalEntity): Triple<Float, Int, LeitnerEasinessModel> {
        val q = quality(answer)
        val e = easiness(previousEasiness, q)
        val d = Math.round(delay(previousDelay, e, q))
        return Triple(e, d, card(d).toLeitnerModel().leitnerEasiness)
    }

    @Test fun answerQualityRanksRememberingAndWhatWasLookedAt() {
        assertEquals(5, quality(LexemeModalEntity(remembered = true)))
        assertEquals(4, quality(LexemeModalEntity(remembered = true, exampleViewed = true)))
        assertEquals(3, quality(LexemeModalEntity(remembered = true, meaningViewed = true, exampleViewed = true)))
        assertEquals(2, quality(LexemeModalEntity(remembered = false, exampleViewed = true)))
        assertEquals(1, quality(LexemeModalEntity(remembered = false, meaningViewed = true, dictionaryViewed = true)))
        assertEquals(1, quality(LexemeModalEntity()))
    }

    @Test fun rightAnswersMoveTheCardUpAndAWrongOneBringsItBack() {
        val right = LexemeModalEntity(remembered = true)
        val wrong = LexemeModalEntity(remembered = false, meaningViewed = true)
        assertEquals(LeitnerEasinessModel.weak, card(0).toLeitnerModel().leitnerEasiness)
        val first = review(6, 2.5f, right)
        assertEquals(2.6f, first.first, 1e-4f)
        assertEquals(16, first.second)
        assertEquals(LeitnerEasinessModel.medium, first.third)
        val second = review(first.second, first.first, right)
        assertEquals(LeitnerEasinessModel.strong, second.third)
        val forgot = review(second.second, second.first, wrong)
        assertEquals(1, forgot.second)
        assertEquals(2.38f, forgot.first, 1e-4f)
        // due again the next day: back in the weak box
        assertEquals(LeitnerEasinessModel.weak, card(forgot.second, LocalDate.now().minusDays(1)).toLeitnerModel().leitnerEasiness)
    }

    @Test fun easinessStaysBetweenItsBoundsAndBoxEdgesHold() {
        assertEquals(1.3f, easiness(1.3f, 1), 1e-4f)
        assertEquals(4f, easiness(4f, 5), 1e-4f)
        assertEquals(2.5f, easiness(null, 4), 1e-4f)
        assertEquals(1f, delay(null, 2.5f, 2))
        assertEquals(2.5f, delay(0, 2.5f, 3))
        assertEquals(LeitnerEasinessModel.medium, card(25).toLeitnerModel().leitnerEasiness)
        assertEquals(LeitnerEasinessModel.strong, card(26).toLeitnerModel().leitnerEasiness)
        assertEquals(LeitnerEasinessModel.weak, card(3, LocalDate.now().minusDays(5)).toLeitnerModel().leitnerEasiness)
        assertEquals(LeitnerEasinessModel.none, card(3, null).copy(lastStudyDate = "not a date").toLeitnerModel().leitnerEasiness)
    }

    @Test fun dailyReviewIsAskedWhileAWeakLeitnerCardIsDue() {
        val review = GetLeitnerReviewStateUseCase()
        assertEquals(LeitnerState.LeitnerReviewState.NeedReview, review(listOf(card(0).toLeitnerModel(), card(30).toLeitnerModel())))
        // a weak card outside the Leitner box asks for nothing; cards studied today are summed
        val done = review(listOf(card(0, state = LexemeStateEntity.learning_without_leitner).toLeitnerModel(), card(30).toLeitnerModel()))
        assertEquals(LeitnerState.LeitnerReviewState.Reviewed(wordsCount = 2, xp = 4), done)
        assertTrue(review(listOf(card(30, LocalDate.now().minusDays(1)).toLeitnerModel())) is LeitnerState.LeitnerReviewState.Empty)
    }
}
