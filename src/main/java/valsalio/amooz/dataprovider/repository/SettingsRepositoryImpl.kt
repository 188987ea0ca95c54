/*
 * Serves settings, daily goals and the app version check to callers by wiring local-database,
 * remote-API and bundled-raw-JSON lambdas into Prepare (one-shot suspend results) or PrepareFlow
 * (streamed results). Every remote call shown here sends a settings snapshot read from the
 * database to api.syncData, and each save lambda that stores data writes the response back through
 * db.setSettingsFromResponse, so the database stays the shared store that later reads see. Each
 * call wraps the caller's trackTag with getTrackTag before handing it on.
 */
package valsalio.amooz.dataprovider.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.R
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider.prepare.PrepareFlow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.SettingsLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.SettingsRemoteDataSource
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.repository.ResourceProvider
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider
import valsalio.amooz.log.log

/**
 * Holds no state of its own; all persistence goes through db, and resourceProvider supplies only
 * the raw JSON files passed as the fake source.
 */
internal class SettingsRepositoryImpl @Inject constructor(
    private val api: SettingsRemoteDataSource,
    private val db: SettingsLocalDataSource,
    private val resourceProvider: ResourceProvider,
) : SettingsDataProvider {

    /**
     * The remote lambda reads the full local settings first, so the database must be readable even
     * when the data comes from the API; getUsefulData passes the response through unchanged.
     */
    @Deprecated(message = "use flow")
    override suspend fun <T : Any> getSettings(
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T> =
        Prepare(
            classOfT = classOfT,
            policy = (DB OR API),
            getFromDB = {
                db.getSettings()
            },
            getFromAPI = {
                api.syncData(db.getSettingsFullData())
            },
            getFromFake = {
                resourceProvider.getRawJson(R.raw.settings)
            },
            getUsefulData = { item -> item },
            save = { item ->
                db.setSettingsFromResponse(item)
            },
            trackTag = getTrackTag(trackTag),
        ).getData()

    /**
     * Uses the DB policy alone; the API and fake lambdas return null and getUsefulData and save do
     * nothing, so this result comes only from db.getAppVersionCheck.
     */
    override suspend fun <T : Any> getAppVersionCheck(
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T> =
        Prepare(
            classOfT = classOfT,
            policy = DB,
            getFromDB = {
                db.getAppVersionCheck()
            },
            getFromAPI = {
                null
            },
            getFromFake = {
                null
            },
            getUsefulData = { _ -> },
            save = { _ -> },
            trackTag = getTrackTag(trackTag),
        ).getData()

    /**
     * Streams db.getSettingsFlow as the database source, while the API and fake sources match
     * getSettings; the save lambda stores the response and then yields false to PrepareFlow.
     */
    override fun <T : Any> getSettingsFlow(
        classOfT: Class<T>,
        trackTag: String,
    ): Flow<DataState<T>> =
        PrepareFlow(
            classOfT = classOfT,
            policy = (DB OR API),
            getFromDB = {
                db.getSettingsFlow()
            },
            getFromAPI = {
                api.syncData(db.getSettingsFullData())
            },
            getFromFake = {
                resourceProvider.getRawJson(R.raw.settings)
            },
            save = { item ->
                db.setSettingsFromResponse(item)
                false
            },
            trackTag = getTrackTag(trackTag),
        ).getData()

    /**
     * Reads only the daily goal list from the database, but a remote fetch still syncs the full
     * settings snapshot, and the whole response is saved.
     */
    @Deprecated(message = "use flow")
    override suspend fun <T : Any> getDailyGoalsList(
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T> =
        Prepare(
            classOfT = classOfT,
            policy = (DB OR API),
            getFromDB = {
                db.getDailyGoalList()
            },
            getFromAPI = {
                api.syncData(db.getSettingsFullData())
            },
            getFromFake = {
                resourceProvider.getRawJson(R.raw.daily_goals)
            },
            getUsefulData = { item -> item },
            save = { item ->
                db.setSettingsFromResponse(item)
            },
            trackTag = getTrackTag(trackTag),
        ).getData()

    /**
     * Streaming form of getDailyGoalsList, with the same remote sync and the same save that ends
     * with false.
     */
    override fun <T : Any> getDailyGoalsListFlow(
        classOfT: Class<T>,
        trackTag: String,
    ): Flow<DataState<T>> =
        PrepareFlow(
            classOfT = classOfT,
            policy = (DB OR API),
            getFromDB = {
                db.getDailyGoalListFlow()
            },
            getFromAPI = {
                api.syncData(db.getSettingsFullData())
            },
            getFromFake = {
                resourceProvider.getRawJson(R.raw.daily_goals)
            },
            save = { item ->
                db.setSettingsFromResponse(item)
                false
            },
            trackTag = getTrackTag(trackTag),
        ).getData()

    /**
     * Uses the API policy alone, so the database lambda and the fake lambda both return null; the
     * saved response replaces local settings through setSettingsFromResponse.
     */
    override suspend fun <T : Any> syncData(
        classOfT: Class<T>,
        onlyFetchRemoteSettings: Boolean,
        trackTag: String,
    ): DataState<T> =
        Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = {
                null
            },
            getFromAPI = {
                api.syncData(
                    if (onlyFetchRemoteSettings) {
                        // With onlyFetchRemoteSettings true, db.getEmptySettings is sent in place
                        // of the stored data.
                        db.getEmptySettings()
                    } else {
                        // With onlyFetchRemoteSettings false, the full local data goes up with the
                        // request.
                        db.getSettingsFullData()
                    }
                )
            },
            getFromFake = {
                null
            },
            getUsefulData = { item -> item },
            save = { item ->
                db.setSettingsFromResponse(item)
            },
            trackTag = getTrackTag(trackTag),
        ).getData()

    /**
     * Writes straight to the database without Prepare, so no API call or fake fallback takes place
     * here.
     */
    override suspend fun setSettings(settings: Any, trackTag: String): Boolean {
        // trackTag is logged as given, not passed through getTrackTag, and only in debug builds.
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        // The Boolean from db.setSettings is returned to the caller unchanged.
        return db.setSettings(settings)
    }

}
