/*
 * Shows a panel, tagged for monitoring as a no-energy bottom sheet, with a gem counter and title
 * header, a styled explanation, a refill notice, a primary button and a dismiss link.
 * NoEnergySheet holds no state of its own: the caller supplies title, gem count and reset time,
 * and user choices go back only through onContinue and onDismiss, so hiding the panel is up to the
 * caller. The preview passes fixed sample values so the layout can be viewed in the IDE.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.sentry.compose.SentryModifier.sentryTag

import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.GemCount
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme

/**
 * The sample values are only for rendering; resetTime is a String, so even a number of hours is
 * passed as text.
 */
@Preview
@Composable
fun NoEnergySheetPreview() {
    NoEnergySheet(
        modifier = Modifier.fillMaxWidth(),
        title = "avida",
        gemCount = 1000,
        resetTime = "2",
        onContinue = {},
        onDismiss = {}
    )
}

@Composable
fun NoEnergySheet(
    modifier: Modifier = Modifier,
    title: String,
    gemCount: Int,
    resetTime: String,
    onContinue: () -> Unit,
    onDismiss: () -> Unit
) {
    // animateContentSize animates height changes when the content grows or shrinks. sentryTag
    // gives this node a fixed name for Sentry's UI tracking.
    Box(
        modifier = modifier
            .background(color = MainTheme.colors.background)
            .fillMaxWidth()
            .animateContentSize()
            .sentryTag("component_bottom_sheet_no_energy")
    ) {
        // Vertical scrolling lets the content scroll instead of being cut off when it is taller
        // than the space it is given.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // The later height(64.dp) overrides the wrapped height, so the header is always 64 dp
            // tall. The dividers are pinned to its top and bottom edges, and the row sits centred
            // between them.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .height(64.dp)
            ) {
                Divider(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.TopCenter),
                    24.dp,
                    2.dp
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // GemCount and the trailing Spacer both take weight 1f, so they split the
                    // width the text leaves over equally. For example, a 360 dp row with 120 dp of
                    // text gives each side 120 dp, which keeps the text centred whatever the gem
                    // count.
                    GemCount(modifier = Modifier.weight(1f).padding(start = 16.dp), gemCount)
                    // maxLines = 1 keeps long titles from growing the fixed-height header.
                    // ContentOrRtl takes the direction from the text's characters and falls back
                    // to right-to-left.
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.oh_no_energy, title),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MainTheme.typography.faSubtitle1.copy(
                            color = MainTheme.colors.grey1,
                            textDirection = TextDirection.ContentOrRtl,
                        ),
                    )
                    Spacer(Modifier.weight(1f))
                }
                Divider(modifier = Modifier.align(Alignment.BottomCenter))
            }
            Spacer(Modifier.height(16.dp))
            // The sentence is built from three spans so that only the title gets the success
            // colour. The spaces around the title keep it from running into the translated parts
            // on either side.
            val text = buildAnnotatedString {
                withStyle(
                    MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.Rtl
                    ).toSpanStyle()
                ) {
                    append(stringResource(R.string.toOpenLessonYouNeedEnergy_part1))
                }
                withStyle(
                    MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.success,
                        textDirection = TextDirection.Rtl
                    ).toSpanStyle()
                ) {
                    append(" $title ")
                }
                withStyle(
                    MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.Rtl
                    ).toSpanStyle()
                ) {
                    append(stringResource(R.string.toOpenLessonYouNeedEnergy_part2))
                }
            }
            // Centring comes from this outer style, because the spans above set only colour and
            // direction.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.Rtl,
                ),
            )
            Spacer(Modifier.height(8.dp))
            // The format string receives resetTime first and title second. TextDirection.Content
            // picks the direction from whichever script the result starts with.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.every_X_hour_energyWillRefill, resetTime, title),
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.grey2,
                    textDirection = TextDirection.Content,
                ),
            )
            Spacer(Modifier.height(24.dp))
            // The button only calls onContinue and does not close the sheet itself.
            RoundedButton(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                backgroundColor = MainTheme.colors.primary,
                content = {
                    Text(
                        text = stringResource(R.string.seeOptionsRelatedToEnergy, title),
                        style = MainTheme.typography.faBodyOpposite.copy(
                            color = MainTheme.colors.whiteFix,
                            textAlign = TextAlign.Center,
                        ),
                    )
                },
                onClick = {
                    onContinue()
                }
            )
            Spacer(Modifier.height(16.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    // Clickable without ripple indication
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true
                        ) { onDismiss() }
                    }
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                text = stringResource(R.string.neverMind),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.systemColorBlue,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
