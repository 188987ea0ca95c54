/*
 * Shows LexemeExamplePicture in the Compose preview with a hard-coded picture-type example, so its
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
private fun LexemeExamplePictureContent() {
    // The .jpg link takes the ninth positional slot, as the audio link does in the music preview,
    // and the content list holds a single entry pairing an English sentence with a Persian line.
    LexemeExamplePicture(
        word = "doctor",
        example = LexemeExampleModel(
            5419, 9913, LexemeExampleTypeModel.picture, "Stephen", null,
            "Engineer", null, null,
            "https://media.example/b7c4c661_526a_47c2_ac9d_e24e3b58e2e7_58417b6a47.jpg",
            listOf(
                LexemeExampleContentModel(8133, 1882, "He is not a doctor. He is an engineer. \uD83D\uDC77\uFE0F", "او یک دکتر نیست.")
            ),
            start = null,
            end = null,
            sentence = null
        ),
    )
}
