/*
 * Renders the body of an in-app notification bottom sheet. It first records a screen view, then
 * stacks an optional image, a title, a subtitle and optional action and dismiss controls in a
 * centered column over the theme background. Each optional part appears only when its model field
 * is non-null. The main button hands the model's link, which may be null, to onClick, and the
 * dismiss text calls onDismiss.
 */
package valsalio.amooz.main.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import valsalio.amooz.common.R
import valsalio.amooz.common.component.DualFontStyleText
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.model.InAppNotificationModel
import valsalio.amooz.common.theme.MainTheme

@Suppress("LongMethod")
@Composable
internal fun InAppNotificationSheet(
    modifier: Modifier = Modifier,
    data: InAppNotificationModel,
    onClick: (String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Records a screen view under fixed name and class values, whatever the notification content
    // is.
    TrackScreenViewEvent(
        screenName = "in_app_notification",
        screenClass = "bottom_sheet",
    )

    BoxWithConstraints(
        modifier = modifier
            .background(MainTheme.colors.background),
    ) {
        // Width left inside the column's 16dp padding on each side. For example, a maxWidth of
        // 360dp gives 328dp. It is used only to cap the image height.
        val contentWidth = maxWidth - 2 * 16.dp
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))
            // The image row is capped at half the content width, so 328dp allows at most 164dp,
            // and ContentScale.Fit keeps the image's proportions within that. With no imageUrl the
            // row is skipped, but the 24dp and 16dp spacers still leave 40dp above the title.
            data.imageUrl?.let { imageUrl ->
                Row(
                    modifier = Modifier.fillMaxWidth().heightIn(max = contentWidth * 0.5f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    ImageLoader(
                        modifier = Modifier.clip(MainTheme.shapes.round5),
                        model = imageUrl,
                        contentScale = ContentScale.Fit,
                        placeholderRes = R.drawable.ic_placeholder2x,
                    )
                }
            }

            Spacer(Modifier.height(16.dp))

            // ContentOrRtl takes text direction from the text's content and falls back to
            // right-to-left when the content does not decide. DualFontStyleText receives both the
            // fa and en styles.
            DualFontStyleText(
                text = data.title,
                faStyle = MainTheme.typography.faSubtitle1,
                enStyle = MainTheme.typography.enSubtitle1,
                style = LocalTextStyle.current.copy(
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.ContentOrRtl,
                ),
            )

            Spacer(Modifier.height(16.dp))

            DualFontStyleText(
                text = data.subTitle,
                faStyle = MainTheme.typography.faPlaceholder,
                enStyle = MainTheme.typography.enPlaceHolder,
                style = LocalTextStyle.current.copy(
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.ContentOrRtl,
                ),
            )

            // The 24dp spacer sits inside the let, so it disappears together with the button. The
            // click lambda passes data.link as-is, including null.
            data.mainButtonLabel?.let {
                Spacer(Modifier.height(24.dp))
                RoundedButton(
                    text = it,
                    onClick = { onClick(data.link) },
                )
            }

            // Limited to one full-width line, with 16dp vertical padding that adds to its tap
            // area. Its click shows no ripple.
            data.dismissButtonLabel?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .clickableNoRipple(
                            enabled = true,
                            onClick = onDismiss,
                        ),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.systemColorBlue,
                        textDirection = TextDirection.ContentOrRtl,
                    ),
                )
            }
            // This bottom spacer is always present, whichever optional parts are shown.
            Spacer(Modifier.height(8.dp))
        }
    }
}
