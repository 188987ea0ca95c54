/*
 * Draws the onboarding placement step as a vertical list of tappable level cards, one per entry in
 * the model's level list, each with a title, an optional description and an image. The selected
 * level id lives in local remembered state that is seeded from selectedLevel. Tapping a card
 * writes its id into that state, which moves the blue border to that card, and then passes the
 * level to the caller through onItemSelected.
 */
package valsalio.amooz.feature_onboarding.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_onboarding.model.LevelModel
import valsalio.amooz.feature_onboarding.model.OnboardingModel

@Composable
fun OnboardingPlacement(
    model: OnboardingModel,
    selectedLevel: LevelModel?,
    onItemSelected: (LevelModel) -> Unit
) {
    // Reports a screen view under the placement_intro and onboarding names before the list is laid
    // out.
    TrackScreenViewEvent("placement_intro", "onboarding")
    // remember has no key, so a later change to selectedLevel from the parent does not reset this
    // state. A null level or null id starts it at 0, so at first only a level whose id is 0 would
    // match.
    val selectedItem = remember { mutableIntStateOf(selectedLevel?.id ?: 0) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // A null level list leaves only the top spacer on screen.
        model.level?.forEach {
            // The card is clipped and shadowed before its background is drawn, so the fill stays
            // inside the rounded shape. The optional border comes after the background, so it is
            // drawn on top of the fill.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clip(MainTheme.shapes.round8)
                    .shadow(
                        elevation = 1.dp,
                        shape = MainTheme.shapes.round8
                    )
                    .background(MainTheme.colors.whiteFlexible)
                    // Highlights the currently selected level with a border
                    .iif(selectedItem.intValue == it.id) {
                        border(
                            width = 2.dp,
                            shape = MainTheme.shapes.round8,
                            color = MainTheme.colors.systemColorBlue
                        )
                    }
                    .clickable {
                        // A level with a null id is stored as 0. The local state is set before the
                        // callback, so the border moves even if the parent never passes the level
                        // back.
                        selectedItem.intValue = it.id ?: 0
                        onItemSelected(it)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column whatever width the image does not use. The
                // image takes 56dp plus 16dp of padding on each side, 88dp in all.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // TextDirection.Content sets the direction from the title's own characters,
                    // not from the layout direction.
                    Text(
                        text = it.title.orEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                        style =
                            MainTheme.typography.faBody.copy(
                                color = MainTheme.colors.grey1,
                                textDirection = TextDirection.Content
                            )
                    )
                    // A null or empty description drops both the spacer and the text, so no blank
                    // gap is left under the title.
                    it.description?.takeIf { desc -> desc.isNotEmpty() }?.let { desc ->
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = desc,
                            modifier = Modifier.fillMaxWidth(),
                            style =
                                MainTheme.typography.faTag.copy(
                                    color = MainTheme.colors.grey1,
                                    textDirection = TextDirection.Content
                                )
                        )
                    }
                }
                // ImageLoader gets the level's image with a fixed 56dp size, centred vertically in
                // the row.
                ImageLoader(
                    Modifier
                        .padding(16.dp)
                        .size(56.dp)
                        .align(Alignment.CenterVertically),
                    it.image
                )
            }
        }
    }
}
