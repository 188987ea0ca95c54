/*
 * Renders one lazy-list row per review item and animates its removal. Each row keeps a local
 * visibility flag keyed by the word's lexeme id. When the item's removed flag turns true, an
 * effect clears the visibility flag, and the wrapper fades and slides the card out while the list
 * animates placement. The card itself is drawn by the card-content helper with the same callbacks.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import valsalio.amooz.common.model.leitner.PronunciationAccentModel
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel

class LeitnerReviewItemContent(
    private val items: List<LeitnerReviewModel>,
    private val itemWidth: Float,
    private val onPlayWordPronunciation: (LeitnerReviewModel, PronunciationAccentModel) -> Unit,
    private val onShowWordExample: (LexemeModalNavType) -> Unit,
    private val onShowWordMeaning: (LexemeModalNavType) -> Unit
) {
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        // Keying on the lexeme id gives a row showing a different word a fresh flag; an item that
        // is already removed starts hidden.
        val isVerbAlive = remember(item.word.lexemeId) { mutableStateOf(item.removed.not()) }
        // Hook external removal → start exit animation
        LaunchedEffect(item.removed) {
            // The effect reruns on each change of removed, but only true hides the row; going back
            // to false never shows it again.
            if (item.removed) {
                isVerbAlive.value = false
            }
        }
        val modifier = Modifier
            .animateItem(placementSpec = tween())

        AnimatedVisibility(
            visible = isVerbAlive.value,
            modifier = modifier,
            enter = fadeIn(tween()),
            exit = fadeOut(tween()) + slideOutVertically(tween())
        ) {
            with(
                LeitnerReviewCardContent(
                    itemWidth = itemWidth,
                    reviewModel = item,
                    onPlayWordPronunciation = onPlayWordPronunciation,
                    onShowWordExample = onShowWordExample,
                    onShowWordMeaning = onShowWordMeaning,
                )
            ) {
                Content()
            }
        }
    }

}
