/*
 * Groups a question's cover image, main media and its kind, slow audio and transcript; only the
 * media kind is required.
 */
package valsalio.amooz.feature_question.model

import valsalio.amooz.feature_shared_domain.PlayItem

data class QuestionResourceModel(
    val coverImage: String?,
    val mainMedia: PlayItem?,
    val mainMediaType: QuestionResourceTypeModel,
    val slowAudio: PlayItem?,
    val transcript: TranscriptModel?
)
