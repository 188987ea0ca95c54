/*
 * Converts daily XP summaries, either one at a time or as a list, into domain form.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.XpSummaryDto
import valsalio.amooz.feature_student_domain.model.XpSummaryEntity

/**
 * Applies the single-item overload to each element and keeps the order. An empty list gives an
 * empty list.
 */
fun List<XpSummaryDto>.toXpSummaryEntity(): List<XpSummaryEntity> {
    return map { it.toXpSummaryEntity() }
}
fun XpSummaryDto.toXpSummaryEntity(): XpSummaryEntity {
    return XpSummaryEntity(
        date = date,
        gained_xp = gained_xp,
        frozen = frozen,
        daily_goal_xp = daily_goal_xp
    )
}
