/*
 * Serves student-feed data by handing each request to Prepare, or to PrepareFlow for the streaming
 * variant, and returning its getData() result. Each call supplies lambdas for the database, the
 * API, a bundled raw JSON resource and a save step, plus a Policy that combines API, CASH or DB.
 * Cache tags are strings built from the request arguments, so each argument combination has its
 * own entry. Feed saves also pass the payload to the challenge store.
 */
package valsalio.amooz.dataprovider.repository

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.R
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider.prepare.PrepareFlow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.ChallengeLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.StudentFeedLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.StudentFeedRemoteDataSource
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.CASH
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.THEN
import valsalio.amooz.dataprovider_api.repository.ResourceProvider
import valsalio.amooz.dataprovider_api.repository.StudentFeedDataProvider
import javax.inject.Inject

/**
 * The remote source handles network calls, the two local sources handle caching, and
 * resourceProvider supplies the raw JSON files used as fake data.
 */
class StudentFeedRepositoryImpl @Inject constructor(
    private val api: StudentFeedRemoteDataSource,
    private val dbChallenge: ChallengeLocalDataSource,
    private val db: StudentFeedLocalDataSource,
    private val resourceProvider: ResourceProvider
) : StudentFeedDataProvider {
    override suspend fun <T> getStudentFeed(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        type: String?,
        cPolicy: Policy?,
        trackTag: String
    ): DataState<T> {
        // Kotlin writes nulls as text, so page=1, page_size=10, type=null gives the tag
        // "StudentFeed(page=1,page_size=10,type=null)".
        val dbTag =
            "StudentFeed(page=${page},page_size=${page_size},type=${type})"
        return Prepare(
            classOfT = classOfT,
            policy = cPolicy ?: (API OR CASH),
            getFromDB = { db.getCash(dbTag) },
            getFromAPI = { api.getStudentFeed(page, page_size, type) },
            getFromFake = { resourceProvider.getRawJson(R.raw.student_feed) },
            getUsefulData = { data -> data },
            save = { data ->
                dbChallenge.setChallengeFromApi(data)
                db.setCash(dbTag, data)
            },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    override suspend fun <T> getStudentFeedFlow(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        type: String?,
        cPolicy: Policy?,
        trackTag: String
    ): Flow<DataState<T>> {
        // This uses the same tag format as getStudentFeed, so both methods read and write the same
        // tag for equal arguments.
        val dbTag =
            "StudentFeed(page=${page},page_size=${page_size},type=${type})"
        // Unlike getStudentFeed, this defaults to API OR DB, reads through getCashFlow, and passes
        // no getUsefulData.
        return PrepareFlow(
            classOfT = classOfT,
            policy = cPolicy ?: (API OR DB),
            getFromDB = { db.getCashFlow(dbTag) },
            getFromAPI = { api.getStudentFeed(page, page_size, type) },
            getFromFake = { resourceProvider.getRawJson(R.raw.student_feed) },
            save = { data ->
                dbChallenge.setChallengeFromApi(data)
                db.setCash(dbTag, data)
            },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    override suspend fun <T> getStudentFeedReaction(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        activity_id: Int?,
        type: String?,
        trackTag: String
    ): DataState<T> {
        // activity_id is part of the tag, so reactions for different activities are cached
        // separately.
        val dbTag =
            "StudentFeedReaction(page=${page},page_size=${page_size},activity_id=${activity_id},type=${type})"
        return Prepare(
            classOfT = classOfT,
            policy = API OR CASH,
            getFromDB = { db.getCash(dbTag) },
            getFromAPI = { api.getStudentFeedReaction(page, page_size, activity_id, type) },
            getFromFake = { resourceProvider.getRawJson(R.raw.student_feed_reactions) },
            getUsefulData = { data -> data },
            save = { data ->
                db.setCash(
                    dbTag,
                    data
                )
            },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    override suspend fun <T> postStudentFeedReaction(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ): DataState<T> {
        // This call is API only: the database and fake lambdas return null and save does nothing,
        // so nothing is cached. dismissFeed and deleteReaction follow the same pattern.
        return Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.postStudentFeedReaction(data) },
            getFromFake = { null },
            getUsefulData = { d -> d },
            save = { },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    override suspend fun <T> dismissFeed(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ): DataState<T> {
        return Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.dismissFeed(data) },
            getFromFake = { null },
            getUsefulData = { d -> d },
            save = { },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    override suspend fun <T> deleteReaction(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ): DataState<T> {
        return Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.deleteReaction(data) },
            getFromFake = { null },
            getUsefulData = { d -> d },
            save = { },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    override suspend fun <T> getInboxExternalLink(
        classOfT: Class<T>, data: Any?, trackTag: String
    ): DataState<T> {
        // Fallback values for the cache tag when data can't be read
        var type = "type"
        // If data cannot be read, the tag falls back to "getInboxExternalLink(type=type,id=0)".
        var id = 0
        // data is turned into JSON with Gson and then parsed again, so any object whose fields
        // serialize as "type" and "id" can provide the tag parts.
        try {
            val json = Gson().toJson(data)
            val jsonObject = JSONObject(json)
            // The type is held in readType and only assigned after getInt succeeds. If either read
            // throws, both values keep their fallbacks, so a real type is never paired with the
            // fallback id.
            val readType = jsonObject.getString("type")
            id = jsonObject.getInt("id")
            type = readType
        } catch (_: Exception) {}
        // For example, data serializing to {"type":"quiz","id":5} gives
        // "getInboxExternalLink(type=quiz,id=5)".
        val dbTag = "getInboxExternalLink(type=${type},id=${id})"
        // The CASH THEN API policy is used here, and save stores the API result under the same
        // dbTag that getFromDB reads.
        return Prepare(
            classOfT = classOfT,
            policy = (CASH THEN API),
            getFromDB = {db.getCash(dbTag)},
            getFromAPI = { api.getInboxExternalLink(data) },
            getFromFake = { null },
            getUsefulData = { d ->  d},
            save = { d -> db.setCash(dbTag, d) },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }
}
