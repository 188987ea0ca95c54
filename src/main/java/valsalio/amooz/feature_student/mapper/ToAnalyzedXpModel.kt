/*
 * Converts the domain XP analysis into AnalyzedXpModel, copying the scores and chain lengths and
 * turning both lists into immutable lists. gainedXps goes through toSimpleDateMode, while
 * last7daysXp is a list of date and day pairs that is converted pair by pair.
 */
package valsalio.amooz.feature_student.mapper

import kotlinx.collections.immutable.toImmutableList

import valsalio.amooz.feature_student.model.Analyzed7DayModel
import valsalio.amooz.feature_student.model.AnalyzedXpModel
import valsalio.amooz.feature_student.model.SimpleDateModel
import valsalio.amooz.feature_student_domain.model.Analyzed7DayEntity
import valsalio.amooz.feature_student_domain.model.AnalyzedXpEntity
import valsalio.amooz.feature_student_domain.model.SimpleDateEntity

fun AnalyzedXpEntity.toAnalyzedXpModel(): AnalyzedXpModel {
    return AnalyzedXpModel(
        gainedXps = gainedXps.toSimpleDateMode().toImmutableList(),
        totalScore = totalScore,
        toDayScore = toDayScore,
        longestChain = longestChain,
        lastChain = lastChain,
        last7daysXp = last7daysXp.toAnalyzed7DayModel().toImmutableList(),
        last7daysScore = last7daysScore
    )
}

/**
 * Destructures each pair, converting the key with toSimpleDateMode and the value with the
 * Analyzed7DayEntity mapper below, and keeps both the order of the list and the order within each
 * pair.
 */
fun List<Pair<SimpleDateEntity, Analyzed7DayEntity>>.toAnalyzed7DayModel(): List<Pair<SimpleDateModel, Analyzed7DayModel>> {
    return this.map { (key, value) ->
        key.toSimpleDateMode() to value.toAnalyzed7DayModel()
    }
}

fun Analyzed7DayEntity.toAnalyzed7DayModel(): Analyzed7DayModel {
    return Analyzed7DayModel(
        date = date,
        year = year,
        month = month,
        day = day,
        dayOfWeek = dayOfWeek
    )
}
