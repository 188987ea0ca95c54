/*
 * Turns a list of dated XP records into score and streak statistics. Records are parsed into
 * midnight timestamps and merged so each date appears once. Today's entry can then be given a
 * corrected goal, and the list is scanned for the longest run of met goals, the run reaching
 * today, and the last seven calendar days. Frozen days keep a run alive without adding to its
 * length. All date math uses the default Calendar time zone and the current clock, so the result
 * depends on when it is called.
 */
package valsalio.amooz.feature_student_domain.usecase

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min
import valsalio.amooz.common_domain.extension.update
import valsalio.amooz.feature_student_domain.model.Analyzed7DayEntity
import valsalio.amooz.feature_student_domain.model.AnalyzedXpEntity
import valsalio.amooz.feature_student_domain.model.DailyGoalXpEntity
import valsalio.amooz.feature_student_domain.model.SimpleDateEntity

class AnalyzeXpUseCase @Inject constructor() {
    /**
     * When todayGoal is given, it replaces the goal stored on today's entry; when it is null, the
     * stored goals are used unchanged.
     */
    operator fun invoke(list: List<DailyGoalXpEntity>, todayGoal: Int? = null): AnalyzedXpEntity {
        val simpleDates = list.map {
            // This is a float division, so a zero daily_goal_xp gives Infinity or NaN instead of
            // throwing; dayPercent >= 1 means the goal was met.
            val dayPercent = it.gained_xp.toFloat() / it.daily_goal_xp
            // Expects yyyy-MM-dd text; any other shape throws on indexing or on toInt.
            val date = it.date.split("-")
            val yy = date[0].toInt()
            val mm = date[1].toInt()
            val dd = date[2].toInt()
            // mm - 1 matches Calendar's zero-based months. Calendar.set leaves the millisecond
            // field from getInstance, so the time is floored to a multiple of 10 000 ms; for
            // example, midnight plus 734 ms becomes midnight, which gives two records of one date
            // equal timestamps for meagre.
            SimpleDateEntity(
                timeInMillis = Calendar.getInstance().apply {
                    set(yy, mm - 1, dd, 0, 0, 0)
                }.timeInMillis.let { (it / 10_000) * 10_000 },
                year = yy,
                month = mm,
                dayPercent = dayPercent,
                day = dd,
                gained_xp = it.gained_xp,
                daily_goal_xp = it.daily_goal_xp,
                isFrozen = it.frozen
            )
        }
        val meagredSimpleDates = meagre(simpleDates)
        // Merging sums gained_xp, so this total equals the sum over the raw records.
        val allXp = meagredSimpleDates.sumOf { it.gained_xp }

        val today = Calendar.getInstance()
        val todayEntity = meagredSimpleDates.find {
            // Integer division truncates toward zero, so today's midnight, which is less than a
            // day in the past, gives 0. Because the list is ascending, find returns the earliest
            // match.
            val diffInDays = (it.timeInMillis - today.timeInMillis) / (1000 * 60 * 60 * 24)
            diffInDays == 0L
        }

        val todaySimpleDate = todayEntity
        val todayDailyGoalCorrectionXp = todayGoal
        // The correction applies only when a goal was supplied and today has an entry; today's
        // entry is then swapped for a copy with the new goal and a recomputed percent.
        val updatedListOfXps = if (todayDailyGoalCorrectionXp == null || todaySimpleDate == null) {
            meagredSimpleDates
        } else {
            val updatedTodayDailyGoal = meagredSimpleDates.update(
                todaySimpleDate,
                todaySimpleDate.copy(
                    daily_goal_xp = todayDailyGoalCorrectionXp,
                    dayPercent = todaySimpleDate.gained_xp.toFloat() / todayDailyGoalCorrectionXp
                )
            )
            updatedTodayDailyGoal.toList()
        }

        val biggestChain = findBiggestChain(updatedListOfXps)
        val lastLengthChain = findLastBiggestChain(updatedListOfXps, today.timeInMillis)
        // Read from the uncorrected entry; the correction changes only the goal, so gained_xp is
        // the same.
        val todayGainedXp = todayEntity?.gained_xp ?: 0
        val historyOfLast7DaysDates = getLast7days()

        // Window days are matched by calendar fields, not timestamps. A day with no record gets a
        // placeholder with 0 XP and a goal of 1, so its percent is 0 without dividing by zero.
        val historyOfLast7DaySimpleDate = historyOfLast7DaysDates.map { historyDate ->
            (updatedListOfXps.firstOrNull {
                it.year == historyDate.year && it.month == historyDate.month && it.day == historyDate.day
            } ?: run {
                SimpleDateEntity(
                    timeInMillis = 0,
                    year = historyDate.year,
                    month = historyDate.month,
                    day = historyDate.day,
                    dayPercent = 0f,
                    gained_xp = 0,
                    daily_goal_xp = 1,
                    isFrozen = false
                )
            }) to historyDate
        }
        // last7daysScore adds only the seven window days, and placeholders contribute 0.
        return AnalyzedXpEntity(
            gainedXps = updatedListOfXps,
            totalScore = allXp,
            toDayScore = todayGainedXp,
            longestChain = biggestChain,
            lastChain = lastLengthChain,
            last7daysXp = ArrayList(historyOfLast7DaySimpleDate),
            last7daysScore = historyOfLast7DaySimpleDate.sumOf { it.first.gained_xp }
        )
    }


    /**
     * Sorts by timestamp and folds equal timestamps into one entry: XP is summed, the smaller goal
     * is kept, the entry is frozen if either record was, and the percent is recomputed. For
     * example, 30 XP with goal 50 and 40 XP with goal 60 become 70 XP with goal 50 and percent
     * 1.4. Empty input returns an empty list.
     */
    private fun meagre(entities: List<SimpleDateEntity>): List<SimpleDateEntity> {
        val ascendingList = entities.sortedBy { it.timeInMillis }
        val meagredDates: MutableList<SimpleDateEntity> = mutableListOf()
        if (ascendingList.isNotEmpty()) {
            meagredDates.add(ascendingList.first())
        }
        for (i in 1 until ascendingList.size) {
            // Comparing only with the last kept entry is enough because the list is sorted.
            if (meagredDates.last().timeInMillis == ascendingList[i].timeInMillis) {
                val gainedXp = meagredDates.last().gained_xp + ascendingList[i].gained_xp
                val frozen =
                    if (meagredDates.last().isFrozen) meagredDates.last().isFrozen else ascendingList[i].isFrozen
                val dailyGoalXp = min(
                    ascendingList[i].daily_goal_xp,
                    meagredDates.last().daily_goal_xp
                )
                val updatedValue = meagredDates.last().copy(
                    dayPercent = gainedXp.toFloat() / dailyGoalXp,
                    gained_xp = gainedXp,
                    daily_goal_xp = dailyGoalXp,
                    isFrozen = frozen
                )
                meagredDates[meagredDates.lastIndex] = updatedValue
            } else {
                meagredDates.add(ascendingList[i])
            }
        }
        return meagredDates
    }

    /**
     * Counts met days in runs over the sorted entries. An entry continues the run when it is met
     * or frozen and either the next entry is one day later or the entry itself is frozen, whatever
     * the gap. Frozen days bridge a run without being counted. For example, met days on the 1st,
     * 2nd, 3rd and 5th give runs of 3 and 1, so 3 is returned.
     */
    private fun findBiggestChain(chain: List<SimpleDateEntity>): Int {
        var max = 0
        var currentChain = 0
        chain.forEachIndexed { index, day ->
            if (index + 1 < chain.size) {
                // Adding 12 hours before dividing by a day rounds the gap to whole days, so a 23-
                // or 25-hour gap across a daylight-saving change still counts as 1.
                val isInRowWithDefrosted =
                    ((chain[index + 1].timeInMillis - day.timeInMillis + 1000 * 60 * 60 * 12) / (1000 * 60 * 60 * 24) == 1L ||
                            chain[index].isFrozen) && (chain[index].dayPercent >= 1 || chain[index].isFrozen)
                if (isInRowWithDefrosted) {
                    if (!chain[index].isFrozen) currentChain++
                    if (max < currentChain) max = currentChain
                } else {
                    // A met day before a gap still ends its run with itself.
                    if (chain[index].dayPercent >= 1) currentChain++
                    if (max < currentChain) max = currentChain
                    // The run restarts after any break, so the entries after this gap start
                    // counting from zero.
                    currentChain = 0
                }
            } else {
                if (index < chain.size) {
                    // The last entry has no successor to compare with; if it met its goal, it closes
                    // the current run.
                    if (chain[index].dayPercent >= 1) currentChain++
                    if (max < currentChain) max = currentChain
                }
            }
        }
        return max
    }

    /**
     * Counts the run reaching today by walking from newest to oldest, measuring each gap from the
     * current time at first and then from the previous entry. For example, at 10:00 on a
     * Wednesday, Wednesday met gives 1, Tuesday frozen is skipped, Monday met gives 2, and the
     * following Saturday is a 2-day gap that stops the walk, so the result is 2.
     */
    private fun findLastBiggestChain(
        chain: List<SimpleDateEntity>,
        todayTimeInMillis: Long
    ): Int {
        var lastLengthChain = 0
        var referenceTimeInMillis = todayTimeInMillis
        for (day in chain.reversed()) {
            val diffInDays = (referenceTimeInMillis - day.timeInMillis) / (1000 * 60 * 60 * 24)
            when {
                // An unmet entry for today does not stop the walk; it just is not counted.
                diffInDays == 0L -> {
                    // Chain should go on
                    if (day.dayPercent >= 1) lastLengthChain++
                }

                diffInDays == 1L -> {
                    // Chain in row
                    if (day.dayPercent >= 1) {
                        lastLengthChain++
                    } else if (day.isFrozen) {
                        // continue chain
                    } else {
                        break // Chain ends
                    }
                }

                diffInDays > 1 -> {
                    // Chain ends
                    break
                }
            }
            // Later gaps are measured between consecutive midnights, so 1 means adjacent dates. An
            // entry after the current time gives a negative diff, matches no branch and only moves
            // the reference.
            referenceTimeInMillis = day.timeInMillis
        }
        return lastLengthChain
    }

    /**
     * Starts seven days back and steps forward one day before each read, which gives the six
     * previous days plus today, oldest first; Calendar.MONTH is zero-based, hence the + 1.
     */
    private fun getLast7days(): ArrayList<Analyzed7DayEntity> {
        val result = arrayListOf<Analyzed7DayEntity>()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        repeat(7) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)

            result.add(
                Analyzed7DayEntity(
                    date = formatter.format(calendar.time),
                    year = calendar.get(Calendar.YEAR),
                    month = calendar.get(Calendar.MONTH) + 1,
                    day = calendar.get(Calendar.DAY_OF_MONTH),
                    dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                )
            )
        }
        return result
    }

    private fun Int.twoDigit() = if (this >= 10) "$this" else "0$this"
}
