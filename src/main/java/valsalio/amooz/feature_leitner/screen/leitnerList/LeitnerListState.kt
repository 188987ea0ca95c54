/*
 * Holds the immutable state of the Leitner word list screen: the words, the active sort order, the
 * header text, the removal-dialog flag and the selected word ids.
 */
package valsalio.amooz.feature_leitner.screen.leitnerList

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LeitnerSoringModel

data class LeitnerListState(
    val leitnerWords: ImmutableList<LeitnerModel> = persistentListOf(),
    val currentSortingModel: LeitnerSoringModel = LeitnerSoringModel.by_easiness,
    val headerTitle: String = "",
    val showWordRemovalDialog: Boolean = false,
    val selectedWordsIds: ImmutableList<Int> = persistentListOf()
) {
    fun showSelectionUI() = selectedWordsIds.isNotEmpty()
    /**
     * Compares counts only, not ids: 3 words with 3 selected ids gives true, and so does an empty
     * list with nothing selected.
     */
    fun allWordsSelected() = leitnerWords.size == selectedWordsIds.size
}
