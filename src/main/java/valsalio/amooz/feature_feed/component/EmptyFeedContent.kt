/*
 * Shows a centered empty-state screen for the feed, with a one-shot notification animation above a
 * title and a description. Both texts are chosen from string resources by the integer type and
 * laid out right-to-left. Types 0 and 1 share the conversation title but get different
 * descriptions, and every other value falls back to the notification texts.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Composable
fun EmptyFeedContent(type: Int) {
    // rememberLottieComposition loads the raw animation and keeps it across recompositions;
    // composition.value is null until loading finishes, and LottieAnimation draws nothing in its
    // 192dp area until then.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_notifications))
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // isPlaying with iterations = 1 runs the animation a single time when the screen appears
        // instead of looping it.
        LottieAnimation(
            composition.value,
            modifier = Modifier.size(192.dp),
            isPlaying = true,
            iterations = 1,
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(
                when (type) {
                    // Types 0 and 1 map to the same title resource, so only the description below
                    // tells them apart.
                    0 -> R.string.title_of_empty_conversation
                    1 -> R.string.title_of_empty_conversation
                    else -> R.string.title_of_empty_notification
                }
            ),
            style = MainTheme.typography.faSubtitle1.copy(textDirection = TextDirection.Rtl),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(
                when (type) {
                    // Example: type 1 gets the conversation title with the support description,
                    // while type 2 or -1 gets both notification strings.
                    0 -> R.string.description_of_empty_conversation
                    1 -> R.string.description_of_empty_support
                    else -> R.string.description_of_empty_notification
                }
            ),
            style = MainTheme.typography.faPlaceholder.copy(textDirection = TextDirection.Rtl),
            textAlign = TextAlign.Center)
        // A Spacer sized only by its 88dp top padding still takes that much height at the bottom,
        // and because the Column centers its children as one group, the visible content sits above
        // the vertical middle of the screen.
        Spacer(modifier = Modifier.padding(top = 88.dp))
    }
}
