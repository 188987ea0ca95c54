/*
 * Shows LexemeExampleMusic in the Compose preview with a hard-coded music-type example for one
 * word, so its layout can be checked without loaded data.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import valsalio.amooz.feature_leitner.model.LexemeExampleContentModel
import valsalio.amooz.feature_leitner.model.LexemeExampleModel
import valsalio.amooz.feature_leitner.model.LexemeExampleTypeModel

@Preview
@Composable
private fun LexemeExampleMusicContent() {
    // Arguments up to the content list are positional and must follow the constructor's order; the
    // .mp3 link is the ninth argument, with the two slots before it null, and start, end and
    // sentence are passed as null by name.
    LexemeExampleMusic(
        word = "doctor",
        example = LexemeExampleModel(
            5419,
            9913,
            LexemeExampleTypeModel.music,
            "Emily",
            null,
            "Doctor",
            null,
            null,
            "https://media.example/p_I_understood_man_en_US_Steffan_Neural_Edge_TTS_7eba78f0bd.mp3",
            listOf(
                LexemeExampleContentModel(8133, 1882, "She is a doctor. \uD83D\uDC69\u200D\u2695\uFE0F", "او یک دکتر است."),
            ),
            start = null,
            end = null,
            sentence = null
        )
    )
}
