/*
 * Holds an immutable snapshot of the Leitner screen: the word list, counts per strength level,
 * sort order, review status, removal dialog flag, selected word ids and loading state, plus
 * helpers derived from the selection.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel

data class LeitnerState(
    val leitnerWords: ImmutableList<LeitnerModel> = persistentListOf(),
    val weakLeitnerWordsCount: Int = 0,
    val mediumLeitnerWordsCount: Int = 0,
    val strongLeitnerWordsCount: Int = 0,
    val graduatedLeitnerWordsCount: Int = 0,
    val currentSortingModel: LeitnerSoringModel = LeitnerSoringModel.by_easiness,
    val reviewState: LeitnerReviewState = LeitnerReviewState.Empty,
    val showWordRemovalDialog: Boolean = false,
    val selectedWordsIds: ImmutableList<Int> = persistentListOf(),
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
) {
    /**
     * Selection mode is on exactly while at least one word id is selected.
     */
    fun showSelectionUI(): Boolean {
        return selectedWordsIds.isNotEmpty()
    }

    fun allWordsSelected(): Boolean {
        // Compares sizes only, so two empty lists also count as all selected.
        return leitnerWords.size == selectedWordsIds.size
    }

    sealed class LeitnerReviewState {
        data class Reviewed(val wordsCount: Int = 0, val xp: Int = 0) : LeitnerReviewState()

        data object NeedReview : LeitnerReviewState()

        data object Empty : LeitnerReviewState()
    }
}
