/*
 * Builds the children of a ConstraintLayout for a friend search screen. It keeps a search box
 * pinned to the top and shows either a results list or a search prompt below it, plus a separate
 * no-results panel. Each pass marks the tracker and composition source, resets the shared scope,
 * creates fresh refs and places each child with constrainAs. After composition, a SideEffect wraps
 * the scope's collected constraints in a ConstraintSet. The first such set fills both start and
 * end, and every later one is sent through the channel.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension

/**
 * The ConstraintLayout-related parameters (contentTracker, compositionSource, scope, channel,
 * start, end) belong to the surrounding layout, which owns them. The remaining parameters drive
 * what is shown: students, state, listState, the three callbacks and the two Lottie results.
 */
@Composable
fun SearchFriendsConstraintLayout1(
    contentTracker: androidx.compose.runtime.MutableState<Unit>,
    compositionSource: androidx.compose.ui.node.Ref<androidx.constraintlayout.compose.CompositionSource>,
    scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    channel: kotlinx.coroutines.channels.Channel<androidx.constraintlayout.compose.ConstraintSet>,
    start: androidx.compose.runtime.MutableState<androidx.constraintlayout.compose.ConstraintSet?>,
    end: androidx.compose.runtime.MutableState<androidx.constraintlayout.compose.ConstraintSet?>,
    students: kotlinx.collections.immutable.ImmutableList<valsalio.amooz.feature_student.model.StudentAccountToUI>?,
    state: valsalio.amooz.feature_student.screen.searchFriends.SearchFriendsState,
    listState: androidx.compose.foundation.lazy.LazyListState,
    follow: (student: valsalio.amooz.feature_student.model.StudentAccountToUI, button: valsalio.amooz.common.model.ActionButtonToUi<String>, atomic: java.util.concurrent.atomic.AtomicBoolean) -> kotlin.Unit,
    onOpenOtherProfile: (userId: kotlin.String?) -> kotlin.Unit,
    search: (query: kotlin.String) -> kotlin.Unit,
    compositionSearching: com.airbnb.lottie.compose.LottieCompositionResult,
    compositionNotResult: com.airbnb.lottie.compose.LottieCompositionResult
): Unit {
    // Writes the shared tracker state on every composition of this content.
    contentTracker.value = Unit
    // Only an Unknown source is switched to Content, so a source already set to anything else is
    // left untouched.
    if (compositionSource.value === androidx.constraintlayout.compose.CompositionSource.Unknown) {
        compositionSource.value = androidx.constraintlayout.compose.CompositionSource.Content
    }

    // Clears refs and constraints left by the previous pass so they don't pile up. Without this,
    // constraints from a branch no longer shown would still be replayed by applyTo below.
    scope.reset()

    // Four fresh refs per pass. lottieViewSearching and lottieViewNoResult each anchor a different
    // panel, so the prompt and the no-results panel are laid out independently.
    val (edtSearch, lazyColumn, lottieViewNoResult, lottieViewSearching) = scope.createRefs()
    // The search area spans the full width and is linked to the parent top, so every other child
    // can hang off edtSearch.bottom.
    androidx.compose.foundation.layout.Column(
        modifier = with(scope) {
            androidx.compose.ui.Modifier
                .fillMaxWidth()
                .constrainAs(
                    ref = edtSearch,
                    constrainBlock = {
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    }
                )
        },
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier.height(height = 16.dp)
        )
        // Every text change goes straight to search. The box shows state.enteredText, so the
        // caller must update state for typed text to appear.
        valsalio.amooz.common.component.SearchBox(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            enteredText = state.enteredText,
            onValueChanged = search
        )
    }
    // && binds tighter than ||, so this reads (students != null && text non-empty) || isLoading.
    // For example, with students null but isLoading true, the list is still shown. With no query
    // and not loading, the prompt is shown instead.
    if (students != null && state.enteredText != "" || state.paginationState.isLoading) {
        // The list sits 16.dp below the search box. It has no bottom link, so its height comes
        // from its own content.
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = with(scope) {
                androidx.compose.ui.Modifier.constrainAs(
                    ref = lazyColumn,
                    constrainBlock = {
                        top.linkTo(anchor = edtSearch.bottom, margin = 16.dp)
                        width = Dimension.fillToConstraints
                    }
                )
            },
            state = listState,
            content = SearchFriendsScreen9Items(
                students = students,
                state = state,
                follow = follow,
                onOpenOtherProfile = onOpenOtherProfile
            )
        )
    } else {
        // Search prompt panel. It is linked to both the search box bottom and the parent bottom,
        // so it is placed between them.
        androidx.compose.foundation.layout.Column(
            modifier = with(scope) {
                androidx.compose.ui.Modifier
                    .constrainAs(
                        ref = lottieViewSearching,
                        constrainBlock = {
                            width = Dimension.fillToConstraints
                            top.linkTo(anchor = edtSearch.bottom)
                            bottom.linkTo(anchor = parent.bottom)
                        }
                    )
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            },
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            // Plays continuously while the prompt is visible, sized to a fixed 192×110 dp box.
            com.airbnb.lottie.compose.LottieAnimation(
                composition = compositionSearching.value,
                modifier = androidx.compose.ui.Modifier.size(width = 192.dp, height = 110.dp),
                isPlaying = true,
                contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier.height(height = 24.dp)
            )
            // The title is limited to one line, while the description below may wrap.
            androidx.compose.material.Text(
                text = androidx.compose.ui.res.stringResource(id = valsalio.amooz.common.R.string.look_for_your_friends_in_zabanamooz),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                maxLines = 1,
                style = valsalio.amooz.common.theme.MainTheme.typography.faBody
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier.height(height = 8.dp)
            )
            androidx.compose.material.Text(
                text = androidx.compose.ui.res.stringResource(id = valsalio.amooz.common.R.string.search_friend_description),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                style = valsalio.amooz.common.theme.MainTheme.typography.faTag
            )
        }
    }
    // This check is independent of the one above. With an empty non-null list, a non-empty query
    // and no loading, the empty LazyColumn and this panel are both composed in the space below the
    // search box.
    if (students != null && students.isEmpty() && !state.paginationState.isLoading) {
        androidx.compose.foundation.layout.Column(
            modifier = with(scope) {
                // Uses the same top/bottom links as the prompt panel, so both panels fill the same
                // region when each is shown.
                androidx.compose.ui.Modifier
                    .constrainAs(
                        ref = lottieViewNoResult,
                        constrainBlock = {
                            width = Dimension.fillToConstraints
                            top.linkTo(anchor = edtSearch.bottom)
                            bottom.linkTo(anchor = parent.bottom)
                        }
                    )
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            },
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            // A smaller 104×103 dp animation, driven by compositionNotResult instead of
            // compositionSearching.
            com.airbnb.lottie.compose.LottieAnimation(
                composition = compositionNotResult.value,
                modifier = androidx.compose.ui.Modifier.size(width = 104.dp, height = 103.dp),
                isPlaying = true,
                contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier.height(height = 24.dp)
            )
            androidx.compose.material.Text(
                text = androidx.compose.ui.res.stringResource(id = valsalio.amooz.common.R.string.no_results_found),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                maxLines = 1,
                style = valsalio.amooz.common.theme.MainTheme.typography.faBody
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier.height(height = 8.dp)
            )
            androidx.compose.material.Text(
                text = androidx.compose.ui.res.stringResource(id = valsalio.amooz.common.R.string.not_result_description),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                style = valsalio.amooz.common.theme.MainTheme.typography.faTag
            )
        }
    }
    // Publishes the constraints collected by the scope after each composition.
    androidx.compose.runtime.SideEffect(effect = remember<() -> Unit>(scope, channel) {
        {
            // The set ignores measurables and only replays the scope's recorded constraints onto
            // the layout state. Because scope is reset and refilled each pass, it reflects the
            // latest composition.
            val constraintSet = object : androidx.constraintlayout.compose.ConstraintSet {
                override fun applyTo(
                    state: androidx.constraintlayout.compose.State,
                    measurables: List<androidx.compose.ui.layout.Measurable>
                ) {
                    // Reads scope at apply time rather than copying it, so applyTo uses whatever
                    // constraints the scope holds when the layout calls it.
                    scope.applyTo(state)
                }
            }
            // Until both start and end hold a set, the same set is written into each. This gives
            // the layout an initial pair without going through the channel.
            if (start.value == null || end.value == null) {
                start.value = constraintSet
                end.value = constraintSet
            } else {
                // Later sets go through trySend, which doesn't suspend, so it can run inside the
                // non-suspending SideEffect.
                channel.trySend(element = constraintSet)
            }
        }
    })
}
