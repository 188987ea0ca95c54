/*
 * Holds the display data for one completed achievement entry: poster details, picture, summary,
 * reaction state and reaction counts, stored in immutable lists.
 */
package valsalio.amooz.feature_feed.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Only reaction and reactionRes lack defaults, so every construction must pass both; as a data
 * class, equality and copy() work property by property.
 */
data class CompletionOfAchievementModel(
    val name: String? = null,
    val username: String? = null,
    val avatar: String? = null,
    val summary: String? = null,
    val createDate: String? = null,
    val achievementPicUrl: String? = null,
    val reaction: Int,
    val reactionRes:Int,
    val placeHolderRes: Int? = null,
    val didReaction: Boolean = false,
    val isMe: Boolean = false,
    val isSelect: Boolean = false,
    val itemSelectedSize: Int = 0,
    val reactionsList: ImmutableList<Pair<String, Int>> = persistentListOf(),
    val totalReactions: Int? = null,
    val allReactions: ImmutableList<Int> = persistentListOf(),
)
