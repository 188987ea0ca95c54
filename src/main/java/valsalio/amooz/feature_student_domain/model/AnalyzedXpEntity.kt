/*
 * Aggregated XP statistics: gained entries, totals, today's score, chain lengths, and seven recent
 * days each paired with day details.
 */
package valsalio.amooz.feature_student_domain.model

import java.util.ArrayList

data class AnalyzedXpEntity(
    var gainedXps: List<SimpleDateEntity>,
    var totalScore: Int,
    var toDayScore: Int,
    var longestChain: Int,
    var lastChain: Int,
    val last7daysXp: ArrayList<Pair<SimpleDateEntity, Analyzed7DayEntity>>,
    var last7daysScore: Int,
)
