/*
 * Groups the values produced for one answer, including whether a booster was used.
 */
package valsalio.amooz.feature_leitner_domain.model

data class LeitnerAnswerResultModel(
    val xp: Float,
    val delay: Int,
    val easiness: Float,
    val answerQuality: Int,
    val usedBooster: Boolean,
)
