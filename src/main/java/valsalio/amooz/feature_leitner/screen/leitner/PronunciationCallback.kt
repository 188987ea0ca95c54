/*
 * Binds one LeitnerModel to a pronunciation handler so the handler can be passed where a
 * no-argument callback is expected.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import valsalio.amooz.feature_leitner.model.LeitnerModel

internal class PronunciationCallback(
    private val onPlayWordPronunciation: (LeitnerModel) -> Unit,
    private val item: LeitnerModel
) : () -> Unit {
    override fun invoke() {
        onPlayWordPronunciation(item)
    }
}
