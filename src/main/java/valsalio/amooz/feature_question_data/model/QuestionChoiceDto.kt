/*
 * Holds one question choice, where audio, image, text and correctness flag are all optional.
 */
package valsalio.amooz.feature_question_data.model

data class QuestionChoiceDto(val audio: String?, val image: String?, val text: String?, val correct_choice: Boolean?)
