/*
 * Three overloads of ExploreCategoriesScreen build the screen in layers. The first gets a
 * Hilt-injected view model, the second collects its state with lifecycle awareness and turns its
 * methods into callbacks, and the third draws a stateless layout from that state. The layout
 * reports a screen-view event once, shows a header and loading or error handling through
 * BaseScaffold, and lists categories two per row. Tapping a card passes its tag id and name to
 * navigateToExploreCourse.
 */
package valsalio.amooz.feature_explore.screen.exploreCategories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.feature_explore.component.CategoriesCard

@Composable
fun ExploreCategoriesScreen(
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    navigateToExploreCourse: (tagId: Int, name: String) -> Unit,
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, such as the navigation
    // back stack entry, so recompositions reuse the same view model.
    val viewModel = hiltViewModel<ExploreCategoriesViewModel>()
    ExploreCategoriesScreen(viewModel, onExit, onOpenCrisp, navigateToExploreCourse)

}

@Composable
fun ExploreCategoriesScreen(
    viewModel: ExploreCategoriesViewModel,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    navigateToExploreCourse: (tagId: Int, name: String) -> Unit,
) {
    val state by rememberStateWithLifecycle(viewModel.state)
    // The callbacks are wrapped in remember(viewModel), so the same lambda instances are passed on
    // every recomposition until the view model changes.
    ExploreCategoriesScreen(
        state = state,
        onRetryClick = remember(viewModel) { { viewModel.onRetryClick() } },
        onExploreCategoriesScreenView = remember(viewModel) { viewModel::eventExploreCategoriesScreenView },
        onExit = onExit,
        navigateToExploreCourse = navigateToExploreCourse,
        onOpenCrisp = onOpenCrisp,
    )
}


@Composable
fun ExploreCategoriesScreen(
    state: ExploreCategoriesState,
    onOpenCrisp: () -> Unit,
    onRetryClick: () -> Unit,
    onExit: () -> Unit,
    navigateToExploreCourse: (tagId: Int, name: String) -> Unit,
    onExploreCategoriesScreenView: () -> Unit,
) {

    val categories = state.categories
    val listState = rememberLazyListState()
    // Keyed on Unit, the event fires once when the screen enters composition, not on every state
    // change. It fires again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) { onExploreCategoriesScreenView() }

    // In the Error loading state the scaffold gets an extra 32dp of bottom padding. A null title
    // is shown as an empty header.
    BaseScaffold(
        modifier = Modifier
            .background(color = MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .iif(state.loadingBoxState == LoadingBoxState.Error) { padding(bottom = 32.dp) }
            .sentryTag("screen_explore_categories"),
        topBar = {
            SimpleHeader(
                title = state.title ?: "",
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        },
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
    ) {
        // Each chunk is one row, for example five categories give [[a,b],[c,d],[e]], which is
        // three rows with the last one holding a single card.
        val chunkedCategories = categories?.chunked(2)
        LazyColumn(
            modifier = Modifier
                .padding(end = 16.dp)
                .fillMaxSize(),
            state = listState,
        ) {
            // The item count is the number of rows, not categories. When categories is null, no
            // rows are emitted.
            chunkedCategories?.let { categoryRow ->
                items(categoryRow.size) { rowIndex ->
                    val rowCategory = categoryRow[rowIndex]
                    RtlRow(modifier = Modifier.fillMaxWidth()) {
                        // Every card has weight 1f, so the cards in a row split its width equally.
                        rowCategory.forEach { categoryModel ->
                            CategoriesCard(
                                modifier = Modifier
                                    .padding(top = 16.dp, end = 16.dp)
                                    .weight(1f),
                                category = categoryModel,
                                onClicked = navigateToExploreCourse,
                            )
                            // an incomplete row keeps its card at half width
                            if (rowCategory.size < 2)
                                // The spacer sits inside forEach, but it is only added when the
                                // row has a single card. In that case it is added once.
                                Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
            // The trailing 16dp gap is always added, even when there are no rows.
            item { Spacer(Modifier.height(16.dp)) }
        }
    }
}
