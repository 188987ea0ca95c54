/*
 * Copies a user's counters, XP totals, streaks and league slug from the domain entity into the UI
 * model.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.feature_student.model.UserAttributesModel
import valsalio.amooz.feature_student_domain.model.UserAttributesEntity

/**
 * The copy is one to one, including sync_version, and no value is derived.
 */
fun UserAttributesEntity.toUserAttributesModel() = UserAttributesModel(
    current_league_slug = current_league_slug,
    current_streak = current_streak,
    diamond_champion_count = diamond_champion_count,
    finished_courses = finished_courses,
    follow_count = follow_count,
    followed_by_count = followed_by_count,
    gem = gem,
    league_champion_count = league_champion_count,
    longest_streak = longest_streak,
    monthly_xp = monthly_xp,
    profile_pic_count = profile_pic_count,
    share_count = share_count,
    successful_question_bundle_count = successful_question_bundle_count,
    sync_version = sync_version,
    top3_finishes_count = top3_finishes_count,
    total_xp = total_xp,
    weekly_xp = weekly_xp,
    yearly_xp = yearly_xp
)
