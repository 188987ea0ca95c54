/*
 * Renders the referral screen: a banner, the invitation link with copy and send actions, the
 * invited friends' avatars with an optional reward button, and a statistics card. Three overloads
 * named IntroduceToFriendsScreen form a chain. The public entry point obtains the Hilt view model.
 * The internal overload turns the view model's state and methods into plain values and callbacks.
 * The stateless overload lays out the screen. Both PeopleYouInvited and Statistics read the same
 * nullable InvitedFriendsModel from the state, and each handles the not-yet-loaded case with its
 * own fallbacks.
 */
package valsalio.amooz.feature_student.screen.introduceToFriends

import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_student.model.StudentInvitedFriendsModel
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.OverlappingRow
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.model.InvitedFriendsModel

@Composable
fun IntroduceToFriendsScreen(
    onReceiveReward:()->Unit,
    onInvite: () -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // Obtains the view model through hiltViewModel, so its instance is scoped by the
    // navigation/Hilt owner, and forwards the navigation callbacks unchanged.
    IntroduceToFriendsScreen(
        viewModel = hiltViewModel<IntroduceToFriendsViewModel>(),
        onReceiveReward= onReceiveReward,
        onInvite= onInvite,
        onOpenCrisp= onOpenCrisp,
        onExit= onExit,
    )
}

@Composable
internal fun IntroduceToFriendsScreen(
    viewModel: IntroduceToFriendsViewModel,
    onReceiveReward:()->Unit,
    onInvite: () -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // The state is collected through rememberStateWithLifecycle, and `state.value` is read below,
    // so changes to it drive recomposition of this composable.
    val state = viewModel.state.rememberStateWithLifecycle()
    val uiAction = viewModel.uiAction
    // Once the invited friends are loaded, check whether a reward is waiting
    SideEffect {
        // SideEffect runs after every successful recomposition, not once, so haveReward is invoked
        // again on each recomposition while invitedFriends is non-null.
        if (state.value.invitedFriends!=null){
            viewModel::haveReward.invoke()
        }
    }
    // Passes method references rather than the view model, so the stateless overload below depends
    // only on plain values and callbacks.
    IntroduceToFriendsScreen(
        state = state.value,
        uiActionSharedFlow = uiAction,
        onOpenCrisp= onOpenCrisp,
        onRetryClick= viewModel::onRetryClick,
        onReceiveReward= onReceiveReward,
        onInvite= onInvite,
        copyToClipBoard = viewModel::copyToClipBoard,
        sendInvitation= viewModel::sendInvitation,
        onExit= onExit
    )
}

/**
 * Stateless overload; Kotlin picks it over the other two by its parameter types (a state object
 * and a SharedFlow instead of a view model).
 */
@Composable
fun IntroduceToFriendsScreen(
    state: IntroduceToFriendsState,
    uiActionSharedFlow: SharedFlow<IntroduceToFriendsUiAction>,
    onOpenCrisp: () -> Unit,
    onRetryClick: () -> Unit,
    onReceiveReward: () -> Unit,
    onInvite: () -> Unit,
    copyToClipBoard: () -> Unit,
    sendInvitation: () -> Unit,
    onExit: () -> Unit
) {
    val localSnackBar = LocalSnackBarProvider.current
    TrackScreenViewEvent("referral", "profile")
    // Keyed on Unit, so collection starts once when this composable enters the composition and is
    // not restarted on recomposition, even if a different flow instance is passed later.
    LaunchedEffect(Unit) {
        // Each emitted UI action is handled by the collector, which is given the snackbar provider
        // captured from the composition local above.
        uiActionSharedFlow.collect(IntroduceToFriendsScreenCollector(snackBarInfo = localSnackBar))
    }
    // The shake callback is reassigned on every recomposition, so the shared detector ends up
    // calling whichever screen assigned it last.
    val shakeDetector = LocalShakeDetectorProvider.current
    // A shake sends an empty report
    shakeDetector.dataShakeDetected = { sendReport ->
        sendReport(
            ReportModel()
        )
    }

    // Loading box state and the retry and support callbacks are handed to BaseScaffold unchanged;
    // this screen does no loading or error handling of its own.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_introduce_to_friends"),
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
        backgroundColor = MainTheme.colors.background,
        topBar = {
           SimpleHeader(
                title = stringResource(id = R.string.introduce_to_friends),
                icon = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        }
    ){
        // The content is vertically scrollable, so the four sections can exceed the screen height
        // without clipping.
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GetDiamondsByInvitingFriends()
            Spacer(modifier = Modifier.height(24.dp))
            ItemTitle(title = stringResource(R.string.invitation_link))
            Spacer(modifier = Modifier.height(16.dp))
            InvitationLink(
                invLink = state.invLink,
                copyToClipBoard = copyToClipBoard,
                sendInvitation = sendInvitation
            )
            Spacer(modifier = Modifier.height(24.dp))
            ItemTitle(title = stringResource(R.string.people_you_invited))
            Spacer(modifier = Modifier.height(16.dp))
            // PeopleYouInvited and Statistics both read state.invitedFriends, which can be null
            // before loading completes.
            PeopleYouInvited(
                invitedFriends = state.invitedFriends,
                haveReward= state.haveReward,
                onReceiveReward=onReceiveReward,
                onInvite = onInvite
            )
            Spacer(modifier = Modifier.height(24.dp))
            ItemTitle(title = stringResource(R.string.statistics))
            Spacer(modifier = Modifier.height(16.dp))
            // With a null model every statistic shows 0 (see the fallbacks in Statistics).
            Statistics(state.invitedFriends)
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}


@Composable
fun ItemTitle(title: String) {
    // ContentOrRtl takes the direction from the text's first strong character and falls back to
    // right-to-left when there is none.
    Text(
        text = title,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        style = MainTheme.typography.faSubtitle1.copy(
            textDirection = TextDirection.ContentOrRtl
        )
    )
}

@Composable
fun GetDiamondsByInvitingFriends() {
    // Two-colour gradient drawn at a 135 degree angle behind the banner row.
    Box(
        modifier = Modifier.gradientBackground(
            colors = listOf(Color(0xFF9D1CB1), Color(0xFF7834DE)),
            angle = 135f
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageLoader(
                contentDescription = null,
                model = R.drawable.friens,
                contentScale = ContentScale.Inside
            )
            // weight(1f) gives the text column all the row width left after the image, so long
            // titles wrap instead of pushing the image out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.get_diamonds_by_inviting_friends_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faSubtitle1Opposite.copy(
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.get_diamonds_by_inviting_friends_desc),
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faTagOpposite.copy(
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
            }
        }
    }
}

@Composable
fun InvitationLink(
    invLink: String,
    copyToClipBoard: () -> Unit,
    sendInvitation: () -> Unit
) {
    // Outer card holds the link box and the send button; the inner card below is the tap target
    // for copying.
    Card(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentHeight(),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping anywhere on the link box calls copyToClipBoard, with no ripple feedback; the
            // copy itself is done by the caller's callback, not by this composable.
            Card(
                Modifier.fillMaxWidth().clickableNoRipple {
                    copyToClipBoard.invoke()
                },
                shape = MainTheme.shapes.round10,
                backgroundColor = MainTheme.colors.background
            ) {
                InvitationLinkText(invLink)
            }
            Spacer(modifier = Modifier.height(16.dp))
            RoundedButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.send_invitation),
                textColor = MainTheme.colors.whiteFix,
                backgroundColor = MainTheme.colors.primary,
                onClick = sendInvitation
            )
        }
    }
}


@Composable
fun PeopleYouInvited(
    invitedFriends: InvitedFriendsModel?,
    haveReward: Boolean,
    onReceiveReward: () -> Unit,
    onInvite: () -> Unit,
) {
    // Falls back to 1 when the chain yields null; this count is only passed on to the avatar
    // content in the branch below.
    val count = invitedFriends?.studentsInvitedCount ?: 1
    Card(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentHeight(),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val students = invitedFriends?.students
            // A null model, a null list and an empty list all fall through to the else branch,
            // which shows the "not invited anyone yet" text.
            if (students?.isNotEmpty() == true){
                // Avatars overlap by 0.7 of their size, and tapping the row calls onInvite.
                OverlappingRow(
                    modifier = Modifier
                        .clickableNoRipple {
                            onInvite.invoke()
                        }
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    overlapPercent = 0.7f
                ) {
                    // Builds the avatar content from the model, a Ref.ObjectRef whose element
                    // holds the student list, and the count; the value returned is a composable
                    // function that is invoked immediately with the trailing ().
                    InvitedFriendAvatarsContent(
                        invitedFriends,
                        Ref.ObjectRef<ImmutableList<StudentInvitedFriendsModel?>?>().also { it.element = students },
                        count
                    )()
                }
                // The reward button appears only when there is at least one invited student and
                // haveReward is true, so a pending reward with an empty list shows no button.
                if (haveReward){
                    Spacer(modifier = Modifier.height(24.dp))
                    RoundedButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.getReward),
                        icon = painterResource(id = R.drawable.ic_gem),
                        textColor = MainTheme.colors.whiteFix,
                        backgroundColor = MainTheme.colors.primary,
                        onClick = onReceiveReward
                    )
                }
            }else{
                // Forced right-to-left and centred, unlike the ContentOrRtl titles; text that does
                // not fit is ellipsized.
                Text(
                    text = stringResource(R.string.when_you_have_not_invited_someone_desc),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = MainTheme.typography.faTag.copy(
                        textDirection = TextDirection.Rtl,
                        textAlign = TextAlign.Center
                    ),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }

}


@Composable
fun Statistics(
    invitedFriends: InvitedFriendsModel?
) {
    Card(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentHeight(),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each of the three values falls back to 0 when the model or the field is null, e.g. a
            // null model renders 0 for invited, purchased and gems.
            StatisticsItem(
                stringResource(R.string.students_invited_count),
                invitedFriends?.studentsInvitedCount ?:0,
                startIcon = R.drawable.ic_invited_friend,
                endIcon = R.drawable.ic_invite_letter,
            )
            Spacer(modifier = Modifier.height(24.dp))
            StatisticsItem(
                stringResource(R.string.students_purchased_count),
                invitedFriends?.studentsPurchasedCount ?: 0,
                startIcon = R.drawable.ic_invited_friend,
                endIcon = R.drawable.ic_vip,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Only the gem row overrides the default count style, colouring the number blue.
            StatisticsItem(
                stringResource(R.string.gem_amount_acquired),
                invitedFriends?.gemAmountAcquired ?: 0,
                startIcon = R.drawable.ic_gem,
                endIcon = R.drawable.open_chest,
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.systemColorBlue
                ),
            )
        }
    }
}

/**
 * Lays out one statistic row as start icon (18dp), count, label and end icon (32dp). The label
 * takes the remaining width, so the end icon stays at the row's far end.
 */
@Composable
fun StatisticsItem(
    itemText: String,
    count: Int,
    @DrawableRes endIcon: Int,
    @DrawableRes startIcon: Int,
    style: TextStyle=MainTheme.typography.faSubtitle1
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageLoader(
            modifier = Modifier
                .size(18.dp),
            contentDescription = null,
            model = startIcon,
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The count is shown with toString and no grouping or localisation, e.g. 1200 renders as
        // "1200".
        Text(
            text = count.toString(),
            style = style
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) lets the label absorb the spare width; without it the end icon would sit
        // right after the text instead of at the edge.
        Text(
            text = itemText,
            modifier = Modifier.weight(1f),
            style = MainTheme.typography.faSubtitle2.copy(
                textAlign = TextAlign.Start,
                textDirection = TextDirection.Rtl
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        ImageLoader(
            modifier = Modifier
                .size(32.dp),
            contentDescription = null,
            model = endIcon,
            contentScale = ContentScale.Fit
        )
    }
}
