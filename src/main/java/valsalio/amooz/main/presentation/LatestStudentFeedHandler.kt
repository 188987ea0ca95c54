/*
 * On a successful feed response, saves the feed data to the view model's mStudentFeeds and then
 * calls showBottomSheet, in that order.
 */
package valsalio.amooz.main.presentation

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_feed_domain.model.StudentFeedEntity

internal class LatestStudentFeedHandler(private val model: MainViewModel) :
    suspend (Response.Success<StudentFeedEntity>, StudentFeedEntity) -> Unit {

    override suspend fun invoke(
        value: Response.Success<StudentFeedEntity>,
        data: StudentFeedEntity
    ) {
        model.mStudentFeeds = data
        model.showBottomSheet()
    }
}
