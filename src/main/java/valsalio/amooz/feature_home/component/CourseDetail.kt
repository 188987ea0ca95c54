/*
 * Renders one course as a tappable card whose header, progress row and expandable button area are
 * driven by a CourseModel and the expanded flag passed in. Two animated states tie the parts
 * together: a rotation for the expand arrow, and a progress value that eases towards oldProgress.
 * When that progress animation ends, it sets a completion flag that the avatar overlay, the
 * progress row and the button section all read. A LaunchedEffect reports the course id through
 * setCourseLastProgress whenever oldProgress and progress differ. The caller decides what to do
 * with that report.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.feature_home.model.CourseModel

/**
 * Stateless about expansion: expanded is owned by the caller and flips the arrow, lifts the
 * title's one-line limit and shows the button area. animationDuration is the tween length in
 * milliseconds for the progress value, and accessible is only handed on to the button section.
 */
@Composable
fun CourseDetail(
    modifier: Modifier = Modifier,
    course: CourseModel,
    expanded: Boolean = false,
    accessible: Boolean = true,
    animationDuration: Int = 1000,
    setCourseLastProgress: (Int) -> Unit,
    onCardClicked:() -> Unit,
    onButtonClicked:() -> Unit
) {
    // This starts true only when the course is already at 100, otherwise the check overlay stays
    // hidden until an animation has settled at 100.
    // It is shared with the expanded area, which reads the same flag.
    val completeRemember = remember { mutableStateOf(course.oldProgress.toFloat() == 100f) }
    // Uses the default spring spec, so toggling expanded rotates the arrow between 0 and 180
    // degrees instead of jumping.
    val rotationState = animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
    )

    // Read once here and passed down, so the section info gets the theme's light flag as a plain
    // value.
    val isLight = MainTheme.colors.isLight
    // On first composition the state starts at its target, so no animation runs and the listener
    // does not fire. That is why the completion flag needs its own initial check. When oldProgress
    // later changes, for example from 40 to 100, the value eases over animationDuration, and only
    // when it settles at 100 is the flag set to true. Settling anywhere else sets it back to
    // false.
    val progressAnimation = animateFloatAsState(
        targetValue = course.oldProgress.toFloat(),
        animationSpec = tween(animationDuration, easing = FastOutSlowInEasing),
        finishedListener = {
            completeRemember.value = it == 100f
        }
    )
    // Keyed on both values, so it runs again whenever either one changes. It only passes the id
    // on, and any change to oldProgress made in response retargets the progress animation above.
    LaunchedEffect(course.oldProgress, course.progress) {
        // When the two values are equal, nothing is reported, which stops repeated calls once they
        // match.
        if (course.oldProgress != course.progress) {
            setCourseLastProgress(course.id)
        }
    }


    // The whole card reacts to taps without a ripple, so onCardClicked fires for a tap anywhere on
    // it, including the title and avatar.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickableNoRipple(onCardClicked),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            // The start-aligned row holds the arrow and tag first. The second row then fills the
            // width left over and pushes the title and avatar to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        modifier = Modifier.rotate(rotationState.value),
                        painter = painterResource(R.drawable.ic_grade_expand_more_black_24dp),
                        contentDescription = null
                    )
                    // The tag and the spacer before it appear only for new courses, so the arrow's
                    // gap to the title stays the same either way.
                    if (course.newCourse) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .background(
                                    color = MainTheme.colors.success,
                                    shape = MainTheme.shapes.round12,
                                )
                        ) {
                            Text(
                                modifier = Modifier.padding(horizontal = 8.dp),
                                text = stringResource(R.string.new_one),
                                style = MainTheme.typography.faTagOpposite.copy(
                                    color = MainTheme.colors.whiteFix
                                )
                            )
                        }

                    }
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // The weight lets the title take all width not used by the avatar and spacer.
                    // With one line allowed while collapsed, a long title is cut with an ellipsis.
                    Text(
                        modifier = Modifier
                            .testTag("COURSE_DETAIL_TITLE")
                            .weight(1f),
                        text = course.title,
                        style = MainTheme.typography.faPageHeader.copy(
                            textDirection = TextDirection.ContentOrRtl
                        ),
                        textAlign = TextAlign.Right,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (expanded) Int.MAX_VALUE else 1
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // The overlay matches the avatar's 56dp circle, and the check icon sits at the
                    // bottom start of that same box.
                    Box {
                        ImageLoader(
                            modifier = Modifier
                                .size(56.dp)
                                .clip(CircleShape),
                            model = course.imageUrl
                        )
                        // Tracks the shared flag, not the raw progress, so during an animation
                        // towards 100 the check appears only after the animation ends.
                        if (completeRemember.value) {
                            Box(
                                modifier = Modifier
                                    .matchParentSize()
                                    .background(
                                        brush = Brush.verticalGradient(
                                            listOf(
                                                Color.Transparent,
                                                MainTheme.colors.blackFix
                                            )
                                        ),
                                        shape = CircleShape
                                    )
                            )
                            Image(
                                modifier = Modifier.align(Alignment.BottomStart),
                                painter = painterResource(R.drawable.ic_check_circle_outline_green_24dp),
                                contentDescription = null
                            )
                        }

                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                Rtl {
                    CourseDetailSectionInfo(
                        course = course,
                        isLightTheme = isLight
                    )()
                }
            }
            // Hidden at zero progress and once complete. For example, oldProgress 0 shows no row,
            // 40 shows "40" with a bar, and after easing to 100 the row disappears as the check
            // overlay appears.
            if (progressAnimation.value != 0f && !completeRemember.value) {
                Spacer(modifier = Modifier.height(22.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The number is the animated value truncated to an integer, so it counts up in
                    // step with the bar.
                    Text(
                        modifier = Modifier.testTag("COURSE_DETAIL_PROGRESS"),
                        text = stringResource(
                            R.string.course_detail_learned_progress,
                            progressAnimation.value.toInt().toString()
                        ),
                        style = MainTheme.typography.faTag.copy(
                            textDirection = TextDirection.Content
                        ),
                        textAlign = TextAlign.Right
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Rtl {
                        // Receives the State object itself rather than its value, so the bar reads
                        // the animated progress directly.
                        CourseDetailProgressBar(progressAnimDelegate = progressAnimation)()
                    }
                }
            }
            // expanded area, shown while expanded
            AnimatedVisibility(visible = expanded) {
                // Gets the same completion state and progress State as the header, so both react
                // to the same animation. The AnimatedVisibility scope is passed as the receiver.
                CourseDetailButtonSection(
                    course = course,
                    accessible = accessible,
                    onButtonClicked = onButtonClicked,
                    completedDelegate = completeRemember,
                    progressAnimDelegate = progressAnimation
                )(this)
            }
        }
    }
}

/**
 * Lays out a full-size column on the theme background with 16dp padding and no children.
 */
@Composable
fun CourseDetailSample() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MainTheme.colors.background)
            .padding(16.dp),
    ) {
    }
}
