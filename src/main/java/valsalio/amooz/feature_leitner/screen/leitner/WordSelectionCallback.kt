/*
 * Turns a two-argument selection handler into a one-argument callback that forwards the selection
 * flag together with the bound item's lexemeId.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import valsalio.amooz.feature_leitner.model.LeitnerModel

internal class WordSelectionCallback(
    private val onSelectWord: (Boolean, Int) -> Unit,
    private val item: LeitnerModel
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        onSelectWord(isSelected, item.lexemeId)
    }
}
