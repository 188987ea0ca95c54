/*
 * Draws a full-width monthly challenge banner: a gradient box holding an image beside a column
 * with a month pill, a title and a description. Each color comes from the optional ThemingModel.
 * The light or dark field is picked by MainTheme's current mode and parsed with hexToJetpackColor;
 * the gradient falls back to two fixed blues when the field is missing. One resolved color is
 * reused in several places: the gradient end also colors the month text, and the theme text color
 * also fills the pill. Null texts render as empty strings.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_competition.model.ThemingModel

/**
 * Every style argument is copied before use, so the caller's TextStyle objects are never changed;
 * title and description always get right-to-left text direction.
 */
@Composable
fun MonthlyChallengeBanner(
    modifier: Modifier = Modifier,
    monthName: String?,
    title: String?,
    description: String?,
    monthNameStyle: TextStyle,
    titleStyle: TextStyle,
    descriptionStyle: TextStyle,
    imageUrl: String?,
    model: ThemingModel? = null
) {
    // Read once, so every color choice below follows the same theme mode.
    val isLight = MainTheme.colors.isLight

    // Gradient background colors
    val gradientStart = if (isLight) model?.backgroundGradiantPrimaryLight?.let { hexToJetpackColor(it) } ?: Color(0xFF003CFF)
    else model?.backgroundGradiantPrimaryDark?.let { hexToJetpackColor(it) } ?: Color(0xFF003CFF)

    // Example: in light mode with only backgroundGradiantSecondaryLight set, the start keeps
    // 0xFF003CFF and only this end is taken from the model.
    val gradientEnd = if (isLight) model?.backgroundGradiantSecondaryLight?.let { hexToJetpackColor(it) } ?: Color(0xFF7895E4)
    else model?.backgroundGradiantSecondaryDark?.let { hexToJetpackColor(it) } ?: Color(0xFF7895E4)

    // Text colors; when absent the styles keep their own color
    val titleColor = if (isLight) {
        model?.textColorLight?.let { hexToJetpackColor(it) }
    } else {
        model?.textColorDark?.let { hexToJetpackColor(it) }
    }

    // Built from the same fields as titleColor, so the title, the description and the pill
    // background always share one color.
    val descriptionColor = if (isLight) {
        model?.textColorLight?.let { hexToJetpackColor(it) }
    } else {
        model?.textColorDark?.let { hexToJetpackColor(it) }
    }

    // The caller's modifier is applied first, then the test tag for UI tests, then full width and
    // a gradient across both colors at a 110 degree angle.
    Box(
        modifier = modifier
            .testTag("MONTHLY_CHALLENGE_BANNER")
            .fillMaxWidth()
            .wrapContentHeight()
            .gradientBackground(
                listOf(gradientStart, gradientEnd),
                angle = 110f
            )
    ) {
        // At least 138dp tall but grows with longer text; the 120dp image comes first and the
        // column takes the remaining width through weight(1f).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 138.dp)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image on LEFT (appears right in RTL)
            ImageLoader(
                modifier = Modifier.size(120.dp),
                model = imageUrl,
                contentScale = ContentScale.Inside
            )

            // Content Column - Left aligned for RTL
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Month Name - Pill at the top
                Card(
                    modifier = Modifier.wrapContentSize(),
                    shape = MainTheme.shapes.round5,
                    backgroundColor = titleColor ?: MainTheme.colors.whiteFlexible,
                    elevation = 2.dp
                ) {
                    // Small inner padding keeps the pill tight around a single line of text.
                    Box(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Uses gradientEnd as the text color, so the month label matches the
                        // banner's second gradient color on top of the pill background.
                        Text(
                            text = monthName.orEmpty(),
                            modifier = Modifier.wrapContentHeight(),
                            style = monthNameStyle.copy(
                                color = gradientEnd
                            ),
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // With TextAlign.Start and right-to-left direction, the title lines start from the
                // right edge of the full-width column.
                Text(
                    text = title.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = if (titleColor != null) {
                        // The theme color replaces the style's color only when the model supplies
                        // one.
                        titleStyle.copy(color = titleColor, textDirection = TextDirection.Rtl)
                    } else {
                        titleStyle.copy(textDirection = TextDirection.Rtl)
                    }
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Gets an extra 16dp start inset and justified alignment, so wrapped lines fill
                // the width evenly.
                Text(
                    text = description.orEmpty(),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Justify,
                    style = if (descriptionColor != null) {
                        descriptionStyle.copy(color = descriptionColor, textDirection = TextDirection.Rtl)
                    } else {
                        // With no theme color, the description keeps whatever color
                        // descriptionStyle already carries.
                        descriptionStyle.copy(textDirection = TextDirection.Rtl)
                    }
                )
            }

        }
    }
}
