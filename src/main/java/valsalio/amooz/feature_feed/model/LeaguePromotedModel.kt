/*
 * Carries the display state of one league entry as an immutable value. Only reaction and
 * reactionRes have no defaults, so every caller must pass them. All other fields default to null,
 * false, zero or an empty list.
 */
package valsalio.amooz.feature_feed.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class LeaguePromotedModel(
    val name: String? = null,
    val username: String? = null,
    val avatar: String? = null,
    val summary: String? = null,
    val createDate: String? = null,
    val leaguePicUrl: String? = null,
    val leagueRank: Int? = null,
    val reaction: Int,
    val reactionRes: Int,
    val isSelect: Boolean = false,
    val itemSelectedSize: Int = 0,
    val placeHolderRes: Int? = null,
    val didReaction: Boolean = false,
    val isMe: Boolean = false,
    val reactionsList: ImmutableList<Pair<String,Int?>> = persistentListOf(),
    val totalReactions: Int? = null,
    val allReactions: List<Int> = listOf()
)
