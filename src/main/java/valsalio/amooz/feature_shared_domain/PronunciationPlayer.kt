/*
 * Plays a word's pronunciation by id, or speaks it through text-to-speech in a given accent, and
 * can stop or dispose playback.
 */
package valsalio.amooz.feature_shared_domain

import valsalio.amooz.common_domain.model.leitner.PronunciationAccentEntity

interface PronunciationPlayer {
    fun play(id: Int, word: String?, accent: PronunciationAccentEntity? = null)
    fun playTts(word: String, accent: PronunciationAccentEntity)
    fun stop()
    fun dispose()
    companion object {
        const val TAG = "PronunciationPlayer"
    }
}
