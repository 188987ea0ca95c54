package valsalio.amooz.feature_question_domain.model

/**
 * Represents the result of checking a user's answer against the correct answer.
 *
 * @property accepted Indicates whether the user's answer is considered correct.
 * @property userAnswer The user's submitted answer.
 * @property correctAnswer The expected correct answer.
 */
data class QuestionCheckResultEntity(
    var accepted: Boolean = false,
    var userAnswer: String? = null,
    var correctAnswer: String? = null,
    val wrongAcceptableWordsPositions: List<Pair<Int, Int>>? = null,
    var userRawAnswer: String? = null,
    val animation: String? = null,
)
