/*
 * Lays out a padded, full-width column of selected sentences. Each entry shows its text and then
 * its translation, and either part is hidden when blank. Entries are separated by a divider with
 * 16 dp above and below it. The text uses the English body style and falls back to left-to-right
 * direction. The translation uses the Persian body style and falls back to right-to-left
 * direction.
 */
package valsalio.amooz.feature_aichat.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.component.Divider
import valsalio.amooz.common.navigation.navType.SelectedSentenceModel
import valsalio.amooz.common.theme.MainTheme

@Composable
fun ContentAskFromAI(modifier:Modifier = Modifier ,sentences: List<SelectedSentenceModel>){
    Column(
    modifier = modifier
        .padding(16.dp)
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    sentences.forEachIndexed { index, it ->
        val hasEnglish = it.text.isNotBlank()
        val hasPersian = it.translate.isNotBlank()

        // The separator goes only between entries, so nothing is drawn above the first one. An
        // empty list draws nothing.
        if (index > 0) {
            Spacer(modifier = Modifier.height(16.dp))
            Divider()
            Spacer(modifier = Modifier.height(16.dp))
        }
        if (hasEnglish)
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = it.text,
                style = MainTheme.typography.enBody.copy(textDirection = TextDirection.ContentOrLtr),
                textAlign = TextAlign.Start,
            )
        // The gap is added only when both parts are visible, which avoids a stray space under a
        // lone line.
        if (hasEnglish && hasPersian)
            Spacer(modifier = Modifier.height(16.dp))
        if (hasPersian)
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = it.translate,
                style = MainTheme.typography.faBody.copy(textDirection = TextDirection.ContentOrRtl),
                textAlign = TextAlign.Start,
            )
    }
}
}
