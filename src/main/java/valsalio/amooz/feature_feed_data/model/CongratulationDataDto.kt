/*
 * Gson-parsed congratulation record: timestamps, the student's own reaction, per-reaction counts
 * with a total, and fields for achievement, challenge standing, league and tier.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay plain strings; the reactions list and each entry in it may be null, so readers
 * must check both.
 */
data class CongratulationDataDto(
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("last_seen") val lastSeen: String?,
    @SerializedName("my_reaction") val myReaction: String?,
    @SerializedName("all_reactions") val allReactions: List<AllReactionDto?>?,
    @SerializedName("student_id") val studentId: Int?,
    @SerializedName("total_reactions") val totalReactions: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("achievement_slug") val achievementSlug: String?,
    @SerializedName("challenge_id") val challengeId: Int?,
    @SerializedName("final_standing") val finalStanding: Int?,
    @SerializedName("league_slug") val leagueSlug: String?,
    @SerializedName("tier_index") val tierIndex: Int?
)
