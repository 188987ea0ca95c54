/*
 * Callback that selects sentence id only when it is not already selected, so repeated calls send
 * no further selection.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel

class SelectSentenceIfUnselected(
    private val sentence: SimpleSentenceModel,
    private val onItemSelected: (Int, Boolean) -> Unit,
    private val id: Int
) : () -> Unit {
    override fun invoke() {
        if (!sentence.selected) {
            onItemSelected(id, true)
        }
    }

}
