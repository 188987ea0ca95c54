/*
 * Renders a sheet made of a cropped thumbnail, a headline that joins a user name with a title, a
 * summary text, a button that calls readFirstLesson and a plain text link that calls onDismiss.
 * The title and summary in ComBackSheetModel are string resource ids resolved here. The sheet
 * keeps no state of its own and only forwards clicks to the two callbacks. It also logs a
 * screen-view event with fixed labels whenever it is composed.
 */
package valsalio.amooz.main.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.isTextRTL
import valsalio.amooz.main.presentation.model.ComBackSheetModel

@Composable
fun ComBackSheet(
    modifier: Modifier = Modifier,
    model: ComBackSheetModel,
    readFirstLesson: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The event labels are fixed, so every use of this sheet reports the same screen view.
    TrackScreenViewEvent("feed_notification", "bottom_sheet")
    val nameStr = buildAnnotatedString {
        // The name is chosen by getUserName from myName and userName, and it is only used here to
        // pick the header font.
        val userName = getUserName(arrayOf(model.myName, model.userName))

        // When the name tests as right-to-left, the name span uses the fa subtitle font; otherwise
        // it uses the en font. The title span below always uses the fa font.
        val headerStyle = if (userName.isTextRTL()) {
            MainTheme.typography.faSubtitle1
        } else {
            MainTheme.typography.enSubtitle1
        }
        withStyle(
            style = headerStyle
                .copy(color = MainTheme.colors.systemColorBlue)
                .toSpanStyle()
        ) {
            // The trailing space separates the blue name span from the title span that follows.
            append("${getUserName(arrayOf(model.myName, model.userName))} ")
        }
        withStyle(
            style = MainTheme.typography.faSubtitle1.toSpanStyle()
        ) {
            // stringResource is allowed inside the builder because the builder runs inline during
            // composition.
            append(stringResource(model.title))
        }
    }
    // The caller's modifier is applied to the inner Column, not to this Box, so the background
    // always stays on the outer box.
    Box(modifier = Modifier.background(MainTheme.colors.background),
        contentAlignment = Alignment.TopStart) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            ImageLoader(
                modifier = Modifier.size(88.dp),
                model = model.thumbnail,
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The headline is laid out right to left and aligned to its end, which keeps a
            // mixed-direction name and title in reading order.
            Text(
                text = nameStr,
                textAlign = TextAlign.End,
                style = TextStyle(textDirection = TextDirection.Rtl)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(model.summary),
                textAlign = TextAlign.Start,
                style = MainTheme.typography.faPlaceholder.copy(textDirection = TextDirection.Rtl)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Wrapping the callback in a lambda means the button calls whatever readFirstLesson is
            // at click time.
            RoundedButton(
                text = stringResource(id = R.string.reading_first_lesson),
                onClick = { readFirstLesson() }
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 12.dp)
                    // clickable without a ripple indication
                    .composed {
                        // composed gives this element its own composition scope, so remember can
                        // keep one MutableInteractionSource per use of the modifier.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            onClick = { onDismiss() }
                        )
                    },
                text = stringResource(R.string.dont_do_any_thing),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.systemColorBlue
                ),
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
