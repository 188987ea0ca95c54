/*
 * Holds one congratulation's details as an immutable data class: timing, reaction totals and the
 * viewer's own reaction, a type, and achievement, challenge and league fields side by side.
 */
package valsalio.amooz.feature_feed_domain.model

import valsalio.amooz.common_domain.model.ReactionTypeEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.CongratulationTypeEntity

/**
 * Most properties are nullable with no default, so callers must pass them explicitly; only
 * timeAgo, monthName, the three titles, description and thumbnail default to null, and isMe
 * defaults to true.
 */
data class CongratulationDataEntity(
    val createdAt: String?,
    val timeAgo : String? = null,
    val id: Int?,
    val lastSeen: String?,
    val monthName: String? = null,
    val myReaction: ReactionTypeEntity?,
    val allReactions : List<AllReactionEntity>?,
    val studentId: Int?,
    val totalReactions: Int?,
    val type: CongratulationTypeEntity?,
    val achievementSlug: String?,
    val achievementTitle: String? = null,
    val challengeId: Int?,
    val finalStanding: Int?,
    val leagueSlug: String?,
    val higherLeagueTitle: String? = null,
    val currentLeagueTitle: String? = null,
    val tierIndex: Int?,
    val description: String? = null,
    val thumbnail: String? = null,
    val isMe: Boolean = true
)
