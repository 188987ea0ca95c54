/*
 * Lists the media kinds a question resource can carry, with NONE and UNKNOWN as separate values.
 */
package valsalio.amooz.feature_question_domain.model

enum class QuestionResourceTypeEntity(){
    VIDEO,
    AUDIO,
    IMAGE,
    NONE,
    UNKNOWN
}
