/*
 * Renders the example tab of a lexeme bottom sheet. It records a screen view, then shows either a
 * fallback state or a lazy, padded list of example cards. The fallback is used when the word is
 * null or blank or the list is empty: nothing while loading, a retry error after a failed fetch,
 * otherwise an empty-state animation. With data, each example is drawn by the composable matching
 * its type.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.feature_leitner.model.LexemeExampleModel
import valsalio.amooz.feature_leitner.model.LexemeExampleTypeModel

@Composable
internal fun LexemeSheetTabExample(
    word: String?,
    examples: List<LexemeExampleModel>,
    isLoading: Boolean,
    isSuccess: Boolean,
    onRetryGetData: () -> Unit,
) {
    TrackScreenViewEvent("word_tab_example", "bottom_sheet")
    // A non-empty list still falls back when the word is blank, since every card needs the word.
    if (word.isNullOrBlank() || examples.isEmpty()) {
        when {
            // Loading is checked first, so nothing is drawn while isLoading is true, even if
            // isSuccess is false.
            isLoading -> Unit
            !isSuccess -> LexemeSheetTabNetworkError(
                onClick = { onRetryGetData() }
            )
            else -> LexemeSheetTabEmpty(
                title = stringResource(R.string.lexeme_modal_example_empty),
                icon = R.raw.lottie_file_no_example,
            )
        }
        // Returning here lets the list below use word as a non-null String.
        return
    }
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(bottom = 16.dp)
                .testTag("lexeme_modal_tab_example"),
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // No key is given, so items are tracked by position. Each item is read as examples[index]
        // instead of through the lambda's item parameter.
        itemsIndexed(
            items = examples,
        ) { index, _ ->
            when (examples[index].type) {
                LexemeExampleTypeModel.music -> LexemeExampleMusic(word = word, example = examples[index])
                LexemeExampleTypeModel.picture -> LexemeExamplePicture(word = word, example = examples[index])
                LexemeExampleTypeModel.quote -> LexemeExampleQuote(word = word, example = examples[index])
                LexemeExampleTypeModel.video -> LexemeExampleVideo(word = word, example = examples[index])
            }
        }
    }
}
