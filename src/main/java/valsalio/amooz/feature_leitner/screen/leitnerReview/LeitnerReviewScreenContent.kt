/*
 * Shows Leitner review words as a horizontally snapping row of cards, with answer buttons pinned
 * to the bottom. The class holds the screen state and callbacks, and calling it inside a
 * BoxWithConstraintsScope uses maxWidth to size each card so one sits centered. The list scroll
 * state feeds getMostMiddleItemIndex, and that index picks the current word from
 * state.leitnerWords. When the current word changes, its pronunciation auto-plays, and every
 * bottom button passes that word, which may be null, to the remember and delay callbacks.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.model.leitner.PronunciationAccentModel
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.component.SplitButton
import valsalio.amooz.feature_leitner.component.getMostMiddleItemIndex
import valsalio.amooz.feature_leitner.component.lazyListSnapLayoutInfoProvider
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel

/**
 * Holds no state of its own: the parent owns all data, and each user action goes back through a
 * callback. The LeitnerReviewModel arguments are nullable because they receive the current word,
 * which can be null.
 */
internal class LeitnerReviewScreenContent(
    private val state: LeitnerReviewState,
    private val onAutoPlayWordPronunciation: (LeitnerReviewModel) -> Unit,
    private val onPlayWordPronunciation: (LeitnerReviewModel, PronunciationAccentModel) -> Unit,
    private val onShowWordExample: (LexemeModalNavType) -> Unit,
    private val onShowWordMeaning: (LexemeModalNavType) -> Unit,
    private val onShowRememberDelayOptions: (LeitnerReviewModel?) -> Unit,
    private val onDismissRememberDelayOptions: () -> Unit,
    private val onSetRememberDelay: (LeitnerReviewModel?, String) -> Unit,
    private val onRememberWord: (LeitnerReviewModel?, Boolean) -> Unit,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // With no words nothing is drawn, not even the buttons. Returning before the remember
        // calls means no scroll position is kept while the list is empty.
        if (state.leitnerWords.isEmpty()) return

        val scrollState: LazyListState = rememberLazyListState()
        // Keyed on scrollState, so the snap provider is rebuilt only when the list state object
        // itself changes.
        val snapLayoutInfoProvider = remember(scrollState) {
            lazyListSnapLayoutInfoProvider(
                scrollState,
            )
        }
        val flingBehavior = rememberSnapFlingBehavior(
            snapLayoutInfoProvider = snapLayoutInfoProvider,
        )
        // Leaves 32dp on each side of a card; for example, a 360dp box gives 296dp cards.
        val itemWidth = maxWidth.minus(64.dp)
        // With no key, remember keeps the object from the first composition for as long as this
        // call stays in composition. The delegate reads its current value on each access.
        val middleVisibleItemIndex by remember {
            scrollState.getMostMiddleItemIndex()
        }
        // The policy compares with equals, so a new model instance equal to the old one does not
        // count as a change and does not restart the auto-play effect below.
        val currentReviewWord by derivedStateOf(
            policy = object : SnapshotMutationPolicy<LeitnerReviewModel?> {
                override fun equivalent(a: LeitnerReviewModel?, b: LeitnerReviewModel?): Boolean = a == b
            }
        ) {
            state.leitnerWords.getOrNull(index = middleVisibleItemIndex) // getOrNull guards against an out-of-range index
        }
        // Restarts only when the current word changes by equality. A null word, such as an index
        // past the end of the list, plays nothing.
        LaunchedEffect(currentReviewWord) {
            currentReviewWord?.let { onAutoPlayWordPronunciation(it) }
        }

        LazyRow(
            modifier = Modifier
                .padding(bottom = 72.dp),
            state = scrollState,
            contentPadding = PaddingValues(horizontal = maxWidth.div(2).minus(itemWidth.div(2))),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            flingBehavior = flingBehavior,
        ) {
            // Keys must be unique within a lazy list, so two words sharing a lexemeId fail at
            // layout. Content gets the position from indexOf, which returns the first equal
            // element, or -1 if none is found.
            items(
                items = state.leitnerWords,
                key = { task -> task.word.lexemeId }
            ) { task ->
                with(
                    LeitnerReviewItemContent(
                        items = state.leitnerWords,
                        itemWidth = itemWidth.value,
                        onPlayWordPronunciation = onPlayWordPronunciation,
                        onShowWordExample = onShowWordExample,
                        onShowWordMeaning = onShowWordMeaning,
                    )
                ) { Content(state.leitnerWords.indexOf(task)) }
            }
        }

        // When the current word's modalOpened flag is set, two half-width buttons replace the
        // single remember button.
        if (currentReviewWord?.modalOpened == true) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Reports the current word as not remembered by passing false.
                RoundedButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.leitner_meaning_not_remember),
                    backgroundColor = MainTheme.colors.accent2Main,
                    onClick = {
                        onRememberWord(currentReviewWord, false)
                    },
                )
                Spacer(Modifier.width(16.dp))
                // A plain click remembers the word. The dropdown lists the titles of the delay
                // options, and the chosen title string goes to onSetRememberDelay along with the
                // current word.
                SplitButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.leitner_meaning_remember),
                    containerColor = MainTheme.colors.secondary,
                    splitItems = state.rememberDelayOptions.map { it.title },
                    onSplitItemsClicked = {
                        onShowRememberDelayOptions(currentReviewWord)
                    },
                    onSplitItemsDismissed = {
                        onDismissRememberDelayOptions()
                    },
                    onSplitItemSelected = { selectedDelayItem ->
                        onSetRememberDelay(currentReviewWord, selectedDelayItem)
                    },
                    onClicked = {
                        onRememberWord(currentReviewWord, true)
                    }
                )
            }
        } else {
            // Offers the same remember and delay actions as the split button above, but at full
            // width with a different label and no not-remember choice.
            SplitButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.leitner_meaning_total_remember),
                containerColor = MainTheme.colors.secondary,
                splitItems = state.rememberDelayOptions.map { it.title },
                onSplitItemsClicked = {
                    onShowRememberDelayOptions(currentReviewWord)
                },
                onSplitItemsDismissed = {
                    onDismissRememberDelayOptions()
                },
                onSplitItemSelected = { selectedDelayItem ->
                    onSetRememberDelay(currentReviewWord, selectedDelayItem)
                },
                onClicked = {
                    onRememberWord(currentReviewWord, true)
                }
            )
        }
    }

}
