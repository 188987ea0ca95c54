/*
 * Hint table built from header strings, rows of cells and an optional pronunciation; headers and
 * rows default to empty persistent lists.
 */
package valsalio.amooz.feature_story.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.feature_shared.model.PronunciationModel

data class StoryHintTableModel(
    var headers: ImmutableList<String> = persistentListOf(),
    var rows: ImmutableList<ImmutableList<StoryHintRowsModel>> = persistentListOf(),
    var pronunciation: PronunciationModel?,
)
