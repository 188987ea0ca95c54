/*
 * Shows a bottom sheet about the user's streak, choosing between a rescued-streak view and a
 * broken-streak view from the model's status. ChainBottomSheet is the only public entry point and
 * hands the model and callbacks to one of two private content composables. Both views log a
 * screen-view event under their own screen name. Both build a three-part sentence with the day
 * count in an accent colour, and both show a header with a small top bar and a title above the
 * body text. The rescued view also shows the gem count, a row of freeze icons and a refill button
 * wired to onRefillStreak, while both views end with a text action that calls onDismiss.
 */
package valsalio.amooz.main.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.GemCount
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.main.presentation.model.StreakStatusModel
import valsalio.amooz.main.presentation.model.StreakStatusTypeModel

/**
 * Routes to the matching content by streakStatus. gemCount and onRefillStreak only reach the
 * rescued view, and onDismiss reaches both.
 */
@Composable
fun ChainBottomSheet(
    model: StreakStatusModel?,
    gemCount: Int,
    onRefillStreak: () -> Unit,
    onDismiss: () -> Unit,
) {
    // With a null model the sheet emits nothing, so callers may pass a not-yet-loaded model.
    model ?: return
    // Only BROKEN and RESCUED draw anything; every other status leaves the sheet empty.
    when (model.streakStatus) {
        StreakStatusTypeModel.BROKEN -> {
            ChainBreakContent(
                model = model,
                onDismiss = onDismiss,
            )
        }
        StreakStatusTypeModel.RESCUED -> {
            ChainRescueContent(
                model = model,
                gemCount = gemCount,
                onRefillStreak = onRefillStreak,
                onDismiss = onDismiss
            )
        }
        else -> Unit
    }
}

/**
 * Rescued-streak view: header with gem count and title, the highlighted sentence, a description,
 * freeze icons, a refill button and a cancel action.
 */
@Composable
private fun ChainRescueContent(
    model: StreakStatusModel,
    gemCount: Int,
    onRefillStreak: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Uses the screen name "streak_saved", which differs from the broken view's "streak_broke", so
    // the two sheets can be told apart in analytics.
    TrackScreenViewEvent(screenName = "streak_saved", screenClass = "bottom_sheet")
    // Builds three spans, each with right-to-left direction: grey lead text, the day count in the
    // accent colour, then grey trailing text.
    val string = buildAnnotatedString {
        withStyle(
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.Rtl
            ).toSpanStyle()
        ) {
            append(stringResource(R.string.chain_rescue_from))
        }
        withStyle(
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.accent1Main,
                textDirection = TextDirection.Rtl
            ).toSpanStyle()
        ) {
            // The spaces around the formatted day count keep it apart from the neighbouring spans,
            // which are appended with no separators. A null dailyStreakAmount is formatted as 0,
            // so with dailyStreakAmount 5 the middle span is chain_rescue_day_n formatted with 5
            // and padded by a space on each side.
            append(
                " ${
                    stringResource(
                        R.string.chain_rescue_day_n,
                        model.dailyStreakAmount ?: 0
                    )
                } "
            )
        }
        withStyle(
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.Rtl
            ).toSpanStyle()
        ) {
            append(stringResource(R.string.chain_rescue_protected))
        }
    }
    // Paints the theme background behind the whole sheet.
    Box(modifier = Modifier
        .background(MainTheme.colors.background)
        .fillMaxWidth()) {
        Column(Modifier.fillMaxWidth()) {
            // Header strip with a fixed 64dp height. Its children are placed by alignment inside
            // this Box rather than stacked.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .height(64.dp)
            ) {
                // Short 24dp by 2dp bar pinned 8dp below the top centre of the header.
                Divider(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.TopCenter), width = 24.dp, thickness = 2.dp
                )
                // GemCount and the trailing Spacer both take weight 1f, so they split the leftover
                // width equally and the title ends up centred between them.
                Row(
                    Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    GemCount(
                        gemCount = gemCount,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp)
                    )
                    Text(
                        text = stringResource(R.string.chain_rescue_title),
                        modifier = Modifier,
                        style = MainTheme.typography.faSubtitle1.copy(
                            color = MainTheme.colors.grey1,
                            textAlign = TextAlign.Center,
                            textDirection = TextDirection.Rtl
                        )
                    )
                    Spacer(Modifier.weight(1f))
                }
                // Full-width divider along the bottom edge of the header.
                Divider(modifier = Modifier.align(Alignment.BottomCenter))
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This style sets no colour, so each span's own colour from the annotated string
                // shows through.
                Text(
                    text = string,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faSubtitle1.copy(
                        textDirection = TextDirection.Rtl,
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.chain_rescue_description),
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faTag.copy(
                        color = MainTheme.colors.grey2,
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.Rtl
                    )
                )
                Spacer(Modifier.height(16.dp))
                // Shows empty freeze icons first, then full ones, for slotsLeft + remainingFreeze
                // icons in total. Each icon has weight 1f and is sized 66dp. For example,
                // slotsLeft 1 and remainingFreeze 2 give three icons: one empty, then two full.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // A null count becomes 0, and repeat runs zero times for zero or negative
                    // counts.
                    val slotsLeft = model.slotsLeft ?: 0
                    repeat(slotsLeft) {
                        Image(
                            painterResource(R.drawable.ic_freeze_empty),
                            null,
                            modifier = Modifier
                                .weight(1f)
                                .size(66.dp)
                                .padding(end = 2.dp))
                    }
                    // If remainingFreeze is 0, no full icons are drawn, and the last empty icon
                    // keeps its 2dp end padding.
                    val remainingFreeze = model.remainingFreeze ?: 0
                    repeat(remainingFreeze) {
                        // The last full icon gets no end padding
                        Image(
                            painterResource(R.drawable.ic_freeze_full),
                            null,
                            modifier = Modifier
                                .weight(1f)
                                .size(66.dp)
                                .padding(end = if(it == remainingFreeze - 1) 0.dp else 2.dp))
                    }
                }
                Spacer(Modifier.height(16.dp))
                // The button only forwards the tap to onRefillStreak. It does not dismiss the
                // sheet, so closing is left to the caller.
                RoundedButton(
                    text = stringResource(R.string.chain_rescue_refill),
                    backgroundColor = MainTheme.colors.primary,
                    onClick = onRefillStreak
                )
                Spacer(Modifier.height(16.dp))
                // Cancel action: text styled as a link that calls onDismiss when tapped, with no
                // ripple.
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 12.dp)
                        .clickableNoRipple(onClick = onDismiss),
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.systemColorBlue,
                    )
                )
                // Small gap below the cancel action at the bottom of the sheet.
                Spacer(Modifier.height(2.dp))
            }
        }
    }
}

/**
 * Broken-streak view. It shares the header, sentence and description layout with the rescued view,
 * but has no gem count, freeze icons or refill button. It shows a broken-chain image and an OK
 * action instead.
 */
@Composable
private fun ChainBreakContent(
    model: StreakStatusModel,
    onDismiss: () -> Unit
) {
    // Logged as "streak_broke", the counterpart of the rescued view's "streak_saved".
    TrackScreenViewEvent(screenName = "streak_broke", screenClass = "bottom_sheet")
    // Same three-span pattern as the rescued view, using the break strings: grey text, then the
    // accent-coloured day count padded by spaces (0 when null), then grey text.
    val string = buildAnnotatedString {
        withStyle(
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.Rtl
            ).toSpanStyle()
        ) {
            append(stringResource(R.string.chain_break_after))
        }
        withStyle(
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.accent1Main,
                textDirection = TextDirection.Rtl
            ).toSpanStyle()
        ) {
            append(
                " ${
                    stringResource(
                        R.string.chain_break_day_n,
                        model.dailyStreakAmount ?: 0
                    )
                } "
            )
        }
        withStyle(
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.Rtl
            ).toSpanStyle()
        ) {
            append(stringResource(R.string.chain_break_epic_creation))
        }
    }
    Box(modifier = Modifier
        .background(MainTheme.colors.background)
        .fillMaxWidth()) {
        Column(Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .height(64.dp)
            ) {
                Divider(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.TopCenter), width = 24.dp, thickness = 2.dp
                )
                // With nothing beside it, the title fills the header width and is centred by
                // textAlign.
                Text(
                    text = stringResource(R.string.chain_break_title),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    style = MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.grey1,
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.Rtl
                    )
                )
                Divider(modifier = Modifier.align(Alignment.BottomCenter))
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = string,
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faSubtitle1.copy(
                        textDirection = TextDirection.Rtl,
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.chain_break_description),
                    modifier = Modifier.fillMaxWidth(),
                    style = MainTheme.typography.faTag.copy(
                        color = MainTheme.colors.grey2,
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.Rtl
                    )
                )
                Spacer(Modifier.height(24.dp))
                // The 144dp image has a null content description, so accessibility services treat
                // it as decorative.
                Image(painterResource(R.drawable.ic_chain_break), null, modifier = Modifier.size(144.dp))
                Spacer(Modifier.height(24.dp))
                // The OK action only calls onDismiss; this view offers no other action.
                Text(
                    text = stringResource(R.string.ok),
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 12.dp)
                        .clickableNoRipple(onClick = onDismiss),
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.systemColorBlue
                    )
                )
                // Matches the 2dp bottom gap of the rescued view.
                Spacer(Modifier.height(2.dp))
            }
        }
    }
}
