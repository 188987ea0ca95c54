/*
 * Takes the current filledList from state and calls updateBy with it on the allocatables.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.MutableState

internal suspend fun updateAllocatablesThird(
    allocatables: ArrayList<AllocatableCompletableSentence>,
    state: MutableState<TransientWithOptionsState>,
) {
    // Reassigning state.value afterwards does not change the list passed below.
    val filled = state.value.filledList
    allocatables.updateBy(filled)
}
