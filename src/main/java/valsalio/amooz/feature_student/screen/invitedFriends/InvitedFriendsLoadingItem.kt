/*
 * Displays a full-width circular progress indicator as a lazy-list item, callable only within a
 * LazyItemScope, while invited friends load.
 */
package valsalio.amooz.feature_student.screen.invitedFriends

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import valsalio.amooz.common.component.CircularProgressIndicator

@Composable
internal fun LazyItemScope.InvitedFriendsLoadingItem(
){
   CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
}
