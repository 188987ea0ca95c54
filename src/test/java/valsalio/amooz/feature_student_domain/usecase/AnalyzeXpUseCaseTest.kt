package valsalio.amooz.feature_student_domain.usecase

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import valsalio.amooz.feature_student_domain.model.DailyGoalXpEntity

class AnalyzeXpUseCaseTest {
    private val analyzeXp = AnalyzeXpUseCase()

    private fun day(daysAgo: Int, gained: Int, goal: Int = 20, frozen: Boolean = false) = DailyGoalXpEntity(
        daily_goal_xp = goal,
        date = LocalDate.now().minusDays(daysAgo.toLong()).toString(),
        frozen = frozen,
        gained_xp = gained
    )

    @Test
    fun streakCountsBackFromTodayOverMetGoalsAndFrozenDaysUntilAMissedDay() {
        val result = analyzeXp(
            listOf(day(4, 30), day(3, 5), day(2, 20), day(1, 0, frozen = true), day(0, 25))
        )
        assertEquals(2, result.lastChain)
        assertEquals(80, result.totalScore)
        assertEquals(25, result.toDayScore)
        assertEquals(80, result.last7daysScore)
    }

    @Test
    fun entriesOfOneDayMergeAndTodaysGoalCorrectionDecidesIfItCounts() {
        val merged = analyzeXp(listOf(day(0, 20, goal = 50), day(0, 15, goal = 30), day(1, 20)))
        assertEquals(2, merged.gainedXps.size)
        assertEquals(35, merged.toDayScore)
        assertEquals(2, merged.lastChain)

        val corrected = analyzeXp(listOf(day(0, 20, goal = 50), day(0, 15, goal = 30), day(1, 20)), todayGoal = 40)
        assertEquals(40, corrected.gainedXps.last().daily_goal_xp)
        assertEquals(1, corrected.lastChain)
    }

    @Test
    fun longestStreakKeepsTheLastMetDayBeforeAGap() {
        val result = analyzeXp(listOf(day(6, 20), day(5, 20), day(4, 20), day(2, 5), day(1, 0), day(0, 3)))
        assertEquals(3, result.longestChain)
    }
}
