/*
 * Maps calendar-day entities, singly or as a list, into SimpleDateModel, copying every field
 * unchanged.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.feature_student.model.SimpleDateModel
import valsalio.amooz.feature_student_domain.model.SimpleDateEntity

/**
 * Keeps the input order and returns a read-only List with one model per entity.
 */
fun List<SimpleDateEntity>.toSimpleDateMode() = this.map(SimpleDateEntity::toSimpleDateMode)
fun SimpleDateEntity.toSimpleDateMode() = SimpleDateModel(
    timeInMillis = timeInMillis,
    year = year,
    month = month,
    day = day,
    dayPercent = dayPercent,
    gained_xp = gained_xp,
    daily_goal_xp = daily_goal_xp,
    isFrozen = isFrozen
)
