/*
 * Renders a horizontal row of league thumbnails and can animate it from one league to another.
 * LeagueRowList sums item widths and spacing in dp to find the centres of the starting and
 * selected items, converts the difference to pixels, and a LaunchedEffect jumps to fromIndex,
 * waits, then animates by that difference. LeagueRowItem draws each league, widening and titling
 * the selected one and graying out the others where required.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.dpToPx
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common.util.function.grayMatrix
import valsalio.amooz.feature_competition.model.LeagueModel

/**
 * Width and spacing Ints are read as dp. The same values feed both the offset sums and the items,
 * so the scroll only lands on the selected centre while they match the drawn sizes.
 */
@Composable
fun LeagueRowList(
    modifier: Modifier = Modifier,
    list: List<LeagueModel>,
    fromIndex: Int = 0,
    toIndex: Int = 0,
    isRtl: Boolean = true,
    scrollable: Boolean = false,
    scrollToSelected: Boolean = true,
    showCurrentLeagueTitle: Boolean = true,
    disableLeagues: Boolean = false,
    snapFlingBehaviour: Boolean = false,
    centerStart: Boolean = false,
    centerEnd: Boolean = false,
    listStartPadding: Dp = 0.dp,
    listEndPadding: Dp = 0.dp,
    defaultItemWidth: Int = 64,
    selectedItemWidth: Int = 80,
    duration: Long = 2000,
    itemSidePadding: Int = 24,
) {

    val state = rememberLazyListState()
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // Both filters keep a prefix of the list, so withIndex below yields the original positions.
    // The selected width enters startOffset only when toIndex falls before fromIndex.
    val itemsBeforeStart = list.filterIndexed { index, _ -> index < fromIndex }
    val itemsBeforeSelected = list.filterIndexed { index, _ -> index < toIndex }
    // Distance from the list start to the centre of the starting item, in dp
    val startOffset = itemsBeforeStart.withIndex().sumOf {
        (if (it.index == toIndex) selectedItemWidth else defaultItemWidth) + itemSidePadding
    } + (defaultItemWidth / 2)

    // Distance from the list start to the centre of the selected item, in dp
    val endOffset = itemsBeforeSelected.withIndex().sumOf {
        (if (it.index == toIndex) selectedItemWidth else defaultItemWidth) + itemSidePadding
    } + (selectedItemWidth / 2)

    // With fromIndex 1, toIndex 3 and the 64/80/24 defaults, startOffset is 88 + 32 = 120 dp and
    // endOffset is 3 × 88 + 40 = 304 dp. The row therefore scrolls 184 dp, converted to pixels
    // here because animateScrollBy takes pixels.
    val scrollOffsetPx = (endOffset - startOffset).dp.dpToPx()

    val snapLayoutInfoProvider = remember(state) { SnapLayoutInfoProvider(state) }

    // Created on every composition so composable call order stays fixed, though it is used only
    // when snapFlingBehaviour is set.
    val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)

    // Centring pads an edge by half the screen minus half a default item; a 360 dp screen with 64
    // dp items gives 148 dp.
    val start = if (centerStart)screenWidth / 2 - ((defaultItemWidth / 2) .dp)else listStartPadding
    val end = if (centerEnd) screenWidth / 2 - ((defaultItemWidth / 2) .dp) else listEndPadding
    // Reruns when scrollToSelected or toIndex changes. When animating, it snaps to fromIndex,
    // pauses a quarter of duration (500 ms for 2000), then eases over the full duration. Otherwise
    // it jumps to toIndex with itemSidePadding as the pixel offset, unless a scroll is running.
    // These programmatic scrolls still work when scrollable turns off user gestures.
    LaunchedEffect(key1 = scrollToSelected, key2 = toIndex) {
        if (scrollToSelected) {
            state.scrollToItem(fromIndex)
            delay(duration / 4)
            state.animateScrollBy(
                value = scrollOffsetPx,
                animationSpec = tween(
                    durationMillis = duration.toInt(),
                    easing = EaseInOut
                )
            )
        } else if (!state.isScrollInProgress) state.scrollToItem(toIndex, itemSidePadding)
    }

    Rtl(isRtl) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 178.dp)
                .then(modifier),
            state = state,
            contentPadding = PaddingValues(
                start = start,
                end = end,
            ),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(itemSidePadding.dp),
            verticalAlignment = if (disableLeagues) Alignment.Top else Alignment.CenterVertically,
            flingBehavior = if (snapFlingBehaviour) flingBehavior else ScrollableDefaults.flingBehavior(),
            userScrollEnabled = scrollable,
        ) {
            // An item is grayed when the whole row is disabled or when it comes after the selected
            // league.
            itemsIndexed(list) { index, item ->
                LeagueRowItem(
                    model = item,
                    isSelected = index == toIndex,
                    showTitle = showCurrentLeagueTitle,
                    isDisabled = disableLeagues || list.indexOf(item) > toIndex,
                    padding = itemSidePadding,
                    defaultWidth = defaultItemWidth,
                    selectedWidth = selectedItemWidth
                )
            }
        }
    }
}

/**
 * The larger width and the title appear only together, when the item is selected and titles are
 * shown. isDisabled applies a gray colour matrix to the thumbnail.
 */
@Composable
private fun LeagueRowItem(
    modifier: Modifier = Modifier,
    model: LeagueModel,
    isSelected: Boolean = false,
    showTitle: Boolean = true,
    isDisabled: Boolean = true,
    padding: Int = 16,
    defaultWidth: Int = 48,
    selectedWidth: Int = 64,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ImageLoader(
            modifier = Modifier
                .width(if (isSelected && showTitle) selectedWidth.dp else defaultWidth.dp),
            model = model.thumbnail,
            contentScale = ContentScale.Inside,
            colorFilter = if (isDisabled) grayMatrix() else null
        )
        // A null title is shown as empty text.
        if (isSelected && showTitle) {
            Text(
                text = model.title.orEmpty(),
                style = MainTheme.typography.faPageHeader.copy(
                    color = MainTheme.colors.grey1,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
        }
    }
}
