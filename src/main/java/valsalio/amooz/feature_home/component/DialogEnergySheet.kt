/*
 * Renders the body of a bottom sheet that offers two ways to open a session: spend one unit of the
 * currency named by title, or take the infinite option. A tappable line at the bottom dismisses
 * the sheet. The composable keeps no state of its own. The caller supplies the texts, the icon
 * URLs, the optional session model and three callbacks, and each button or link only invokes its
 * own callback. All items sit in a scrolling column inside a box whose size changes are animated.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_home.model.SessionModelType

/**
 * Preview with a null model and empty icon URLs, so no real images load.
 */
@Preview
@Composable
fun DialogEnergySheetPreview() {
    // With model = null the avatar source becomes null, and continueEnabled = false shows the
    // first button disabled. The trailing lambda is onDismiss.
    DialogEnergySheet(modifier = Modifier.fillMaxWidth(), title = "avida", energyIconUrl = "", infiniteIconUrl = "", model = null, continueEnabled = false, onContinue = {}, onContinueSubscription = {}) {}
}

/**
 * title is inserted into the heading string and also used as the label of both buttons, so a short
 * unit name fits best.
 */
@Composable
fun DialogEnergySheet(
    modifier: Modifier = Modifier,
    title: String,
    energyIconUrl: String?,
    infiniteIconUrl: String?,
    model: SessionModel?,
    continueEnabled: Boolean,
    onContinue: () -> Unit,
    onContinueSubscription: () -> Unit,
    onDismiss: () -> Unit
    ) {
    // animateContentSize animates the sheet's height whenever its content size changes. sentryTag
    // labels this box for Sentry.
    Box(
        modifier = modifier
            .background(MainTheme.colors.background)
            .fillMaxWidth()
            .animateContentSize()
            .sentryTag("component_bottom_sheet_energy"),
        contentAlignment = Alignment.TopStart
    ) {

        // verticalScroll keeps every item reachable when the sheet is shorter than its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A TIP session always shows a fixed image, whatever its imageUrl holds. Any other
            // type uses model.imageUrl, and a null model gives a null source.
            val avatar = if (model?.type == SessionModelType.TIP){
                "https://media.example/Education_15eeb67b08.jpeg"
            } else model?.imageUrl
            // The box is aligned to the column's horizontal center, which centers the image and
            // offsets it 16 dp from the top.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp)
                    .size(64.dp),
                contentAlignment = Alignment.Center
            ) {
                ImageLoader(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape),
                    avatar
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The heading fills title into a string resource and forces right-to-left direction
            // regardless of the text's content.
            Text(
                text = stringResource(R.string.toOpenSessionWithEnergy, title), modifier = Modifier.fillMaxWidth(),
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.Rtl
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            // TextDirection.Content lets the text itself decide its direction, unlike the heading
            // above.
            Text(
                text = stringResource(R.string.youCanPracticeWithEnergyOnThisWays), modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.grey2,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.Content,
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Both buttons take weight 1f, so they split the row's width equally. Their paddings
            // give 16 dp at the outer edges and 16 dp between them (8 dp + 8 dp).
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // Only this button follows continueEnabled. For example, with title "avida" its
                // label reads "1 avida", followed by the energy icon.
                RoundedButton(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 8.dp)
                        .weight(1f),
                    backgroundColor = MainTheme.colors.primary,
                    enabled = continueEnabled,
                    content = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "1 $title", style = MainTheme.typography.faBodyOpposite.copy(
                                    color = MainTheme.colors.whiteFix,
                                    textAlign = TextAlign.Center,
                                    textDirection = TextDirection.Content
                                )
                            )
                            Spacer(Modifier.width(4.dp))
                            ImageLoader(
                                modifier = Modifier.size(24.dp),
                                model = energyIconUrl
                            )
                        }
                    },
                    onClick = { onContinue() })


                // No enabled argument is passed here, so this button's state does not depend on
                // continueEnabled. The label is title followed by the infiniteEnergy string, then
                // the infinite icon.
                RoundedButton(
                    modifier = Modifier
                        .padding(start = 8.dp, end = 16.dp)
                        .weight(1f),
                    backgroundColor = MainTheme.colors.primary,
                    content = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "$title ${stringResource(R.string.infiniteEnergy)}", style = MainTheme.typography.faBodyOpposite.copy(
                                    color = MainTheme.colors.whiteFix,
                                    textAlign = TextAlign.Center
                                )
                            )
                            Spacer(Modifier.width(4.dp))
                            ImageLoader(
                                modifier = Modifier.size(24.dp),
                                model = infiniteIconUrl
                            )
                        }
                    },
                    onClick = { onContinueSubscription() })

            }

            Spacer(modifier = Modifier.height(16.dp))

            // The click modifier comes before the padding, so the padded area around the text also
            // responds to taps.
            Text(text = stringResource(R.string.neverMind), modifier = Modifier
                .fillMaxWidth()
                // clickable without a ripple indication
                .composed {
                    // remember inside composed gives each use of this modifier its own interaction
                    // source, which is kept across recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClick = { onDismiss() }
                    )
                }
                .padding(horizontal = 24.dp, vertical = 12.dp),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.systemColorBlue, textAlign = TextAlign.Center
                )
            )

            // Bottom spacing, so the dismiss line does not touch the edge of the sheet.
            Spacer(modifier = Modifier.height(16.dp))

        }

    }
}
