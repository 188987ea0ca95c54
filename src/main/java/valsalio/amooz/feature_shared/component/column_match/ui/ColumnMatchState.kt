/*
 * Runs a two-column matching exercise in which each model entry becomes a left and a right item
 * sharing an id, and two items match when their ids agree. onItemSelected takes the tapped item,
 * its own column and the opposite column, and moves item states between NONE, SELECTED, CORRECT,
 * WRONG and DISABLE. The onMatchSelected result sets isEnabled after each attempt.
 * onAllItemsSelected fires once every left item is disabled.
 */
package valsalio.amooz.feature_shared.component.column_match.ui

import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import valsalio.amooz.feature_shared.component.column_match.model.ColumnMatchModel

/**
 * shuffleItems reorders each column independently; pairs are linked by id, not position.
 */
class ColumnMatchState(
    internal val model: List<ColumnMatchModel>,
    shuffleItems: Boolean = true,
    internal val onPlayItemAudio: (String) -> Unit = {},
    internal val onMatchSelected: (isCorrect: Boolean) -> Boolean, internal val onAllItemsSelected: (mistakes: Int) -> Unit
) {
    internal var isEnabled: Boolean = true
    private val stateDelay = 300L // 0.3 seconds delay after each selection
    internal val leftColumnList: List<ColumnMatchItem>
    internal val rightColumnList: List<ColumnMatchItem>

    init {
        // index becomes the shared id, so both items built from the third model entry get id 2.
        var index = 0
        val left = ArrayList<ColumnMatchItem>()
        val right = ArrayList<ColumnMatchItem>()
        model.forEach {
            left.add(
                ColumnMatchItem(
                    index,
                    it.mainPhrase,
                    it.mainAudio,
                    mutableStateOf(ColumnMatchItemState.NONE)
                )
            )
            right.add(
                ColumnMatchItem(
                    id = index,
                    phrase = it.matchPhrase,
                    audio = it.matchAudio,
                    state = mutableStateOf(ColumnMatchItemState.NONE)
                )
            )
            index++
        }
        // Each column is shuffled on its own, so partners need not sit side by side;
        // toMutableStateList makes the lists observable.
        leftColumnList = (if (shuffleItems) left.shuffled() else left).toMutableStateList()
        rightColumnList = (if (shuffleItems) right.shuffled() else right).toMutableStateList()
    }

    // Only WRONG and CORRECT are cleared, so matched DISABLE pairs stay locked and a pending
    // SELECTED item survives; nothing happens when already enabled.
    fun enable() {
        if (!isEnabled) {
            isEnabled = true
            leftColumnList.forEach { item ->
                if (item.state.value == ColumnMatchItemState.WRONG || item.state.value == ColumnMatchItemState.CORRECT) {
                    item.state.value = ColumnMatchItemState.NONE
                }
            }
            rightColumnList.forEach { item ->
                if (item.state.value == ColumnMatchItemState.WRONG || item.state.value == ColumnMatchItemState.CORRECT) {
                    item.state.value = ColumnMatchItemState.NONE
                }
            }
        }
    }

    fun disable() {
        if (isEnabled) {
            isEnabled = false
        }
    }

    // thisList must contain item and otherList must be the opposite column. It suspends for
    // stateDelay after a match attempt, so it must run in a coroutine.
    internal suspend fun onItemSelected(
        item: ColumnMatchItem,
        thisList: List<ColumnMatchItem>,
        otherList: List<ColumnMatchItem>
    ) {
        // Despite its name, this is the pending selection in whichever column is opposite the tap.
        val selectedOnLeft = otherList.find { it.state.value == ColumnMatchItemState.SELECTED }

        // Clearing other selections in the tapped column keeps at most one SELECTED item per
        // column.
        thisList.filter { it.state.value == ColumnMatchItemState.SELECTED && it.id != item.id }
            .forEach {
                it.state.value = ColumnMatchItemState.NONE
            }

        when {
            // Case 1: Correct match
            selectedOnLeft?.id == item.id -> {
                // Set both to CORRECT
                selectedOnLeft.state.value = ColumnMatchItemState.CORRECT
                // A null pending selection never equals item.id, so this case needs a pending
                // partner from the same model entry; only the second tapped item's audio plays.
                item.state.value = ColumnMatchItemState.CORRECT
                item.audio?.let { onPlayItemAudio(it) }
                // Update game state
                isEnabled = onMatchSelected(true)

                // Delay for visual feedback (0.3 seconds)
                delay(stateDelay)

                // Set both to DISABLE
                selectedOnLeft.state.value = ColumnMatchItemState.DISABLE
                item.state.value = ColumnMatchItemState.DISABLE
                //check correction end
                if (leftColumnList.count { it.state.value == ColumnMatchItemState.DISABLE } == leftColumnList.size) {
                    // Pairs are disabled together, so checking the left column is enough; the
                    // reported mistake count is always 0.
                    onAllItemsSelected(0)
                }
            }
            // Case 2: Wrong match
            // An item in the other column was selected, and the new item is not its match
            selectedOnLeft != null && item.state.value != ColumnMatchItemState.DISABLE -> {
                // Set both to WRONG
                selectedOnLeft.state.value = ColumnMatchItemState.WRONG
                // Reached when a selection is pending but the ids differ; tapping a DISABLE item
                // here matches no case.
                item.state.value = ColumnMatchItemState.WRONG
                // Update game state
                isEnabled = onMatchSelected(false)
                // When the callback returns false, both items stay WRONG until enable() resets
                // them.
                if (isEnabled) {
                    // Delay for visual feedback
                    delay(stateDelay)

                    // Reset to NONE
                    selectedOnLeft.state.value = ColumnMatchItemState.NONE
                    item.state.value = ColumnMatchItemState.NONE
                }
            }
            // Case 3: Deselect (clicking on an already selected item)
            item.state.value == ColumnMatchItemState.SELECTED -> {
                // Reached only with nothing pending opposite, so a second tap on a selected item
                // clears it.
                item.state.value = ColumnMatchItemState.NONE
            }
            // Case 4: Newly select an unselected item
            // This is the first item of a potential pair being selected
            item.state.value == ColumnMatchItemState.NONE -> {
                // The first selection of a pair plays that item's audio, if it has any.
                item.state.value = ColumnMatchItemState.SELECTED
                item.audio?.let { onPlayItemAudio(it) }

            }
        }
    }
}
