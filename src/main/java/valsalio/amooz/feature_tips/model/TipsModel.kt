/*
 * Groups an optional title with an ordered list of TipModel blocks, defaulting to an empty string
 * and an empty list.
 */
package valsalio.amooz.feature_tips.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class TipsModel(
    val title: String? = "",
    val content: ImmutableList<TipModel> = persistentListOf(),
)
