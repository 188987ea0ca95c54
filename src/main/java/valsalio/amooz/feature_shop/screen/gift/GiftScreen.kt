/*
 * Renders the gift flow as a bottom sheet in three steps: pick a gift card, confirm and send it,
 * then see a sent summary. Three GiftScreen overloads each take on less work. The first gets a
 * GiftViewModel from Hilt. The second reads the view model's state, passes its methods on as
 * callbacks and hands payment results from the SavedStateHandle back to it on resume. The third is
 * stateless: it collects one-off UI actions and drives the sheet's visibility. BottomSheet then
 * picks the select list, the confirm page or the sent page by GiftStep, and those pages share
 * GiftHeader and GiftBubble.
 */
package valsalio.amooz.feature_shop.screen.gift

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.GemCount
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.component.bottomSheetDialog.rememberBottomSheetDialogState
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.ChatBubble
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.component.GiftCard
import valsalio.amooz.feature_shop.model.GiftCardModel
import valsalio.amooz.feature_shop.model.GiftStep
import valsalio.amooz.feature_student_domain.model.ProfileEntity

/**
 * Resolves GiftViewModel through hiltViewModel from the current ViewModelStoreOwner and forwards
 * every argument unchanged to the view-model overload.
 */
@Composable
fun GiftScreen(
    savedStateHandle: SavedStateHandle,
    onOpenShopping: (ShoppingNavType) -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenUnSafeDirectPurchase: () -> Unit,
    onDismiss: () -> Unit,
) {
    val model: GiftViewModel = hiltViewModel()
    GiftScreen(
        model,
        savedStateHandle,
        onOpenShopping,
        onOpenCrisp,
        onOpenUnSafeDirectPurchase,
        onDismiss
    )
}

/**
 * Connects a GiftViewModel to the stateless overload. State is collected through
 * rememberStateWithLifecycle, and the view model's methods are passed as bound references, so the
 * stateless layer never touches the view model itself.
 */
@Composable
fun GiftScreen(
    viewModel: GiftViewModel,
    savedStateHandle: SavedStateHandle,
    onOpenShopping: (ShoppingNavType) -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenUnSafeDirectPurchase: () -> Unit,
    onDismiss: () -> Unit,
) {
    val giftState = viewModel.state.rememberStateWithLifecycle()
    val uiAction = viewModel.uiAction
    val lifecycleOwner = LocalLifecycleOwner.current
    // On each resume, checks whether another screen left a payment result under "PAYMENT_RESULT"
    // in this SavedStateHandle. If so, the view model gets the result and the key is removed, so
    // the next resume does not deliver it again. If not, removeLoading is called instead.
    onResume(lifecycleOwner) {
        val result = savedStateHandle.get<String>("PAYMENT_RESULT")
        if (result != null) {
            viewModel.onReturnPaymentResult(result)
            // remove returns the value it took out, and removeLoading runs on this path only when
            // that return is null.
            val removed = savedStateHandle.remove<String>("PAYMENT_RESULT")
            if (removed == null)
                viewModel.removeLoading()
        } else {
            viewModel.removeLoading()
        }
    }
    GiftScreen(
        giftState.value,
        uiAction,
        onOpenShopping,
        onOpenCrisp,
        onOpenUnSafeDirectPurchase,
        viewModel::selectGift,
        viewModel::back,
        viewModel::checkOut,
        onDismiss = onDismiss,
        onRetryClick = viewModel::onRetryClick
    )
}

@Composable
fun GiftScreen(
    state: GiftState,
    uiActionSharedFlow: SharedFlow<GiftUiAction>,
    onOpenShopping: (ShoppingNavType) -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenUnSafeDirectPurchase: () -> Unit,
    selectGift: (GiftCardModel, Int, Int?) -> Unit,
    back: () -> Unit,
    checkOut: () -> Unit,
    onDismiss: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // Used only by the back handler below to launch back().
    val coroutineScope = rememberCoroutineScope()
    val localSnackBar = LocalSnackBarProvider.current
    // The same dialog state is read by the visibility effect below and passed down to
    // BottomSheetDialog, so showing and hiding stay in one place.
    val bottomSheetState = rememberBottomSheetDialogState()
    // Reports a screen view with the name "gift" and the class "bottom_sheet".
    TrackScreenViewEvent(screenName = "gift", screenClass = "bottom_sheet")
    // Collects one-off actions for as long as this composable stays in composition. Because the
    // key is Unit, the collector is never restarted, and the callbacks it calls are the ones
    // captured on the first composition.
    LaunchedEffect(key1 = Unit) {
        // ShowSnackBar shows its data through the snack bar provider taken from composition
        // locals; every other branch except None forwards to a navigation callback.
        uiActionSharedFlow.collect { uiAction ->
            when (uiAction) {
                is GiftUiAction.ShowSnackBar -> localSnackBar.showMessage(uiAction.data)
                is GiftUiAction.ShowUnSafeDirectPurchaseScreen -> onOpenUnSafeDirectPurchase()
                GiftUiAction.None -> Unit
                is GiftUiAction.OpenShopping -> onOpenShopping(uiAction.shoppingNavType)
            }
        }
    }
    // Intercepts the system back press only on the CONFIRM_AND_SEND step, where it calls back().
    // On SELECT and FINAL this handler is disabled and the press goes to whatever handler comes
    // next.
    BackHandler(state.step == GiftStep.CONFIRM_AND_SEND) {
        coroutineScope.launch {
            back()
        }
    }
    // Held with plain remember, so the flag starts over if this composable leaves and re-enters
    // composition, and the sheet is then shown again. Writing the flag does not restart the effect
    // below, because only isVisible is its key.
    val isFirstLaunch = remember { mutableStateOf(false) }
    // Shows the sheet on the first run, afterwards closes the screen once the sheet gets hidden.
    LaunchedEffect(
        key1 = bottomSheetState.isVisible
    ) {
        // Trace: the sheet starts hidden with the flag false, so the flag is set and show() is
        // called. The sheet turns visible, which restarts the effect; the flag is now true and the
        // sheet visible, so nothing happens. Once the sheet is hidden again, isVisible is false
        // and onDismiss runs.
        if (isFirstLaunch.value) {
            if (!bottomSheetState.isVisible) onDismiss()
        } else {
            isFirstLaunch.value = true
            // The one-millisecond delay puts show() behind a suspension point of the effect's
            // coroutine instead of calling it at once.
            delay(1)
            bottomSheetState.show()
        }
    }
    // A full-screen box aligned to the bottom centre hosts the sheet; the sentry tag labels this
    // root for Sentry's Compose integration.
    Box(
        Modifier
            .fillMaxSize()
            .sentryTag("screen_gift"),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Spreads GiftState into separate arguments in the exact order BottomSheet declares them,
        // so the parameter order matters when fields are added.
        BottomSheet(
            state.step,
            state.loadingBoxState,
            state.user,
            state.userCurrentGem,
            state.friendName,
            state.friendUserName,
            state.gifts,
            state.giftSelected,
            state.numberOfSelectedGems,
            state.pending,
            state.membershipDuration,
            bottomSheetState,
            selectGift,
            checkOut,
            back,
            onRetryClick,
            onOpenCrisp,
            onDismiss
        )
    }
}

/**
 * Hosts the dialog and picks the page from step. Dismiss requests from the dialog go straight to
 * onDismiss. Every step except FINAL is wrapped in BaseScaffold, with GiftHeader as the top bar
 * and loadingBoxState, onRetryClick and onOpenCrisp handed to the scaffold.
 */
@Composable
fun BottomSheet(
    step: GiftStep,
    loadingBoxState: LoadingBoxState,
    user: ProfileEntity?,
    userCurrentGem: Int,
    friendName: String?,
    friendUserName: String?,
    gifts: ImmutableList<GiftCardModel>,
    giftSelected: GiftCardModel?,
    numberOfSelectedGems: Int,
    pending: Boolean,
    membershipDuration: String?,
    bottomSheetState: BottomSheetDialogState,
    selectGift: (GiftCardModel, Int, Int?) -> Unit,
    checkOut: () -> Unit,
    back: () -> Unit,
    onRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit,
    onDismiss: () -> Unit,
) {
    BottomSheetDialog(
        state = bottomSheetState,
        onDismissRequest = onDismiss
    ) {
        // The FINAL page skips BaseScaffold, so loadingBoxState and onRetryClick have no effect
        // there, and the page draws its own GiftHeader inside its scrolling content.
        if (step == GiftStep.FINAL) {
            GiftHasBeenSent(
                user,
                step,
                userCurrentGem,
                friendName,
                friendUserName,
                membershipDuration,
                giftSelected,
                back,
                onDismiss,
            )
        } else {
            BaseScaffold(
                topBar = {
                    GiftHeader(
                        step,
                        userCurrentGem,
                        friendName,
                        friendUserName,
                        back,
                        onDismiss
                    )
                },
                content = { _ ->
                    if (step == GiftStep.SELECT) {
                        SelectGiftScreen(gifts, selectGift)
                    } else {
                        // Any step that is neither SELECT nor FINAL lands on the confirm page, so
                        // a new GiftStep value would render ConfirmAndSendGiftScreen unless a
                        // branch is added here.
                        ConfirmAndSendGiftScreen(
                            giftSelected,
                            user,
                            numberOfSelectedGems,
                            pending,
                            membershipDuration,
                            friendName,
                            friendUserName,
                            checkOut
                        )
                    }
                },
                loadingBoxState = loadingBoxState,
                onRetryClick = onRetryClick,
                onOpenCrisp = onOpenCrisp,
            )
        }
    }
}

/**
 * Lists every gift card in a scrolling column under a title and a "step 1 of 2" label. If the list
 * is empty it returns before drawing anything, leaving only the surrounding scaffold and header.
 */
@Composable
fun SelectGiftScreen(gifts: ImmutableList<GiftCardModel>, selectGift: (GiftCardModel, Int, Int?) -> Unit) {
    if (gifts.isEmpty()) return
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.choose_gift),
            textAlign = TextAlign.End,
            maxLines = 1,
            style = MainTheme.typography.faSubtitle1,
        )
        Spacer(Modifier.height(8.dp))
        // step_m_of_n is formatted with 1 and 2 here and with 2 and 2 on the confirm page.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.step_m_of_n, 1, 2),
            textAlign = TextAlign.End,
            maxLines = 1,
            style = MainTheme.typography.faTag,
        )
        Spacer(Modifier.height(16.dp))
        // GiftCard may report a null gem count, which becomes 0 before reaching selectGift. For
        // example, (card, null, 7) turns into selectGift(card, 0, 7), while the variation id stays
        // nullable.
        gifts.forEach { gift ->
            GiftCard(
                Modifier.fillMaxWidth(),
                model = gift,
                selectSubscription = { model, gems, variationId -> selectGift(model, gems ?: 0, variationId) },
            )
            Spacer(Modifier.height(16.dp))
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Shared header for all steps: a short divider at the top, a row holding the gem count, the title
 * and a close-or-back icon, and a full divider along the bottom. On FINAL the gem count and the
 * icon are left out.
 */
@Composable
fun GiftHeader(
    step: GiftStep,
    userCurrentGem: Int,
    friendName: String?,
    friendUserName: String?,
    back: () -> Unit,
    onDismiss: () -> Unit,
) {
    // height(64.dp) comes after wrapContentHeight, so the header's height ends up fixed at 64dp
    // whatever the content measures.
    Box(Modifier.fillMaxWidth().wrapContentHeight().height(64.dp), contentAlignment = Alignment.TopStart) {
        Divider(Modifier.padding(top = 8.dp).align(Alignment.TopCenter), 24.dp, 2.dp)
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The row weights are 1:2:1 for gem count, title and icon. On FINAL only the title row
            // is weighted, so it takes the whole width.
            if (step != GiftStep.FINAL) GemCount(
                Modifier.weight(1f),
                userCurrentGem
            )
            Row(
                Modifier.weight(2f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                // The friend's name and then the friend's username are passed to getUserName in
                // that order.
                val userName = getUserName(arrayOf(friendName, friendUserName))
                if (step != GiftStep.FINAL) {
                    // The name's typography follows its script: the en style when isTextRTL is
                    // false, otherwise the fa style. The trailing space keeps the name apart from
                    // the send_gift_to text that follows.
                    Text(
                        text = "$userName ",
                        maxLines = 1,
                        style = (if (!userName.isTextRTL()) MainTheme.typography.enSubtitle1 else MainTheme.typography.faSubtitle1)
                            .copy(color = MainTheme.colors.systemColorBlue)
                    )
                    Text(
                        text = stringResource(R.string.send_gift_to),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MainTheme.typography.faSubtitle1,
                    )
                } else {
                    Text(
                        text = stringResource(R.string.gift_has_been_sent),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MainTheme.typography.faSubtitle1,
                    )
                }
            }
            if (step != GiftStep.FINAL)
                // The whole right-hand box is the tap target. On SELECT it calls onDismiss, on
                // CONFIRM_AND_SEND it calls back(), and the icon inside switches between close and
                // back arrow on the same condition.
                Box(
                    Modifier.weight(1f).padding(end = 8.dp).clickableNoRipple {
                        if (step == GiftStep.SELECT) onDismiss()
                        else back()
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(if (step == GiftStep.SELECT) R.drawable.ic_close_black_24dp else R.drawable.ic_arrow_back_black_24dp),
                        contentDescription = "",
                        Modifier.align(Alignment.CenterEnd).size(24.dp),
                        colorFilter = ColorFilter.tint(MainTheme.colors.icon2)
                    )
                }
        }
        Divider(Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * The second step is a scrolling body (title, "step 2 of 2", an info box, the user's name and
 * avatar, and a gift preview bubble) above a send button that stays outside the scroll.
 */
@Composable
fun ConfirmAndSendGiftScreen(
    giftSelected: GiftCardModel?,
    user: ProfileEntity?,
    numberOfSelectedGems: Int,
    pending: Boolean,
    membershipDuration: String?,
    friendName: String?,
    friendUserName: String?,
    checkOut: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column all the height the button leaves over, so the button stays
        // at the bottom while only the body scrolls.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(16.dp))
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(R.string.confirm_and_send),
                textAlign = TextAlign.End,
                maxLines = 1,
                style = MainTheme.typography.faSubtitle1,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(R.string.step_m_of_n, 2, 2),
                textAlign = TextAlign.End,
                maxLines = 1,
                style = MainTheme.typography.faTag,
            )
            Spacer(Modifier.height(16.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(MainTheme.shapes.round10)
                    .background(MainTheme.colors.primaryMinimum, MainTheme.shapes.round10),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // info_1 with the gift title is used only when the selected gift has a
                    // non-null but empty subscriptions list. A null gift, null subscriptions, or
                    // one or more subscriptions all fall through to info_2. A null title inside
                    // info_1 becomes an empty string.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = if (giftSelected?.subscriptions?.isEmpty() == true) stringResource(R.string.confirm_and_send_gift_info_1, giftSelected.title ?: "")
                        else stringResource(R.string.confirm_and_send_gift_info_2),
                        textAlign = TextAlign.End,
                        style = MainTheme.typography.faTag.copy(color = MainTheme.colors.primary)
                    )
                    Spacer(Modifier.width(10.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(MainTheme.colors.primary)
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Name and avatar come from user; for a null user both fields passed to
                // getUserName are null, and ImageLoader gets a null model with ic_profile as
                // errorRes.
                val userName = getUserName(arrayOf(user?.name, user?.username))
                // The typography is picked by isTextRTL, but the text direction is forced to Rtl
                // in either case.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = userName,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = (if (!userName.isTextRTL()) MainTheme.typography.enSubtitle2 else MainTheme.typography.faSubtitle2).copy(
                        textDirection = TextDirection.Rtl
                    ),
                )
                Spacer(Modifier.width(16.dp))
                ImageLoader(
                    Modifier.size(48.dp).clip(RoundedCornerShape(24.dp)),
                    model = user?.profile_pic,
                    errorRes = R.drawable.ic_profile,
                    contentScale = ContentScale.Crop
                )
            }
            GiftBubble(
                Modifier.fillMaxWidth(),
                model = giftSelected,
                membershipDuration = membershipDuration,
                friendName = friendName,
                friendUserName = friendUserName
            )
            Spacer(Modifier.height(32.dp))
        }
        Rtl {
            // The label is the send string, two spaces and the gem count; with 150 gems it ends in
            // "  150". pending is passed as loading, and the click does nothing while pending is
            // true, so checkOut cannot run a second time during one pending request.
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = stringResource(R.string.send) + "  " +
                        numberOfSelectedGems,
                icon = painterResource(R.drawable.ic_gem),
                textStyle = MainTheme.typography.faBodyOpposite,
                backgroundColor = MainTheme.colors.primary,
                textColor = MainTheme.colors.whiteFix,
                loading = pending,
                onClick = { if (!pending) checkOut() }
            )
        }
    }
}

/**
 * The final page scrolls as one column, header included. It shows the same user row and gift
 * bubble as the confirm step, plus a finished button whose only action is onDismiss.
 */
@Composable
fun GiftHasBeenSent(
    user: ProfileEntity?,
    step: GiftStep,
    userCurrentGem: Int,
    friendName: String?,
    friendUserName: String?,
    membershipDuration: String?,
    giftSelected: GiftCardModel?,
    back: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // step is FINAL here, so the header shows only the gift_has_been_sent title, with no gem
        // count and no icon.
        GiftHeader(step, userCurrentGem, friendName, friendUserName, back, onDismiss)
        Spacer(Modifier.height(16.dp))
        val userName = getUserName(arrayOf(user?.name, user?.username))
        Row(
            Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                modifier = Modifier
                    .weight(1f),
                text = userName,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = (if (!userName.isTextRTL()) MainTheme.typography.enSubtitle2 else MainTheme.typography.faSubtitle2).copy(
                    textDirection = TextDirection.Rtl
                ),
            )
            Spacer(Modifier.width(16.dp))
            ImageLoader(
                Modifier.size(48.dp).clip(RoundedCornerShape(24.dp)),
                model = user?.profile_pic,
                errorRes = R.drawable.ic_profile,
                contentScale = ContentScale.Crop
            )
        }
        GiftBubble(
            Modifier.fillMaxWidth(),
            model = giftSelected,
            membershipDuration = membershipDuration,
            friendName = friendName,
            friendUserName = friendUserName
        )
        Rtl {
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                text = stringResource(R.string.finished),
                textStyle = MainTheme.typography.faBodyOpposite,
                onClick = { onDismiss() },
                backgroundColor = MainTheme.colors.primary,
                textColor = MainTheme.colors.whiteFix,
            )
        }
    }
}

/**
 * Draws the gift as a chat bubble: a greeting line naming the friend, then a card with a
 * horizontal gradient behind the title, the description and an optional membership line, with the
 * thumbnail drawn on top. The theme picks between the model's light and dark colour fields.
 */
@Composable
fun GiftBubble(
    modifier: Modifier = Modifier,
    model: GiftCardModel? = null,
    membershipDuration: String? = null,
    friendName: String? = null,
    friendUserName: String? = null,
    titleStyle: TextStyle = MainTheme.typography.faPageHeaderOpposite,
    descriptionStyle: TextStyle = MainTheme.typography.faSubtitle2Opposite,
    subtitleStyle: TextStyle = MainTheme.typography.faSubtitle2,
) {
    // isLight selects the Light or the Dark variant of every colour field read from the model
    // below.
    val themeMode =
        MainTheme.colors.isLight
    val userName = getUserName(arrayOf(friendName, friendUserName))
    // The greeting is built from three spans that all start from subtitleStyle: hello, then the
    // friend's name in systemColorBlue, then this_gift_is_for_you. The leading space in "
    // $userName" keeps the name from running into the greeting.
    val annotatedTitleName = buildAnnotatedString {
        (subtitleStyle.toSpanStyle()).also {
            withStyle(it) {
                append(stringResource(R.string.hello))
            }
        }
        withStyle(
            subtitleStyle.toSpanStyle().copy(color = MainTheme.colors.systemColorBlue)
        ) {
            append(" $userName")
        }
        (subtitleStyle.toSpanStyle()).also {
            withStyle(it) {
                append(stringResource(R.string.this_gift_is_for_you))
            }
        }
    }
    // The gradient's start colour is the model's hex string for the current theme, or the fixed
    // fallback colour when the model or that field is null.
    val backgroundColorPrimary =
        (if (themeMode) model?.backgroundGradiantPrimaryLight else model?.backgroundGradiantPrimaryDark)
            ?.hexToJetpackColor()
            ?: Color(
                0xFF003CFF
            )
    // The gradient's end colour works the same way, with its own fixed fallback colour.
    val backgroundColorSecondary =
        (if (themeMode) model?.backgroundGradiantSecondaryLight else model?.backgroundGradiantSecondaryDark)
            ?.hexToJetpackColor()
            ?: Color(
                0xFF7895E4
            )
    // There is no fallback here: a null text colour becomes Color.Unspecified in the Text calls
    // below, which leaves the colour to the title and description styles.
    val textColor = (if (themeMode) model?.textColorLight else model?.textColorDark)
        ?.hexToJetpackColor()
    ChatBubble(
        modifier.padding(horizontal = 8.dp),
        position = BubbleTalkPosition.TOP_RIGHT,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = annotatedTitleName,
                textAlign = TextAlign.Start,
                style = TextStyle(
                    textDirection = TextDirection.Rtl
                )
            )
            Spacer(Modifier.height(16.dp))
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = MainTheme.shapes.round10,
                backgroundColor = MainTheme.colors.whiteFlexible
            ) {
                Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Box(
                        Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        // The gradient spans the card's full width, and its height comes from the
                        // column of texts and spacers inside it.
                        Box(
                            Modifier.fillMaxWidth().background(
                                Brush.horizontalGradient(
                                    listOf(backgroundColorPrimary, backgroundColorSecondary)
                                )
                            )
                        ) {
                            Column(
                                Modifier.fillMaxWidth().padding(16.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Spacer(Modifier.height(6.dp))
                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = model?.title ?: "",
                                    color = textColor ?: Color.Unspecified,
                                    textAlign = TextAlign.Start,
                                    style = titleStyle
                                )
                                Spacer(Modifier.height(8.dp))
                                Text(
                                    modifier = Modifier,
                                    text = model?.description ?: "",
                                    color = textColor ?: Color.Unspecified,
                                    textAlign = TextAlign.Start,
                                    style = descriptionStyle
                                )
                                // The membership line appears only when the gift has at least one
                                // subscription. It is drawn in whiteFix instead of textColor, and
                                // a null membershipDuration fills the format with an empty string.
                                if (model?.subscriptions.isNullOrEmpty().not()) {
                                    Spacer(Modifier.height(8.dp))
                                    Text(
                                        modifier = Modifier,
                                        text = stringResource(R.string.pro_gift_card_info, membershipDuration ?: ""),
                                        textAlign = TextAlign.Start,
                                        style = descriptionStyle.copy(color = MainTheme.colors.whiteFix)
                                    )
                                }
                                Spacer(Modifier.height(32.dp))
                            }
                        }
                        // The thumbnail is drawn after the gradient box inside the same TopCenter
                        // box, so it sits on top of the gradient at the top centre. It is 180dp
                        // wide, its height comes from the image, and ic_library_book is passed as
                        // errorRes.
                        ImageLoader(
                            modifier = Modifier
                                .width(180.dp)
                                .wrapContentHeight(),
                            model = model?.thumbnail,
                            errorRes = R.drawable.ic_library_book
                        )
                    }
                }
            }
        }
    }
}
