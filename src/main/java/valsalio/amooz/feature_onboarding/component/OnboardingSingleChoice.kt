/*
 * Renders one onboarding question as a single-choice list of options, each drawn with its label
 * and icon. The caller owns the selection state: it passes the current selectedChoice in and
 * receives each pick through onItemSelected, so this composable keeps no state of its own.
 * rowCount sets both the list's column count and the cell layout. A value of 1 gives a horizontal
 * row with the text followed by a small icon, and any other value gives a vertical card with a
 * larger icon above the text. No answer checking is shown, because correctItem is null and
 * showResult is false.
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
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.SingleSelectList
import valsalio.amooz.common.component.SingleSelectText
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_onboarding.model.ChoiceModel

/**
 * Every parameter except onItemSelected has a default, so a minimal call shows an empty
 * single-column list with nothing selected and no tracking. rowCount is passed through unchecked,
 * so zero or negative values reach the list as they are.
 */
@Composable
fun OnboardingSingleChoice(
    choices: ImmutableList<ChoiceModel>? = null,
    selectedChoice: ChoiceModel? = null,
    rowCount: Int = 1,
    shuffle: Boolean = false,
    onItemSelected: (ChoiceModel) -> Unit,
    screenName: String? = null,
) {

    // Screen view tracking runs only when screenName is non-null. The same string serves as both
    // the name and the key, and the screen class is always "onboarding".
    if (screenName != null) TrackScreenViewEvent(
        screenName = screenName,
        screenClass = "onboarding",
        key = screenName,
    )

    // This spacer is emitted as a sibling before the column, not inside it, so where it ends up
    // depends on the caller's parent layout.
    Spacer(Modifier.height(8.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The shuffle flag is only passed on to the list here; screen tracking depends on
        // screenName alone. A null choices list renders an empty list. verticalSpace is 16dp only
        // when rowCount is exactly 2, so 3 or more columns get the stacked layout with no spacing.
        SingleSelectList<ChoiceModel>(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            list = choices ?: persistentListOf(),
            shuffle = shuffle,
            selectedItem = selectedChoice,
            correctItem = null,
            showResult = false,
            onItemSelected = onItemSelected,
            columns = rowCount,
            spaceBetween = if (rowCount == 2) 16.dp else 0.dp,
            content = {
                if (rowCount == 1) {
                    // Single-column cell: End arrangement together with the weighted label below
                    // keeps the 32dp icon pinned to the row's trailing edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weight of 1f gives the label all the width left after the 16dp gap
                        // and the icon. A null label shows as empty text.
                        SingleSelectText(
                            text = it.label ?: "",
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.Start,
                        )
                        Spacer(Modifier.width(16.dp))
                        // The icon is cropped to fill its square and then clipped to the theme's
                        // round5 shape; the 64dp card icon below is treated the same way.
                        ImageLoader(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(MainTheme.shapes.round5),
                            model = it.icon,
                            contentScale = ContentScale.Crop
                        )
                    }
                } else
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Multi-column cell: the top 8dp spacer separates the icon from the cell's
                        // upper edge.
                        Spacer(Modifier.height(8.dp))
                        ImageLoader(
                            modifier = Modifier
                                .size(64.dp)
                                .clip(MainTheme.shapes.round5),
                            model = it.icon,
                            contentScale = ContentScale.Crop
                        )
                        // No textAlign is given here, unlike the single-column row, which sets
                        // Start. The label fills the cell's remaining height inside 8dp padding.
                        SingleSelectText(
                            text = it.label ?: "",
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(8.dp),
                        )
                    }
            },
        )
    }
}
