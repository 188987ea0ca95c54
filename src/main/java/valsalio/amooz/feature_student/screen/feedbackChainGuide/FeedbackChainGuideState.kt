/*
 * Holds the guide screen's state: an immutable list of calendar day items, empty by default.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.feature_student.model.WeeklyCalendarItem

data class FeedbackChainGuideState(
    val days: ImmutableList<WeeklyCalendarItem> = persistentListOf(),
)
