/*
 * Draws one course card as a fixed-width column: a thumbnail, a two-line title, then a footer row
 * with the course type, an optional star rating and an optional English tag. The caller supplies
 * all data and gets the course id back through onSelectCourse when the card is tapped. The footer
 * decides what to show from which of rating and englishTag are null.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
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
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.CourseType

/**
 * A null width leaves sizing to the incoming modifier; the default of 160dp gives cards a uniform
 * width in a row.
 */
@Composable
fun CourseListItem(
    modifier: Modifier = Modifier,
    courseId: Int,
    imageUrl: String,
    courseTitle: String,
    courseType: CourseType,
    rating: Float? = null,
    englishTag: String? = null,
    shape: RoundedCornerShape = MainTheme.shapes.round5,
    width: Dp? = 160.dp,
    onSelectCourse: (Int) -> Unit
) {
    // The shadow comes before the clip so the shadow is drawn outside the rounded shape instead of
    // being cut away by it.
    Column(
        modifier = modifier
            .iif(width != null) { width(width!!) }
            .shadow(
                elevation = 1.dp,
                shape = shape,
                ambientColor = Color.Black,
                spotColor = Color.Black
            )
            .clip(shape = shape)
            .background(MainTheme.colors.whiteFlexible)
            .clickableNoRipple {
                // Only the course id is passed back, so the caller must map it to its own data.
                onSelectCourse(courseId)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image fills the card width minus 8dp padding on each side and takes its height from
        // the ratio: at the default 160dp width it is 144dp wide and about 81dp tall.
        ImageLoader(
            modifier = Modifier
                .padding(8.dp)
                .clip(shape)
                .fillMaxWidth()
                .aspectRatio(1.78f),
            model = imageUrl
        )
        // With minLines and maxLines both 2, every title takes exactly two lines, so short titles
        // don't make a card shorter than its neighbours and long ones end in an ellipsis.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            text = courseTitle,
            style = MainTheme.typography.faSubtitle2.copy(
                textAlign = TextAlign.Start,
                textDirection = TextDirection.ContentOrRtl
            )
        )
        Spacer(Modifier.height(8.dp))
        // Intrinsic max height gives the row a definite height, which the divider's fillMaxHeight
        // needs to match its text neighbours.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val courseTypeString = when (courseType) {
                CourseType.COURSE -> stringResource(R.string.course)
                CourseType.VIDEO -> stringResource(R.string.video)
                CourseType.AUDIO -> stringResource(R.string.audio)
                CourseType.BOOK -> stringResource(R.string.book)
                // NONE yields null, which the text below shows as an empty string, so the row
                // layout stays the same.
                CourseType.NONE -> null
            }
            // Rounded to one decimal place
            val ratingRounded = rating?.let { round(it * 10) / 10 }
            Text(
                modifier = Modifier,
                text = courseTypeString.orEmpty(),
                style = MainTheme.typography.faSubTagGrey2.copy(
                    textAlign = TextAlign.End
                ),
            )
            // The weighted spacer pushes the rating and tag to the far end of the row.
            Spacer(Modifier.weight(1f))
            // The star and number appear only when a rating was given; for example, 4.37 becomes
            // 43.7, rounds to 44 and shows as 4.4.
            if (ratingRounded != null) {
                Image(
                    painter = painterResource(R.drawable.ic_star_36dp),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    modifier = Modifier,
                    text = ratingRounded.toString(),
                    style = MainTheme.typography.faSubTagGrey2
                )
            }
            // The divider separates rating from tag, so it is drawn only when both are present.
            if (englishTag != null && ratingRounded != null) {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxHeight(),
                    thickness = 1.dp,
                    color = MainTheme.colors.grey2
                )
            }
            // A null tag still places an empty text, adding no visible content.
            Text(
                modifier = Modifier,
                text = englishTag.orEmpty(),
                style = MainTheme.typography.enSubTagGrey2
            )
        }
    }
}
