/*
 * Renders one explore row of courses by keeping only the full list's courses whose ids the row
 * names. It then shows a header and a horizontally scrolled strip of at most five cards, followed
 * by a see-all button when five or more courses match. ExploreCourseListType drives the flow and
 * passes the row's tag id and name to ExploreCourseHeader and to its own see-all button, and both
 * of these call showAllTags. ExploreCourseListItem draws each card and reports a tap through
 * onSelectCourse with the course id, while scrolling the strip reports the row name through
 * onRowSwiped.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.round
import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SeeMoreRow
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow
import valsalio.amooz.common_domain.model.CourseType
import valsalio.amooz.feature_explore.model.ExploreFullDataModel
import valsalio.amooz.feature_explore.model.ExploreListsModel
import valsalio.amooz.feature_home.model.CourseModel

@Composable
fun ExploreCourseListType(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = MainTheme.shapes.round5,
    data: ExploreListsModel,
    exploreData: ExploreFullDataModel,
    compact: Boolean,
    onSelectCourse: (Int) -> Unit,
    showAllTags: (tagId: Int, tagName: String?) -> Unit,
    onRowSwiped: (rowName: String?) -> Unit,
) {
    // The result keeps the order of exploreData.courses, not the order of ids in data.courses; a
    // null id list on the row matches nothing, and a null exploreData.courses makes listData null.
    val listData = exploreData.courses?.filter {
        (data.courses ?: listOf()).contains(it.id)
    }
    val tag = data.tag
    val scrollState = rememberScrollState()

    // Keyed on the in-progress flag, the effect restarts each time scrolling starts or stops, and
    // only the start case reports, so onRowSwiped fires once per scroll rather than on every
    // frame.
    LaunchedEffect(scrollState.isScrollInProgress) {
        if (scrollState.isScrollInProgress) {
            onRowSwiped(data.name)
        }
    }
    // A null or empty match list renders nothing at all, not even the header.
    if (!listData.isNullOrEmpty()) {
        // The threshold of 5 matches take(5) below and the see-all check further down; with 7
        // matches the header offers see-more and five cards plus a see-all button show, while with
        // 4 matches the plain title and four cards show.
        ExploreCourseHeader(
            showSeeMore = listData.size >= 5,
            title = data.name,
            tagId = tag,
            compact = compact,
            seeMore = showAllTags
        )

        // The caller's modifier is applied only to the scrolling strip, not to the header above
        // it.
        RtlRow(
            modifier = modifier
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This leading 8dp plus the 8dp before each card gives 16dp before the first card,
            // matching the 16dp trailing gap used when no see-all button follows.
            Spacer(modifier = Modifier.width(8.dp))
            listData.take(5).forEach { course ->
                Spacer(modifier = Modifier.width(8.dp))
                ExploreCourseListItem(
                    course = course,
                    shape = shape,
                    onSelectCourse = onSelectCourse,
                )
            }
            if (listData.size >= 5) {
                Column(
                    modifier = Modifier
                        .padding(vertical = 0.dp, horizontal = 16.dp)
                        .clickableNoRipple {
                            // When the row has no tag the button is shown but tapping it does
                            // nothing.
                            tag?.let { showAllTags(it, data.name) }
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(shape)
                            .border(2.dp, MainTheme.colors.systemColorBlue, shape),
                        contentAlignment = Alignment.Center
                    ) {
                        // Rotating the back arrow by 180 degrees makes it point the opposite way,
                        // toward more items.
                        Image(
                            modifier = Modifier.rotate(180f),
                            painter = painterResource(R.drawable.ic_arrow_back_black_24dp),
                            colorFilter = ColorFilter.tint(MainTheme.colors.systemColorBlue),
                            contentDescription = null,
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.seeAll),
                        style = MainTheme.typography.faBody.copy(
                            color = MainTheme.colors.systemColorBlue
                        )
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
            } else {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}

@Composable
fun ExploreCourseHeader(
    showSeeMore: Boolean,
    title: String?,
    tagId: Int?,
    compact: Boolean,
    seeMore: (tagId: Int, tagName: String?) -> Unit
) {
    // Only rows with five or more matches get the tappable see-more header; other rows get a plain
    // end-aligned title with fixed spacing.
    if (showSeeMore) {
        if (!compact) {
            Spacer(modifier = Modifier.height(8.dp))
        }
        SeeMoreRow(
            modifier = Modifier
                .padding(start = 2.dp, end = 16.dp),
            title = title ?: "",
            onClick = {
                if (tagId != null) {
                    // A tap with a null tag id is ignored, although the see-more row is still
                    // shown.
                    seeMore(tagId, title)
                }
            }
        )
    } else {
        // The top gap shrinks from 24dp to 8dp in compact mode; the 16dp gap below the title is
        // kept in both modes.
        Spacer(modifier = Modifier.height(if(compact) 8.dp else 24.dp))
        Text(
            text = title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = MainTheme.typography.faSubtitle1,
            textAlign = TextAlign.End
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * itemWidth defaults to 160dp, and passing null leaves the card width to the caller's modifier and
 * the content.
 */
@Composable
fun ExploreCourseListItem(
    modifier: Modifier = Modifier,
    course: CourseModel,
    shape: RoundedCornerShape = MainTheme.shapes.round5,
    itemWidth: Dp? = 160.dp,
    onSelectCourse: (Int) -> Unit
) {
    // Shadow comes before clip so it is drawn outside the rounded bounds, and clip comes before
    // background so the white fill takes the rounded shape.
    Column(
        modifier = modifier
            .iif(
                condition = itemWidth != null
            ) {
                this.width(width = itemWidth!!)
            }
            .shadow(
                elevation = 1.dp,
                shape = shape,
                ambientColor = Color.Black,
                spotColor = Color.Black
            )
            .clip(shape)
            .background(MainTheme.colors.whiteFlexible)
            .clickableNoRipple {
                onSelectCourse(course.id)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 1.78 width-to-height ratio makes the image height follow the card width; at the
        // default 160dp card, the 8dp padding on each side leaves 144dp, giving an image about
        // 81dp tall.
        ImageLoader(
            modifier = Modifier
                .padding(8.dp)
                .clip(shape)
                .fillMaxWidth()
                .aspectRatio(1.78f),
            model = course.imageUrl
        )
        // Setting minLines and maxLines both to 2 gives every title the same height, so cards in a
        // strip line up even when a title is one line or gets ellipsized.
        Text(
            text = course.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = MainTheme.typography.faSubtitle2.copy(
                textAlign = TextAlign.Start,
                textDirection = TextDirection.ContentOrRtl,
            )
        )

        Spacer(modifier = Modifier.height(8.dp))
        // IntrinsicSize.Max gives the row a definite height from its tallest child, which lets the
        // divider's fillMaxHeight match the text height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // NONE maps to null, which shows as an empty label, so the rating and level still sit
            // at the end of the row.
            val courseType = when(course.type) {
                CourseType.COURSE -> stringResource(R.string.course)
                CourseType.VIDEO -> stringResource(R.string.video)
                CourseType.AUDIO -> stringResource(R.string.audio)
                CourseType.BOOK -> stringResource(R.string.book)
                CourseType.NONE -> null
            }
            // Average rating rounded to one decimal place
            val rating = course.rating?.averageRating?.let {
                // Scaling by 10, rounding and dividing keeps one decimal, so 4.26 becomes 42.6,
                // then 43, then 4.3; kotlin.math.round sends ties to the even neighbour, so 4.25
                // becomes 42.5, then 42, then 4.2.
                round(it * 10f) / 10f
            }
            val levelIndicator = course.levelIndicator
            Text(
                text = courseType ?: "",
                style = MainTheme.typography.faSubTagGrey2.copy(textAlign = TextAlign.End),
            )
            // The weighted spacer takes all free width, pushing the rating and level to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // A course without a rating shows neither the star nor a number.
            rating?.let {
                Image(
                    painter = painterResource(R.drawable.ic_star_36dp),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = rating.toString(),
                    style = MainTheme.typography.faSubTagGrey2
                )
            }
            // The divider only separates the two values when both the rating and the level are
            // present.
            if (levelIndicator != null && rating != null) {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxHeight(),
                    thickness = 1.dp,
                    color = MainTheme.colors.grey2
                )
            }
            // A null level renders as empty text, so a rating alone stays at the end of the row.
            Text(
                text = levelIndicator ?: "",
                style = MainTheme.typography.enSubTagGrey2
            )
        }
    }
}
