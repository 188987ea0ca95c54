/*
 * Shows a product-activation bottom sheet. It first reports a screen view, then builds a
 * right-to-left styled message from the description, the count and two string resources. It lays
 * out an optional looping animation, the title, that message and a continue button in a centered,
 * scrollable column. Its only outgoing action is onContinue, fired from the button.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.theme.MainTheme

@Composable
fun ActivateBottomSheet(
    modifier: Modifier = Modifier,
    title: String,
    extra: String?,
    animationUrl: String?,
    description: String,
    count: Int,
    onContinue: () -> Unit,
) {
    // Reports the view under the fixed labels product_activation and bottom_sheet before any
    // layout is emitted.
    TrackScreenViewEvent("product_activation", "bottom_sheet")

    // The four spans share one typography and differ only in color, with just the count in the
    // success color; for description "X" and count 5 the text reads X, a line break, the active_to
    // string, " 5 ", then the another_minute string.
    val message = buildAnnotatedString {
        withStyle(MainTheme.typography.faPlaceholder.copy(color = MainTheme.colors.grey3, textDirection = TextDirection.Rtl).toSpanStyle()) {
            append(description)
            // The line break puts the description on its own line so the activation phrase starts
            // on the next one.
            appendLine()
        }
        withStyle(MainTheme.typography.faPlaceholder.copy(color = MainTheme.colors.grey3, textDirection = TextDirection.Rtl).toSpanStyle()) {
            append(stringResource(R.string.active_to))
        }
        withStyle(MainTheme.typography.faPlaceholder.copy(color = MainTheme.colors.success, textDirection = TextDirection.Rtl).toSpanStyle()) {
            // The surrounding spaces keep the number apart from the neighbouring resource strings,
            // since no other span adds spacing.
            append(" $count ")
        }
        withStyle(MainTheme.typography.faPlaceholder.copy(color = MainTheme.colors.grey3, textDirection = TextDirection.Rtl).toSpanStyle()) {
            append(stringResource(R.string.another_minute))
        }
    }

    Column(
        modifier = modifier
            .background(MainTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null or empty URL skips both the animation and its spacer, so the title then sits at
        // the top of the column.
        if (animationUrl.isNullOrEmpty().not()) {
            // The check above already guarantees a non-empty URL, so orEmpty only satisfies the
            // nullable type; Int.MAX_VALUE iterations keeps the animation looping for as long as
            // the sheet is shown.
            LottieAnimation(
                composition = rememberLottieComposition(LottieCompositionSpec.Url(animationUrl.orEmpty())).value,
                modifier = Modifier.size(144.dp),
                isPlaying = true,
                iterations = Int.MAX_VALUE,
                contentScale = ContentScale.Inside
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        Text(
            text = title,
            style = MainTheme.typography.faSubtitle1.copy(color = MainTheme.colors.grey1, textDirection = TextDirection.Rtl)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // TextAlign.Center centers each line of the multi-line message; the column's alignment
        // only places the Text box itself.
        Text(text = message, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(24.dp))
        RoundedButton(backgroundColor = MainTheme.colors.primary, text = stringResource(R.string.goOn), onClick = { onContinue() })
    }
}
