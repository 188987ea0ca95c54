/*
 * Renders an ability offer card for the shop screen. AbilityCard picks light or dark colours from
 * the card model's theming and button fields, falls back to theme colours when a value is missing,
 * and stacks a thumbnail, a title, a description, an optional discount badge and a bottom section.
 * The bottom section is a price button when the product is not bought. When it is bought, it shows
 * a segmented charge bar drawn by DashProgress and, if not active, a repurchase button. The
 * preview shows a bought, active, fully charged card.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.draw.clip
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
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common_domain.extension.isAny
import valsalio.amooz.feature_shop.model.store.StoreCardModel

/**
 * Clicks only reach onClicked through the price buttons. When buyProduct is false, the button
 * reports the inverted active flag. When buyProduct is true, the button appears only while
 * inactive and always reports true. gemEquivalentValue is shown as the button label without
 * formatting.
 */
@Composable
fun AbilityCard(
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1,
    data: StoreCardModel,
    gemEquivalentValue: Int,
    descriptionStyle: TextStyle = MainTheme.typography.faSubtitle2,
    activeStyle: TextStyle = MainTheme.typography.faTag,
    discountStyle: TextStyle = MainTheme.typography.faTag.copy(
        color = MainTheme.colors.error,
        textDirection = TextDirection.Content
    ),
    thumbnail: String? = null,
    buyProduct: Boolean = false,
    active: Boolean,
    onClicked: (active : Boolean) -> Unit
) {
    // Each colour is read from the light or dark field according to the theme. The safe calls mean
    // a missing theming or button object, or a missing hex string, yields null instead of a
    // converted colour. Each null is replaced by a fallback at its use site below.
    val lightTheme = MainTheme.colors.isLight
    val backgroundGradientPrimary = (if (lightTheme) data.theming?.backgroundGradiantPrimaryLight else data.theming?.backgroundGradiantPrimaryDark)?.hexToJetpackColor()
    val backgroundGradientSecondary = (if (lightTheme) data.theming?.backgroundGradiantSecondaryLight else data.theming?.backgroundGradiantSecondaryDark)?.hexToJetpackColor()
    val backGroundButtonThemeColor = (if (lightTheme) data.button?.backGroundColorLight else data.button?.backGroundColorDark)?.hexToJetpackColor()
    val textColorThemeButton = (if (lightTheme) data.button?.textColorLight else data.button?.textColorDark)?.hexToJetpackColor()

    val textColor = (if (lightTheme) data.theming?.textColorLight else data.theming?.textColorDark)?.hexToJetpackColor()

    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickableNoRipple {},
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        // The gradient is drawn at 135 degrees under the content. Each missing stop falls back to
        // whiteFlexible on its own. A card without theming therefore gets a flat whiteFlexible
        // background matching the Card colour.
        Box(modifier = Modifier
            .gradientBackground(
                listOf(
                    backgroundGradientPrimary ?: MainTheme.colors.whiteFlexible,
                    backgroundGradientSecondary ?: MainTheme.colors.whiteFlexible
                ), 135f
            )) {
            Column(
                modifier = Modifier
                    .testTag("SPECIAL_SUBSCRIPTION")
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                // The thumbnail is fixed at 75dp with an 8dp gap, so weight(1f) gives the text
                // column all the remaining row width.
                Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    // A null thumbnail is passed straight to ImageLoader, with the band-aid
                    // drawable as the placeholder.
                    ImageLoader(modifier = Modifier.size(75.dp), model = thumbnail, placeholderRes = R.drawable.ic_band_aid, contentScale = ContentScale.Inside)
                    Spacer(modifier = Modifier.width(8.dp))
                    Column(modifier = Modifier.weight(1f) ,verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // The title is cut to one line. With no theme text colour it gets
                        // Color.Unspecified, unlike the description below, which keeps
                        // descriptionStyle's own colour.
                        Text(
                            text = data.title ?:"",
                            modifier = Modifier
                                .fillMaxWidth(),
                            maxLines = 1,
                            style = titleStyle.copy(color = textColor ?: Color.Unspecified, textDirection = TextDirection.ContentOrRtl)
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = data.description?:"",
                            modifier = Modifier
                                .fillMaxWidth(),
                            style = descriptionStyle.copy(color = textColor ?: descriptionStyle.color, textDirection = TextDirection.ContentOrRtl)
                        )
                    }
                }
                // The badge and its 8dp spacer are emitted only when a discount message exists.
                if(data.discountMessage != null){
                    Spacer(modifier = Modifier.height(8.dp))
                    // The translucent black backdrop is used only when neither gradient stop
                    // matches either of the two listed hex colours. If either stop matches, the
                    // badge is transparent. How a null stop is judged depends on isAny.
                    Box(modifier = Modifier
                        .wrapContentSize()
                        .background(
                            if (
                                !backgroundGradientPrimary.isAny(
                                    "#FEFFFF".hexToJetpackColor(),
                                    "#FFFFFF".hexToJetpackColor())
                                && !backgroundGradientSecondary.isAny(
                                    "#FEFFFF".hexToJetpackColor(),
                                    "#FFFFFF".hexToJetpackColor()))
                                MainTheme.colors.blackTransparent1
                            else Color.Transparent,
                            shape = MainTheme.shapes.round4)) {
                        // The text uses discountStyle unchanged, so it keeps the error colour from
                        // the default parameter unless the caller overrides it.
                        Text(
                            text = data.discountMessage,
                            modifier = Modifier
                                .padding(4.dp)
                                .wrapContentSize(),
                            style = discountStyle
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // An unbought product always shows the price button, whatever its charge fields
                // hold.
                if(!buyProduct){
                    RoundedButton(
                        backgroundColor = backGroundButtonThemeColor ?: MainTheme.colors.primary,
                        content = {
                            Text(
                                text = gemEquivalentValue.toString(),
                                style = MainTheme.typography.faSubtitle1.copy(color = textColorThemeButton ?: MainTheme.colors.whiteFlexible)
                            )
                        },
                        onClick = { onClicked(active.not()) }
                    )
                }
                else{
                    // The charge bar needs both counts. If either is null, only the button (when
                    // inactive) remains. A missing expiry message falls back to the charge string
                    // resource.
                    if (data.remainingAmount != null && data.maxAmount != null) {
                        DashProgress(
                            bandAid = data.remainingAmount,
                            maxBandAid = data.maxAmount,
                            stateMessage = data.expiryMessage ?:stringResource(R.string.charge),
                            style = activeStyle.copy(color = textColor ?: MainTheme.colors.whiteFlexible)
                        )
                    }
                    // A bought but inactive product gets an extra 16dp gap and a repurchase
                    // button, which always reports true.
                    if(active.not()){
                        Spacer(modifier = Modifier.height(16.dp))
                        RoundedButton(
                            backgroundColor = backGroundButtonThemeColor ?: MainTheme.colors.primary,
                            content = {
                                Text(
                                    text = gemEquivalentValue.toString(),
                                    style = MainTheme.typography.faSubtitle1.copy(color = textColorThemeButton ?: MainTheme.colors.whiteFlexible)
                                )
                            },
                            onClick = { onClicked(true) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws maxBandAid equal-width segments and colours the first bandAid of them with the success
 * colour. For example, bandAid 2 and maxBandAid 6 give 2 filled and 4 transparent segments. A
 * maxBandAid of zero or less draws an empty row, and a bandAid above maxBandAid fills every
 * segment.
 */
@Composable
fun DashProgress(bandAid: Int, maxBandAid:Int, stateMessage: String, style: TextStyle) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Rtl {
            // The 8dp height and the round4 clip apply to the whole row, so only the outer ends of
            // the bar are rounded, not each segment.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(shape = MainTheme.shapes.round4),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The index runs from 0 in emission order, so the filled segments sit at the start
                // side of the row as laid out inside Rtl.
                for (i in 0 until  maxBandAid) {
                    val color =
                        if (i < bandAid) MainTheme.colors.success else MainTheme.colors.whiteTransparent

                    // Each segment gets weight 1f, so the width left after the fixed 4dp gaps is
                    // split evenly.
                    Box(
                        modifier = Modifier
                            .background(color)
                            .fillMaxHeight()
                            .weight(1f)
                    )

                    // A gap follows every segment except the last, giving n minus 1 gaps for n
                    // segments.
                    if (i < maxBandAid - 1) {
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The message takes its direction from its own content, regardless of the direction set
        // for the bar above.
        Text(
            text =  stateMessage,
            modifier = Modifier.fillMaxWidth(),
            style = style.copy(textDirection = TextDirection.Content),
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Uses preview-only data with remainingAmount equal to maxAmount, so all six segments are filled.
 * Because active is true, no repurchase button is drawn.
 */
@Preview
@Composable
fun AbilityCardPreview() {
    AbilityCard(
        data = StoreCardModel(
            title = stringResource(R.string.chain_savior),
            description = stringResource(R.string.story_description),
            discountMessage = stringResource(R.string.can_be_used, "6","6"),
            expiryMessage = stringResource(R.string.charge),
            repurchaseLabel = stringResource(R.string.reCharge),
            maxAmount = 6,
            remainingAmount = 6
        ),
        gemEquivalentValue = 1,
        buyProduct = true,
         active = true,
        onClicked = {

        }
    )
}
