/*
 * Lists the kinds of main media a question resource can carry.
 */
package valsalio.amooz.feature_question.model

enum class QuestionResourceTypeModel {
    VIDEO, AUDIO, IMAGE, NONE, UNKNOWN
}
