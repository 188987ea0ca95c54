/*
 * Draws one explore section for AI assistants: an optional right-aligned title, then a rounded
 * image whose tap hands the section's assistant list to the caller. The compact flag only changes
 * the space above a title.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_explore.model.ExploreListsModel

@Composable
fun ExploreAiAssistantType(
    data: ExploreListsModel,
    compact: Boolean,
    onClick: (List<AiAssistantModel>) -> Unit
) {
    // A title is drawn only for a non-null name, with 24dp above it normally or 8dp when compact.
    if (data.name != null) {
        Spacer(Modifier.height(if (compact.not()) 24.dp else 8.dp))
        Text(
            text = data.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.End,
            style = MainTheme.typography.faSubtitle1
        )
    } else {
        // Without a name the gap is always 8dp, whatever compact is.
        Spacer(Modifier.height(8.dp))
    }
    // Padding comes before aspectRatio, so the 1.78 ratio applies to the padded width: on a
    // 360dp-wide screen the width is 328dp and the height about 184dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clip(MainTheme.shapes.round10)
            .aspectRatio(1.78f),
        contentAlignment = Alignment.TopStart
    ) {
        // The image fills the box, and the click area covers the whole image.
        ImageLoader(
            modifier = Modifier
                .fillMaxSize()
                .clickableNoRipple {
                    // A tap does nothing when aiAssistant is null; otherwise the whole list goes
                    // to onClick.
                    data.aiAssistant?.let { onClick(it) }
                }
                .clip(MainTheme.shapes.round10),
            model = data.image
        )
    }
}
