/*
 * Pronunciation entry with an id, an optional word and an optional audio string.
 */
package valsalio.amooz.feature_shared.model

data class PronunciationModel(
    val id: Int,
    val word: String?,
    val audio: String?,
)
