/*
 * Draws a tappable sub course header: a title with an optional subtitle in parentheses, a list
 * icon at the end, and a 1dp divider. The progress value decides whether the subtitle appears.
 * Taps anywhere on the row go to the caller's action without a ripple.
 */
package valsalio.amooz.feature_home.component

import androidx.annotation.FloatRange
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * Progress is expected to be between 0 and 1. The style argument only affects the subtitle span,
 * since the title has its own fixed style.
 */
@Composable
fun SubCourseHeader(
    title: String,
    subtitle: String? = null,
    @FloatRange(from = 0.0, to = 1.0)
    progress: Float = 0f,
    style: TextStyle = MainTheme.typography.faTag.copy(
        color = MainTheme.colors.grey1,
        textDirection = TextDirection.ContentOrRtl
    ),
    onClickAction: () -> Unit,
) {

    // Eases from the previous progress to the new one over one second instead of jumping.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 1000), label = ""
    )
    // With subtitle "sss" and progress 0.5 the text reads "title (sss)". With progress 0 or 1 the
    // text is the title alone.
    val text = buildAnnotatedString {
        withStyle(MainTheme.typography.faBody.copy(color = MainTheme.colors.grey1).toSpanStyle()) {
            append(title)
        }
        // The subtitle is only shown while the sub course is in progress
        if (subtitle!=null && progress > 0f && progress < 1f) {
            withStyle(style.toSpanStyle()) {
                append(" ($subtitle)")
            }
        }
    }
    // The minimum height of 56dp lets the row grow when the text wraps. The click modifier covers
    // the whole row, including the spacer and the icon.
    Row(
        modifier = Modifier
            .heightIn(min = 56.dp)
            .background(MainTheme.colors.whiteFlexible)
            .clickableNoRipple(onClickAction),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        // Weight 1 gives the text all the width the spacer and icon leave, so the icon stays at
        // the row's end. Start alignment under RTL direction puts the text against the right edge.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = TextStyle(textDirection = TextDirection.Rtl)
        )
        // Padding of 16dp around a 24dp icon makes a 56dp square, matching the row's minimum
        // height.
        Icon(
            painter = painterResource(id = R.drawable.ic_list),
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp)
                .size(24.dp),
            tint = MainTheme.colors.icon2
        )
    }
    // The row and this divider have no shared wrapper, so the caller's layout decides where the
    // divider sits.
    Box(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(MainTheme.colors.border)
    )
}


@Preview(showSystemUi = true)
@Composable
fun SubCourseHeaderPreview() {
    // Progress 0.5 falls strictly between 0 and 1, so the preview shows the subtitle.
    SubCourseHeader(title = "Velrenia session:", subtitle = "sss", progress = 0.5f) { }
}
