/*
 * Shows an empty-state placeholder for a lexeme sheet tab: an optional one-shot Lottie animation,
 * a title, an optional description and optional caller content. The layout is chosen by
 * isLandscape(). In landscape the animation sits beside a text column; otherwise everything is
 * stacked and centred. Both branches use the same test tags, so UI tests find the same nodes in
 * either orientation.
 */
package valsalio.amooz.feature_leitner.component

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.isLandscape

/**
 * The caller's modifier is chained after the built-in fill, padding and tag with then, so it adds
 * to them rather than replacing them.
 */
@Composable
fun LexemeSheetTabEmpty(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    @RawRes icon: Int? = null,
    content: (@Composable () -> Unit)? = null,
) {
    if (isLandscape()) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .testTag("lexeme_modal_tab_empty")
                .then(modifier),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon?.let {
                // rememberLottieComposition loads asynchronously, so value is null at first and
                // nothing is drawn until it loads, while the 192dp size still reserves the space;
                // iterations = 1 plays the animation once.
                LottieAnimation(
                    composition = rememberLottieComposition(
                        LottieCompositionSpec.RawRes(icon)
                    ).value,
                    modifier = Modifier.size(192.dp),
                    iterations = 1,
                )
            }
            // This spacer is added even when icon is null, so in that case the text column starts
            // 16dp in from the padding.
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text column all the width left after the animation and spacer,
            // so a long title wraps instead of pushing past the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // ContentOrRtl takes the direction from the text's first strong character and
                // falls back to right-to-left.
                Text(
                    text = title,
                    modifier = Modifier.testTag("lexeme_modal_tab_empty_title"),
                    style = MainTheme.typography.faSubtitle1.copy(
                        color = MainTheme.colors.grey1,
                        textDirection = TextDirection.ContentOrRtl,
                    ),
                )
                // The 8dp gap sits inside let, so no gap appears when the description is null.
                description?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = it,
                        modifier = Modifier.testTag("lexeme_modal_tab_empty_description"),
                        style = MainTheme.typography.faPlaceholder.copy(
                            color = MainTheme.colors.grey3,
                            textDirection = TextDirection.ContentOrRtl,
                        ),
                    )
                }
                // Extra caller content goes below the text, inside the weighted column.
                content?.invoke()
            }
        }
    } else {
        // In portrait the children are centred both ways within the full-size column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .testTag("lexeme_modal_tab_empty")
                .then(modifier),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            icon?.let {
                LottieAnimation(
                    composition = rememberLottieComposition(
                        LottieCompositionSpec.RawRes(icon)
                    ).value,
                    modifier = Modifier.size(192.dp),
                    iterations = 1,
                )
            }
            Text(
                text = title,
                modifier = Modifier.testTag("lexeme_modal_tab_empty_title"),
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl,
                ),
            )
            description?.let {
                Spacer(Modifier.height(8.dp))
                // Only this portrait description is centre-aligned; the title here and both
                // landscape texts have no explicit textAlign.
                Text(
                    text = it,
                    modifier = Modifier.testTag("lexeme_modal_tab_empty_description"),
                    style = MainTheme.typography.faPlaceholder.copy(
                        color = MainTheme.colors.grey3,
                        textDirection = TextDirection.ContentOrRtl,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
            // Caller content goes last, below the title and description in the centred stack.
            content?.invoke()
        }
    }
}
