/*
 * Maps XP summary entities, singly or as a nullable list, into UI models.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.feature_student.model.XpSummaryModel
import valsalio.amooz.feature_student_domain.model.XpSummaryEntity

/**
 * A null list returns null rather than an empty list.
 */
fun List<XpSummaryEntity>?.toXpSummaryModel() = this?.map(XpSummaryEntity::toXpSummaryModel)
fun XpSummaryEntity.toXpSummaryModel() = XpSummaryModel(
    date = date,
    gained_xp = gained_xp,
    daily_goal_xp = daily_goal_xp,
    frozen = frozen,
)
