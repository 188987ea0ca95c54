/*
 * Lists the question kinds, with UNKNOWN as a value beside the three concrete ones.
 */
package valsalio.amooz.feature_question_domain.model

enum class QuestionTypeEntity(){
    COMPOSE,
    MULTIPLE_CHOICE,
    MATCH,
    UNKNOWN
}
