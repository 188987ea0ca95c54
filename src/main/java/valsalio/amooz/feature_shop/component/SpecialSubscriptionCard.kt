/*
 * Draws a shop card for a special subscription from a StoreCardModel: it picks the dark or light
 * hex colors for the gradient, text and button by the current theme, and falls back to fixed or
 * theme colors when a value is missing. Tapping the card or its button calls action with the
 * negation of active, so the caller decides what a toggle means. The active flag also swaps the
 * button label between repurchase and purchase. When active is true, the card also shows the
 * remaining time, built from remainingDays.
 */
package valsalio.amooz.feature_shop.component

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isAny
import valsalio.amooz.feature_shop.model.store.StoreCardModel

/**
 * The caller owns the active state and must recompose with a new value. Both click paths report
 * the requested next state, which is the opposite of active, not the current one.
 */
@Composable
fun SpecialSubscriptionCard(
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = MainTheme.typography.faPageHeaderOpposite,
    data: StoreCardModel,
    descriptionStyle: TextStyle = MainTheme.typography.faSubtitle2Opposite,
    activeStyle: TextStyle = MainTheme.typography.faTagOpposite,
    discountStyle: TextStyle = MainTheme.typography.faTag.copy(color = MainTheme.colors.error, textDirection = TextDirection.Content),
    thumbnail: String? = null,
    active: Boolean,
    action: (Boolean) -> Unit
) {
    // Dark mode is taken as the inverse of the theme's isLight flag. Each color below depends on
    // this single choice.
    val isDarkTheme = !MainTheme.colors.isLight
    // Each color chooses the dark or light field and then converts the hex string. The safe calls
    // make the result null when theming or the field is null, and later elvis operators turn that
    // null into a default color.
    val background1 = if (isDarkTheme) {
        data.theming?.backgroundGradiantPrimaryDark
    } else {
        data.theming?.backgroundGradiantPrimaryLight
    }?.hexToJetpackColor()

    val background2 = if (isDarkTheme) {
        data.theming?.backgroundGradiantSecondaryDark
    } else {
        data.theming?.backgroundGradiantSecondaryLight
    }?.hexToJetpackColor()

    val textColor = if (isDarkTheme) {
        data.theming?.textColorDark
    } else {
        data.theming?.textColorLight
    }?.hexToJetpackColor()

    // Button colors come from data.button, not from theming. A model with theming but no button
    // still gets the accent and whiteFix defaults.
    val buttonBackgroundColor = if (isDarkTheme) {
        data.button?.backGroundColorDark
    } else {
        data.button?.backGroundColorLight
    }?.hexToJetpackColor()

    val buttonTextColor = if (isDarkTheme) {
        data.button?.textColorDark
    } else {
        data.button?.textColorLight
    }?.hexToJetpackColor()

    // The clickable is wrapped in composed so that remember can hold the interaction source inside
    // a modifier chain. Setting indication to null removes the ripple. The card sends the same
    // action(!active) as the button, so a tap anywhere acts like a button press.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .composed {
                // Click without ripple
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = {
                        action(!active)
                    }
                )
            },
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible

    ) {
        // The gradient is drawn at 135 degrees. Each end has its own fallback, so a model with
        // only one of the two hex values still gets a two-color gradient.
        Box(
            modifier = Modifier
                .gradientBackground(
                    colors = listOf(
                        background1 ?: Color(0xFF800080), // Start color
                        background2 ?: Color(0xFF191970), // End color
                    ),
                    angle = 135f
                )
        ) {
            // The tag lets UI tests find this content. End alignment pushes children narrower than
            // the full width, such as the discount tag, to the end side.
            Column(
                modifier = Modifier
                    .testTag("SPECIAL_SUBSCRIPTION")
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    //  Image and description
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    ImageLoader(
                        model = thumbnail,
                        modifier = Modifier.size(75.dp),
                        contentScale = ContentScale.Inside,
                        placeholderRes = R.drawable.ic_subscription
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // With weight 1f, the text column takes the width left after the 75dp image
                    // and the 8dp spacer, so long text wraps instead of pushing the image out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title is cut to one line. With no theming text color, it keeps the
                        // color from titleStyle. ContentOrRtl picks the direction from the text
                        // and uses RTL when it can't tell.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = data.title.orEmpty(),
                            maxLines = 1,
                            style = titleStyle.copy(
                                color = textColor ?: titleStyle.color,
                                textDirection = TextDirection.ContentOrRtl
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = data.description.orEmpty(),
                            style = descriptionStyle.copy(
                                color = textColor ?: descriptionStyle.color,
                                textDirection = TextDirection.ContentOrRtl
                            )
                        )
                    }

                }
                // The whole discount block, including its spacer, appears only when
                // discountMessage is not null. An empty string still draws an empty tag.
                data.discountMessage?.let {
                    // The discount tag gets a translucent dark backing only when neither gradient
                    // color is one of the two white hex values. On those it stays transparent.
                    val backgroundColor =
                        if (background1.isAny(
                                "#FEFFFF".hexToJetpackColor(),
                                "#FFFFFF".hexToJetpackColor()
                            ) == false && background2.isAny(
                                "#FEFFFF".hexToJetpackColor(),
                                "#FFFFFF".hexToJetpackColor()
                            ) == false
                        ) {
                            MainTheme.colors.blackTransparent1
                        } else {
                            Color.Transparent
                        }
                    Spacer(modifier = Modifier.height(8.dp))
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .background(
                                color = backgroundColor,
                                shape = MainTheme.shapes.round4
                            )
                    ) {
                        // The discount text keeps discountStyle, whose default is the error color.
                        // It does not use the theming text color, so its contrast depends on the
                        // backing chosen above.
                        Text(
                            modifier = Modifier
                                .padding(4.dp)
                                .wrapContentSize(),
                            text = it,
                            style = discountStyle
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The label depends on active: repurchaseLabel when it is true and
                    // purchaseLabel when it is false. A null label shows empty text. Clicking
                    // sends the same toggle request as the card.
                    RoundedButton(
                        modifier = Modifier.weight(1f),
                        backgroundColor = buttonBackgroundColor ?: MainTheme.colors.accent1Main,
                        text = if (active) {
                            data.repurchaseLabel.orEmpty()
                        } else {
                            data.purchaseLabel.orEmpty()
                        },
                        textColor = buttonTextColor
                            ?: MainTheme.colors.whiteFix
                    ) {
                        action(!active)
                    }
                    // The remaining-time text exists only while active. Its weight then splits the
                    // row evenly with the button.
                    if (active) {

                        // A month counts as exactly 30 days. A null count becomes 0. For example,
                        // 75 days gives 2 months and 15 days, and 60 gives 2 months and 0 days.
                        val remainingDay = (data.remainingDays ?: 0) % 30
                        val remainingMonth = (data.remainingDays ?: 0) / 30
                        // The string keeps only the nonzero parts. With 75 days it reads "2 month
                        // o 15 day", with 60 only the months part, and with 20 only the days part.
                        // With zero or negative days, for example -5 (0 months and -5 days), it is
                        // empty.
                        val remainingDuration =
                            if (remainingMonth > 0 && remainingDay > 0) {
                                "$remainingMonth ${stringResource(R.string.month)} ${stringResource(R.string.o)} $remainingDay ${
                                    stringResource(
                                        R.string.day
                                    )
                                }"
                            } else if (remainingMonth > 0) {
                                "$remainingMonth ${stringResource(R.string.month)}"
                            } else if (remainingDay > 0) {
                                "$remainingDay ${stringResource(R.string.day)}"
                            } else {
                                ""
                            }
                        // The duration fills the format argument of active_for_another_x_months,
                        // and an exclamation mark resource is added after it. The direction is
                        // forced to RTL no matter what the content is.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(
                                id = R.string.active_for_another_x_months,
                                remainingDuration
                            ) + stringResource(id = R.string.exclamation_mark),
                            textAlign = TextAlign.Start,
                            style = activeStyle.copy(textDirection = TextDirection.Rtl),
                        )
                    }
                }

            }
        }
    }
}


/**
 * The preview passes no theming or button values, so it shows the fallback gradient and button
 * colors. It leaves remainingDays out and uses a no-op action.
 */
@Preview
@Composable
fun SpecialSubscriptionPreview() {
    // The preview reuses the active_for_another_x_months string, filled with "3", as the discount
    // message.
    val model = StoreCardModel(
        title = stringResource(R.string.special_subscription),
        description = stringResource(R.string.story_description),
        discountMessage = stringResource(R.string.active_for_another_x_months, "3"),
        purchaseLabel = stringResource(R.string.buy_subscription),
        repurchaseLabel = stringResource(R.string.renew_subscription)
    )
    SpecialSubscriptionCard(data = model, active = true) {}
}
