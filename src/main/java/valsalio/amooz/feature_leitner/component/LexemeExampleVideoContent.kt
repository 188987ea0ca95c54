/*
 * Shows LexemeExampleVideo in the Compose preview with a hard-coded video-type example, so its
 * layout can be checked without loaded data.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import valsalio.amooz.feature_leitner.model.LexemeExampleContentModel
import valsalio.amooz.feature_leitner.model.LexemeExampleModel
import valsalio.amooz.feature_leitner.model.LexemeExampleTypeModel
import valsalio.amooz.feature_shared_domain.PlayItem

@Preview
@Composable
private fun LexemeExampleVideoContent() {
    // Both media slots are filled here: the .jpg link is eighth and the .mp4 link ninth. This is
    // the only preview that also passes playItem, by name after the null start, end and sentence.
    LexemeExampleVideo(
        word = "doctor",
        example = LexemeExampleModel(
            5419,
            9913,
            LexemeExampleTypeModel.video,
            "Ted",
            null,
            "Astronaut",
            null,
            "https://media.example/b7c4c661_526a_47c2_ac9d_e24e3b58e2e7_58417b6a47.jpg",
            "https://media.example/busuu_a1_ch2_l1_n1_and_you_a3ce519e55.mp4",
            listOf(
                LexemeExampleContentModel(8133, 1882, "He is not a doctor. He is an astronaut. \uD83D\uDC68\u200D\uD83D\uDE80", "او یک فضانورد است."),
            ),
            start = null,
            end = null,
            sentence = null,
            playItem = PlayItem(""),
        )
    )
}
