/*
 * Clears each entry's allocated selection in a snapshot list, so Compose observers of those states
 * recompose.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

private fun resetAllSelected(filledList: SnapshotStateList<AllocatableCompletableSentence>) {
    filledList.forEach {
        it.allocated.value = null
    }
}
