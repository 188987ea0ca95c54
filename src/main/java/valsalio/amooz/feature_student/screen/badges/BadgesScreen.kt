/*
 * Shows the student's badges in a scrollable list grouped by year, inside a scaffold that also
 * receives the loading state, the retry action and onOpenCrisp. The three BadgesScreen overloads
 * form a chain. The outermost gets a view model from Hilt. The middle one collects viewModel.state
 * through rememberStateWithLifecycle and binds retry to the view model. The innermost only renders
 * the state and callbacks it is given. Each badge is drawn by the private BadgesItem, with text on
 * the start side and a round thumbnail at the end.
 */
package valsalio.amooz.feature_student.screen.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_student.model.StudentBadgeModel

@Composable
fun BadgesScreen(
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // Callers pass only the two callbacks and Hilt supplies the view model; the overloads below
    // accept a view model or a ready state instead.
    BadgesScreen(
        viewModel = hiltViewModel(),
        onOpenCrisp = onOpenCrisp,
        onExit = onExit
    )
}

@Composable
fun BadgesScreen(
    viewModel: BadgesViewModel,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // Because state is read through a `by` delegate, each new value recomposes this function and
    // passes the latest snapshot down.
    val state by rememberStateWithLifecycle(viewModel.state)
    // Retry is a method reference, so the stateless screen below never touches the view model
    // directly.
    BadgesScreen(
        state = state,
        onExit = onExit,
        onOpenCrisp = onOpenCrisp,
        onRetryClick = viewModel::retryLoadingData
    )
}

@Composable
fun BadgesScreen(
    state: BadgesState,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // Records a screen view with the names "badges" and "profile" through TrackScreenViewEvent.
    TrackScreenViewEvent("badges", "profile")
    // Loading and error display are delegated to BaseScaffold through loadingBoxState and
    // onRetryClick, so the content lambda only builds the list.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_badges"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.badges),
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        },
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MainTheme.colors.background)
            ) {
                // A null badges value adds no items, leaving the list empty. Years appear in the
                // iteration order of badges, since nothing here sorts them. Each year adds one
                // header item followed by one item per badge.
                state.badges?.let { badges ->
                    badges.forEach { (year, items) ->
                        item {
                            Spacer(modifier = Modifier.height(16.dp))
                            // The year is shown with toString and aligned to the end of the row.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .wrapContentHeight(Alignment.CenterVertically),
                                text = year.toString(),
                                style = MainTheme.typography.faSubtitle1.copy(
                                    color = MainTheme.colors.grey1,
                                    textAlign = TextAlign.End
                                )
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        // Badge rows come straight after their year's header, one list item per
                        // element of items.
                        itemsIndexed(items) { index, item ->
                            BadgesItem(model = item)
                        }
                    }
                }
            }
        }
    )
}

/**
 * Draws one badge as a full-width row: title and description stacked in a column, then a 16dp gap,
 * then a 64dp circular image.
 */
@Composable
private fun BadgesItem(
    model: StudentBadgeModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MainTheme.colors.whiteFlexible)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text column all the width left after the spacer and image, so long
        // text wraps instead of pushing the image off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            // A null title shows as empty text. With TextDirection.Content, the text direction is
            // chosen from the text's own characters.
            Text(
                text = model.title.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.Content
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = model.description.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.Content
                )
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // FillBounds stretches the image to the 64dp square before the circular clip, so a
        // non-square thumbnail is distorted rather than cropped.
        ImageLoader(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape),
            model = model.thumbnail,
            placeholderRes = R.drawable.achievement_placeholder,
            contentScale = ContentScale.FillBounds
        )
    }
}
