/*
 * Carries one feed congratulation entry as an immutable value: ids, timestamps, reaction totals
 * and lists, a CongratulationTypeModel kind, and achievement, challenge and league fields.
 */
package valsalio.amooz.feature_feed.model

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.model.ReactionTypeModel

/**
 * Only isMe is non-null and defaults to true; the two league titles, description and thumbnail
 * default to null, so callers may omit them.
 */
data class CongratulationDataModel(
    val createdAt: String?,
    val timeAgo: String?,
    val id: Int?,
    val lastSeen: String?,
    val monthName: String?,
    val myReaction: ReactionTypeModel?,
    val allReactions: ImmutableList<AllReactionModel?>?,
    val studentId: Int?,
    val totalReactions: Int?,
    val type: CongratulationTypeModel?,
    val achievementSlug: String?,
    val achievementTitle: String?,
    val challengeId: Int?,
    val finalStanding: Int?,
    val leagueSlug: String?,
    val higherLeagueTitle: String? = null,
    val currentLeagueTitle: String? = null,
    val tierIndex: Int?,
    val description : String? = null,
    val thumbnail: String? = null,
    val isMe: Boolean = true
)
