/*
 * Renders a student's badges as a titled card: one row of round badge thumbnails sized to the
 * screen width, a divider, and a tappable see-all row that calls back to the caller. Badges counts
 * how many 64dp slots fit and shows that many. When the list is longer, the last visible slot is
 * blurred, tinted and overlaid with a count of the badges left out. BadgesItem draws one slot, and
 * its padded size must equal the slot width Badges counted with.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.BlurredEdgeTreatment
import kotlin.math.roundToInt
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.dpToPx
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.feature_student.model.StudentBadgeModel

@Composable
internal fun Badges(
    list: List<StudentBadgeModel>?,
    onOpenBadges: () -> Unit
) {

    // A null or empty list draws nothing, not even the header or the see-all row.
    if (list.isNullOrEmpty()) return

    // Explicitly define item width and padding between items
    val itemWidth = 48.dp
    val itemSpacing = 16.dp // Horizontal padding of 8.dp applied to each side

    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // The 48dp is the horizontal inset around the row: 16dp card padding on each side plus 8dp row
    // padding on each side.
    val availableWidth = screenWidth - 48.dp

    val maxItemWidthWithPadding = itemWidth + itemSpacing
    // Rounding to the nearest count can overshoot by one, and the check below corrects that. For
    // example, a 360dp screen leaves 312dp, and 312 / 64 = 4.875 rounds to 5.
    var maxItems =
        (availableWidth / maxItemWidthWithPadding).roundToInt()

    val totalWidth = (maxItems * maxItemWidthWithPadding.dpToPx())

    // Continuing the example, 5 slots need 320dp against 312dp, so maxItems drops to 4. A 380dp
    // screen leaves 332dp, 332 / 64 ≈ 5.19 rounds down to 5, and 5 slots fit in 320dp, so it stays
    // 5.
    if (totalWidth > availableWidth.dpToPx()) {
        maxItems -= 1
    }

    // The counter text, list.size - maxItems + 1, includes the blurred slot itself. With 7 badges
    // and 4 slots it reads "4+": three hidden badges plus the one under the blur.
    val showSuffix = list.size > maxItems

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        text = stringResource(R.string.badges),
        textAlign = TextAlign.End,
        style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.grey1)
    )
    // Padding comes before shadow and clip, so the shadow and rounded corners wrap the inset card.
    // The background comes after clip so that it is rounded too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .shadow(
                elevation = 1.dp,
                shape = MainTheme.shapes.round10
            )
            .clip(MainTheme.shapes.round10)
            .background(MainTheme.colors.whiteFlexible),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RtlRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isLastItem can be true only when badges don't all fit, so the blurred slot always
            // carries the counter.
            list.take(maxItems).forEachIndexed { index, studentBadgeModel ->
                BadgesItem(
                    studentBadgeModel = studentBadgeModel,
                    isLastItem = showSuffix && (index == maxItems - 1),
                    showSuffix = showSuffix,
                    itemWidth = itemWidth,
                    itemSpacing = itemSpacing,
                    suffix = "${list.size - maxItems + 1}+"
                )
            }
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MainTheme.colors.border)
        )

        // clickable sits before padding, so taps register across the whole 56dp row, padding
        // included.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable {
                    onOpenBadges()
                }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // With SpaceBetween, the chevron sits at the row's start edge and the label at its end
            // edge.
            Icon(
                modifier = Modifier.size(width = 24.dp, height = 24.dp),
                painter = painterResource(R.drawable.ic_chevron_left_black_24dp),
                contentDescription = null,
                tint = MainTheme.colors.icon2
            )

            Text(
                text = stringResource(R.string.seeAll),
                style = MainTheme.typography.faBody.copy(color = MainTheme.colors.grey1),
                textAlign = TextAlign.Right
            )
        }
    }
}

@Composable
private fun BadgesItem(
    studentBadgeModel: StudentBadgeModel,
    isLastItem: Boolean,
    showSuffix: Boolean,
    itemWidth: Dp,
    itemSpacing: Dp,
    suffix: String,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (showSuffix && isLastItem) {
            // This is declared before the image but raised with zIndex, so the count paints above
            // the blurred thumbnail instead of being covered by it.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .zIndex(1f),
                text = suffix,
                style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.whiteFix)
            )
        }
        // Padding is applied outside size, so each slot takes 48 + 16 = 64dp, the width Badges
        // divides by. Changing either value alone breaks the fit.
        ImageLoader(
            modifier = Modifier
                .padding(horizontal = itemSpacing / 2, vertical = 16.dp)
                .size(itemWidth, itemWidth)
                .iif(isLastItem) {
                    // The blur wraps the circle clip that follows, so the image is cut round first
                    // and then blurred. Unbounded lets the softened edge spread past the 48dp box.
                    blur(
                        radius = 8.dp,
                        edgeTreatment = BlurredEdgeTreatment.Unbounded
                    )
                }
                .clip(CircleShape),
            model = studentBadgeModel.thumbnail,
            placeholderRes = R.drawable.achievement_placeholder,
            contentScale = ContentScale.FillBounds,
            colorFilter = if (isLastItem) ColorFilter.tint(
                color = MainTheme.colors.grey1,
                blendMode = BlendMode.Difference
            ) else null
        )
    }
}
