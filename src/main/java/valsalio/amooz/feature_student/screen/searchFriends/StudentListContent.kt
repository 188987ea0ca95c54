/*
 * Fills a lazy list with student search results. Each suggestion becomes a friend row, and the
 * first row also draws a results-count header. A trailing item is added while pagination is
 * loading. Follow events are forwarded with the row index and student attached, and profile taps
 * pass only the id.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.feature_student.component.FriendItem
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.FriendModel
import valsalio.amooz.feature_student.model.StudentSuggestionModel

internal class StudentListContent(
    private val students: ImmutableList<StudentSuggestionModel>?,
    private val state: SearchFriendsState,
    private val follow: (FollowState, Int, StudentSuggestionModel) -> Unit,
    private val onOpenOtherProfile: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        students?.apply {
            // A null or empty list adds no rows, but the loading item below can still appear on
            // its own.
            if (isNotEmpty()) {
                // Rows are keyed by student id, so ids must be unique; duplicate keys make the
                // lazy list throw.
                scope.items(
                    count = students.size,
                    key = { index -> students[index].id },
                    itemContent = { index ->
                        val student = students[index]
                        if (index == 0) {
                            // The header lives inside the first row rather than in its own item,
                            // so it scrolls with that row. With 3 students, search_results is
                            // formatted with 3.
                            Spacer(Modifier.height(24.dp))
                            Text(
                                text = stringResource(
                                    R.string.search_results,
                                    students.size
                                ),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                                style = MainTheme.typography.faSubtitle1,
                                textAlign = TextAlign.End
                            )
                            Spacer(Modifier.height(16.dp))
                        }
                        val friendModel = FriendModel(
                            id = student.id,
                            name = student.name,
                            profile_pic = student.profile_pic,
                            description = student.username,
                            followState = student.followState,
                            disableState = student.disableState
                        )
                        FriendItem(
                            model = friendModel,
                            displayName = getUserName(arrayOf(student.name, student.username)),
                            follow = remember(follow, index, student) {
                                { it?.let { follow(it, index, student) } }
                            },
                            action = remember(onOpenOtherProfile) {
                                {
                                    // A null model is ignored. Like the follow lambda, which drops
                                    // null states, this lambda is remembered and rebuilt only when
                                    // its keys change.
                                    it?.also { model -> onOpenOtherProfile(model.id) }
                                }
                            }
                        )
                    }
                )
            }
        }
        // This is checked after the rows, so the loading item always comes last.
        if (state.paginationState.isLoading) {
            scope.item(content = `ComposableSingletons$SearchFriendsKt`.`lambda-1`)
        }
    }
}
