/*
 * Renders the item's text as a white rounded chip that passes clicks to onItemClick while enabled.
 * A floating chip is outlined in borderColor, while a resting chip gets a 1.dp shadow instead.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

@Composable
internal fun SelectableItemVisibilityContent(
    item: CompletableSentenceModel.SelectableText,
    isFloating: Boolean,
    borderColor: Color,
    textStyle: TextStyle,
    isEnabled: Boolean,
    onItemClick: (CompletableSentenceModel.SelectableText) -> Unit
) {
    Text(
        item.text,
        modifier = Modifier
            .testTag("COMPLETABLE_SENTENCE_SELECTABLE_ITEM")
            .shadow(
                elevation = if (isFloating.not()) 1.dp else 0.dp,
                shape = MainTheme.shapes.round8
            )
            .clip(MainTheme.shapes.round8)
            .clickable(onClick = { if (isEnabled) onItemClick(item) })
            .background(Color.White)
            .border(
                width = if (isFloating) 1.dp else 0.dp,
                color = if (isFloating) borderColor else Color.Transparent,
                shape = MainTheme.shapes.round8
            )
            .padding(8.dp),
        style = textStyle
    )
}
