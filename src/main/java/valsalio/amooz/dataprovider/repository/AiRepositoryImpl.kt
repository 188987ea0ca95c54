/*
 * Serves the AI data provider by wrapping each call in a Prepare and returning its getData()
 * result, typed by the caller's classOfT. Each Prepare gets one lambda per source (local cache,
 * remote API, fake), a getUsefulData step, a save step, a policy and a track tag built by
 * getTrackTag. The create, message and speech calls use the API policy alone; their DB and fake
 * lambdas return null and save does nothing. Only the two paged lookups read and write the local
 * cache, under a string key built from their arguments. Every getUsefulData returns the DTO
 * unchanged.
 */
package valsalio.amooz.dataprovider.repository

import java.io.File
import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.AiLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.AiRemoteDataSource
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.CASH
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.repository.AiDataProvider

/**
 * The local data source is touched only by filterAiQuestion and getHistoryAiQuestion.
 */
internal class AiRepositoryImpl @Inject constructor(private val api: AiRemoteDataSource, private val db: AiLocalDataSource) : AiDataProvider {

    /**
     * The request is passed to the remote source untyped, so its shape is checked only there; with
     * the API policy alone and a no-op save, the new session is not cached.
     */
    override suspend fun <T> createAiChatSession(
        classOfT: Class<T>,
        request: Any,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = {
            null
        },
        getFromAPI = {
            api.createAiChatSession(request)
        },
        getFromFake = {
            null
        },
        getUsefulData = { dto ->
            dto
        },
        save = {
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Like createAiChatSession, the message goes straight to the API and the reply is never
     * written to the local cache.
     */
    override suspend fun <T> newAiChatMessage(
        classOfT: Class<T>,
        request: Any,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = {
            null
        },
        getFromAPI = {
            api.newAiChatMessage(request)
        },
        getFromFake = {
            null
        },
        getUsefulData = { dto ->
            dto
        },
        save = {
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Uses the same API-only setup as the other create calls, with no local read or write.
     */
    override suspend fun <T> createAiQuestion(
        classOfT: Class<T>,
        request: Any,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = {
            null
        },
        getFromAPI = {
            api.createAiQuestion(request)
        },
        getFromFake = {
            null
        },
        getUsefulData = { dto ->
            dto
        },
        save = {
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * All paging and filter arguments are nullable and go both into the cache key and to the API
     * call unchanged.
     */
    override suspend fun <T> filterAiQuestion(
        classOfT: Class<T>,
        cPolicy: Policy?,
        page: Int?,
        pageSize: Int?,
        type: String?,
        sessionId: Int?,
        trackTag: String
    ): DataState<out T> {
        // Each argument combination gets its own entry; for example page=1, pageSize=20,
        // type=null, sessionId=5 gives
        // "filterAiQuestion(page=1,pageSize=20,type=null,sessionId=5)", where a null value is
        // written out as the text null.
        val key = "filterAiQuestion(page=$page,pageSize=$pageSize,type=$type,sessionId=$sessionId)"
        // The same key is used for reading and writing, so a later read finds what the API
        // response stored. The policy is (API OR CASH) unless the caller passes one.
        return Prepare(
            classOfT = classOfT,
            policy = cPolicy ?: (API OR CASH),
            getFromDB = {
                db.getCash(key)
            },
            getFromAPI = {
                api.filterAiQuestion(page, pageSize, type, sessionId)
            },
            getFromFake = {
                null
            },
            getUsefulData = { dto ->
                dto
            },
            save = { dto ->
                db.setCash(key, dto)
            },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    override suspend fun <T> getHistoryAiQuestion(
        classOfT: Class<T>,
        cPolicy: Policy?,
        page: Int?,
        pageSize: Int?,
        aiQuestionId: Int?,
        trackTag: String
    ): DataState<out T> {
        // The method-name prefix keeps these keys apart from filterAiQuestion keys built from
        // similar numbers.
        val key = "getHistoryAiQuestion(page=$page,pageSize=$pageSize,aiQuestionId=$aiQuestionId)"
        // Uses the same cache wiring and default policy as filterAiQuestion; a caller-supplied
        // cPolicy replaces the default.
        return Prepare(
            classOfT = classOfT,
            policy = cPolicy ?: (API OR CASH),
            getFromDB = {
                db.getCash(key)
            },
            getFromAPI = {
                api.getHistoryAiQuestion(page, pageSize, aiQuestionId)
            },
            getFromFake = {
                null
            },
            getUsefulData = { dto ->
                dto
            },
            save = { dto ->
                db.setCash(key, dto)
            },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    /**
     * Sends the message through the API policy alone; nothing is read from or saved to the local
     * cache.
     */
    override suspend fun <T> newAiQuestionMessage(
        classOfT: Class<T>,
        request: Any,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = {
            null
        },
        getFromAPI = {
            api.newAiQuestionMessage(request)
        },
        getFromFake = {
            null
        },
        getUsefulData = { dto ->
            dto
        },
        save = {
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * The audio File goes to the remote source as given; the transcription result is returned but
     * not cached.
     */
    override suspend fun <T> speechToText(
        classOfT: Class<T>,
        request: File,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = {
            null
        },
        getFromAPI = {
            api.speechToText(request)
        },
        getFromFake = {
            null
        },
        getUsefulData = { dto ->
            dto
        },
        save = {
        },
        trackTag = getTrackTag(trackTag)
    ).getData()
}
