/*
 * Renders the bottom sheet for a received gift. It has a header titled with the sender's display
 * name, a tappable sender row with avatar, a speech-bubble card showing the gift description on a
 * theme-dependent gradient, and accept/decline actions. ReceiveGiftSheet reads everything from one
 * ReceiveGiftSheetModel and hands the same model to GiftBubble, which builds the bubble's styled
 * title line and picks its gradient colours. The sheet keeps no state of its own; user actions
 * leave only through the three callbacks.
 */
package valsalio.amooz.main.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.R.drawable
import valsalio.amooz.R.string
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.ChatBubble
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.main.presentation.model.ReceiveGiftSheetModel

@Composable
fun ReceiveGiftSheet(
    modifier: Modifier = Modifier,
    model: ReceiveGiftSheetModel,
    onOpenOtherProfile: (otherUserId: Int?) -> Unit,
    givingThanks: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The name is built from the profile name and the username, in that order. This one value
    // feeds both the header title's format argument and the sender row, and its script picks
    // Persian or English typography in both places.
    val userName = getUserName(arrayOf(model.otherProfileName, model.otherProfileUsername))

    // Reports this sheet as a screen view under the fixed event and screen names shown.
    TrackScreenViewEvent("feed_notification", "bottom_sheet")

    Column(
        modifier = modifier.background(MainTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header is a single 64dp-tall Box that layers a top handle, a centred title and a
        // bottom divider.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .height(64.dp),
        ) {
            // Forms the small handle, padded 8dp down from the top edge; the two positional dp
            // values are passed straight to Divider.
            Divider(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.TopCenter),
                24.dp,
                2.dp,
            )
            // model.title is a string resource formatted with userName. Font choice follows the
            // name's script, but the text direction is forced to Rtl either way, and the title is
            // clipped to one line.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                text = stringResource(model.title, userName),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MainTheme.typography.run { if (userName.isTextRTL()) faSubtitle1 else enSubtitle1 }
                    .copy(textDirection = TextDirection.Rtl),
            )
            Divider(modifier = Modifier.align(Alignment.BottomCenter))
        }
        Spacer(Modifier.height(16.dp))

        // The whole row, not just the avatar, opens the sender's profile. model.userId is passed
        // through even when null, as the callback's Int? type allows.
        Row(modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickableNoRipple {
                onOpenOtherProfile(model.userId)
            }
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // weight(1f) gives the name all width left over, so the 48dp avatar keeps its size at
            // the row's end. ContentOrRtl takes direction from the name's own characters and falls
            // back to Rtl.
            Text(
                modifier = Modifier.weight(1f),
                text = userName,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MainTheme.typography
                    .run { if (userName.isTextRTL()) faSubtitle2 else enSubtitle2 }
                    .copy(textDirection = TextDirection.ContentOrRtl),
            )
            Spacer(Modifier.width(16.dp))
            ImageLoader(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(24.dp)),
                model = model.otherProfilePic,
                placeholderRes = drawable.ic_user_circle_placeholder,
                contentScale = ContentScale.Crop,
            )
        }

        // Only end padding is set here; GiftBubble itself shifts the bubble sideways with an
        // offset.
        GiftBubble(
            modifier = Modifier
                .padding(end = 16.dp)
                .fillMaxWidth(),
            model = model
        )

        Spacer(Modifier.height(24.dp))
        // Only the button is wrapped in Rtl; the rest of the sheet follows the ambient layout
        // direction.
        Rtl {
            RoundedButton(modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(string.giving_thanks),
                onClick = { givingThanks() })
        }
        Spacer(Modifier.height(16.dp))
        // The padding sits outside clickableNoRipple in the chain, so the 24dp/12dp margins space
        // the link but are not part of its tap area.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = 24.dp,
                    vertical = 12.dp
                )
                .clickableNoRipple { onDismiss() },
            text = stringResource(string.no_thanks),
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.systemColorBlue,
            )
        )
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Draws the gift speech bubble from the shared model. The three text styles default to theme
 * typography and can be overridden by callers.
 */
@Composable
fun GiftBubble(
    modifier: Modifier = Modifier,
    model: ReceiveGiftSheetModel,
    titleStyle: TextStyle = MainTheme.typography.faPageHeaderOpposite,
    descriptionStyle: TextStyle = MainTheme.typography.faSubtitle2Opposite,
    nameStyle: TextStyle = MainTheme.typography.faSubtitle2,
) {
    val isLightTheme = MainTheme.colors.isLight
    // The title is three spans with the name style: the send_gift text, then a space plus
    // model.myName recoloured blue, then the for_you text.
    val annotatedTitleName = buildAnnotatedString {
        withStyle(nameStyle.toSpanStyle()) {
            append(stringResource(string.send_gift))
        }

        withStyle(nameStyle.toSpanStyle().copy(color = MainTheme.colors.systemColorBlue)) {
            append(" ${model.myName}")
        }

        withStyle(nameStyle.toSpanStyle()) {
            append(stringResource(string.for_you))
        }
    }
    // The hex value is chosen by the current theme. If that field is null, or the conversion
    // yields null, a fixed blue is used. For example, a dark theme with
    // backgroundGradiantPrimaryDark null gets 0xFF003CFF.
    val backgroundGradiantPrimary =
        (if (isLightTheme) model.backgroundGradiantPrimaryLight else model.backgroundGradiantPrimaryDark)?.hexToJetpackColor()
            ?: Color(0xFF003CFF)
    val backgroundGradiantSecondary =
        (if (isLightTheme) model.backgroundGradiantSecondaryLight else model.backgroundGradiantSecondaryDark)?.hexToJetpackColor()
            ?: Color(0xFF7895E4)

    // 24.toDp() converts 24 pixels, not 24dp, so the visual shift scales with density; at density
    // 3.0 it is 8dp.
    ChatBubble(
        modifier = modifier.offset(x = LocalDensity.current.run { 24.toDp() }),
        position = BubbleTalkPosition.TOP_RIGHT,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With direction forced to Rtl, TextAlign.Start places the title against the right
            // edge.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = annotatedTitleName,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = TextStyle(textDirection = TextDirection.Rtl),
            )
            Spacer(Modifier.height(16.dp))
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = MainTheme.shapes.round10,
                backgroundColor = MainTheme.colors.whiteFlexible,
            ) {
                // The gradient column only wraps its text, so the gradient covers just the
                // description's height inside the whiteFlexible card.
                Column(
                    Modifier.background(
                        Brush.verticalGradient(
                        listOf(backgroundGradiantPrimary, backgroundGradiantSecondary)
                    ))
                ) {
                    // A null description becomes an empty string, leaving the gradient strip only
                    // one empty line tall.
                    Text(
                        text = model.giftDescription.orEmpty(),
                        style = descriptionStyle,
                    )
                }
            }
        }
    }
}
