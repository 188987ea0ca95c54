/*
 * Renders the friendly-quest screen. It shows one of two views: a "quest started" view with the
 * two players' avatars and the quest time, or a "quest completed" view with the gem count, the
 * quest card and a celebrate button. Three `FriendQuestScreen` overloads form a chain. The first
 * gets the view model from Hilt. The second turns its state into Compose state and binds its
 * handlers. The third is stateless and takes plain state plus a `SharedFlow` of one-off navigation
 * actions. Both branch views are `BoxScope` extensions, so they can align their children inside
 * the screen's scrolling `Box`.
 */
package valsalio.amooz.feature_competition.screen.friendQuest

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.GemCount
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.ellipsis
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_competition.component.FriendlyQuest
import valsalio.amooz.feature_competition.model.FriendlyQuestModel

@Composable
fun FriendQuestScreen(
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    onNavigateToReward: () -> Unit,
) {
    // `hiltViewModel()` resolves the instance from the current view model store owner, so
    // recompositions reuse the same view model instead of building a new one.
    val viewModel: FriendQuestViewModel = hiltViewModel()
    FriendQuestScreen(
        viewModel = viewModel,
        onExit = onExit,
        onOpenCrisp = onOpenCrisp,
        onNavigateToReward = onNavigateToReward
    )
}

@Composable
fun FriendQuestScreen(
    viewModel: FriendQuestViewModel,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    onNavigateToReward: () -> Unit,
) {
    // The `by` delegate makes each recomposition read the latest state. `onCelebrate` and `onSkip`
    // are passed as method references, so the stateless overload never touches the view model
    // itself.
    val state by viewModel.state.rememberStateWithLifecycle()
    FriendQuestScreen(
        state = state,
        uiAction = viewModel.uiAction,
        onExit = onExit,
        onOpenCrisp = onOpenCrisp,
        onCelebrate = viewModel::onCelebrate,
        onSkip = viewModel::onSkip,
        onNavigateToReward = onNavigateToReward,
    )
}

/**
 * Stateless overload: all data arrives in `state` and all one-off events arrive through
 * `uiAction`, so this can be driven without a view model.
 */
@Composable
fun FriendQuestScreen(
    state: FriendQuestState,
    uiAction: SharedFlow<FriendQuestUiAction>,
    onExit: () -> Unit,
    onNavigateToReward: () -> Unit,
    onOpenCrisp: () -> Unit,
    onCelebrate: () -> Unit,
    onSkip: () -> Unit,
) {
    // Shake reports from this screen carry an empty report model
    LocalShakeDetectorProvider.current.setDataShakeDetected { it.invoke(ReportModel()) }
    TrackScreenViewEvent("friendly_challenge_intro", "interface")

    // Keyed on `Unit`, this collector starts once when the screen enters composition and runs
    // until it leaves. If a later recomposition passes a different `uiAction` flow or new
    // `onExit`/`onNavigateToReward` lambdas, the running collector keeps the ones it captured
    // first.
    LaunchedEffect(Unit) {
        uiAction.collect { action ->
            when (action) {
                // `NavigateToHome` ends in the same `onExit` callback that the start view's button
                // calls directly.
                FriendQuestUiAction.NavigateToHome -> onExit()
                FriendQuestUiAction.NavigateToReward -> onNavigateToReward()
            }
        }
    }
    // The navigation-bar inset padding keeps the bottom-aligned buttons above the system
    // navigation bar.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.background)
            .padding(WindowInsets.navigationBars.asPaddingValues())
            .sentryTag("screen_friendly_quest"),
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingState,
        onOpenCrisp = onOpenCrisp
    ) {
        // `fillMaxSize` comes before `verticalScroll`, so the `Box` is at least as tall as the
        // visible area and grows with its tallest child. The bottom-aligned buttons therefore sit
        // at the screen bottom unless the content is taller than the screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            // `friendQuest` may be null in either branch. Both views read it with safe calls and
            // fall back to placeholders.
            if (state.questCompleted) {
                FriendQuestComplete(
                    gemCount = state.userGemCount,
                    friendQuest = state.friendQuest,
                    animateContent = state.animateContent,
                    actionButtonLoading = state.actionButtonLoading,
                    onCelebrate = onCelebrate,
                    onContinue = onSkip,
                )
            } else {
                FriendQuestStart(
                    friendQuest = state.friendQuest,
                    friendlyQuestTime = state.friendlyQuestTime,
                    animateContent = state.animateContent,
                    onExit = onExit,
                )
            }
        }
    }
}

@Composable
private fun BoxScope.FriendQuestStart(
    friendQuest: FriendlyQuestModel?,
    friendlyQuestTime: String?,
    animateContent: Boolean,
    onExit: () -> Unit,
) {
    // Participant 0 is shown as the current user and participant 1 as the friend. `getOrNull`
    // turns a null or short list into null data. For example, with a single participant
    // `friendData` is null: the friend avatar shows `ic_profile_fill`, and `getUserName` receives
    // two nulls.
    val myData = friendQuest?.participants?.getOrNull(0)
    val friendData = friendQuest?.participants?.getOrNull(1)

    // `AnimatedVisibility` plays the enter animation only when `animateContent` changes from false
    // to true. If it is already true on first composition, the content appears at once. The slide
    // starts half the content's height lower: a 600px column begins 300px below its final place.
    // Fade and slide both run 400 ms linearly.
    AnimatedVisibility(
        modifier = Modifier.align(Alignment.Center),
        visible = animateContent,
        enter = fadeIn(tween(400, easing = LinearEasing)) +
                slideInVertically(tween(400, easing = LinearEasing)) { it / 2 }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 170dp chest is centred in a 256dp square. The two avatar columns are pinned to
            // the bottom corners, so they overlap the chest's lower edge.
            Box(modifier = Modifier.size(256.dp)) {
                Image(
                    painter = painterResource(R.drawable.ic_close_chest_large),
                    modifier = Modifier
                        .size(170.dp)
                        .align(Alignment.Center),
                    contentDescription = null,
                )
                // `BottomEnd` and `BottomStart` follow the layout direction. In a right-to-left
                // layout the user's avatar is on the left and the friend's on the right; in a
                // left-to-right layout the sides swap.
                Column(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ImageLoader(
                        model = myData?.profilePic,
                        placeholderRes = R.drawable.ic_profile_fill,
                        modifier = Modifier
                            .size(86.dp)
                            .border(2.dp, MainTheme.colors.background, CircleShape)
                            .clip(CircleShape)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // `ContentOrRtl` takes the direction from the text's own characters and falls
                    // back to right-to-left when they decide nothing.
                    Text(
                        text = stringResource(R.string.you),
                        style = MainTheme.typography.faBody.copy(
                            color = MainTheme.colors.accent1Main,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                }
                Column(
                    modifier = Modifier.align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val userName = getUserName(arrayOf(friendData?.name, friendData?.username))
                    ImageLoader(
                        model = friendData?.profilePic,
                        placeholderRes = R.drawable.ic_profile_fill,
                        modifier = Modifier
                            .size(86.dp)
                            .border(2.dp, MainTheme.colors.background, CircleShape)
                            .clip(CircleShape)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = userName.ellipsis(20),
                        style = (if (userName.isTextRTL()) MainTheme.typography.faBody else MainTheme.typography.enBody).copy(
                            color = MainTheme.colors.primary,
                            textDirection = TextDirection.ContentOrRtl
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.friend_quest_started),
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.friend_quest_description),
                style = MainTheme.typography.faPlaceholder.copy(
                    color = MainTheme.colors.grey3,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A null time shows as empty text. Its direction is forced to `Rtl` whatever the
            // content, unlike the other texts here.
            Text(
                text = friendlyQuestTime.orEmpty(),
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.accent1Main,
                    textDirection = androidx.compose.ui.text.style.TextDirection.Rtl,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
    // The button sits outside `AnimatedVisibility`, so it is visible at once and is not animated
    // by `animateContent`.
    RoundedButton(
        modifier = Modifier.align(Alignment.BottomCenter),
        backgroundColor = MainTheme.colors.primary,
        text = stringResource(R.string.see_friendly_challenge),
        onClick = onExit,
    )
}

@Composable
private fun BoxScope.FriendQuestComplete(
    gemCount: Int,
    friendQuest: FriendlyQuestModel?,
    animateContent: Boolean,
    actionButtonLoading: Boolean,
    onContinue: () -> Unit,
    onCelebrate: () -> Unit,
) {
    // The gem count is also outside the animated block, so it shows without waiting for
    // `animateContent`.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.TopCenter),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        GemCount(modifier = Modifier.fillMaxWidth(), gemCount = gemCount)
    }

    AnimatedVisibility(
        modifier = Modifier.align(Alignment.Center),
        visible = animateContent,
        enter = fadeIn(tween(400, 0, LinearEasing)) +
                slideInVertically(tween(400, easing = LinearEasing)) { it / 2 }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.friend_quest_completed),
                style = MainTheme.typography.faHeader.copy(
                    color = MainTheme.colors.accent1Main,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The card gets no-op callbacks, a null message status and `questExpired = false`, so
            // here it only displays the quest and nothing in it acts on taps.
            FriendlyQuest(
                model = friendQuest,
                messageStatus = null,
                questExpired = false,
                onAddNewFriends = {},
                onFriendlyAction = {},
                onOpenOtherProfile = {},
                onOpenProfile = {},
            )
            // This tall spacer leaves room under the card, so the action column drawn at the
            // bottom of the same `Box` does not cover it.
            Spacer(modifier = Modifier.height(192.dp))
        }
    }
    // The action column is outside `AnimatedVisibility`, so the celebrate and later controls are
    // shown and clickable even before the content animates in.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The loading flag comes straight from `state.actionButtonLoading`. The click goes to the
        // view model's `onCelebrate` through the bound method reference.
        RoundedButton(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            backgroundColor = MainTheme.colors.primary,
            text = stringResource(R.string.challenge_friendly_action_celebrate),
            icon = painterResource(R.drawable.ic_friendly_challenge_action_nudge),
            iconSize = 24.dp,
            loading = actionButtonLoading,
            onClick = onCelebrate,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // "Later" calls `onContinue`, which the stateless screen wires to the view model's
        // `onSkip`. Because `padding` comes before `clickableNoRipple`, the 12dp padding lies
        // outside the tap area and only the text itself responds.
        Text(
            text = stringResource(R.string.later),
            modifier = Modifier
                .padding(12.dp)
                .clickableNoRipple { onContinue() },
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.systemColorBlue
            )
        )
    }
}
