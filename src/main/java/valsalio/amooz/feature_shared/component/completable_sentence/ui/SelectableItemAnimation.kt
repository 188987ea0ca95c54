/*
 * Runs an animation step as a suspending call: after 50 ms it sets start to isSelected, then after
 * 300 more ms it clears the item's isAnimating flag, which lets ItemClickAction accept the next
 * click.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

internal class SelectableItemAnimation(
    private val start: MutableState<Boolean>,
    private val isSelected: Boolean,
    private val states: Map<CompletableSentenceModel.SelectableText,
            AnimateState>,
    private val item: CompletableSentenceModel.SelectableText,
) {
    suspend operator fun invoke() {
        delay(50)
        start.value = isSelected
        delay(300)
        states[item]!!.isAnimating.value = false
    }
}
