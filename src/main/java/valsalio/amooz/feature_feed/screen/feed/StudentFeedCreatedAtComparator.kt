/*
 * Swaps the arguments to compareValues so a later createdAt compares as smaller and sorts first;
 * if createdAt can be null, null values sort last.
 */
package valsalio.amooz.feature_feed.screen.feed

import valsalio.amooz.feature_feed.model.StudentFeedDataModel

// Orders feeds newest first.
private class StudentFeedCreatedAtComparator : Comparator<StudentFeedDataModel> {
    override fun compare(a: StudentFeedDataModel, b: StudentFeedDataModel): Int {
        return compareValues(b.createdAt, a.createdAt)
    }
}
