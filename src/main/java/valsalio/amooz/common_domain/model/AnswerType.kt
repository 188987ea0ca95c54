/*
 * Enumerates the answer formats a question can use, including UN_KNOWN, with no string mapping
 * defined here.
 */
package valsalio.amooz.common_domain.model

enum class AnswerType {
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
