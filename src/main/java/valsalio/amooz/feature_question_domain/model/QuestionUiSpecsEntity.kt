/*
 * Lists the presentation variants a question may take, including an UNKNOWN value.
 */
package valsalio.amooz.feature_question_domain.model

enum class QuestionUiSpecsEntity(){
    DIALOGUE,
    UNKNOWN,
    REGULAR,
    SPELLING,
    NAME,
    TRUE_FALSE
}
