/*
 * Turns each DataState emitted for the current-course query into messages on a producer channel of
 * Response<CourseEntity>. A successful list is stored in the caller-owned successData holder and
 * then passed to currentCourseProcess, while loading and error states are sent straight to the
 * channel. The holder lasts across calls, so emission order matters: a later host-lookup failure
 * can reprocess the stored success, and Loading is sent only when the first course id changes.
 */
package valsalio.amooz.feature_home_data.repository

import java.net.UnknownHostException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.CourseDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isError
import valsalio.amooz.dataprovider_api.isLoading
import valsalio.amooz.dataprovider_api.model.ListPair
import valsalio.amooz.dataprovider_api.model.tb.SyncCourseTable
import valsalio.amooz.feature_home_domain.model.CourseEntity

private suspend fun CourseRepositoryImpl.currentCourseFlowCollect(
    it: DataState<ListPair<CourseDto,SyncCourseTable>>,
    successData: Ref.ObjectRef<DataState.Success<ListPair<CourseDto,SyncCourseTable>>?>,
    scope: ProducerScope<Response<CourseEntity>>,
    rawTrackTag: String
) {
    when {
        it is DataState.Success -> {
            // Compares first-course ids, e.g. holder empty vs id 5 sends Loading, a repeat with id
            // 5 does not; an empty list against an empty holder compares null with null and sends
            // nothing.
            if (it.data.firstOrNull()?.first?.id != successData.element?.data?.firstOrNull()?.first?.id)
                scope.send(Response.Loading())
            // Stored before processing so any later error can still fall back to this result.
            successData.element = it
            currentCourseProcess(
                scope,
                it,
                scope.getTrackTag(rawTrackTag)
            )
        }
        it.isError() -> {
            val exception = (it as DataState.Error).exception
            // Offline: keep showing the last successful data instead of an error
            if (successData.element != null && exception is UnknownHostException) {
                // Processes a copy, so the stored success itself keeps its own isFromCache value.
                currentCourseProcess(
                    scope,
                    successData.element!!.copy(
                        isFromCache = false
                    ),
                    scope.getTrackTag(rawTrackTag)
                )
            } else {
                // Reached for non-host errors, or for a host failure before any success was
                // stored.
                scope.send(exception.toResponseModelException())
            }
        }

        it.isLoading() -> {
            scope.send(Response.Loading())
        }
    }

}
