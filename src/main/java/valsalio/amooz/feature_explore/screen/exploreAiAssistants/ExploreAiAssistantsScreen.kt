/*
 * Shows every AI assistant in a scrollable grid of two cards per row. Three overloads of one
 * composable are layered: the first gets a view model from Hilt; the second reads that view
 * model's state, returns any pending payment result on resume and passes the view model's methods
 * on as callbacks; the third takes only plain state, callbacks and an event flow. State flows from
 * viewModel.state into state.list and is drawn as cards. Taps on a card go back through
 * onNavigateToAiAssistant, and snackbar messages arrive through uiEvent.
 */
package valsalio.amooz.feature_explore.screen.exploreAiAssistants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_explore.component.AiAssistantCard

@Composable
fun ExploreAiAssistantsScreen(
    handle: SavedStateHandle? = null,
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model.
    val viewModel: ExploreAiAssistantsViewModel = hiltViewModel()
    ExploreAiAssistantsScreen(viewModel, handle)
}

@Composable
fun ExploreAiAssistantsScreen(
    viewModel: ExploreAiAssistantsViewModel,
    handle: SavedStateHandle? = null,
) {
    // Reading through the delegate makes this composable recompose each time the view model
    // publishes a new state.
    val state by rememberStateWithLifecycle(viewModel.state)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Consume a payment result left in the saved state, then clear it
    onResume(lifecycleOwner) {
        // This runs on every resume. If handle is null or the key is absent, nothing happens.
        handle?.get<String?>("PAYMENT_RESULT")?.let {
            viewModel.onReturnPaymentResult(it)
            handle.remove<String>("PAYMENT_RESULT")
        }
    }
    // Hands over only state, the flow and method references, so the stateless overload below has
    // no direct dependency on the view model.
    ExploreAiAssistantsScreen(
        state = state,
        uiEvent = viewModel.uiEvent,
        onOpenCrisp = viewModel::onOpenCrisp,
        onExit = viewModel::onExit,
        onNavigateToAiAssistant = viewModel::onNavigateToAiAssistant
    )
}

@Composable
fun ExploreAiAssistantsScreen(
    state: ExploreAiAssistantsState,
    uiEvent: SharedFlow<ExploreAiAssistantsScreenEvent>,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
    onNavigateToAiAssistant: (aiAssistant: AiAssistantModel) -> Unit,
    ) {
    val snackProvider = LocalSnackBarProvider.current
    // Records a screen view with these two fixed labels.
    TrackScreenViewEvent("explore_all_assistants", "interface")

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. Events emitted while no collector is active are not shown here.
    LaunchedEffect(key1 = Unit) {
        uiEvent.collect { event ->
            when (event) {
                is ExploreAiAssistantsScreenEvent.ShowSnackBar -> {
                    snackProvider.showMessage(event.data)
                }
            }
        }
    }
    // loadingBoxState is fixed to Success, so the scaffold always shows its content whatever the
    // state holds.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_explore_ai_assistants"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.ai_assistant),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit,
            )
        },
        backgroundColor = MainTheme.colors.background,
        onOpenCrisp = onOpenCrisp,
        loadingBoxState = LoadingBoxState.Success,
    ) { paddingValues ->
        val assistants = state.list?.chunked(2)
        // state.list is chunked into pairs, so five assistants become rows of 2, 2 and 1. A null
        // list draws no rows and leaves only the bottom spacer.
        Column(
            modifier = Modifier
                .padding(end = 16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // IntrinsicSize.Max height makes both cards in a row as tall as the taller one.
            assistants?.forEach { subjects ->
                RtlRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                ) {
                    subjects.forEach {
                        AiAssistantCard(
                            modifier = Modifier
                                .padding(top = 16.dp, end = 16.dp)
                                .weight(1f),
                            data = it,
                            onClicked = onNavigateToAiAssistant
                        )
                        // Only a one-card row enters this branch, and its loop runs once, so
                        // exactly one spacer of equal weight is added. This keeps the lone card at
                        // half width instead of stretching it across the row.
                        if (subjects.size < 2) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
            // Cards pad only their top, so this gap keeps the last row from touching the bottom
            // edge.
            Spacer(Modifier.height(16.dp))
        }
    }
}
