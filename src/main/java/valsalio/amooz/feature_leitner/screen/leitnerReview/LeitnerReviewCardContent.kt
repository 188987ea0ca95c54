/*
 * Renders one review card inside an animated-visibility scope, turning the shared callbacks into
 * per-card actions bound to a single review model. Each action object is remembered and rebuilt
 * only when its callback or the review model changes, so recompositions with the same inputs hand
 * the card the same instances.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.model.leitner.PronunciationAccentModel
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.feature_leitner.component.LeitnerReviewCard
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel

internal class LeitnerReviewCardContent(
    private val itemWidth: Float,
    private val reviewModel: LeitnerReviewModel,
    private val onPlayWordPronunciation: (LeitnerReviewModel, PronunciationAccentModel) -> Unit,
    private val onShowWordExample: (LexemeModalNavType) -> Unit,
    private val onShowWordMeaning: (LexemeModalNavType) -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The width arrives as a plain float and becomes density-independent pixels, so 280f gives
        // 280.dp.
        val modifier = Modifier.width(itemWidth.dp)
        LeitnerReviewCard(
            modifier,
            reviewModel.word,
            remember(onPlayWordPronunciation, reviewModel) {
                // Both pronunciation actions use the same remember keys; the UK and US actions
                // differ only in their type.
                PlayUkPronunciation(onPlayWordPronunciation, reviewModel)
            },
            remember(onPlayWordPronunciation, reviewModel) {
                PlayUsPronunciation(onPlayWordPronunciation, reviewModel)
            },
            remember(onShowWordExample, reviewModel) {
                ShowWordExample(onShowWordExample, reviewModel)
            },
            remember(onShowWordMeaning, reviewModel) {
                ShowWordMeaning(onShowWordMeaning, reviewModel)
            }
        )
    }

}
