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
import valsalio.amooz.common_domain.extension.isAny
import valsalio.amooz.feature_shop.model.store.StoreCardModel

@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1,
    data: StoreCardModel,
    gemEquivalentValue: Int,
    descriptionStyle: TextStyle = MainTheme.typography.faSubtitle2,
    activeStyle: TextStyle = MainTheme.typography.faTag.copy(
        color = MainTheme.colors.success,
        textDirection = TextDirection.Content
    ),
    discountStyle: TextStyle = MainTheme.typography.faTag.copy(
        color = MainTheme.colors.error,
        textDirection = TextDirection.Content
    ),
    thumbnail: String? = null,
    buyProduct: Boolean = false,
    onClicked: (isBuy: Boolean) -> Unit,
) {
    // Every server colour below takes its light or dark variant from the current theme. Each one
    // is null when its parent block or the chosen hex is missing, and every use falls back to a
    // theme colour.
    val isLight = MainTheme.colors.isLight

    val backGroundColor = data.button?.let {
        (if (isLight) it.backGroundColorLight else it.backGroundColorDark)?.hexToJetpackColor()
    }
    val textColorButton = data.button?.let {
        (if (isLight) it.textColorLight else it.textColorDark)?.hexToJetpackColor()
    }

    val backgroundGradiantPrimary = data.theming?.let {
        (if (isLight) it.backgroundGradiantPrimaryLight else it.backgroundGradiantPrimaryDark)?.hexToJetpackColor()
    }
    val backgroundGradiantSecondary = data.theming?.let {
        (if (isLight) it.backgroundGradiantSecondaryLight else it.backgroundGradiantSecondaryDark)?.hexToJetpackColor()
    }
    val textColor = data.theming?.let {
        (if (isLight) it.textColorLight else it.textColorDark)?.hexToJetpackColor()
    }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickableNoRipple(onClick = {}),
        shape = MainTheme.shapes.round10,
        backgroundColor = MainTheme.colors.whiteFlexible
    ) {
        // Each missing gradient stop falls back to whiteFlexible. So with no theming the gradient
        // is flat whiteFlexible, the same as the Card background.
        Box(modifier = Modifier.gradientBackground(
            colors = listOf(
                backgroundGradiantPrimary ?: MainTheme.colors.whiteFlexible,
                backgroundGradiantSecondary ?: MainTheme.colors.whiteFlexible
            ),
            angle = 135f
        )) {
            Column(
                modifier = Modifier
                    .testTag("PRODUCT_CARD")
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    ImageLoader(
                        model = thumbnail,
                        errorRes = R.drawable.ic_robat,
                        modifier = Modifier.size(75.dp),
                        contentScale = ContentScale.Inside
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) gives the text column whatever width is left after the 75dp image
                    // and the 8dp spacer.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title is kept to one line. ContentOrRtl lays out right-to-left when
                        // the text has no strong direction of its own.
                        Text(
                            text = data.title.orEmpty(),
                            modifier = Modifier.fillMaxWidth(),
                            maxLines = 1,
                            style = titleStyle.copy(
                                color = textColor ?: titleStyle.color,
                                textDirection = TextDirection.ContentOrRtl
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = data.description.orEmpty(),
                            modifier = Modifier.fillMaxWidth(),
                            style = descriptionStyle.copy(
                                color = textColor ?: descriptionStyle.color,
                                textDirection = TextDirection.ContentOrRtl
                            )
                        )
                    }
                }
                // The tag appears only for a non-null message. An empty string still draws a
                // padded, empty tag.
                if (data.discountMessage != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Transparent is chosen when either gradient colour is one of the two white hex
                    // values, so the tag adds no backdrop on a white card. Any other result,
                    // including a coloured gradient, gets the translucent black behind the tag.
                    val discountBackgroundColor =
                        if (backgroundGradiantPrimary.isAny("#FEFFFF".hexToJetpackColor(), "#FFFFFF".hexToJetpackColor()) ||
                            backgroundGradiantSecondary.isAny("#FEFFFF".hexToJetpackColor(), "#FFFFFF".hexToJetpackColor())
                        ) {
                            Color.Transparent
                        } else {
                            MainTheme.colors.blackTransparent1
                        }

                    Box(
                        Modifier
                            .wrapContentSize()
                            .background(discountBackgroundColor, MainTheme.shapes.round4)
                    ) {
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
                // When buyProduct is true, the card shows the active label instead of a button. So
                // onClicked is only ever called with false from this card.
                if (!buyProduct) {
                    RoundedButton(
                        content = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = data.purchaseLabel.orEmpty(),
                                    color = textColorButton ?: Color.Unspecified
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = gemEquivalentValue.toString(),
                                    color = textColorButton ?: Color.Unspecified
                                )
                            }
                        },
                        backgroundColor = backGroundColor ?: MainTheme.colors.primary,
                        onClick = {
                            onClicked(false)
                        }
                    )
                } else {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.active),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = activeStyle
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun ProductCardPreview() {
    // The preview passes buyProduct = true, so it renders the active label rather than the button.
    val data = StoreCardModel(
        title = stringResource(R.string.whatsApp_bot),
        description = stringResource(R.string.story_description),
        purchaseLabel = stringResource(R.string.Activation),
    )
    ProductCard(
        data = data,
        gemEquivalentValue = 1,
        buyProduct = true,
        onClicked = {})
}
