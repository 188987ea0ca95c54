/*
 * Refreshes local data from several remote providers and reports the outcome as a Response. sync
 * runs six provider calls in parallel through syncAll and judges success by the first result
 * alone, returning the full list either way. Each parallel branch yields a Response named after
 * its operation, or one mapped from the exception. initialData is a separate single call with the
 * same exception mapping.
 */
package valsalio.amooz.feature_registration_data.repository

import valsalio.amooz.common_domain.extension.getTrackTag
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.AppSettingsDto
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider
import valsalio.amooz.dataprovider_api.repository.ShopDataProvider
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_registration_domain.repository.SyncRepository

/**
 * Holds no state besides the injected providers, which every branch of syncAll reads concurrently.
 */
@Singleton
class SyncRepositoryImpl @Inject constructor(
    private val api: SyncDataProvider,
    private val apiCourse: CourseDataProvider,
    private val apiShop: ShopDataProvider,
    private val sett: SettingsDataProvider,
    private val apiChal: ChallengesDataProvider,
    private val apiStu: StudentDataProvider
): SyncRepository {
    override suspend fun sync(): Response<Any> {
        val response = syncAll()
        // Only index 0, the api.sync result, decides success, so a failed course, settings,
        // report, shop or challenge branch still yields Success if that one succeeded.
        return if (response.first().isSuccessful()) {
            Response.Success(response)
        } else {
            Response.Error("", response)
        }
    }

    /**
     * Exceptions from the provider are caught and mapped, so callers get a Response instead of a
     * throw.
     */
    override suspend fun initialData(): Response<Any> = try {
        api.initialData(getTrackTag())
        Response.Success("initialData")
    } catch (e: Exception) {
        e.toResponseModelException()
    }

    // Runs all sync requests in parallel and collects their results in a fixed order.
    suspend fun syncAll(): List<Response<String>> = coroutineScope {
        val sync = async<Response<String>> {
            try {
                api.sync(trackTag = getTrackTag())
                Response.Success("sync")
            } catch (e: Exception) {
                e.toResponseModelException()
            }
        }
        // The two course calls run one after the other within this branch, so if the list fetch
        // throws, the current course data is never fetched.
        val course = async<Response<String>> {
            try {
                apiCourse.getCourseListWithStates(null, Any::class.java, getTrackTag(), API)
                apiCourse.fetchCurrentCourseData(getTrackTag())
                Response.Success("getCourse")
            } catch (e: Exception) {
                e.toResponseModelException()
            }
        }

        val settingsSync = async<Response<String>> {
            try {
                val timeZone = TimeZone.getDefault()

                val settings = sett.getSettings(AppSettingsDto::class.java, getTrackTag()).dataOrNull()
                // Example: a device zone of "Europe/Berlin" against a stored "UTC" writes a copy
                // with "Europe/Berlin". With no stored settings the comparison is still true, but
                // let skips the write.
                if (timeZone.id != settings?.timezone) {
                    settings?.let {
                        sett.setSettings(settings.copy(timezone = timeZone.id), getTrackTag())
                    }
                }
                val state = sett.syncData(Any::class.java, trackTag = getTrackTag())
                if (state.isSuccessful()) {
                    (state as DataState.Success).data
                    Response.Success("getDailyGoalXp")
                } else {
                    (state as DataState.Error).exception.toResponseModelException()
                }
            } catch (e: Exception) {
                e.toResponseModelException()
            }
        }

        // This branch and the two after it have no try. A thrown exception here, unlike a returned
        // DataState.Error, cancels the sibling requests and propagates out of coroutineScope, so
        // sync throws.
        val reportProblems = async<Response<String>> {
            val state = apiStu.getReportProblems(Any::class.java, getTrackTag())
            if (state.isSuccessful()) {
                (state as DataState.Success).data
                Response.Success("getReportProblems")
            } else {
                (state as DataState.Error).exception.toResponseModelException()
            }
        }

        val shop = async<Response<String>> {
            val state = apiShop.getPurchasedProductsList(Any::class.java, getTrackTag(), API)
            if (state.isSuccessful()) {
                (state as DataState.Success).data
                Response.Success("getPurchasedProductsList")
            } else {
                (state as DataState.Error).exception.toResponseModelException()
            }
        }

        val chal = async<Response<String>> {
            val state = apiChal.getChallengeRewards(Any::class.java, getTrackTag(), API)
            if (state.isSuccessful()) {
                (state as DataState.Success).data
                Response.Success("getChallengeRewards")
            } else {
                (state as DataState.Error).exception.toResponseModelException()
            }
        }

        // sync relies on the api.sync result staying first in this list. Each await returns only
        // after its branch finishes, so the list holds all six outcomes.
        listOf(
            sync.await(),
            course.await(),
            settingsSync.await(),
            reportProblems.await(),
            shop.await(),
            chal.await()
        )
    }

}
