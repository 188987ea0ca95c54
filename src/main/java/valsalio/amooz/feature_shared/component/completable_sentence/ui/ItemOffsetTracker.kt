/*
 * Layout callback that stores the root position of an item's top-left corner in that item's
 * AnimateState, copying the state so its other fields are kept.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

class ItemOffsetTracker(
    private val statesOfSelectables: MutableMap<CompletableSentenceModel.SelectableText, AnimateState>,
    private val item: CompletableSentenceModel.SelectableText
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // An entry for item must already be in the map, or the !! throws.
        val currentState = statesOfSelectables[item]!!
        statesOfSelectables[item] = currentState.copy(
            offset = coordinates.localToRoot(
                Offset.Zero
            )
        )
    }
}
