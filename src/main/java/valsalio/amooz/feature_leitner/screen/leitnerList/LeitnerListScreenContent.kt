/*
 * Bundles the list screen's SavedStateHandle, state and every event callback so they can be passed
 * around as one object. Calling it as a composable forwards them all, unchanged, to
 * LeitnerListScreen.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel

internal class LeitnerListScreenContent(
    private  val savedStateHandle: SavedStateHandle,
    private val state: LeitnerListState,
    private val onNavigateBack: () -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val onSelectWord: (Boolean, Int) -> Unit,
    private val onSortLeitnerList: (LeitnerSoringModel) -> Unit,
    private val onRefresh: () -> Unit,
    private val onStartReview: () -> Unit,
    private val onStartLearning: () -> Unit,
    private val onPlayWordPronunciation: (LeitnerModel) -> Unit,
    private val onClearSelection: () -> Unit,
    private val onShowLexemeModal: (LexemeModalNavType) -> Unit,
    private val onAddWord: (String) -> Unit,
    private val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(){
        // Arguments are positional, so they must follow LeitnerListScreen's parameter order.
        // Swapping two callbacks of the same type, such as onRefresh and onRetry or onStartReview
        // and onStartLearning, still compiles but wires the wrong action.
        LeitnerListScreen(
            savedStateHandle,
            state,
            onNavigateBack,
            onQueryChange,
            onSelectWord,
            onSortLeitnerList,
            onRefresh,
            onStartReview,
            onStartLearning,
            onPlayWordPronunciation,
            onClearSelection,
            onShowLexemeModal,
            onAddWord,
            onRetry,
        )
    }

}
