/*
 * Renders a tappable category tile whose gradient colors come from the tag's theming hex strings,
 * chosen by whether the current theme is light. A missing color falls back to a fixed
 * purple-to-navy gradient. An optional thumbnail is drawn tilted in the lower-right part of the
 * tile, and the title sits at the top-left. A tap passes the category id and title to the caller.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.gradientBackground
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_explore.model.TagModel

@Composable
fun CategoriesCard(
    modifier: Modifier = Modifier,
    category: TagModel?,
    onClicked: (Int, String) -> Unit
) {
    val colors = MainTheme.colors
    // A null anywhere in the chain, such as a missing theming block or hex value, leaves this
    // null, so the fallback color in the gradient below is used.
    val backgroundGradiantPrimary =
        if (colors.isLight) {
            category?.theming?.backgroundGradiantPrimaryLight?.hexToJetpackColor()
        } else {
            category?.theming?.backgroundGradiantPrimaryDark?.hexToJetpackColor()
        }
    val backgroundGradiantSecondary =
        if (colors.isLight) {
            category?.theming?.backgroundGradiantSecondaryLight?.hexToJetpackColor()
        } else {
            category?.theming?.backgroundGradiantSecondaryDark?.hexToJetpackColor()
        }
    // Resolved but not applied to the title text
    val textColorPrimary =
        if (colors.isLight) {
            category?.theming?.textColorLight?.hexToJetpackColor()
        } else {
            category?.theming?.textColorDark?.hexToJetpackColor()
        }

    // Width to height is 1.78, so a tile 178 dp wide is 100 dp tall.
    Card(
        modifier = modifier
            .aspectRatio(1.78f)
            // Click without ripple indication
            .composed {
                // The remembered interaction source relies on the composition that composed
                // provides inside the modifier chain.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // A null category or id makes the tap do nothing, and a null title is passed
                    // on as an empty string.
                    category ?: return@clickable
                    onClicked(category.id ?: return@clickable, category.title.orEmpty())
                }
            },
        shape = MainTheme.shapes.round5,
        backgroundColor = colors.whiteFlexible
    ) {
        // Each gradient stop falls back on its own, so a tag that has only a primary color still
        // gets the fixed navy secondary.
        Box(
            modifier =
                Modifier.gradientBackground(
                    listOf(
                        backgroundGradiantPrimary ?: Color(0xFF800080),
                        backgroundGradiantSecondary ?: Color(0xFF191970)
                    ),
                    angle = 135f
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Anchored bottom-right, shifted 16 dp further right and tilted 30 degrees
            // counterclockwise, the image is sized to half the tile's width and 70 percent of its
            // height.
            category?.thumbnail?.let { img ->
                ImageLoader(
                    modifier =
                        Modifier
                            .offset(x = 16.dp)
                            .rotate(degrees = -30f)
                            .align(Alignment.BottomEnd)
                            .clip(MainTheme.shapes.round5)
                            .fillMaxWidth(0.5f)
                            .fillMaxHeight(0.7f),
                    model = img
                )
            }
            // With a thumbnail, the title is limited to the left half so it stays clear of the
            // image. It is declared after the image, so it draws on top wherever the two overlap.
            Text(
                modifier =
                    Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth(if (category?.thumbnail != null) 0.5f else 1f)
                        .padding(start = 16.dp, top = 16.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                text = category?.title.orEmpty(),
                maxLines = 2,
                style = MainTheme.typography.faSubtitle2Opposite
            )
        }
    }
}
