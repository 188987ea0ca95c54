/*
 * Draws the home screen's top bar as a full-width box that is at least 56dp tall. On the left sit
 * the gem count, the streak count and, optionally, an energy button paired with its content. A
 * flexible spacer pushes a clickable icon-and-text label to the right end, and a thin divider runs
 * along the bottom. The box's measured width caps the left group so the label keeps room. Clicks
 * go out through the lambdas the caller passes in. The energy control's state comes from the
 * caller's TopBarState, and its actions go out through topBarAction.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.component.GemCount
import valsalio.amooz.common.component.StreakCount
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_home.model.EnergyModel
import valsalio.amooz.feature_home.model.TopBarAction
import valsalio.amooz.feature_tool_tip.ui.TopBarButton
import valsalio.amooz.feature_tool_tip.ui.TopBarState
import valsalio.amooz.feature_tool_tip.ui.rememberTopBarState

/**
 * streakEnabled defaults to streakDays > 0, so 0 days gives false and 3 days gives true unless the
 * caller passes a value. energyModel may be null and goes unchanged to both EnergyButton and
 * EnergyContent. Every theme-based default is read from MainTheme when the header is composed.
 */
@Composable
fun HomeHeader(
    modifier: Modifier = Modifier,
    onCourseClicked: () -> Unit = {},
    gemCount: Int = 0,
    onGemClicked: () -> Unit = {},
    streakDays: Int = 0,
    streakBadge: Boolean = false,
    streakEnabled: Boolean = streakDays > 0,
    onStreakClicked: () -> Unit = {},
    energyModel: EnergyModel?,
    topBarState: TopBarState,
    topBarAction: (TopBarAction) -> Unit,
    isEnergyVisible: Boolean,
    leadingText: String = "",
    leadingTextStyle: TextStyle = MainTheme.typography.faTag.copy(
        color = MainTheme.colors.grey2,
        textDirection = TextDirection.ContentOrRtl
    ),
    leadingRes: Painter = painterResource(R.drawable.ic_expand_more_black_24dp),
    leadingResColor: Color = MainTheme.colors.icon2,
    leadingResContentDescription: String? = null,
    backgroundColor: Color = MainTheme.colors.whiteFlexible,
    elevation: Dp = 1.dp,
    elevationColor: Color = MainTheme.colors.border,
) {
    // heightIn with a single argument sets only a minimum, so taller content can grow the bar past
    // 56dp.
    BoxWithConstraints(
        modifier
            .fillMaxWidth()
            .heightIn(56.dp)
            .background(backgroundColor)
    ) {
        // This width is in pixels and is converted with pxToDp before it is used as a Dp cap
        // below.
        val maxWidth = constraints.maxWidth
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This caps the left group at the header width minus 88dp. For example, a 360dp-wide
            // header allows it at most 272dp, so long gem or streak counts cannot squeeze out the
            // right-hand label.
            Row(
                Modifier.widthIn(max = pxToDp(maxWidth) - 88.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                GemCount(
                    Modifier.clickableNoRipple(
                        enabled = true,
                        onClick = onGemClicked
                    ), gemCount
                )
                // The streak tap goes through the delayed clickable with a 1000ms interval. The
                // gem tap above uses the plain clickable with no interval.
                StreakCount(
                    Modifier
                        .padding(start = 16.dp)
                        .clickableNoRippleWithDelay(
                            clickInterval = 1000L,
                            enabled = true,
                            onClick = onStreakClicked
                        ), streakDays, streakEnabled, streakBadge
                )
                // The spacer and the energy button are laid out only when isEnergyVisible is true.
                // energyModel is not checked, so a null model still shows the button.
                if (isEnergyVisible) {
                    Spacer(Modifier.width(16.dp))
                    TopBarButton(
                        Modifier,
                        state = topBarState,
                        borderColor = MainTheme.colors.border,
                        backgroundColor = MainTheme.colors.background,
                        button = { EnergyButton(model = energyModel) },
                        content = {
                            EnergyContent(
                                Modifier,
                                model = energyModel,
                                actions = topBarAction
                            )
                        }
                    )
                }
            }
            // The weighted spacer takes all remaining width, which pushes the label Row to the far
            // end.
            Spacer(Modifier.weight(1f))
            Row(
                Modifier
                    .padding(start = 8.dp)
                    .widthIn(min = 40.dp)
                    .testTag("HOME_HEADER_LEADING")
                    .clickableNoRipple(onClick = onCourseClicked),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // Keying remember on leadingText rebuilds the state whenever the parameter
                // changes, so the label always shows the latest text.
                val text = remember(leadingText) { mutableStateOf(leadingText) }
                // The icon appears only for non-blank text. Whitespace such as "  " hides the icon
                // but still composes an empty-looking Text.
                if (text.value.isNotBlank())
                    Icon(
                        leadingRes,
                        contentDescription = leadingResContentDescription,
                        modifier = Modifier,
                        tint = leadingResColor
                    )
                // The label is limited to one line and ends with an ellipsis when it overflows.
                Text(
                    text.value,
                    modifier = Modifier.testTag("HOME_HEADER_LEADING_TEXT"),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = leadingTextStyle
                )
            }
        }
        // Divider line along the bottom edge
        Spacer(
            Modifier
                .height(elevation)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(elevationColor)
        )
    }
}

@Preview
@Composable
fun HomeHeaderPreview() {
    // The preview uses very large counts to exercise the width cap. Its label "lesson " is
    // non-blank, so the icon is shown.
    val topBarState = rememberTopBarState()
    HomeHeader(
        gemCount = 15_375_320,
        streakDays = 11600,
        energyModel = null, topBarState = topBarState, topBarAction = {},
        isEnergyVisible = true, leadingText = "lesson "
    )
}
