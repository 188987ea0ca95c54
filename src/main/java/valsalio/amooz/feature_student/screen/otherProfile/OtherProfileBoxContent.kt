/*
 * Builds the scrollable body of another student's profile inside a box, and can show a
 * confirmation dialog for blocking. The caller owns all the data and callbacks: the state is only
 * read here, and each user action is passed straight to a lambda from the parent. The only value
 * this code writes is showBlockDialog, which it resets whenever the dialog closes. The header
 * always appears. Whether the profile is the user's own, and whether the other student is blocked,
 * decide which later items are emitted.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.navigation.navType.GiftNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.util.cefrLevel
import valsalio.amooz.feature_student.component.Achievement
import valsalio.amooz.feature_student.component.CefrLevelCard
import valsalio.amooz.feature_student.component.LearningStatistics2
import valsalio.amooz.feature_student.model.CefrLevelModel

/**
 * Must be called from a BoxScope. Followers and followings navigation each receive an id, a
 * username and a self flag, which the header item supplies.
 */
@Composable
internal fun BoxScope.OtherProfileBoxContent(
    paddingValues: PaddingValues,
    showBlockDialog: MutableState<Boolean>,
    blockStudent: () -> Unit,
    state: OtherProfileState,
    haveAvatar: Boolean,
    onOpenAvatar: () -> Unit,
    navigateToFollowers: (id: Int, username: String, self: Boolean) -> Unit,
    navigateToFollowings: (id: Int, username: String, self: Boolean) -> Unit,
    onOpenGift: (giftType: GiftNavType) -> Unit,
    sendMessage: () -> Unit,
    unBlockStudent: () -> Unit,
    unFollowStudent: () -> Unit,
    followStudent: () -> Unit,
    onOpenAchievements: () -> Unit,
) {
    // Dismissing and confirming both set the flag back to false, so the dialog leaves on the next
    // recomposition. Confirming also calls blockStudent, after the flag is cleared.
    if (showBlockDialog.value) {
        BlockDialog(
            onDismiss = {
                showBlockDialog.value = false
            },
            onConfirm = {
                showBlockDialog.value = false
                blockStudent()
            }
        )
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        item {
            // OtherProfileItemContent is built fresh on each composition, and its Content member
            // is called with that object as the receiver.
            with(
                OtherProfileItemContent(
                    state = state,
                    haveAvatar = haveAvatar,
                    onOpenAvatar = onOpenAvatar,
                    navigateToFollowers = navigateToFollowers,
                    navigateToFollowings = navigateToFollowings,
                )
            ) { Content() }
        }
        // Follow, message, gift and unblock actions only make sense on someone else's profile, so
        // this item is left out when the profile is the user's own.
        if (!state.isMySelf) {
            item {
                OtherProfileActionsItem(
                    state = state,
                    sendMessage = sendMessage,
                    unBlockStudent = unBlockStudent,
                    unFollowStudent = unFollowStudent,
                    followStudent = followStudent,
                    onOpenGift = onOpenGift
                )
            }
        }
        // A blocked profile shows only the header and the actions row. The statistics, level card,
        // comparison chart and achievements are all left out.
        if (!state.blocked) {

            item {
                Text(
                    text = stringResource(id = R.string.lesrningStatistics),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .iif(state.isMySelf) { padding(top = 16.dp) },
                    textAlign = TextAlign.End,
                    style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.grey1),
                )
            }

            item {
                LearningStatistics2(
                    score = state.totalScore,
                    streakDays = state.continuousChain
                )
            }

            item {
                CefrLevelCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .padding(top = 16.dp),
                    title = stringResource(
                        id = R.string.other_level,
                        getUserName(arrayOf(state.otherUserDetail?.name,
                        state.otherUserDetail?.username))
                    ),
                    cefrLevelWithProgressModel = CefrLevelModel.from(state.attributes?.cefrLevel() ?: 0f),
                )
            }

            // A last-week total of 0 hides the chart, as does viewing your own profile. Both
            // conditions must pass for it to show.
            if (!state.isMySelf && state.totalScoreInLastWeek > 0) {
                item {
                    CompareChartX(
                        userChartData = state.myLast7days,
                        otherUserChartData = state.otherLast7days,
                        yourDataPerWeek = stringResource(id = R.string.you),
                        theirDataPerWeek = getUserName(arrayOf(state.otherUserDetail?.name, state.otherUserDetail?.username)),
                        isPlaying = state.animateChart,
                    )
                }
            }

            item {
            }

            item {
                // An empty lambda is passed as the third argument, so that callback does nothing
                // here.
                Achievement(state.achievementsProcessed, onOpenAchievements, {})
            }
            item {
            }
        }
    }

}
