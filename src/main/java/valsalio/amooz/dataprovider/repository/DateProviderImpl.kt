package valsalio.amooz.dataprovider.repository

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.exception.NoDataException
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.TimeRemoteDataSource
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.repository.DateProvider

/**
 * Dates of the sync tables are ISO days (yyyy-MM-dd) on the device clock; the server's clock is
 * asked for with the device's time zone.
 */
class DateProviderImpl @Inject constructor(
    private val api: TimeRemoteDataSource,
) : DateProvider {

    private fun dayFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    override fun getTodayDate(trackTag: String): String {
        return dayFormat().format(Date())
    }

    override fun getFromDate(dateStr: String, trackTag: String): Date {
        return dayFormat().parse(dateStr)!!
    }

    override suspend fun <T> getApiCurrentTime(classOfT: Class<T>?, trackTag: String): DataState<T> {
        classOfT ?: return DataState.Error(NoDataException("no class given for the current time"))
        return Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.getApiCurrentTime(TimeZone.getDefault().id) },
            getFromFake = { null },
            getUsefulData = { it },
            save = {},
            trackTag = getTrackTag(trackTag)
        ).getData()
    }
}
