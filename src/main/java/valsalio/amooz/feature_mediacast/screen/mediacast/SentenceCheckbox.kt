/*
 * Checkbox that only shows sentence.selected in theme colors; because onCheckedChange is null, the
 * Material Checkbox takes no taps itself, so toggling must come from an enclosing clickable.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel

@Composable
fun SentenceCheckbox(sentence: SimpleSentenceModel) {
    Checkbox(
        checked = sentence.selected,
        onCheckedChange = null,
        colors = CheckboxDefaults.colors(
            checkedColor = MainTheme.colors.systemColorBlue,
            uncheckedColor = MainTheme.colors.border
        )
    )
}
