/*
 * Lays out the student friend-search screen inside a supplied ConstraintLayoutScope: a search box
 * pinned to the top, then either a scrolling result list or a centred prompt, plus a no-results
 * block. The caller passes in the scope, the search state, the list scroll state, the Lottie
 * compositions and the callbacks, then calls invoke from composition. Each call resets the scope,
 * creates fresh references and anchors every block to the search box through the ConstrainScope
 * helpers below.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.R
import valsalio.amooz.feature_student.component.SearchBox
import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.StudentSuggestionModel
import valsalio.amooz.common.theme.MainTheme

/**
 * Content of the search-friends ConstraintLayout: the search box, the result list
 * and the placeholders shown before searching or when nothing was found.
 */
internal class SearchFriendsConstraintContent(
    internal val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val students: ImmutableList<StudentSuggestionModel>?,
    private val state: SearchFriendsState,
    private val listState: LazyListState,
    private val follow: (FollowState, Int, StudentSuggestionModel) -> Unit,
    private val onOpenOtherProfile: (Int) -> Unit,
    private val search: (String) -> Unit,
    private val compositionSearching: LottieCompositionResult,
    private val compositionNotResult: LottieCompositionResult,
) {
    /**
     * Clears the references and constraints left from the previous pass, so that createRefs in
     * invoke starts from an empty scope on every recomposition.
     */
    private fun reset() {
        scope.reset()
    }
    /**
     * Places the no-results block 20dp under view, horizontally centred between the parent's start
     * and end.
     */
    private fun ConstrainScope.linkEmptyConstraint(view: ConstrainedLayoutReference) {
        top.linkTo(view.bottom, 20.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    /**
     * Links the block to view's bottom and the parent's bottom as well as to both horizontal
     * edges, so with the default bias it sits centred in the space below view.
     */
    private fun ConstrainScope.linkCenterConstraint(view: ConstrainedLayoutReference) {
        top.linkTo(view.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }

    /**
     * Starts the result list directly under view and spans the parent's width; both dimensions use
     * fillToConstraints, so its size comes from its anchors rather than its content.
     */
    private fun ConstrainScope.linkBelowConstraint(view: ConstrainedLayoutReference) {
        top.linkTo(view.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
    /**
     * Pins the search box to the parent's top across the full width, making it the anchor every
     * other block links to.
     */
    private fun ConstrainScope.defaultConstraint() {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }

    /**
     * Runs again on every recomposition, redoing the tracker write, the reset and the reference
     * creation each time.
     */
    @Composable
    operator fun invoke() {
        // Writes the tracker state on each run so that anything reading contentTracker sees a new
        // write after each recomposition of this content.
        contentTracker.value = Unit
        reset()

        // All four references are created on every pass, one per possible block, even when that
        // block is not shown.
        with(scope) {
            // Create references for the composables to constrain
            val (searchBox, lazyColumn, studentNotResult, studentSearching) = createRefs()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(searchBox) {
                        defaultConstraint()
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // Seeds the box from state.enteredText and passes each query to the caller's
                // search callback.
                SearchBox(
                    initialText = state.enteredText,
                    search = search
                )
            }
            // && binds tighter than ||, so the list shows when students is non-null and the
            // entered text is not empty, or whenever pagination is loading. Example: students
            // null, text empty, loading true gives the list; students non-null, text empty, not
            // loading falls through to the prompt.
            if (students != null && state.enteredText != "" || state.paginationState.isLoading) {
                LazyColumn(
                    modifier = Modifier.constrainAs(lazyColumn) {
                        linkBelowConstraint(searchBox)
                    },
                    state = listState,
                ) {
                    // Emits the list items into this LazyListScope; students can still be null
                    // here when only the loading flag chose this branch.
                    StudentListContent(
                        students = students,
                        state = state,
                        follow = follow,
                        onOpenOtherProfile = onOpenOtherProfile
                    ).invoke(this)
                }
            }else{
                // Prompt block, centred in the space below the search box.
                Column(
                    modifier = Modifier
                        .constrainAs(studentSearching) {
                            linkCenterConstraint(searchBox)
                        }
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // value is null until the Lottie composition finishes loading, and the
                    // animation draws nothing until then.
                    val composition = compositionSearching.value
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier
                            .size(192.dp, 110.dp),
                        isPlaying = true,
                        contentScale = ContentScale.FillWidth
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // maxLines = 1 keeps the title on a single line, while the description below
                    // has no line limit.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.look_for_your_friends_in_zabanamooz),
                        style = MainTheme.typography.faBody,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.search_friend_description),
                        style = MainTheme.typography.faTag,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Checked separately from the branch above. Example: with non-empty text, an empty
            // non-null list and no loading, this block appears 20dp under the search box alongside
            // the empty LazyColumn.
            if (students?.isEmpty() == true && !state.paginationState.isLoading){
                Column(
                    modifier = Modifier
                        .constrainAs(studentNotResult) {
                            linkEmptyConstraint(searchBox)
                        }
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Shows the no-results composition and, like the prompt animation, draws
                    // nothing until it has loaded.
                    val composition = compositionNotResult.value
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier
                            .size(104.dp,103.dp),
                        isPlaying = true,
                        contentScale = ContentScale.FillWidth
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.no_results_found),
                        style = MainTheme.typography.faBody,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.not_result_description),
                        style = MainTheme.typography.faTag,
                        textAlign = TextAlign.Center
                    )
                }
            }

        }
    }
}
