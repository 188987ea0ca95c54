/*
 * Converts each DataState<StudentFeedDto> it receives into a Response<StudentFeedEntity> and
 * passes it on to the wrapped collector, one output per input and in the same order. Successful
 * states are mapped with toStudentFeedEntity, and failed ones are turned into a Response through
 * toResponseModelException.
 */
package valsalio.amooz.feature_feed_data.repository

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.feature_feed_data.mapper.toStudentFeedEntity
import valsalio.amooz.feature_feed_data.model.StudentFeedDto
import valsalio.amooz.feature_feed_domain.model.StudentFeedEntity

internal class StudentFeedOnSuccessCollector(
    private val collector: FlowCollector<Response<StudentFeedEntity>>,
) : FlowCollector<DataState<StudentFeedDto>> {

    /**
     * Both outcomes are emitted, so a downstream collector sees failures as values.
     */
    override suspend fun emit(value: DataState<StudentFeedDto>) {
        collector.emit(value.run {
            if (isSuccessful()) {
                Response.Success(data.toStudentFeedEntity())
            } else {
                exception.toResponseModelException()
            }
        })
    }
}
