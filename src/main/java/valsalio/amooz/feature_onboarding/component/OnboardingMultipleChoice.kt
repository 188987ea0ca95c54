/*
 * Shows one onboarding multiple-choice step. If a tracking name is given, it first logs a screen
 * view under that name. It then hands the choices and the caller's current selection to
 * MultiCorrectOption, with a slot that draws each choice, and passes every tap back unchanged
 * through onMultiItemSelected. The selection is owned by the caller, so a tap only shows up once
 * the caller supplies an updated selectedChoices list.
 */
package valsalio.amooz.feature_onboarding.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SingleSelectText
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_onboarding.model.ChoiceModel
import valsalio.amooz.feature_shared.component.sentence.ui.MultiCorrectOption

/**
 * A null choices list is shown as an empty list, while selectedChoices is passed on as-is, even
 * when null. The columns value chooses the layout of each item and is also passed to
 * MultiCorrectOption.
 */
@Composable
internal fun OnboardingMultipleChoice(
    choices: ImmutableList<ChoiceModel>?,
    selectedChoices: ImmutableList<ChoiceModel>?,
    columns: Int = 1,
    isEnabled: Boolean,
    onMultiItemSelected: (ChoiceModel) -> Unit,
    trackingName: String?,
) {
    // The screen view is logged only when trackingName is non-null, and the same string is used as
    // both the screen name and the key.
    trackingName?.let {
        TrackScreenViewEvent(
            screenName = trackingName,
            screenClass = "onboarding",
            key = trackingName
        )
    }
    Spacer(Modifier.height(8.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The correct-options list is always empty here, because onboarding answers are
        // preferences rather than right or wrong answers.
        MultiCorrectOption(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            options = choices ?: persistentListOf(),
            isEnabled = isEnabled,
            selectedOptions = selectedChoices,
            correctOptions = persistentListOf(),
            onItemSelected = onMultiItemSelected,
            columns = columns
        ) { choiceModel ->
            if (columns == 1) {
                // Only columns == 1 uses this wide layout. The label takes weight 1f, so it fills
                // whatever width is left after the 16dp gap and the 32dp icon, which keeps the
                // icon at the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {
                    SingleSelectText(
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start,
                        text = choiceModel.label.orEmpty()
                    )
                    Spacer(Modifier.width(16.dp))
                    ImageLoader(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(MainTheme.shapes.round5),
                        model = choiceModel.icon,
                        contentScale = ContentScale.Crop
                    )
                }
            } else {
                // Any other columns value, including 0 or a negative number, uses this stacked
                // layout: a 64dp icon above the label.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ImageLoader(
                        modifier = Modifier
                            .size(64.dp)
                            .clip(MainTheme.shapes.round5),
                        model = choiceModel.icon,
                        contentScale = ContentScale.Crop
                    )
                    // No textAlign is given here, so this label uses SingleSelectText's default
                    // alignment, unlike the start-aligned label in the row layout.
                    SingleSelectText(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(8.dp),
                        text = choiceModel.label.orEmpty()
                    )
                }
            }
        }
    }
}
