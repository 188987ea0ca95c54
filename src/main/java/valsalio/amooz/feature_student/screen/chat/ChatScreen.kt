/*
 * Shows the student chat as a web view inside a scaffold, built from three overloads that each
 * take fewer dependencies than the last. The outer overload gets the view model from Hilt. The
 * middle one reads the model's state and its shared flow of one-shot actions, and checks the saved
 * state on resume. The innermost one holds no model and only collects those actions. Navigation,
 * snack bars and exits are handed back to callbacks from the caller. Back presses, from the system
 * or from inside the page, choose between the two exit callbacks by whether the chat was opened
 * from the feed.
 */
package valsalio.amooz.feature_student.screen.chat

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.StudentChatWebView
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState

@Composable
fun ChatScreen(
    handle: SavedStateHandle?,
    onNavigateToStore:(navType: ShoppingNavType)->Unit,
    onNavigateToHome:()->Unit,
    onOpenCrisp: () -> Unit,
    onExit : ()->Unit,
    onExitAndUpdateFeed:()->Unit,
    onReport:(report: ReportModel)->Unit,

    ) {

    // The model is obtained from the current ViewModelStoreOwner, so recomposition reuses the same
    // instance rather than creating a new one.
    val model = hiltViewModel<ChatScreenViewModel>()
    // The overloads declare their callbacks in different orders, so named arguments are what keep
    // each callback matched to the right parameter.
    ChatScreen(
        model = model,
        handle = handle,
        onNavigateToStore = onNavigateToStore,
        onNavigateToHome = onNavigateToHome,
        onExit = onExit, onExitAndUpdateFeed = onExitAndUpdateFeed, onOpenCrisp = onOpenCrisp, onReport = onReport
    )
}
/**
 * A null handle is allowed; the safe call in the resume check then skips the shop-return handling
 * entirely.
 */
@Composable
fun ChatScreen(
    model: ChatScreenViewModel = hiltViewModel(),
    handle: SavedStateHandle?,
    onNavigateToHome:()->Unit,
    onNavigateToStore:(navType: ShoppingNavType)->Unit,
    onExit : ()->Unit,
    onExitAndUpdateFeed:()->Unit,
    onOpenCrisp: () -> Unit,
    onReport:(report: ReportModel) ->Unit
) {
    // Reading value here makes the screen recompose with each new state the model exposes.
    val screenState = rememberStateWithLifecycle(model.state).value
    val uiAction = model.uiAction
    val lifecycleOwner = LocalLifecycleOwner.current
    // Returning from the shop leaves a one-shot flag in the saved state
    onResume(lifecycleOwner) {
        // Comparing with true treats a null handle, a missing key and a stored false alike, so
        // only an explicit true triggers the shop return.
        if (handle?.get<Boolean>("back_from_shop") == true) {
            // The flag is removed before notifying the model, so a later resume does not repeat
            // the call. For example, returning from the shop and then switching apps and back
            // calls onBackFromShop only once.
            handle.remove<Boolean>("back_from_shop")
            model.onBackFromShop()
        }
    }
    // Method references on the model are passed down, so the innermost overload never needs the
    // view model itself.
    ChatScreen(
        state = screenState,
        uiAction = uiAction,
        onLoginStatusChanged = model::onLoginStatusChanged,
        onLoadingPageFinished = model::onLoadingPageFinished,
        onRetryClick = model::onRetryClick,
        onOpenCrisp = onOpenCrisp,
        onNavigateToHome = onNavigateToHome,
        onNavigateToStore = onNavigateToStore,
        onReport = onReport,
        onExit = onExit, onExitAndUpdateFeed = onExitAndUpdateFeed
    )
}

@Composable
fun ChatScreen(
    state: ChatScreenState,
    uiAction : SharedFlow<ChatScreenUiAction>,
    onLoginStatusChanged: (Boolean) -> Unit,
    onLoadingPageFinished: () -> Unit,
    onRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit,
    onNavigateToHome:()->Unit,
    onNavigateToStore:(navType: ShoppingNavType) ->Unit,
    onReport:(report: ReportModel) ->Unit,
    onExit : ()->Unit,
    onExitAndUpdateFeed:()->Unit,
) {
    val infoSnackBar = LocalSnackBarProvider.current
    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        uiAction.collect { action ->
            when (action) {
                is ChatScreenUiAction.ShowSnackBar -> {
                    infoSnackBar.showMessage(action.data)
                }
                is ChatScreenUiAction.NavigateToStore -> {
                    onNavigateToStore(action.navType)
                }
                is ChatScreenUiAction.NavigateToHome -> {
                    onNavigateToHome()
                }
            }
        }
    }
    TrackScreenViewEvent("opened", "interface")
    // System back is intercepted while this screen is composed. When isFromFeed is true, onExit
    // runs; otherwise onExitAndUpdateFeed runs.
    BackHandler {
        if (state.isFromFeed) {
            onExit()
        } else {
            onExitAndUpdateFeed()
        }
    }
    val modifier =
        Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding().sentryTag("ai_response_review")
    // The scaffold is always given Success, while the screen's own loadingBoxState drives the
    // separate overlay further down.
    BaseScaffold(
        modifier = modifier,
        title = stringResource(R.string.chat),
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = LoadingBoxState.Success,
        animationRes = R.raw.lottir_file_ai_loading_animation,
        animationSize = 150.dp,
        animationScale = 1f,
        animationContentScale = ContentScale.FillWidth,
        description = stringResource(R.string.pleaseBePatient),
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val coroutineScope = rememberCoroutineScope()
            // The web view is added only once a chat URL is present. Until then, the column holds
            // just the spacer.
            if (state.chatUrl != null) {
                StudentChatWebView(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MainTheme.colors.background),
                    url = state.chatUrl,
                    onChatLoginStatusChanged = onLoginStatusChanged,
                    onLoadingPageFinished = onLoadingPageFinished,
                    onBackPressed = {
                        coroutineScope.launch {
                           // This makes the same choice as the system back handler, so a back
                           // press inside the page exits the same way as a hardware back press.
                           if (state.isFromFeed){
                               onExit()
                           }else{
                               onExitAndUpdateFeed()
                           }
                        }
                    },
                    onError = { Log.i("ChatScreen", "ChatScreen: ") }
                )
            }

            Spacer(Modifier.height(16.dp))
        }
        // This loading overlay appears only while state.loadingBoxState is Loading, and it is
        // drawn after the chat column.
        if (state.loadingBoxState == LoadingBoxState.Loading) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The composition loads asynchronously and stays null until it is ready, so the
                // animation may appear a moment after the overlay does.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loading))
                LottieAnimation(
                    composition,
                    modifier = Modifier
                        .size(150.dp)
                        .scale(1f),
                    iterations = Int.MAX_VALUE,
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}
