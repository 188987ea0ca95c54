/*
 * Shows the tag sort menu inside a box, taking its options and current selection from the explore
 * state and staying open while the shared visibility flag is true.
 */
package valsalio.amooz.feature_explore.screen.exploreCourses

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class DropDownMenuHeader(
    private val state: ExploreCoursesState,
    private val onSortClick: (TagsSortType) -> Unit,
    private val dropDownMenuVisible: MutableState<Boolean>,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Both dismissal and selection set the shared flag to false, and selection closes the menu
        // before onSortClick reports the chosen type.
        TagsOptionsMenu(
            options = state.sortValues,
            selectedOption = state.sortType,
            expanded = dropDownMenuVisible.value,
            onDismiss = {
                dropDownMenuVisible.value = false
            },
            onOptionSelected = {
                dropDownMenuVisible.value = false
                onSortClick(it)
            },
        )
    }
}
