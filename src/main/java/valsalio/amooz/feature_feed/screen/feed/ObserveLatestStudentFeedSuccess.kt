/*
 * Feeds a newly observed student feed into the view model. The entity goes through
 * getAnalyzedFeedUseCase and the mapper, and updateStudentFeedModel stores the result under tab
 * index 2 with the entity's students.
 */
package valsalio.amooz.feature_feed.screen.feed

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed.mapper.toStudentFeedModel
import valsalio.amooz.feature_feed_domain.model.StudentFeedEntity

internal fun FeedViewModel.observeLatestStudentFeedSuccess(
    data: Response.Success<StudentFeedEntity>,
    studentFeed: StudentFeedEntity,
) {
    updateStudentFeedModel(getAnalyzedFeedUseCase(studentFeed).toStudentFeedModel(), selectedTabIndex = 2, followingStudents = studentFeed.students)
}
