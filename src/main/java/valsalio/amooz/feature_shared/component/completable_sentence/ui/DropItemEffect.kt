/*
 * Handles a drop by resolving the payload to a SelectableText and logging whether it landed in
 * bounds. Only an in-bounds drop acts: text not yet in filledList goes to onItemDropped, and text
 * already there goes to onItemDroppedS. Both paths then reset droppingPosition to -1. A null or
 * out-of-bounds drop changes nothing.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.common_data.log
import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

suspend fun dropItemEffect(
    scope: CoroutineScope,
    dropItem: Pair<Float, Any?>?,
    isInBound: Boolean,
    filledList: List<CompletableSentenceModel.SelectableText>,
    onItemDropped: (Int, CompletableSentenceModel.SelectableText) -> Unit,
    place: Int,
    filledListSize: Int,
    onItemDroppedS: (Int, CompletableSentenceModel.SelectableText) -> Unit,
    droppingPosition: MutableState<Int>,
) {
    if (dropItem != null) {
        val data = dropItem.second
        val text = if (data is AllocatableCompletableSentence) {
            data.allocated.value!!
        } else {
            data as CompletableSentenceModel.SelectableText
        }
        scope.log("isInBound: $isInBound  + ${text.text}", tag = "CompletableSentence")
        if (isInBound) {
            // Items already in the sentence are moved, new ones are inserted; the position is clamped to the end
            if (!filledList.contains(text)) {
                // With filledListSize 3, a place of 5 is passed as 3 and a place of 2 stays 2.
                // filledListSize is taken as given and is not read from filledList.
                onItemDropped(
                    if (place > filledListSize) filledListSize else place,
                    text
                )
            } else {
                onItemDroppedS(
                    if (place > filledListSize) filledListSize else place,
                    text
                )
            }
            droppingPosition.value = -1
        }
    }
}
