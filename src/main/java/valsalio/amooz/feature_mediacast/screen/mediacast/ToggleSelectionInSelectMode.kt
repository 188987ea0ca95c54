/*
 * Callback that flips sentence id's selection by passing the negation of its current selected
 * flag, but only while select mode is on; otherwise it does nothing.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel

class ToggleSelectionInSelectMode(
    private val selectMode: Boolean,
    private val onItemSelected: (Int, Boolean) -> Unit,
    private val id: Int,
    private val sentence: SimpleSentenceModel
) : () -> Unit {
    override fun invoke() {
        if (selectMode) {
            onItemSelected(id, !sentence.selected)
        }
    }

}
