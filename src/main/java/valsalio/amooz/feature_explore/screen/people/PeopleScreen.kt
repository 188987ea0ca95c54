/*
 * Renders a person's explore page: a profile block, an info block, that person's courses in rows
 * of two, and a loading row while more pages are fetched. Three PeopleScreen overloads chain
 * together. The first obtains the view model from Hilt, the second collects its state and turns a
 * chosen course id into a navigation argument, and the third draws everything from plain state and
 * callbacks. On first composition the screen reports a screen-view event and then calls onExit
 * whenever uiAction emits. Profile, Rating and PeopleDescription draw parts of a TagModel and
 * leave out whatever is null.
 */
package valsalio.amooz.feature_explore.screen.people

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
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
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.OnBottomReached
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.model.SearchExploreTypeModel
import valsalio.amooz.common.navigation.navType.PreviewNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_explore.model.TagModel

/**
 * Entry point that resolves PeopleViewModel through Hilt, so callers only pass navigation
 * callbacks.
 */
@Composable
fun PeopleScreen(
    onSelectCourse: (PreviewNavType) -> Unit,
    onExit: () -> Unit,
){
    val viewModel: PeopleViewModel = hiltViewModel()
    PeopleScreen(viewModel, onSelectCourse, onExit)
}

/**
 * Bridges the view model to the stateless overload. State is collected with lifecycle awareness,
 * and each selected course id is wrapped as PreviewNavType with the COURSE type before it reaches
 * onSelectCourse.
 */
@Composable
fun PeopleScreen(
    viewModel: PeopleViewModel,
    onSelectCourse: (PreviewNavType) -> Unit,
    onExit: () -> Unit,
){
    val state by rememberStateWithLifecycle(viewModel.state)
    PeopleScreen(
        state,
        viewModel.uiAction,
        { onSelectCourse(PreviewNavType(SearchExploreTypeModel.COURSE, it)) },
        onExit,
        viewModel::getLoadMore,
        viewModel::eventPeopleScreenView,
    )
}

/**
 * Stateless rendering: data arrives only through state and uiAction, and every effect leaves
 * through a callback, so this overload can be driven without a view model.
 */
@Composable
fun PeopleScreen(
    state: PeopleState,
    uiAction: SharedFlow<PeopleUiAction>,
    onSelectCourse: (Int) -> Unit,
    onExit: () -> Unit,
    getLoadMore: () -> Unit,
    onPeopleScreenView: () -> Unit,
) {
    val listState = rememberLazyListState()
    // The offset is measured within the first item. Once another item becomes first, the header
    // stays fully shown.
    val scrollOffset by remember {
        derivedStateOf {
            // Float.MAX_VALUE is clamped to 1 by coerceIn, so the header is fully opaque past the
            // first item. Within the first item, an offset of 28 px gives an alpha of 28 / 56 =
            // 0.5.
            if (listState.firstVisibleItemIndex > 0) Float.MAX_VALUE
            else listState.firstVisibleItemScrollOffset.toFloat()
        }
    }
    // The header fades in over the first 56 pixels of scrolling
    val alpha by animateFloatAsState((scrollOffset / 56).coerceIn(0f, 1f), label = "")
    // Groups courses into rows of two, so five courses give three rows with one course in the
    // last. This is null when state has no sources, which skips the whole course section.
    val courses = state.sources?.courses?.chunked(2)

    // Keyed on Unit, so it runs once per entry into composition: the screen-view event fires
    // first, then the effect suspends collecting uiAction. Any emission, whatever its value, calls
    // onExit. Collecting never returns by itself, so code placed after it would not run.
    LaunchedEffect(key1 = Unit) {
        onPeopleScreenView()
        uiAction.collect {
            onExit()
        }
    }
    // The background switches to whiteFlexible as soon as the header starts to show (alpha above
    // zero) and uses the theme background otherwise. Status bar insets are applied as padding so
    // content starts below the bar.
    BaseScaffold(
        modifier = Modifier
            .background(if (alpha > 0) MainTheme.colors.whiteFlexible else MainTheme.colors.background)
            .padding(WindowInsets.statusBars.asPaddingValues())
            .sentryTag("screen_explore_people"),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(56.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ){
                // A 48dp touch target around the 24dp back arrow, so the tap area is larger than
                // the icon.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clickableNoRippleWithDelay { onExit() },
                    contentAlignment = Alignment.Center
                ){
                    Image(
                        painterResource(R.drawable.ic_arrow_back_black_24dp),
                        null
                    )
                }
            }
            SimpleHeader(
                modifier = Modifier.alpha(alpha),
                title = state.person?.title ?: "",
                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit
            )
        },
        backgroundColor = MainTheme.colors.background,
    ) {
        // Items appear in a fixed order: profile, info, an optional courses heading with course
        // rows, an optional loading item, and one trailing item.
        LazyColumn(
            modifier = Modifier.padding(end = 16.dp).fillMaxWidth(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item { PeopleProfileItem(state) }
            item { PeopleInfoItem(state) }
            // Comparing with true treats a null list and an empty list the same, so the heading
            // never appears without rows.
            if (courses?.isNotEmpty() == true) {
                item(content = ComposableSingletons.lambda_1)
                // The item count is the number of rows, not courses; each index selects one chunk
                // of up to two courses.
                items(courses.size) { index ->
                    PeopleCoursesItem(courses, onSelectCourse, 2)(this, index)
                }
            }
            // The loading item exists only while paginationState reports loading, so it disappears
            // once the page arrives.
            if (state.paginationState.isLoading) item(content = ComposableSingletons.lambda_2)
            item(content = ComposableSingletons.lambda_3)
        }
        // Calls getLoadMore through OnBottomReached with a buffer of 3, which asks the view model
        // for the next page as the list approaches its end.
        listState.OnBottomReached(
            buffer = 3,
            onLoadMore = { getLoadMore() }
        )
    }
}

/**
 * Draws a circular avatar, the title and an optional subtitle. A null model shows the placeholder
 * image and an empty title.
 */
@Composable
fun Profile(model: TagModel?){
    Column(
        modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outer circle is 96dp with a 2dp primary border, and the 88dp image inside leaves 4dp
        // per side, so a 2dp gap separates the image from the border.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(96.dp)
                .border(2.dp, MainTheme.colors.primary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            ImageLoader(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(88.dp),
                model = model?.thumbnail,
                placeholderRes = R.drawable.ic_profile,
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = model?.title ?: "",
            textAlign = TextAlign.Center,
            style = MainTheme.typography.faSubtitle1.copy(
                textDirection = TextDirection.ContentOrRtl
            )
        )
        // The subtitle and its spacer are added only when subTitle is non-null, so no extra gap
        // appears without it.
        model?.subTitle?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = it,
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faTag.copy(
                    textDirection = TextDirection.ContentOrRtl
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Draws the count with a person icon and the average rating with a star, separated by a divider.
 * When both count and rating are null, the row and the 16dp spacer after it are skipped entirely.
 */
@Composable
fun Rating(modifier: Modifier, model: TagModel?, count: Int?) {
    val averageRating = model?.rating?.averageRating?.let { it.toString() }
    if (count != null || averageRating != null) {
        // IntrinsicSize.Max fixes the row height to its tallest child, so the Divider's
        // fillMaxHeight matches the text instead of stretching.
        Row(
            modifier = modifier.height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            if (count != null) {
                Text(
                    text = count.toString(),
                    style = MainTheme.typography.faSubTag.copy(
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_person),
                    null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(color = MainTheme.colors.primary)
                )
            }
            // The divider appears only when both the count and the rating are shown, so a lone
            // value has no stray separator.
            if (count != null && averageRating != null) {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxHeight(),
                    thickness = 1.dp,
                    color = MainTheme.colors.border,
                )
            }
            if (averageRating != null) {
                // The rating string is inserted into the scoreWithVal resource and always laid out
                // right to left, unlike the count, which takes its direction from its content.
                Text(
                    text = stringResource(id = R.string.scoreWithVal, averageRating),
                    style = MainTheme.typography.faSubTag.copy(
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Rtl
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_star_36dp),
                    null,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Shows the description only when it is non-null, justified, with direction taken from the content
 * and falling back to right to left.
 */
@Composable
fun PeopleDescription(modifier: Modifier, description: String?) {
    description?.let {
        Text(
            text = it,
            modifier = modifier,
            style = MainTheme.typography.faSubtitle2.copy(
                textAlign = TextAlign.Justify,
                textDirection = TextDirection.ContentOrRtl
            )
        )
    }
}
