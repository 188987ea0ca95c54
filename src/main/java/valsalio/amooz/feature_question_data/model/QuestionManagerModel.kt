/*
 * Pairs a question with mutable progress: answered and skipped flags plus a count of wrong
 * attempts.
 */
package valsalio.amooz.feature_question_data.model

import valsalio.amooz.feature_question_domain.model.QuestionEntity

data class QuestionManagerModel(
    val question: QuestionEntity?,
    var answered: Boolean = false,
    var skipped: Boolean = false,
    var wrongCount: Int = 0
)
