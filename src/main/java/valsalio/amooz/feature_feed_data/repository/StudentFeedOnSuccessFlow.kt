/*
 * Wraps a flow of DataState<StudentFeedDto> as a cold Flow of Response. Nothing runs until
 * collect, which collects upstream through StudentFeedOnSuccessCollector so that every upstream
 * item, success or failure, is converted.
 */
package valsalio.amooz.feature_feed_data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.feature_feed_data.model.StudentFeedDto
import valsalio.amooz.feature_feed_domain.model.StudentFeedEntity

fun Flow<DataState<StudentFeedDto>>.onSuccess(): Flow<Response<StudentFeedEntity>> {
    // Captures the receiver, because inside the anonymous object the word this refers to the new
    // Flow.
    val upstream = this
    return object : Flow<Response<StudentFeedEntity>> {
        override suspend fun collect(collector: FlowCollector<Response<StudentFeedEntity>>) {
            upstream.collect(StudentFeedOnSuccessCollector(collector))
        }
    }
}
