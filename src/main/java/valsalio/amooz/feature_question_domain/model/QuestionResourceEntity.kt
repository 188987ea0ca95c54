/*
 * Groups a question's media strings with their media type and an optional transcript; only the
 * media type is non-null.
 */
package valsalio.amooz.feature_question_domain.model

data class QuestionResourceEntity(
    val cover_image: String?,
    val main_media: String?,
    val main_media_type: QuestionResourceTypeEntity,
    val slow_audio: String?,
    val transcript: TranscriptEntity?,
)
