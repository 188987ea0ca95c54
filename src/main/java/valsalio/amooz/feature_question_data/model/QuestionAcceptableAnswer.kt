package valsalio.amooz.feature_question_data.model

/**
 * One answer the question accepts; only its text is used.
 */
data class QuestionAcceptableAnswer(val text: String)
