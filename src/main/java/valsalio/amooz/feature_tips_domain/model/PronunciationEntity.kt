/*
 * Record with a required id, while word and audio may each be null.
 */
package valsalio.amooz.feature_tips_domain.model

data class PronunciationEntity(
    val id: Int,
    val word: String?,
    val audio: String?,
)
