/*
 * Carries a chain counter, two messages, calendar items and the longest chain length; the defaults
 * give an empty state with counter "0".
 */
package valsalio.amooz.feature_student.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class FeedbackChainModel(
    val counter: String = "0",
    val firstMessage: String = "",
    val secondMessage: String = "",
    val days: ImmutableList<WeeklyCalendarItem> = persistentListOf(),
    val longestChain: Int = 0,
) {
    /**
     * True only when longestChain is exactly 1, so 0 or 2 both give false.
     */
    fun isFirstChain() = longestChain == 1
}
