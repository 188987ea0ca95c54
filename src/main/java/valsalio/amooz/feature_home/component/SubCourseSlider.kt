/*
 * Shows a horizontally paged carousel of sub-course cards over a blurred backdrop image, with one
 * dot per page underneath. The pager opens on, and later animates to, the entry whose id matches
 * the given model, falling back to page 0. Collectors copy the pager's current page, target page
 * and offset fraction into local state. The backdrop uses the current and target pages to pick two
 * stacked images, greys out locked entries and fades the top image as a swipe progresses. A
 * preview renders the slider with four sample cards.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.common_domain.extension.findIndex
import valsalio.amooz.feature_home.model.SubCourseCardModel

/**
 * Renders one SubCourseCard per list entry and passes both callbacks to every card unchanged;
 * model only decides which page is shown, matched by id against list.
 */
@Composable
internal fun SubCourseSlider(
    modifier: Modifier = Modifier,
    list: List<SubCourseCardModel>,
    model: SubCourseCardModel?,
    setCourseLastProgress: (subCourseIndex: Int) -> Unit,
    onButtonClicked: (subCourseId: Int) -> Unit,
) {
    // When findIndex yields null, for example when no entry matches, the pager starts on page 0.
    val index =
        list.findIndex { model?.id == it.id } ?: 0
    // pageCount is a lambda, so the pager reads list.size on each request and follows the list
    // passed in on each recomposition.
    val pagerState =
        rememberPagerState(
            initialPage = index,
            pageCount = {
                list.size
            },
        )
    // Keyed on model, so each new model restarts this effect, cancelling any scroll still in
    // flight. On first composition it targets the page already chosen as initialPage, so nothing
    // visibly moves.
    LaunchedEffect(model) {
        val scrollingToIndex =
            list.findIndex { model?.id == it.id } ?: 0
        pagerState.animateScrollToPage(
            page = scrollingToIndex,
        )
    }
    // Stays 0 until the collector below first runs after composition, so the first frame draws the
    // backdrop of page 0 whatever the initial page is.
    var currentIndex by remember {
        mutableStateOf(0)
    }
    // The page a swipe or animation is heading to; at rest it equals the current page.
    var targetPage by remember {
        mutableStateOf(0)
    }
    var currentPageOffsetFraction by remember {
        mutableStateOf(0f)
    }

    TrackScreenViewEvent(
        screenName = "select_subcourse",
        screenClass = "top_view",
    )

    // Keyed on pagerState, which rememberPagerState keeps across recompositions, so each collector
    // starts once and lives as long as this composable; snapshotFlow emits only when the read
    // value changes.
    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.currentPageOffsetFraction
        }.collect {
            currentPageOffsetFraction = it
        }
    }

    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.targetPage
        }.collect {
            targetPage = it
        }
    }

    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.currentPage
        }.collect {
            currentIndex = it
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Measures how far the swipe has moved away from the current page, clamped to 0..1.
        // Example: current page 2, target 3, offset fraction 0.4 gives |2 - 3 + 0.4| = 0.6, so the
        // top image is drawn at alpha 0.4. At rest current equals target and the offset is 0, so
        // dif is 0 and the top image fully covers the one beneath. A fling from page 0 toward page
        // 3 gives 3 before clamping, so dif becomes 1.
        val dif =
            abs(pagerState.currentPage - targetPage + pagerState.currentPageOffsetFraction).coerceIn(
                0f,
                1f
            )
        // Calculate alpha values based on swipe progress
        val currentAlpha = (1f - dif)
        // Children of a Box are drawn in order, so the second ImageLoader sits on top of the
        // first; the blur applies to both images together.
        Box(
            Modifier
                .fillMaxWidth()
                .blur(30.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // A locked entry is drawn in greyscale. getOrNull returns null for an index outside
            // the list, so an empty list gives a null image and no filter instead of throwing.
            val targetColorFilter =
                if (list.getOrNull(targetPage)?.isLocked == true) {
                    val desaturationMatrix = ColorMatrix()
                    desaturationMatrix.setToSaturation(0f) // 0 means fully desaturated
                    ColorFilter.colorMatrix(desaturationMatrix)
                } else {
                    null
                }
            ImageLoader(
                modifier = Modifier.fillMaxWidth(),
                model = list.getOrNull(targetPage)?.image,
                colorFilter = targetColorFilter,
            )
            // Same greyscale rule, applied to the page the pager currently rests on.
            val currentColorFilter =
                if (list.getOrNull(currentIndex)?.isLocked == true) {
                    val desaturationMatrix = ColorMatrix()
                    desaturationMatrix.setToSaturation(0f) // 0 means fully desaturated
                    ColorFilter.colorMatrix(desaturationMatrix)
                } else {
                    null
                }
            // Upper image of the current page. It fades out with swipe progress over the fully opaque
            // lower image of the target page.
            ImageLoader(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .alpha(currentAlpha),
                model = list.getOrNull(currentIndex)?.image,
                colorFilter = currentColorFilter,
            )
        }

        // Pads the pager so each page is about 400dp wide on wide screens, with at least 24dp on
        // each side. Example: the preview device is 1440px at 560dpi, about 411dp, giving (411 -
        // 400) / 2 ≈ 5.7dp, which is raised to 24dp. An 800dp screen gives 200dp on each side.
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.dp
        val originalWidth = 400.dp
        val originalHeight = 760.dp
        val verticalPadding = 32.dp
        var horizontalPadding: Dp = (screenWidth - originalWidth) / 2
        if (horizontalPadding <= 24.dp) {
            horizontalPadding = 24.dp
        }
        // 760 + 32 = 792dp is the most height the pager and dot row may take together.
        val heightForContent = originalHeight + verticalPadding
        Column(
            modifier =
                Modifier.heightIn(
                    max = heightForContent,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the pager whatever height the dot row leaves. reverseLayout puts
            // page 0 at the right edge, so later pages come in from the left.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                pageSize = PageSize.Fill,
                reverseLayout = true,
            ) { page ->
                SubCourseCard(
                    list[page],
                    1000,
                    setCourseLastProgress,
                    onButtonClicked,
                )
            }
            // Page indicator dots
            RtlRow(
                modifier =
                    Modifier
                        .padding(bottom = 24.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Reads pagerState.currentPage directly, so the highlighted dot switches once the
                // pager's current page changes during a swipe, while the other dots use the
                // transparent colour.
                repeat(pagerState.pageCount) { iteration ->
                    val color =
                        if (pagerState.currentPage == iteration) {
                            MainTheme.colors.primary
                        } else {
                            MainTheme.colors.whiteTransparent
                        }
                    Box(
                        modifier =
                            Modifier
                                .padding(horizontal = 4.dp)
                                .clip(CircleShape)
                                .background(color)
                                .size(8.dp),
                    )
                }
            }
        }
    }
}

/**
 * Preview on a device of 1440x3120px at 560dpi, about 411dp wide, which exercises the 24dp minimum
 * padding.
 */
@Composable
@Preview(
    device =
        "spec:width=1440px,height=3120px,dpi=560",
)
fun SubCourseSliderPreview() {
    // Four sample cards mixing locked and unlocked entries, so the greyscale backdrop shows on the
    // last two pages.
    val list =
        listOf(
            SubCourseCardModel(
                id = 0,
                image =
                    "https://media.example/1_2cd9212aef.jpg",
                title =
                    "title : rowan",
                passed = 2,
                total = 3,
                progress = 100.0f,
                oldProgress = 100.0f,
                description =
                    "try to be like rowan this is a little long desctioption and it is by alex rowan who you may know as skyrunner or puzzler",
                isLocked = false,
            ),
            SubCourseCardModel(
                id = 0,
                image =
                    "https://media.example/30_38111de9c3.jpg",
                title =
                    "title : rowan",
                passed = 2,
                total = 3,
                progress = 60.0f,
                oldProgress = 30.0f,
                description =
                    "this is a little long desctioption and it is by alex rowan who you may know as skyrunner or puzzler",
                isLocked = false,
            ),
            SubCourseCardModel(
                id = 0,
                image =
                    "https://media.example/25_36c495987f.jpg",
                title =
                    "title : rowan",
                passed = 3,
                total = 3,
                progress = 50.0f,
                oldProgress = 30.0f,
                description =
                    "ohhh this is a little long desctioption and it is by alex rowan who you may know as skyrunner or puzzler",
                isLocked = true,
            ),
            SubCourseCardModel(
                id = 0,
                image =
                    "https://media.example/22_c0f1727d59.jpg",
                title =
                    "title : rowan",
                passed = 2,
                total = 3,
                progress = 0.0f,
                oldProgress = 0.0f,
                description =
                    "a am rowan this is a little long desctioption and it is by alex rowan who you may know as skyrunner or puzzler",
                isLocked = true,
            ),
        )
    // weight(1f) lets the slider take the height the 64dp spacer below it leaves free.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Passes the second sample as model, so the slider looks it up by id to choose its page;
        // both callbacks do nothing here.
        SubCourseSlider(
            modifier =
                Modifier.weight(
                    1f,
                ),
            list = list,
            model = list[1],
            setCourseLastProgress = {},
            onButtonClicked = {},
        )
        Spacer(
            Modifier
                .height(64.dp)
                .background(Color.White),
        )
    }
}
