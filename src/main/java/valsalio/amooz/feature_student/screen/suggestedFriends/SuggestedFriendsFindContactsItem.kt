package valsalio.amooz.feature_student.screen.suggestedFriends

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// List item content that leads to the contact search screen.
internal fun SuggestedFriendsFindContactsItem(
    navigateToFindContacts: () -> Unit
): @Composable LazyItemScope.() -> Unit = {

    FindContactCard(navigateToFindContacts)
    Spacer(Modifier.height(24.dp))

}
