/*
 * Renders a tappable card for one of two capabilities, streak or booster, choosing its gradient,
 * title and hint text by type and handing the body to a booster or a streak sub-view. While the
 * capability is inactive, both the card body and a corner add button report the type through
 * onBuyClicked, so purchase handling stays with the caller. The booster view adds a label built
 * from timeLimit only when active. The streak view builds one icon per streak slot, lit or
 * disabled by the active flag and the freeze count.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.OverlappingRow
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.HintButton
import valsalio.amooz.feature_student.model.CapabilitiesType

/**
 * timeLimit applies only to BOOSTER, and streakCount and freezeCount only to STREAK; with the zero
 * defaults a streak card shows no icons.
 */
@Composable
fun CapabilitiesCard(
    modifier: Modifier = Modifier,
    type: CapabilitiesType,
    active: Boolean = false,
    timeLimit: Int = 0,
    streakCount: Int = 0,
    freezeCount: Int = 0,
    onBuyClicked: (CapabilitiesType) -> Unit
) {
    // The three when blocks are exhaustive over CapabilitiesType, so a new enum value must get a
    // branch in each; the body choice further down does not, and sends every non-BOOSTER type to
    // the streak view.
    val backgroundGradient = when (type) {
        CapabilitiesType.STREAK -> {
            Color(0xFF57E5CF) to Color(0xFF0C5E76)
        }

        CapabilitiesType.BOOSTER -> {
            Color(0xFFFFCD61) to Color(0xFFF56A00)
        }
    }
    val title = when (type) {
        CapabilitiesType.STREAK -> stringResource(R.string.streak)
        CapabilitiesType.BOOSTER -> stringResource(R.string.booster)
    }
    val description = when (type) {
        CapabilitiesType.STREAK -> stringResource(R.string.calendar_chain_streak_description)
        CapabilitiesType.BOOSTER -> stringResource(R.string.calendar_chain_booster_description)
    }
    // clip comes before gradientBackground in the chain, so the gradient is drawn inside the
    // rounded shape rather than as a square behind it.
    Box(
        modifier = modifier
            .clip(MainTheme.shapes.round10)
            .gradientBackground(
                listOf(
                    backgroundGradient.first,
                    backgroundGradient.second
                ), 135f
            )
            .clickableNoRipple {
                // Tapping an active card does nothing; on an inactive card, a tap on the body and
                // a tap on AddButton fire the same callback with the same type.
                if (!active)
                    onBuyClicked(type)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The hint sits in the top-start corner, rounded only at its top-start and bottom-end,
        // mirroring AddButton in the opposite corner; the lambda returns the description already
        // resolved for this type.
        HintButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .size(24.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        bottomEnd = 10.dp
                    )
                )
                .background(color = MainTheme.colors.whiteTransparent),
            getSampleText = { description }
        ) {
            Text(text = "?")
        }
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(8.dp)
                .height(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = MainTheme.typography.faBodyOpposite.copy(
                    textDirection = TextDirection.Rtl
                ),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Any type other than BOOSTER takes the else branch.
            if (type == CapabilitiesType.BOOSTER)
                CapabilitiesTypeBooster(
                    active = active,
                    timeLimit = timeLimit
                )
            else
                CapabilitiesTypeStreak(
                    active = active,
                    streakCount = streakCount,
                    freezeCount = freezeCount
                )
        }

        // Hidden once active, so an active capability offers no buy action anywhere on the card.
        if (!active)
            AddButton(
                modifier = Modifier.align(Alignment.BottomEnd),
                onClick = {
                    onBuyClicked(type)
                }
            )
    }
}




@Composable
fun CapabilitiesTypeBooster(
    active: Boolean,
    timeLimit: Int
) {
    Row (verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        ImageLoader(
            modifier = Modifier.size(48.dp),
            model = "",
            placeholderRes = R.drawable.ic_buy_booster,
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        // Only when active is the weighted spacer added, pushing the time label away from the
        // icon; when inactive, the Row holds the icon alone.
        if (active) Spacer(Modifier.weight(1f))
        if (active) {
            Box(
                modifier = Modifier
                    .clip(MainTheme.shapes.round5)
                    .background(color = MainTheme.colors.whiteTransparent),
                contentAlignment = Alignment.Center
            ) {
                // timeLimit is passed as the format argument of the active_time_limit string, so
                // its unit and wording come from that resource.
                Text(
                    text = stringResource(R.string.active_time_limit, timeLimit),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 2.dp),
                    style = MainTheme.typography.faSubTagOpposite.copy(textDirection = TextDirection.Rtl)
                )
            }
        }

    }
}


@Composable
fun CapabilitiesTypeStreak(
    active: Boolean,
    streakCount: Int,
    freezeCount: Int,
) {
    // One icon per streak slot. For example, streakCount 5 and freezeCount 2 give, when inactive,
    // freeze_2, freeze_2, then three freeze_disable; when active, all five are freeze_2. A
    // freezeCount above streakCount adds nothing, and a streakCount of zero or less yields an
    // empty range and no icons.
    val streakIcons = mutableListOf<Int>()
    for (i in 0..<streakCount) {
         if (active) {
             streakIcons.add(R.drawable.ic_freeze_2)
        } else {
            if (i < freezeCount) {
                streakIcons.add(R.drawable.ic_freeze_2)
            } else {
                 streakIcons.add(R.drawable.ic_freeze_disable)
            }
        }
    }
    // With no icons, OverlappingRow is not composed at all, so the card shows only the title and
    // spacer.
    if (streakIcons.isNotEmpty()) {
        OverlappingRow(
            modifier = Modifier,
            overlapPercent = 0.3f
        ) {
            streakIcons.forEach { icon ->
                ImageLoader(
                    modifier = Modifier.size(48.dp),
                    model = "",
                    contentDescription = null,
                    placeholderRes = icon,
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * A 24dp corner button with the same two rounded corners as the hint button; the whole box, not
 * just the icon, is the tap target.
 */
@Composable
fun AddButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 10.dp,
                    bottomEnd = 10.dp
                )
            )
            .background(color = MainTheme.colors.whiteTransparent)
            .clickableNoRipple {
                onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The colorFilter tints the 18dp add icon with whiteFix so it shows against the
        // translucent background.
        ImageLoader(
            modifier = Modifier
                .size(18.dp)
                .align(Alignment.Center),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(MainTheme.colors.whiteFix),
            model = null,
            placeholderRes = R.drawable.ic_add_black_24dp
        )
    }
}
