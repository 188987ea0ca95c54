/*
 * Renders a shop offer card whose colors come from hex strings in the card model, picking the
 * light or dark variant from the current theme and falling back to theme colors when a value is
 * missing. The card is in its timed state only when a remaining-time object is passed whose id
 * equals the card's id and whose minutes are above zero. In that state the discount tag and the
 * buy button are hidden, a remaining-minutes tag is shown instead, and taps on the card are
 * ignored. Outside it, both the card and its button call the same onClicked callback.
 */
package valsalio.amooz.feature_shop.component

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isAny
import valsalio.amooz.feature_shop.model.store.StoreCardModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime

/**
 * The caller may pass a remaining-time object that belongs to a different card, and the id check
 * below decides whether this card uses it. gemEquivalentValue is only forwarded to
 * ButtonGemContent, together with the button text color and the model.
 */
@Composable
fun TransientCard(
    modifier: Modifier = Modifier,
    data: StoreCardModel,
    gemEquivalentValue:Int,
    remainingTimeMinute: TransientRemainingTime? = null,
    thumbnail: String? = null,
    onClicked: () -> Unit,
) {
    val isLight = MainTheme.colors.isLight
    // Each of these colors stays null when the button or theming block is missing, or when the hex
    // string for the current theme is missing, and every later use falls back with ?:. For
    // example, in the light theme with backGroundColorLight set to null, the button uses
    // MainTheme.colors.primary.
    val buttonBackgroundColor = if (isLight) data.button?.backGroundColorLight?.let { hexToJetpackColor(it) } else data.button?.backGroundColorDark?.let { hexToJetpackColor(it) }
    val buttonTextColor =    if (isLight) data.button?.textColorLight?.let { hexToJetpackColor(it) } else data.button?.textColorDark?.let { hexToJetpackColor(it) }
    val primaryBackgroundGradiantColor = if (isLight) data.theming?.backgroundGradiantPrimaryLight?.let { hexToJetpackColor(it) } else data.theming?.backgroundGradiantPrimaryDark?.let { hexToJetpackColor(it) }
    val secondaryBackgroundGradiantColor = if (isLight) data.theming?.backgroundGradiantSecondaryLight?.let { hexToJetpackColor(it) } else data.theming?.backgroundGradiantSecondaryDark?.let { hexToJetpackColor(it) }
    val textColor =   if (isLight) data.theming?.textColorLight?.let { hexToJetpackColor(it) } else data.theming?.textColorDark?.let { hexToJetpackColor(it) }
    // For example, minutes 12 with an id equal to data.id gives true. Null minutes count as 0, so
    // they give false. A matching time carrying another card's id gives false, and a null
    // remainingTimeMinute also gives false.
    val isInTransientTime = remainingTimeMinute?.let {
        (remainingTimeMinute.minutes?:0) > 0 && remainingTimeMinute.id == data.id } ?: false

    // White card backgrounds get a transparent tag background, any other gets a dark tint
    val discountCardBackgroundColor = if(primaryBackgroundGradiantColor.isAny(hexToJetpackColor("#FEFFFF"),hexToJetpackColor("#FFFFFF")) ||
        secondaryBackgroundGradiantColor.isAny(hexToJetpackColor("#FEFFFF"),hexToJetpackColor("#FFFFFF"))){
        Color.Transparent
    }else{
        MainTheme.colors.blackTransparent1
    }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickableNoRipple {
                // During the timed state a tap on the card does nothing, and the button that would
                // also call onClicked is not composed.
                if (!isInTransientTime) onClicked()
            },
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        // The gradient runs from the primary color to the secondary color with the angle 135f, and
        // each color falls back to whiteFlexible when null. When neither color is set, the card is
        // a flat whiteFlexible.
        Box(
            modifier = Modifier
                .gradientBackground(
                    listOf(primaryBackgroundGradiantColor?:MainTheme.colors.whiteFlexible, secondaryBackgroundGradiantColor?:MainTheme.colors.whiteFlexible), 135f
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null or empty thumbnail skips the image, but the 8 dp spacer after it is
                    // still added.
                    if (!thumbnail.isNullOrEmpty()) {
                        ImageLoader(
                            modifier = Modifier.size(75.dp),
                            model = thumbnail,
                            contentScale = ContentScale.Inside,
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) gives this text column whatever width remains in the row after
                    // the image and the spacer.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,

                        ) {
                        // The title and description fall back to empty strings. The title is
                        // forced right-to-left, while the description follows its content's
                        // direction and falls back to right-to-left.
                        Text(
                            text = data.title ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            style = MainTheme.typography.faSubtitle1Opposite.copy(
                                color = textColor?:MainTheme.typography.faSubtitle1Opposite.color,
                                textDirection = TextDirection.Rtl
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = data.description?:"",
                            modifier = Modifier.fillMaxWidth(),
                            style = MainTheme.typography.faSubtitle2Opposite.copy(
                                color = textColor?:MainTheme.typography.faSubtitle2Opposite.color,
                                textDirection = TextDirection.ContentOrRtl)
                        )

                    }
                }

                // The discount tag appears only when a message exists and the card is not in its
                // timed state. Its background is the color chosen above from the gradient colors.
                if (data.discountMessage != null  && !isInTransientTime){

                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )


                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .background(discountCardBackgroundColor, MainTheme.shapes.round4)
                    ) {

                        Text(
                            text = data.discountMessage, modifier = Modifier
                                .padding(horizontal = 5.dp, vertical = 2.dp)
                                .wrapContentSize(), style = MainTheme.typography.faTag.copy(
                                color = MainTheme.colors.whiteFix, textDirection = TextDirection.Rtl
                            )
                        )
                    }

                }
                // This spacer is always added, so outside the timed state the two spacers together
                // put 16 dp above the button. In the timed state only 8 dp sits above the time
                // tag.
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                )
                if (!isInTransientTime){
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )


                    // When no button color is given for the current theme, the button uses the
                    // theme's primary color.
                    RoundedButton(
                        backgroundColor = buttonBackgroundColor?: MainTheme.colors.primary,
                        onClick = { onClicked() },
                        content = { ButtonGemContent(gemEquivalentValue, buttonTextColor, data) })
                }else{
                    // The remaining-time tag reuses the discount tag's background color. Its text
                    // uses the card text color, or faTagOpposite's color when none is set.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .background(discountCardBackgroundColor, MainTheme.shapes.round4)
                    ) {

                        // The minutes are used as the format argument of the active_time_limit
                        // string. The fallback of 0 is not reached in practice, because this
                        // branch runs only when the minutes are above zero.
                        Text(
                            text = stringResource(R.string.active_time_limit, remainingTimeMinute?.minutes ?: 0),
                            modifier = Modifier
                                .padding(horizontal = 5.dp, vertical = 2.dp)
                                .wrapContentSize(),
                            style = MainTheme.typography.faTagOpposite.copy(
                                color = textColor?:MainTheme.typography.faTagOpposite.color,
                                textDirection = TextDirection.Rtl
                            )
                        )
                    }
                }
            }
        }
    }
}
