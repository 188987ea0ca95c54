/*
 * Draws one course as a tappable card row: a chevron, the course title with an optional
 * description, and a 16:9 thumbnail that carries an optional "new" badge and a section-count
 * strip. Each text picks its fa or en typography from isTextRTL on its own content, so a title and
 * a description in different scripts can get different fonts. The composable keeps no state and
 * rebuilds entirely from the CourseModel it receives, forwarding taps on the whole card to
 * onCLicked.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.dpToSp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_home.model.CourseModel

@Composable
fun MainCourse(
    modifier: Modifier = Modifier,
    course: CourseModel,
    flag: Boolean = true,
    onCLicked: () -> Unit
) {
    // The caller's modifier is chained after fillMaxWidth and the click handler, so it adds to
    // them rather than replacing them, and any padding it brings sits inside the tappable card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoRipple { onCLicked() }
            .then(modifier),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the chevron as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_left_black_24dp),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.width(8.dp))
            // Weight 1 gives the text column only the width left after the chevron, the spacers
            // and the fixed 120dp thumbnail. A long title therefore ellipsizes instead of pushing
            // the thumbnail out of the row.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {

                // ContentOrRtl takes direction from the first strong character and falls back to
                // right-to-left when there is none. Only the font family changes with isTextRTL,
                // while the colour and direction stay the same in both branches.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = course.title,
                    style = if (!course.title.isTextRTL()) MainTheme.typography.enSubtitle2.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrRtl
                    ) else MainTheme.typography.faSubtitle2.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrRtl
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The spacer sits inside the check as well, so a blank or whitespace-only
                // description leaves no empty gap under the title.
                if (course.description.isNotBlank()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = course.description,
                        style = if (!course.description.isTextRTL()) MainTheme.typography.enTag.copy(
                            color = MainTheme.colors.grey2,
                            textDirection = TextDirection.ContentOrRtl
                        ) else MainTheme.typography.faTag.copy(
                            color = MainTheme.colors.grey2,
                            textDirection = TextDirection.ContentOrRtl
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The fixed width with a 16:9 ratio gives a 120 by 67.5 dp thumbnail. The clip rounds
            // the image and both overlays together.
            Box(
                Modifier
                    .width(120.dp)
                    .aspectRatio(16f / 9f)
                    .clip(MainTheme.shapes.round5)
            ) {
                // ContentScale.Inside only shrinks an image to fit the box and never enlarges it,
                // so a small image stays centred at its own size.
                ImageLoader(
                    modifier = Modifier.align(Alignment.Center),
                    model = course.imageUrl,
                    contentScale = ContentScale.Inside,
                )
                // Children of a Box are drawn in order, so the badge is painted over the image.
                // Padding comes before the background, which insets the coloured badge 4dp from
                // the top-start corner.
                if (course.newCourse)
                    Box(
                        Modifier
                            .align(Alignment.TopStart)
                            .padding(4.dp)
                            .background(
                                color = MainTheme.colors.accent2Main,
                                shape = MainTheme.shapes.round5
                            )
                    ) {
                        // Font size and line height are given in dp and converted through dpToSp,
                        // so the badge text keeps the same 10/15 proportion as the strip below.
                        Text(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = 4.dp),
                            text = stringResource(id = R.string.new_one),
                            style = MainTheme.typography.faSubTagOpposite.copy(
                                fontSize = 10.dp.dpToSp(),
                                color = MainTheme.colors.whiteFix,
                                textAlign = TextAlign.Center,
                                lineHeight = 15.dp.dpToSp()
                            )
                        )
                    }
                // Drawn last, the translucent strip lies across the bottom of the image and above
                // anything behind it.
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(color = MainTheme.colors.blackTransparent2)
                ) {
                    // For example, null or empty subCourses show "1", and a list of three shows
                    // "3". The direction is forced to right-to-left whatever the content.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(
                            id = R.string.course_detail_sections_count,
                            // a course without sub courses still counts as one section
                            (course.subCourses?.size?.takeIf { it != 0 } ?: 1).toString()
                        ),
                        style = MainTheme.typography.faSubTagOpposite.copy(
                            fontSize = 10.dp.dpToSp(),
                            color = MainTheme.colors.whiteFix,
                            textAlign = TextAlign.Center,
                            textDirection = TextDirection.Rtl,
                            lineHeight = 15.dp.dpToSp()
                        )
                    )
                }
            }
        }
    }
}
