/*
 * Three DailyGoalScreen overloads form a chain: the outer one gets a Hilt-provided
 * DailyGoalViewModel, the middle one reads its state and binds its methods as callbacks, and the
 * inner one is a stateless layout driven only by DailyGoalState. User intents go to the view
 * model, which answers on the uiAction SharedFlow with OnExit or OnNavigateToNotificationConsent,
 * and only then are the caller's navigation lambdas run. The hasChain flag switches the layout
 * between an editing mode, with a back arrow and an animated hint, and a setup mode, with an intro
 * text and a continue button.
 */
package valsalio.amooz.feature_settings.screen.dailyGoal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.chatBubble
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_settings.component.DailyGoalItem
import valsalio.amooz.feature_settings.model.dailyGoal.DailyGoalItemModel

@Composable
fun DailyGoalScreen (
    onOpenCrisp: () -> Unit,
    navigateToNotificationConsent: () -> Unit,
    onExit: () -> Unit,
){
    // hiltViewModel ties the instance to the nearest ViewModelStoreOwner, so recompositions reuse
    // the same view model rather than making a new one.
    val viewModel = hiltViewModel<DailyGoalViewModel>()
    DailyGoalScreen(
        viewModel         = viewModel,
        onOpenCrisp       = onOpenCrisp,
        navigateToNotificationConsent = navigateToNotificationConsent,
        onExit            = onExit,
    )
}

@Composable
fun DailyGoalScreen(
    viewModel  : DailyGoalViewModel,
    owner      : LifecycleOwner = LocalLifecycleOwner.current,
    onOpenCrisp: () -> Unit,
    navigateToNotificationConsent: () -> Unit,
    onExit     : () -> Unit,
) {
    // Reading through the delegate makes each new value emitted by viewModel.state recompose this
    // function and the layout below it.
    val state by rememberStateWithLifecycle(stateFlow = viewModel.state)
    // The flow itself is passed down, not collected here; collection happens in the stateless
    // overload's LaunchedEffect.
    val uiAction = viewModel.uiAction
    // The caller's navigation lambdas pass through unchanged, while the on-prefixed callbacks go
    // to the view model; for example, pressing continue calls
    // viewModel.onNavigateToNotificationConsent, and navigateToNotificationConsent runs only once
    // the view model emits OnNavigateToNotificationConsent.
    DailyGoalScreen(
        state                         = state,
        uiAction                      = uiAction,
        navigateToNotificationConsent = navigateToNotificationConsent,
        onNavigateToNotificationConsent = viewModel::onNavigateToNotificationConsent,
        onExit                        = onExit,
        onBackPress            = viewModel::onBackPress,
        onSelectedItem         = viewModel::onSelectedItem,
        onOpenCrisp            = onOpenCrisp,
        onRetryClick           = viewModel::onRetryClick
    )
}

@Composable
fun DailyGoalScreen(
    state: DailyGoalState,
    uiAction: SharedFlow<DailyGoalUiAction>,
    navigateToNotificationConsent: () -> Unit,
    onNavigateToNotificationConsent : () -> Unit,
    onExit: () -> Unit,
    onBackPress : () -> Unit,
    onSelectedItem : (Int, DailyGoalItemModel) -> Unit,
    onOpenCrisp      : () -> Unit,
    onRetryClick: () -> Unit,
) {
    // The composition loads asynchronously and is null until ready, and LottieAnimation draws
    // nothing while it is null.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.target_color_red_and_blue)
    )
    val shakeDetectorProvider = LocalShakeDetectorProvider.current
    // This is reassigned on every recomposition and replaces any handler the provider held before;
    // a shake is answered with a default-constructed ReportModel.
    shakeDetectorProvider.dataShakeDetected = { onResponse ->
        onResponse.invoke(ReportModel())
    }
    TrackScreenViewEvent(
        screenName = "edit_goal",
        screenClass = "settings"
    )
    // With Unit as the key, the collector starts once when the screen enters composition and is
    // cancelled when it leaves, so it keeps the onExit and navigateToNotificationConsent lambdas
    // from the first composition.
    LaunchedEffect(Unit) {
        uiAction.collect {
            when (it) {
                DailyGoalUiAction.OnExit -> onExit.invoke()
                DailyGoalUiAction.OnNavigateToNotificationConsent -> navigateToNotificationConsent()
            }
        }
    }
    // System back follows the mode: in editing mode it goes to the view model's onBackPress, while
    // in setup mode it acts like the continue button. Unlike the button, it does this even when
    // selectItem is -1.
    BackHandler {
        if (state.hasChain)
            onBackPress()
        else
            onNavigateToNotificationConsent()
    }
    // The background is applied before windowSafesPadding, so the colour also covers the padded
    // inset area. In setup mode the header gets a null onActionClick, so its arrow has no action
    // there. Retry from the scaffold's loading box reaches the view model's onRetryClick.
    BaseScaffold(
        modifier             = Modifier.background(MainTheme.colors.whiteFlexible).windowSafesPadding().sentryTag("screen_settings_daily_goal"),
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        topBar =  {
            SimpleHeader(
                title = if (state.hasChain)
                    stringResource(R.string.edit_daily_goal)
                else stringResource(R.string.setting_daily_goal),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = if (state.hasChain) onBackPress else null,
            )
        },
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
        bottomBar =  {
            if (!state.hasChain) {
                // This button is shown only in setup mode. A selectItem of -1 means nothing is
                // chosen and keeps it disabled, while selecting index 0 or higher enables it.
                RoundedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                    enabled = state.selectItem > -1,
                    text = stringResource(R.string.goOn),
                    onClick = onNavigateToNotificationConsent
                )
            }
        },
        content = {
            Column (
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
            ){

                Spacer(modifier = Modifier.height(16.dp))

                // This intro heading appears only in setup mode. ContentOrRtl falls back to
                // right-to-left when the text's own direction cannot be resolved.
                if (!state.hasChain) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        style =  MainTheme.typography.faSubtitle1.copy(
                            color = MainTheme.colors.grey1,
                            textDirection = TextDirection.ContentOrRtl
                        ),
                        text = stringResource(R.string.daily_goal_title_on_has_chain)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // The same slot shows a different description string in each mode.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    style =  MainTheme.typography.faTag.copy(textDirection = TextDirection.Content),
                    text = if (state.hasChain)
                        stringResource(R.string.set_your_daily_goal)
                    else stringResource(R.string.daily_goal_description_on_has_chain)
                )

                Spacer(modifier = Modifier.height(16.dp))
                // While dailyGoalItemList is null, no goal rows are drawn and the rest of the
                // column still lays out.
                state.dailyGoalItemList?.let {
                    // When a row is picked, onSelectedItem receives that row's index and its
                    // model, which lets the view model update selectItem.
                    DailyGoalItem(
                        items = it,
                        selectedItem = state.selectItem,
                        hasChain = state.hasChain,
                        action = onSelectedItem
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                if (state.hasChain) {
                    // This hint row appears only in editing mode, and its 56dp bottom padding
                    // keeps it clear of the column's end.
                    Row (
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 56.dp)
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ){
                        // With the default single iteration and restartOnPlay false, the clip
                        // plays from 0 to 80% progress once and holds there. Scale 2.5 enlarges
                        // only the drawing, so the 100dp slot is drawn as about 250dp without
                        // taking more layout space.
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier
                                .size(100.dp)
                                .scale(2.5f),
                            isPlaying = true,
                            restartOnPlay = false,
                            clipSpec = LottieClipSpec.Progress(0f, 0.8f),
                            contentScale = ContentScale.FillWidth,
                        )
                        // Padding is applied after chatBubble, so the bubble's shape and border
                        // enclose the text together with its 16dp and 8dp insets.
                        Text(
                            modifier = Modifier
                                .chatBubble(
                                    BubbleTalkPosition.LEFT,
                                    MainTheme.colors.background,
                                    MainTheme.colors.border,
                                    16.dp,
                                )
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            style =  MainTheme.typography.button.copy(color =  MainTheme.colors.grey2, fontSize = 14.sp, textAlign = TextAlign.Start, textDirection = TextDirection.Content),
                            text = stringResource(R.string.daily_goal_description ),
                        )
                    }
                }
            }
        }
    )
}
