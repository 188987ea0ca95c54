/*
 * Draws one feed card for a gift between the current user and another person: a header with an
 * optional thank-you label, the other party's name, a relative time and a tappable avatar, then a
 * speech bubble about the gift, and, for an unthanked received gift, a thanks button.
 * ReceiveGiftCard uses isMySelfGiftSender to choose whose name, picture and profile id to show,
 * and passes the model to GiftBubble. GiftBubble shows either the receiver's reaction or a
 * greeting above the gradient card built by giftBubbleCardContent. Selection is held by the
 * caller: the card reads isSelect and itemSelectedSize and reports changes only through
 * onSelectedItem. Gradient and text colours come from light or dark hex strings in the model,
 * chosen by the current theme.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.chatbubble.BubbleTalkPosition
import valsalio.amooz.common.component.chatbubble.ChatBubble
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common.util.test.backgroundColor
import valsalio.amooz.common.util.test.drawableId
import valsalio.amooz.common.util.test.textColor
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.feature_feed.model.ReceiveGiftModel
import valsalio.amooz.feature_shared.HintButton

/**
 * A card for one ReceiveGiftModel. It raises events but holds no state: onSelectedItem for
 * selection, onOpenOtherProfile with the other party's id, and givingThanks for the thanks button.
 */
@Composable
fun ReceiveGiftCard(
    modifier: Modifier = Modifier,
    model: ReceiveGiftModel,
    onOpenOtherProfile: (Int) -> Unit,
    onSelectedItem: (Boolean) -> Unit,
    givingThanks : () -> Unit
) {
    // A null giftTitle is formatted as an empty argument, so the label still renders with an empty
    // slot.
    val thankYouMessage = stringResource(R.string.thank_you_message, model.giftTitle ?: "")
    // Resolved during composition and captured by the hint button's getSampleText lambda below.
    val toolbarDescription = stringResource(R.string.gem_gift_card_description)
    // Selected cards get the notification highlight. The same colour is also written into the
    // card's semantics so tests can check the highlight.
    val backgroundColor =
        if (model.isSelect) {
            MainTheme.colors.selectedNotifications
        } else {
            MainTheme.colors.whiteFlexible
        }
    // This always records the colour of enSubtitle2, even when the name is drawn with faSubtitle2.
    // It is exposed only through the username's semantics.
    val userNameColor = MainTheme.typography.enSubtitle2.color
    Column(
        modifier =
            modifier
                .semantics(mergeDescendants = true) {
                    // With merged descendants, this tag and the backgroundColor property describe
                    // the whole card as one semantics node.
                    contentDescription = "RECEIVE_GIFT_CARD"
                    this.backgroundColor = backgroundColor
                }
                // Long press starts selection; a tap toggles selection only while items are selected
                .combinedClickable(
                    onLongClick = {
                        onSelectedItem(true)
                    },
                    onClick = {
                        if (model.itemSelectedSize > 0)
                            onSelectedItem(!model.isSelect)
                    },
                )
                .background(backgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the text column take all width the avatar leaves, so long names are
            // cut to one line instead of pushing the avatar out.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                // The texts sit at the row's end. When the hint button is shown, its weighted
                // spacer holds the button at the start.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This is the other party: the sender when someone else sent the gift, the
                    // receiver when the current user did. Each is passed to getUserName as a
                    // name/username pair.
                    var userName =
                        if (!model.isMySelfGiftSender) {
                            getUserName(arrayOf(
                                model.giftSenderName,
                                model.giftSenderProfileUsername,
                            ))
                        } else {
                            getUserName(arrayOf(
                                model.giftReceiverName,
                                model.giftReceiverUsername,
                            ))
                        }
                    // The hint appears only on the sender's own card, after the receiver has
                    // reacted, and only for a GEM gift. In every other case the row holds just the
                    // texts.
                    if (model.giftReceiverReaction != null && model.isMySelfGiftSender) {
                        if (model.type == StoreTypeModel.GEM) {
                            HintButton(
                                modifier = Modifier.size(24.dp),
                                screenPadding = 8.dp,
                                getSampleText = { toolbarDescription },
                                content = `ComposableSingletons$ReceiveGiftCardKt`.lambda_1,
                            )
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                    // Only the sender sees the thank-you label with the gift title, placed just
                    // before the receiver's name.
                    if (model.isMySelfGiftSender) {
                        Text(
                            text = thankYouMessage,
                            modifier = Modifier.testTag("RECEIVE_GIFT_CARD_MESSAGE_TITLE"),
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            style = MainTheme.typography.faTag.copy(textDirection = TextDirection.Rtl),
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    // The name's own script picks the style: text that isTextRTL does not flag
                    // uses the English style. ContentOrRtl lets the content set the direction and
                    // falls back to RTL.
                    Text(
                        text = userName,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style =
                        if (!userName.isTextRTL()) {
                            MainTheme.typography.enSubtitle2
                        } else {
                            MainTheme.typography.faSubtitle2
                        }.copy(textDirection = TextDirection.ContentOrRtl),
                        modifier = Modifier.semantics(mergeDescendants = true) {
                            contentDescription = "RECEIVE_GIFT_CARD_USERNAME"
                            textColor = userNameColor
                        },
                    )
                }
                // With no createDate, both the time line and its spacer are left out. A createDate
                // of "5 min" is shown as "5 min" plus a space and the ago string.
                if (model.createDate != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = model.createDate + " " + stringResource(R.string.ago),
                        modifier = Modifier.fillMaxWidth().testTag("RECEIVE_GIFT_CARD_TIME_AGO"),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = MainTheme.typography.faTag.copy(textDirection = TextDirection.Rtl),
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))

            // The 48dp avatar opens the other party's profile only while nothing is selected, so
            // taps in selection mode never navigate.
            Box(
                modifier =
                    Modifier
                        .clickableNoRipple(
                            enabled = model.itemSelectedSize == 0,
                            onClick =
                                receiveGiftCardClick(
                                    onOpenOtherProfile,
                                    model,
                                ),
                        ).size(48.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The picture follows the same sender/receiver choice as the name. The semantics
                // carry ic_profile as a drawableId for test matching.
                Avatar(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .semantics{ contentDescription = "RECEIVE_GIFT_CARD_USER_AVATAR"
                                drawableId = R.drawable.ic_profile},
                    image =
                        if (!model.isMySelfGiftSender) {
                            model.giftSenderProfilePic
                        } else {
                            model.giftReceiverProfilePic
                        },
                )
                // While selected, a 16dp blue tick covers the avatar's bottom-start corner.
                if (model.isSelect) {
                    Image(
                        painter = painterResource(R.drawable.ic_blue_tick),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .testTag("RECEIVE_GIFT_CARD_SELECT")
                                .size(16.dp)
                                .align(Alignment.BottomStart),
                    )
                }
            }
        }
        // isMySelfGiftSender is passed on explicitly, because GiftBubble's own default is false.
        GiftBubble(
            modifier = Modifier.fillMaxWidth(),
            model = model,
            isMySelfGiftSender = model.isMySelfGiftSender,
        )
        // The button appears only for a receiver who has not reacted yet. Once
        // giftReceiverReaction is set it disappears, and the sender's bubble shows the reaction
        // instead.
        if (model.giftReceiverReaction == null && !model.isMySelfGiftSender) {
            Spacer(modifier = Modifier.height(16.dp))

            // The Rtl wrapper lays out the button right-to-left whatever the surrounding
            // direction.
            Rtl {
                // A selected card shows the button at half opacity. While any item is selected the
                // button is disabled, so thanks cannot be sent in selection mode.
                RoundedButton(
                    modifier =
                        Modifier
                            .testTag("RECEIVE_GIFT_CARD_BUTTON")
                            .padding(horizontal = 16.dp)
                            .alpha(0.5f.takeIf { model.isSelect } ?: 1f),
                    enabled = model.itemSelectedSize == 0,
                    text = stringResource(R.string.thanks_well_done_my_friend),
                    onClick = { givingThanks() },
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The speech bubble under the header. The three styles default to theme typography: titleStyle and
 * descriptionStyle are used for the gift card, and textStyle for the greeting.
 */
@Composable
fun GiftBubble(
    modifier: Modifier = Modifier,
    model: ReceiveGiftModel,
    isMySelfGiftSender: Boolean = false,
    titleStyle: TextStyle = MainTheme.typography.faPageHeaderOpposite,
    descriptionStyle: TextStyle = MainTheme.typography.faSubtitle2Opposite,
    textStyle: TextStyle = MainTheme.typography.faSubtitle2,
) {
    // The theme's light flag picks which of each light/dark pair of model colours is used below.
    val isLight = MainTheme.colors.isLight
    // The greeting uses three spans, all with textStyle: the hello string, the receiver's name
    // after a space in the theme's blue, and the this-gift-is-for-you string.
    val annotatedTitleName =
        buildAnnotatedString {
            withStyle(style = textStyle.toSpanStyle()) {
                append(stringResource(R.string.hello))
            }
            withStyle(style = textStyle.toSpanStyle().copy(color = MainTheme.colors.systemColorBlue)) {
                append(" ${model.giftReceiverName}")
            }
            withStyle(style = textStyle.toSpanStyle()) {
                append(stringResource(R.string.this_gift_is_for_you))
            }
        }
    // When the chosen hex is null, a fixed fallback colour is used instead, so the gradient always
    // has two stops.
    val firstColor = (if (isLight) model.backgroundGradiantPrimaryLight else model.backgroundGradiantPrimaryDark)?.hexToJetpackColor() ?: Color(0xFF003CFF)
    val secondColor = (if (isLight) model.backgroundGradiantSecondaryLight else model.backgroundGradiantSecondaryDark)?.hexToJetpackColor() ?: Color(0xFF7895E4)
    // This has no fallback. It stays null when the chosen hex is missing, and
    // giftBubbleCardContent then keeps each style's own colour.
    val textColor =
        if (isLight) {
            model.textColorLight
        } else {
            model.textColorDark
        }?.hexToJetpackColor()
    // The bubble's tail is placed at its top-right corner, and the bubble is inset 8dp from each
    // side.
    ChatBubble(
        modifier = modifier.padding(horizontal = 8.dp),
        position = BubbleTalkPosition.TOP_RIGHT,
    ) {
        // Used only by the reaction branch. Unlike the header, it always names the sender.
        val senderFullName =
            getUserName(arrayOf(
                model.giftSenderName,
                model.giftSenderProfileUsername,
            ))
        // The reaction view replaces the greeting only for the sender after the receiver has
        // reacted. The receiver always sees the greeting and gift card, even after thanking.
        if (isMySelfGiftSender && model.giftReceiverReaction != null) {
            Row(
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp)
                        .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // giftReceiverReaction is a drawable resource id. It is used both as the painter
                // and as the drawableId in the semantics, and is cropped into 48dp.
                Image(
                    modifier =
                        Modifier
                            .semantics {
                                contentDescription = "RECEIVE_GIFT_CARD_REACTION_ICON"
                                drawableId = model.giftReceiverReaction
                            }
                            .size(48.dp),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    painter =
                        painterResource(
                            model.giftReceiverReaction,
                        ),
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The weight lets this one-line text fill the rest of the row. Its style family
                // follows the sender name's script, while the direction is forced to RTL.
                Text(
                    modifier =
                        Modifier.testTag("RECEIVE_GIFT_CARD_REACTION_TEXT")
                            .weight(1f),
                    text = "$senderFullName ${ stringResource(R.string.thanks_well_done_my_friend)}",
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style =
                        if (senderFullName.isTextRTL()) {
                            MainTheme.typography.faTag
                        } else {
                            MainTheme.typography.enTag
                        }.copy(textDirection = TextDirection.Rtl),
                )
            }
        } else {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp, top = 16.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The greeting is forced RTL and cut to one line. Its colours come from the
                // annotated spans, not from this style.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = annotatedTitleName,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = TextStyle(textDirection = TextDirection.Rtl),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // A rounded card with a theme background holds the gradient content, wrapping to
                // that content's height.
                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    shape = MainTheme.shapes.round10,
                    backgroundColor = MainTheme.colors.whiteFlexible,
                ) {
                    giftBubbleCardContent(firstColor, secondColor, model, textColor, titleStyle, descriptionStyle)
                }
            }
        }
    }
}

/**
 * Opens the profile of the other party: the sender when someone else sent the gift, the receiver
 * when the current user did. Nothing opens while that id is missing.
 */
private fun receiveGiftCardClick(onOpenOtherProfile: (Int) -> Unit, model: ReceiveGiftModel): () -> Unit = {
    (if (!model.isMySelfGiftSender) model.giftSenderId else model.giftReceiverId)?.let(onOpenOtherProfile)
}

/**
 * The gift itself on the product's gradient: its title and description in textColor (the styles'
 * own colour when the product gives none) beside its picture.
 */
@Composable
private fun giftBubbleCardContent(
    firstColor: Color,
    secondColor: Color,
    model: ReceiveGiftModel,
    textColor: Color?,
    titleStyle: TextStyle,
    descriptionStyle: TextStyle,
) {
    // The gradient runs left to right from firstColor to secondColor behind the padded content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(firstColor, secondColor)))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted text column takes the width the thumbnail leaves.
        Column(modifier = Modifier.weight(1f)) {
            // A null title is drawn as an empty string, so the title line is always present.
            Text(
                text = model.giftTitle.orEmpty(),
                style = titleStyle.copy(color = textColor ?: titleStyle.color, textDirection = TextDirection.Rtl),
            )
            // The description and its spacer appear only when a description exists.
            model.giftDescription?.let {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = it,
                    style = descriptionStyle.copy(color = textColor ?: descriptionStyle.color, textDirection = TextDirection.Rtl),
                )
            }
        }
        // The 64dp thumbnail and its spacer appear only when the model has a thumbnail. It is
        // scaled to fit without cropping.
        model.thumbnail?.let {
            Spacer(modifier = Modifier.width(8.dp))
            ImageLoader(modifier = Modifier.size(64.dp), model = it, contentScale = ContentScale.Fit)
        }
    }
}
