/*
 * Renders a lazy list item that shows Profile for the person held in the given PeopleState.
 */
package valsalio.amooz.feature_explore.screen.people

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.PeopleProfileItem(
    state: PeopleState,
) {
    Profile(
        model = state.person,
    )
}
