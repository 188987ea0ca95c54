/*
 * Shows LexemeExampleQuote in the Compose preview with a hard-coded quote-type example, so its
 * layout can be checked without loaded data.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import valsalio.amooz.feature_leitner.model.LexemeExampleContentModel
import valsalio.amooz.feature_leitner.model.LexemeExampleModel
import valsalio.amooz.feature_leitner.model.LexemeExampleTypeModel

@Preview
@Composable
private fun LexemeExampleQuoteContent() {
    // Unlike the music and picture previews, the image link here fills the eighth positional slot
    // and the ninth is null, so swapping them would move the link to a different field.
    LexemeExampleQuote(
        word = "doctor",
        example = LexemeExampleModel(
            5419, 9913, LexemeExampleTypeModel.quote, "John", null,
            "Doctor",
            null, "https://media.example/b7c4c661_526a_47c2_ac9d_e24e3b58e2e7_58417b6a47.jpg",
            null,
            listOf(
                LexemeExampleContentModel(8133, 1882, "He is a doctor.", "او یک دکتر است.")
            ),
            start = null,
            end = null,
            sentence = null
        ),
    )
}
