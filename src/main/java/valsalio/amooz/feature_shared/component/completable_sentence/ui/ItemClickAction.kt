/*
 * Handles a click by marking the item as animating and reporting it once. Clicks are ignored while
 * the handler is disabled or while that item is still animating.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

internal class ItemClickAction(
    private val isEnabled: Boolean,
    private val states: Map<CompletableSentenceModel.SelectableText, AnimateState>,
    private val item: CompletableSentenceModel.SelectableText,
    private val onItemClick: (CompletableSentenceModel.SelectableText) -> Unit,
) {
    operator fun invoke() {
        if (isEnabled) {
            // Every clickable item needs an entry in states; a missing entry throws.
            val state = states[item]!!
            if (state.isAnimating.value.not()) {
                states[item]!!.isAnimating.value = true
                onItemClick.invoke(item)
            }
        }
    }
}
