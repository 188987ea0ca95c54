/*
 * Holds nullable text content plus hints and styling ranges; both lists default to empty immutable
 * persistent lists.
 */
package valsalio.amooz.feature_story.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class StoryTextModel(
    val content: String?,
    val hints: ImmutableList<StoryHintsModel> = persistentListOf(),
    val styling: ImmutableList<StoryStylingModel> = persistentListOf()
)
