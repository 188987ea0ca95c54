package valsalio.amooz.feature_student.screen.searchFriends

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import valsalio.amooz.common.component.CircularProgressIndicator

object `ComposableSingletons$SearchFriendsKt` {
    // Loading indicator item shown at the end of the friends list
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}
