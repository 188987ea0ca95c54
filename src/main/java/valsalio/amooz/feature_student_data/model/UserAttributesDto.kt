/*
 * Holds a student's counters, streaks and XP totals as one read-only value, in which only the
 * league slug may be null.
 */
package valsalio.amooz.feature_student_data.model

/**
 * As a data class, two instances are equal only when all eighteen properties match.
 */
data class UserAttributesDto(
    val current_league_slug: String?,
    val current_streak: Int,
    val diamond_champion_count: Int,
    val finished_courses: Int,
    val follow_count: Int,
    val followed_by_count: Int,
    val gem: Int,
    val league_champion_count: Int,
    val longest_streak: Int,
    val monthly_xp: Int,
    val profile_pic_count: Int,
    val share_count: Int,
    val successful_question_bundle_count: Int,
    val sync_version: Int,
    val top3_finishes_count: Int,
    val total_xp: Int,
    val weekly_xp: Int,
    val yearly_xp: Int
)
