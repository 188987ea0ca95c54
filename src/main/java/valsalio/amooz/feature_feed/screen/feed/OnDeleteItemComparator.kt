/*
 * Sorts feed items newest first, since compareValues receives o2's createdAt before o1's. Both
 * arguments must be StudentFeedDataModel, or the casts throw.
 */
package valsalio.amooz.feature_feed.screen.feed

import kotlin.time.ExperimentalTime
import valsalio.amooz.feature_feed.model.StudentFeedDataModel

internal class OnDeleteItemComparator<T> : Comparator<Any> {
    @OptIn(ExperimentalTime::class)
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int = compareValues((o2 as StudentFeedDataModel).createdAt, (o1 as StudentFeedDataModel).createdAt)
}
