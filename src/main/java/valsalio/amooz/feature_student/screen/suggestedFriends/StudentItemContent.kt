/*
 * Builds the lazy-list item lambda for one suggested student. It reads items[index], copies the
 * student's fields into a FriendModel, and renders FriendItem with a display name built from name
 * and username. The follow, dismiss and profile-open callbacks go through small handler classes,
 * so each callback gets the row index or student it needs. Each handler is remembered against its
 * inputs, so a row keeps the same handler objects across recompositions until follow, dismiss,
 * onOpenOtherProfile, index or student changes.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.feature_student.component.FriendItem
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.FriendModel
import valsalio.amooz.feature_student.model.StudentSuggestionModel

// Content of one suggested student row; the first row also shows the section title.
fun StudentItemContent(
    items: List<StudentSuggestionModel>,
    follow: (FollowState, Int, StudentSuggestionModel) -> Unit,
    dismiss: (Int, Int) -> Unit,
    onOpenOtherProfile: (Int) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->

        val student = items[index]
        if (index == 0){
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.suggested_friends),
                style = MainTheme.typography.faSubtitle1,
                textAlign = TextAlign.End,
            )
            // Only index 0 gets this 16dp gap, which separates the heading from the first card;
            // later rows start straight with their FriendItem.
            Spacer(Modifier.height(16.dp))
        }
        FriendItem(
            model = FriendModel(
                student.id,
                student.name,
                student.profile_pic,
                student.reason,
                student.followState,
                student.disableState
            ),
            displayName = getUserName(arrayOf(student.name, student.username)),
            follow = remember(follow, index, student) {
                // Keyed on student as well as index, so if a different student value appears at
                // the same index, a new handler is made that captures it.
                FollowStateHandler(follow, index, student)
            },
            dismiss = remember(dismiss, index) {
                DismissHandler(dismiss, index)
            },
            action = remember(onOpenOtherProfile) {
                OpenProfileHandler(onOpenOtherProfile)
            }
        )

}
