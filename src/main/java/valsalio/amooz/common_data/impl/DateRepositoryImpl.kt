/*
 * Fetches the current time from a date provider and returns it as a domain response, mapping
 * provider errors into the response model.
 */
package valsalio.amooz.common_data.impl

import javax.inject.Inject

import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.api.DateRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.CurrentTimeItem
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.repository.DateProvider

class DateRepositoryImpl @Inject constructor(
    private val date: DateProvider
): DateRepository {
    override suspend fun getCurrentTime(trackTag: String): Response<Long> {
        val res = date.getApiCurrentTime(
            Array<CurrentTimeItem>::class.java,
            getTrackTag(trackTag),
        )
        return if (res.isSuccessful()){
            @Suppress("UNCHECKED_CAST")
            val data = (res as DataState.Success<*>).data as Array<CurrentTimeItem>
            // Only the first item of the returned array is used. An empty array gives 0L rather
            // than a failure, so callers receive Success(0) in that case.
            val result = data.firstOrNull()?.currentTime ?: 0L
            Response.Success(result)
        } else{
            (res as DataState.Error).exception.toResponseModelException()
        }
    }
}
