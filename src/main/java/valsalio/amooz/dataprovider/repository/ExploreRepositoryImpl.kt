/*
 * Serves explore content, tags, tag pages, reviews and search results by handing each request to
 * one of the Prepare, PrepareList or PrepareListFlow helpers and calling getData on it. Each
 * helper gets a Policy built from DB, API, CASH, OR and THEN, plus lambdas that read the local
 * source, call the remote source, return a fake value (always null here) and save a response. The
 * local and remote sources and the app-state provider are shared by every method. Every caller's
 * trackTag goes through getTrackTag before it reaches a helper.
 */
package valsalio.amooz.dataprovider.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider.prepare.PrepareList
import valsalio.amooz.dataprovider.prepare.PrepareListFlow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.ExploreLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ExploreRemoteDataSource
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.CASH
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.THEN
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider
import valsalio.amooz.dataprovider_api.repository.ExploreDataProvider

/**
 * Has no state of its own beyond the three injected sources, so each call builds a new helper and
 * nothing is kept between calls.
 */
internal class ExploreRepositoryImpl @Inject constructor(
    private val api: ExploreRemoteDataSource,
    private val db: ExploreLocalDataSource,
    private val appState: AppStateDataProvider,
) : ExploreDataProvider {

    /**
     * Flow variant of the explore list. The save step stamps today under the "EXPLORE_LAST_DATA"
     * key only when setExploreFromResponse returns false. That stamp is what the API gate below
     * reads, so after one such save the API lambda returns false for the rest of that day.
     */
    override fun <T> getExploreListFlow(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
    ): Flow<DataState<T>> =
        PrepareListFlow(
            classOfT = classOfT,
            // the API is only asked when the explore data was not updated today
            policy = (DB THEN (API {
                // Key and tag derivation must match setUpdatedDate exactly. Otherwise the stamp
                // and this check point at different entries and the API would be asked on every
                // call.
                !appState.isUpdatedToday("EXPLORE_LAST_DATA", getTrackTag(trackTag))
            })),
            getFromDB = { db.getExploresFlow(ids) },
            getFromAPI = { ids -> api.getExploreList() },
            getFromFake = { null },
            save = {
                db.setExploreFromResponse(it).also { isArrayEmpty ->
                    if (!isArrayEmpty) setUpdatedDate(trackTag)
                }
            },
            requiredIds = ids,
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * Applies getTrackTag to the caller's raw tag, the same way the check in getExploreListFlow
     * does, so both use one app-state entry.
     */
    private suspend fun setUpdatedDate(trackTag: String) =
        appState.setLastUpdatedDayFor("EXPLORE_LAST_DATA", getTrackTag(trackTag))

    /**
     * With no dPolicy the default is DB THEN API. The API lambda ignores its parameter and fetches
     * the whole explore list whatever ids holds. Its save does not stamp the update date, so it
     * leaves the gate in getExploreListFlow unchanged.
     */
    override suspend fun <T> getExploreList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): DataState<T> =
        PrepareList(
            classOfT = classOfT,
            policy = dPolicy ?: (DB THEN API),
            getFromDB = { db.getExplores(ids) },
            getFromAPI = { apiParameter -> api.getExploreList() },
            getFromFake = { null },
            getUsefulData = ExploreRepositoryImplGetExploreList5(),
            save = { response -> db.setExploreFromResponse(response) },
            requiredIds = ids,
            trackTag = getTrackTag(trackTag),
        ).getData()

    /**
     * Uses the same explore-list endpoint and save step as getExploreList, but reads tags from the
     * local source and defaults to DB OR API instead of DB THEN API.
     */
    override suspend fun <T> getTagsList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): DataState<T> =
        PrepareList(
            classOfT = classOfT,
            policy = dPolicy ?: (DB OR API),
            getFromDB = { db.getTags(ids) },
            getFromAPI = { apiParameter -> api.getExploreList() },
            getFromFake = { null },
            getUsefulData = ExploreRepositoryImplGetTagsList5(),
            save = { response -> db.setExploreFromResponse(response) },
            requiredIds = ids,
            trackTag = getTrackTag(trackTag)
        ).getData()

    override suspend fun <T> getTag(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        tagId: Int?,
        hardness: String?,
        popularity: String?,
        levelIndicator: String?,
        query: String?,
        trackTag: String,
    ): DataState<T> {
        // Every query argument is written into the key, so each combination gets its own cache
        // entry. For example, page=1 and page=2 with identical filters give two keys, and null
        // arguments show up as the text "null".
        val cacheKey =
            "GetTag(page=$page,page_size=$page_size,tagId=$tagId,hardness=$hardness," +
                    "popularity=$popularity,levelIndicator=$levelIndicator,query=$query)"
        // The "DB" lambda here reads the cache entry for this key. A saved response is written
        // both to the explore tables and to that cache entry.
        return Prepare(
            classOfT = classOfT,
            policy = (API OR CASH),
            getFromDB = { db.getCash(cacheKey) },
            getFromAPI = {
                api.getTag(
                    page,
                    page_size,
                    tagId,
                    hardness,
                    popularity,
                    levelIndicator,
                    query
                )
            },
            getFromFake = { null },
            getUsefulData = { it },
            save = { response ->
                db.setExploreFromResponse(response)
                db.setCash(cacheKey, response)
            },
            trackTag = getTrackTag(trackTag)
        )
            .getData()
    }

    override suspend fun <T> getReviews(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        typeId: Int?,
        type: String?,
        trackTag: String,
        cPolicy: Policy?,
    ): DataState<T> {
        // Same keying scheme as getTag, but the save step only writes the cache, not the explore
        // tables.
        val cacheKey =
            "GetReviews(page=$page,page_size=$page_size,typeId=$typeId,type=$type)"
        return Prepare(
            classOfT = classOfT,
            policy = cPolicy ?: (API OR CASH),
            getFromDB = { db.getCash(cacheKey) },
            getFromAPI = {
                api.getReviews(
                    page,
                    page_size,
                    typeId,
                    type
                )
            },
            getFromFake = { null },
            getUsefulData = { it },
            save = { response ->
                db.setCash(cacheKey, response)
            },
            trackTag = getTrackTag(trackTag)
        )
            .getData()
    }

    /**
     * Policy is API alone, there is no local read and save does nothing, so the response is never
     * stored.
     */
    override suspend fun <T> postReview(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String,
    ): DataState<T> =
        Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.postReview(data) },
            getFromFake = { null },
            getUsefulData = { it },
            save = { },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * Built the same way as postReview, only against the reaction endpoint.
     */
    override suspend fun <T> postReactionToReview(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String,
    ): DataState<T> =
        Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.postReactionToReview(data) },
            getFromFake = { null },
            getUsefulData = { it },
            save = { },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * getFromDB yields null, and only the response's search_content is saved into the explore
     * tables, not the whole search response.
     */
    override suspend fun <T> searchExplore(
        query: String?,
        page: Int,
        page_size: Int,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): DataState<T> =
        Prepare(
            classOfT = classOfT,
            policy = dPolicy ?: (API OR DB),
            getFromDB = { null },
            getFromAPI = { api.searchExplore(query, page, page_size) },
            getFromFake = { null },
            getUsefulData = { it },
            save = { response -> db.setExploreFromResponse(response.search_content) },
            trackTag = getTrackTag(trackTag)
        ).getData()
}
