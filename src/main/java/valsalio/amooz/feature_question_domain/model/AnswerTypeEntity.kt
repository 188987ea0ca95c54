/*
 * Lists a question's answer formats, with UN_KNOWN covering anything outside the named ones.
 */
package valsalio.amooz.feature_question_domain.model

enum class AnswerTypeEntity {
    MULTIPLE_CHOICE,
    MULTI_CORRECT_OPTION,
    SINGLE_CHOICE,
    COMPLETE_SENTENCE_TYPE,
    TEXT_INPUT,
    COMPLETE_SENTENCE_SPELL,
    COMPLETE_SENTENCE_TAP,
    COMPLETE_SENTENCE_OPTIONS,
    NAME,
    SPEAK,
    UN_KNOWN
}
