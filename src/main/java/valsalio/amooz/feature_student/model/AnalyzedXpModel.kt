/*
 * Bundles score totals and chain lengths with immutable lists of dated entries and day pairs.
 */
package valsalio.amooz.feature_student.model

import kotlinx.collections.immutable.ImmutableList

data class AnalyzedXpModel(
    var gainedXps: ImmutableList<SimpleDateModel>,
    var totalScore: Int,
    var toDayScore: Int,
    var longestChain: Int,
    var lastChain: Int,
    val last7daysXp: ImmutableList<Pair<SimpleDateModel, Analyzed7DayModel>>,
    var last7daysScore: Int,
)
