/*
 * Holds a question's optional media strings and transcript; every field may be null.
 */
package valsalio.amooz.feature_question_data.model

data class QuestionResourceDto(
    val cover_image: String?,
    val main_media: String?,
    val slow_audio: String?,
    val transcript: TranscriptDto?,
)
