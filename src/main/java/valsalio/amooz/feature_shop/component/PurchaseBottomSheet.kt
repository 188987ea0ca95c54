/*
 * Shows a purchase confirmation sheet as one vertically scrolling column: a titled header bar, a
 * Lottie animation played once, a one-line description, a gradient card with thumbnail, title and
 * optional tag, and a button that hands control back through onContinue. The card's gradient and
 * text colors come from the optional ThemingModel, with its light or dark fields chosen by
 * MainTheme.colors.isLight. Any color the model lacks falls back to a fixed color or to the
 * typography's own color, so a null model still renders fully.
 */
package valsalio.amooz.feature_shop.component

import androidx.annotation.DrawableRes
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import valsalio.amooz.common.R
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shop.model.store.ThemingModel

/**
 * The modifier parameter is applied only to the card, not to the root column, so callers cannot
 * size or pad the whole sheet through it; style only affects the description line and defaults to
 * the success color.
 */
@Composable
internal fun PurchaseBottomSheet(
    modifier: Modifier = Modifier,
    style: TextStyle = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.success),
    header: String = stringResource(R.string.receipt),
    @DrawableRes
    placeHolder: Int = R.drawable.ic_subscription,
    title: String,
    purchaseTag: String?,
    description: String,
    thumbnail: String? = null,
    model: ThemingModel?,
    onContinue: () -> Unit
) {
    // Reports a screen view with fixed names, independent of the purchase shown.
    TrackScreenViewEvent(
        screenName = "confirmation",
        screenClass = "bottom_sheet"
    )

    // Yields null when the model is null, the chosen field is null or hexToJetpackColor returns
    // null; a null here selects the fixed fallback in the gradient below.
    val primaryGradient = when (MainTheme.colors.isLight) {
        true -> model?.backgroundGradiantPrimaryLight
        else -> model?.backgroundGradiantPrimaryDark
    }?.let { hex -> hexToJetpackColor(hex) }
    val secondaryGradient = when (MainTheme.colors.isLight) {
        true -> model?.backgroundGradiantSecondaryLight
        else -> model?.backgroundGradiantSecondaryDark
    }?.let { hex -> hexToJetpackColor(hex) }
    // A null textColor makes the title and tag keep the color already set in their typography
    // styles.
    val textColor = when (MainTheme.colors.isLight) {
        true -> model?.textColorLight
        else -> model?.textColorDark
    }?.let { hex -> hexToJetpackColor(hex) }

    // Delegated with by, so the sheet recomposes once the composition is loaded from the raw
    // resource.
    val lottieComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.lottie_file_tik),
    )
    Column(
        modifier = Modifier
            .background(MainTheme.colors.background)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed 64dp header: a short 24dp by 2dp handle at the top, the header text centered, and
        // a full-width divider along the bottom edge.
        Box(
            Modifier
                .fillMaxWidth()
                .height(64.dp)
        ) {
            Divider(
                Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.TopCenter),
                24.dp,
                2.dp
            )
            Text(
                text = header,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MainTheme.typography.faSubtitle1,
            )
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
        Spacer(Modifier.height(24.dp))
        // iterations = 1 plays the animation once, and the Progress clip from 0.0 to 0.9 stops it
        // at 90% of its progress instead of the final frame.
        LottieAnimation(
            composition = lottieComposition,
            iterations = 1,
            modifier = Modifier.size(104.dp),
            clipSpec = LottieClipSpec.Progress(0.0f, 0.9f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(Modifier.height(16.dp))
        // Limited to one line, so a long description is cut rather than pushing the card down.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = style,
        )
        Spacer(Modifier.height(16.dp))
        // The Card background is whiteFlexible, but the inner Box paints a gradient over it, so
        // only the rounded round10 shape shows the card itself.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = MainTheme.shapes.round10,
            backgroundColor = MainTheme.colors.whiteFlexible
        ) {
            // Both gradient ends fall back independently: a model with only a primary color still
            // gets the fixed secondary color, at a 109 degree angle.
            Box(
                Modifier
                    .gradientBackground(
                        colors = listOf(
                            primaryGradient ?: Color(0XFF800080),
                            secondaryGradient ?: Color(0XFF191970)
                        ),
                        angle = 109f
                    )
            ) {
                // The weighted column takes all width left after the 64dp thumbnail, so
                // SpaceBetween leaves no extra gap and the texts sit against the end edge.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // When thumbnail is null, ImageLoader gets placeHolder as its placeholder
                    // resource; ContentScale.Inside keeps the image within the 64dp box without
                    // enlarging it.
                    ImageLoader(
                        Modifier
                            .size(64.dp),
                        model = thumbnail,
                        placeholderRes = placeHolder,
                        contentScale = ContentScale.Inside
                    )
                    Column(
                        Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End,
                    ) {
                        // ContentOrRtl takes direction from the text's content and uses
                        // right-to-left when the content does not decide it; the title is also
                        // limited to one line.
                        Text(
                            text = title,
                            modifier = Modifier,
                            maxLines = 1,
                            style = MainTheme.typography.faPageHeaderOpposite.copy(
                                color = textColor ?: MainTheme.typography.faPageHeaderOpposite.color,
                                textDirection = TextDirection.ContentOrRtl,
                            )
                        )
                        // The spacer and tag appear only for a non-null tag; an empty string still
                        // adds the 8dp gap and an empty text.
                        purchaseTag?.let { tag ->
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = tag,
                                modifier = Modifier,
                                style = MainTheme.typography.faTagOpposite.copy(
                                    color = textColor ?: MainTheme.typography.faTagOpposite.color,
                                    textDirection = TextDirection.ContentOrRtl,
                                )
                            )
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        // Padded on start, end and bottom only, since the 24dp spacer above already separates it
        // from the card.
        RoundedButton(
            Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
            backgroundColor = MainTheme.colors.primary,
            textColor = MainTheme.colors.whiteFix,
            text = stringResource(R.string.goOn)
        ) {
            // The sheet does no dismissal itself; closing or navigating on continue is left to
            // this callback.
            onContinue()
        }
    }

}
