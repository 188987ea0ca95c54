/*
 * Shows a "latest played courses" header above a three-column grid of course tiles. The header
 * depends on whether the list is longer than displayedItemsCount: if so, a see-more row that calls
 * showAll, otherwise plain title text. The grid shows at most displayedItemsCount courses in list
 * order. Tapping a tile passes that course's id to onSelectCourse. The caller's modifier applies
 * only to the grid, not to the header.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.min
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.calender.VerticalGrid
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SeeMoreRow
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.feature_home.model.CourseModel

/**
 * The tile index i is also the index into selectedCourses, so the grid must never ask for more
 * items than the list holds.
 */
@Composable
fun LatestPlayedCourses(
    modifier: Modifier = Modifier,
    selectedCourses: ImmutableList<CourseModel>,
    displayedItemsCount: Int = 6,
    cornerRoundSize: RoundedCornerShape = MainTheme.shapes.round10,
    showAll: () -> Unit,
    onSelectCourse: (courseId: Int) -> Unit
) {
    // With 8 courses and the default of 6, two are hidden, so the see-more row is shown; with
    // exactly 6 courses, the plain title is shown.
    if (selectedCourses.size > displayedItemsCount) {
        // The click lambda only forwards to showAll and adds no logic of its own.
        SeeMoreRow(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 2.dp, end = 16.dp),
            title = stringResource(R.string.latest_played_courses),
            values = PaddingValues(0.dp),
            onClick = { showAll() }
        )
        Spacer(Modifier.height(16.dp))
    } else {
        // This title is end-aligned, while the see-more row gets asymmetric padding of 2dp at the
        // start and 16dp at the end.
        Text(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.latest_played_courses),
            style = MainTheme.typography.faSubtitle1,
            textAlign = TextAlign.End
        )
        Spacer(Modifier.height(16.dp))
    }
    Rtl {
        // The item count is capped at the list size, so 4 courses with a limit of 6 give 4 tiles
        // in two rows of 3 and 1.
        VerticalGrid(
            modifier = modifier.padding(start = 16.dp, end = 8.dp),
            columns = 3,
            itemCount = min(displayedItemsCount, selectedCourses.size)
        ) { i ->
            Box(
                modifier = Modifier.padding(
                    top = if (i >= 3) 8.dp else 0.dp,
                    end = 8.dp
                )
                    .aspectRatio(1f)
                    .clip(cornerRoundSize)
                    .clickableNoRipple { onSelectCourse(selectedCourses[i].id) },
                contentAlignment = Alignment.BottomEnd
            ) {
                // Uses the square thumbnail when it is present and falls back to imageUrl when it
                // is null.
                ImageLoader(
                    modifier = Modifier.fillMaxSize(),
                    model = selectedCourses[i].thumbnailSquare ?: selectedCourses[i].imageUrl,
                )
                // Covers the lower half of the tile, end-aligned at the bottom, with a gradient
                // from Color.Transparent to blackFix at 90f, drawn over the image.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.5f)
                        .gradientBackground(listOf(Color.Transparent, MainTheme.colors.blackFix.copy()), 90f),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // Long titles are cut to two lines with an ellipsis, and the text direction is
                    // taken from the content.
                    Text(
                        modifier = Modifier.fillMaxWidth()
                            .padding(8.dp),
                        text = selectedCourses[i].title,
                        style = MainTheme.typography.faSubTagOpposite.copy(
                            color = MainTheme.colors.whiteFix,
                            textDirection = TextDirection.ContentOrRtl
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}
