/*
 * Serves student-related data by building, for each request, a Prepare, PrepareFlow or
 * PrepareListFlow object and returning its getData() result. Each object gets a policy, a track
 * tag and lambdas for the local read, the remote call, a bundled JSON sample, result extraction,
 * saving and sometimes deletion. List endpoints cache responses under string keys built from their
 * arguments, so the read and save lambdas of one method must build identical keys. Most student
 * endpoints share one remote step, api.getStudent fed with the locally stored full record, and one
 * save step, db.setStudentFromApi; they differ in which local slice they read. A few helpers skip
 * Prepare and change the local sources directly.
 */
package valsalio.amooz.dataprovider.repository

import com.google.gson.Gson
import java.io.File
import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.R
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider.prepare.PrepareFlow
import valsalio.amooz.dataprovider.prepare.PrepareListFlow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.ChallengeLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.StudentLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.StudentRemoteDataSource
import valsalio.amooz.dataprovider_api.model.StudentData
import valsalio.amooz.dataprovider_api.model.tb.AffiliateRewardTable
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.ActionType
import valsalio.amooz.dataprovider_api.policy.CASH
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.THEN
import valsalio.amooz.dataprovider_api.repository.ResourceProvider
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider
import valsalio.amooz.log.log

/**
 * Depends on four injected sources: api for remote calls, db for the student store and the
 * string-keyed cache, dbChal only for deleting challenge rewards, and resourceProvider only for
 * the raw JSON samples that the two friend-list methods return from getFromFake.
 */
internal class StudentRepositoryImpl @Inject constructor(
    private val api: StudentRemoteDataSource,
    private val db: StudentLocalDataSource,
    private val dbChal: ChallengeLocalDataSource,
    private val resourceProvider: ResourceProvider,
) : StudentDataProvider {

    /** FriendSuggestions */

    override suspend fun <T : Any?> getFriendSuggestions(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = (API OR CASH),
        getFromDB = {
            val key = "FriendSuggestions(page=${page}," +
                    "page_size=${page_size})"
            db.getCash(key)
        },
        getFromAPI = {
            api.friendSuggestions(
                page, page_size,
            )
        },
        getFromFake = { resourceProvider.getRawJson(R.raw.friend_suggestions) },
        getUsefulData = { FriendSuggestionsPassThrough()(it) },
        save = {
            val key = "FriendSuggestions(page=${page}," +
                    "page_size=${page_size})"
            db.setCash(key, it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Uses the same key scheme as getFriendSuggestions. For example, page=2 and page_size=20 give
     * GetInvitedFriends(page=2,page_size=20), and a null page gives page=null, so null and
     * explicit values are cached under different keys. Save first hands the response to
     * setAffiliateRewardFromApi and then caches it. It is the only place in this class that writes
     * affiliate reward data.
     */
    override suspend fun <T : Any?> getInvitedFriends(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = (API OR CASH),
        getFromDB = {
            val key = "GetInvitedFriends(page=${page}," +
                    "page_size=${page_size})"
            db.getCash(key)
        },
        getFromAPI = {
            api.getInvitedFriends(
                page, page_size,
            )
        },
        getFromFake = { resourceProvider.getRawJson(R.raw.invited_friends) },
        getUsefulData = { InvitedFriendsPassThrough()(it) },
        save = {
            db.setAffiliateRewardFromApi(it)
            val key = "GetInvitedFriends(page=${page}," +
                    "page_size=${page_size})"
            db.setCash(key, it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()
    /** Search */

    override suspend fun <T : Any?> search(
        classOfT: Class<T>,
        query: String?,
        page: Int?,
        page_size: Int?,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = (API OR CASH),
        getFromDB = {
            val key = "Search(query=${query}," +
                    "page=${page}," +
                    "page_size=${page_size})"
            db.getCash(key)
        },
        getFromAPI = { api.search(query, page, page_size) },
        getFromFake = { null },
        getUsefulData = { it },
        save = {
            val key = "Search(query=${query}," +
                    "page=${page}," +
                    "page_size=${page_size})"
            db.setCash(key, it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /** Relationships */

    override suspend fun <T : Any?> relationships(
        classOfT: Class<T>,
        uid: String?,
        type: String?,
        query: String?,
        page: Int?,
        page_size: Int?,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = (API OR CASH),
        getFromDB = {
            val key = "Relationships(uid=${uid}," +
                    "type=${type}," +
                    "query=${query}," +
                    "page=${page}," +
                    "page_size=${page_size})"
            db.getCash(key)
        },
        getFromAPI = {
            api.relationships(
                uid = uid,
                type = type,
                query = query,
                page = page,
                page_size = page_size
            )
        },
        getFromFake = { null },
        getUsefulData = { it },
        save = {
            val key = "Relationships(uid=${uid}," +
                    "type=${type}," +
                    "query=${query}," +
                    "page=${page}," +
                    "page_size=${page_size})"
            db.setCash(key, it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Sends data to the server unchanged, with an API-only policy and no local read. The fake,
     * extraction and save steps are passed as named values rather than inline lambdas, so their
     * behaviour is changed where those values are declared.
     */
    override suspend fun <T : Any?> setRelationships(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = { null },
        getFromAPI = { api.setRelationships(data) },
        getFromFake = setRelationshipsEmptyResult,
        getUsefulData = setRelationshipsPassThrough,
        save = setRelationshipsIgnore,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /** Report Problem */

    override suspend fun <T : Any?> getReportProblems(
        classOfT: Class<T>,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = DB,
        getFromDB = { db.getReportProblems() },
        getFromAPI = { null },
        getFromFake = { null },
        getUsefulData = { it },
        save = { },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Forwards every report field by name, including the attachment files, to api.report. The
     * policy is API alone, the local read returns null and save does nothing, so this method keeps
     * no copy of the report in the local store. getReportProblems, just above, reads the problem
     * list from the local store only.
     */
    override suspend fun <T : Any?> report(
        classOfT: Class<T>,
        id: Int?,
        type: String,
        title: String,
        details: String,
        userAnswer: String,
        additionalData: String,
        reportedCommentLink: String,
        attachments: List<File>,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = { null },
        getFromAPI = {
            api.report(
                id = id,
                type = type,
                title = title,
                details = details,
                userAnswer = userAnswer,
                additionalData = additionalData,
                reportedCommentLink = reportedCommentLink,
                attachments = attachments,
            )
        },
        getFromFake = { null },
        getUsefulData = { it },
        save = { },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /** Contacts */

    override suspend fun <T : Any?> postContacts(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = { null },
        getFromAPI = { api.postContacts(data) },
        getFromFake = { null },
        getUsefulData = { it },
        save = { },
        trackTag = getTrackTag(trackTag)
    ).getData()


    /** Friend suggestions Dismiss */
    override suspend fun <T : Any> friendSuggestionsDismiss(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = { null },
        getFromAPI = { api.friendSuggestionsDismiss(data) },
        getFromFake = ::friendSuggestionsDismissBlock4,
        getUsefulData = ::friendSuggestionsDismissBlock5,
        save = { FriendSuggestionsDismissCompletion()(it) },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /** Badges */
    override fun <T : Any> getStudentBadgesFlow(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ) = PrepareListFlow(
        classOfT = classOfT,
        policy = (DB THEN API),
        getFromDB = {
            db.getStudentBadgesFlow()
        },
        getFromAPI = {
            db.getStudentBadgesData().let { data ->
                api.getStudentBadges(
                    0,
                    data
                )
            }

        },
        getFromFake = { null },
        save = {
            db.setStudentBadgesFromApi(it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /** Achievements */
    override suspend fun <T : Any?> getStudentAchievements(
        classOfT: Class<T>,
        studentId: Int,
        trackTag : String,
        dPolicy : Policy?
    ) = Prepare(
        classOfT = classOfT,
        policy = dPolicy ?: DB,
        getFromDB = { db.getStudentAchievements() },
        getFromAPI = { StudentRepositoryImplGetStudentAchievements3()() },
        getFromFake = { StudentRepositoryImplGetStudentAchievements4()() },
        getUsefulData = { StudentRepositoryImplGetStudentAchievements5()(it) },
        save = { StudentRepositoryImplGetStudentAchievements6()(it) },
        delete = { StudentRepositoryImplGetStudentAchievements7()() },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Streams the locally stored achievements under DB(ActionType.FORCE). The second type
     * argument, StudentData, matches what the remote step returns: the whole student, not just
     * achievements. Save replaces the student record through setStudentFromApi, while delete
     * removes only the achievements for this studentId.
     */
    override fun <T : Any> getStudentAchievementsFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String
    ) = PrepareFlow<T, StudentData>(
        classOfT = classOfT,
        policy = DB(ActionType.FORCE),
        getFromDB = {
            db.getStudentAchievementsFlow()
        },
        getFromAPI = {
            db.getStudentFullData(studentId).let {
                // The stored full student record is read first and passed with the id to
                // api.getStudent, so the remote call waits on that local read. Every
                // getStudent-based method in this class repeats this order and saves the response
                // whole through setStudentFromApi.
                api.getStudent(studentId, it)
            }
        },
        getFromFake = { null },
        save = {
            db.setStudentFromApi(it)
        },
        delete = {
            db.deleteStudentAchievements(studentId)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /** Attributes */
    override suspend fun <T : Any?> getStudentAttributes(
        classOfT: Class<T>,
        studentId: Int,
        trackTag : String,
        dPolicy : Policy?
    ) = Prepare(
        classOfT = classOfT,
        policy = dPolicy?: (DB OR API),
        getFromDB = { db.getStudentAttributes(studentId) },
        getFromAPI = {
            db.getStudentFullData(studentId).let {
                // When dPolicy is null the policy defaults to (DB OR API). The fetched StudentData
                // is handed to StudentRepositoryImplGetStudentAttributes5 as the getUsefulData
                // step.
                api.getStudent(studentId, it)
            }
        },
        getFromFake = { null },
        getUsefulData = { StudentRepositoryImplGetStudentAttributes5()(it) },
        save = {
            db.setStudentFromApi(it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * The default policy is (DB OR API) unless a caller passes one. The saveToDb result is what
     * this flow receives back after saving.
     */
    override fun <T : Any > getStudentAttributesFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag : String,
        policy: Policy?
    ) = PrepareFlow(
        classOfT = classOfT,
        policy = policy?:(DB OR API),
        getFromDB = {
            db.getStudentAttributesFlow(studentId)
        },
        getFromAPI = {
            db.getStudentFullData(studentId).let {
                api.getStudent(studentId, it)
            }
        },
        getFromFake = { null },
        save = {
            db.setStudentFromApi(it)
            // true when the api sent no attributes
            it.attributes == null
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Writes attribute data for one student straight to the local store, bypassing Prepare and the
     * server.
     */
    override suspend fun updateStudentAttributes(data: Any?, studentId: Int,trackTag: String) {
        // The raw trackTag is logged here without getTrackTag. The same logging line opens every
        // direct helper in this class.
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        // A fresh Gson instance serializes the object by reflection; a null data becomes the JSON
        // text null, which is then stored as-is.
        val jsonData = Gson().toJson(data)
        // Only the local row changes; nothing in this method sends the new attributes to the
        // server.
        db.updateStudentAttributes(studentId, jsonData)
    }

    /** Profile */
    override fun <T : Any?> getStudentProfileFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String,
        policy: Policy?
    ) = PrepareFlow<T, StudentData>(
        classOfT = classOfT,
        policy =
            policy ?:
            (((DB(ActionType.MAX9SEC) OR API)) OR DB),
        getFromDB = {
            db.getStudentProfileFlow(studentId)
        },
        getFromAPI = {
            db.getStudentFullData(studentId).let {
                // With no caller policy the profile uses a nested default, (DB(ActionType.MAX9SEC)
                // OR API) OR DB, in which the local store appears twice. Passing any policy
                // replaces that whole expression.
                api.getStudent(studentId, it)
            }
        },
        getFromFake = { null },
        save = {
            db.setStudentFromApi(it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * (DB THEN API) is used here rather than OR. step5 turns a Success with null data into
     * Loading(Data(null)), so an absent status row is not reported as a final value.
     */
    override suspend fun <T : Any?> getStudentRelationshipStatus(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String
    ) = Prepare<T, StudentData>(
        classOfT = classOfT,
        policy = (DB THEN API),
        getFromDB = {
            db.getStudentRelationshipStatus(studentId)
        },
        getFromAPI = {
            db.getStudentFullData(studentId).let {
                // The remote StudentData is saved whole, but only what
                // StudentRepositoryImplGetStudentRelationshipStatus5 returns is handed back. The
                // explicit StudentData type argument fixes the type that step receives.
                api.getStudent(studentId, it)
            }
        },
        getFromFake = { null },
        getUsefulData = { StudentRepositoryImplGetStudentRelationshipStatus5()(it) },
        save = {
            db.setStudentFromApi(it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * The flow counterpart keeps the same (DB THEN API) default but lets a caller pass another
     * policy. It reads from db.getStudentRelationshipStatusFlow for studentId.
     */
    override fun <T : Any?> getStudentRelationshipStatusFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String,
        policy: Policy?
    ) = PrepareFlow<T, StudentData>(
        classOfT = classOfT,
        policy = policy
            ?: (DB THEN API),
        getFromDB = {
            db.getStudentRelationshipStatusFlow(studentId)
        },
        getFromAPI = {
            db.getStudentFullData(studentId).let {
                api.getStudent(studentId, it)
            }
        },
        getFromFake = { null },
        save = {
            db.setStudentFromApi(it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * The policy is fixed to DB with no caller override, yet a remote step is still supplied. Any
     * fetched StudentData is narrowed with it?.xp_summaries, so a null response maps to null.
     */
    override suspend fun <T : Any?> getStudentXpSummaries(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String
    ) = Prepare<T, StudentData>(
        classOfT = classOfT,
        policy = DB,
        getFromDB = { db.getStudentXpSummaries(studentId) },
        getFromAPI = {
            db.getStudentFullData(studentId).let {
                api.getStudent(studentId, it)
            }
        },
        getFromFake = { null },
        getUsefulData = { it?.xp_summaries },
        save = {
            db.setStudentFromApi(it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Unlike getStudentXpSummaries, this variant lets a caller replace the DB default.
     */
    override fun <T : Any> getStudentXpSummariesFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String,
        policy: Policy?
    ) = PrepareFlow(
        classOfT = classOfT,
        policy = policy ?: DB,
        getFromDB = {
            db.getStudentXpSummariesFlow(studentId)
        },
        getFromAPI = {
            db.getStudentFullData(studentId).let {
                api.getStudent(studentId, it)
            }
        },
        getFromFake = { null },
        save = {
            db.setStudentFromApi(it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * rewardId selects the local row, while studentId is used only for the remote fetch. A fetched
     * StudentData is searched with AchievementRewardFinder(rewardId); when the data is null the
     * finder is never built and the result is null.
     */
    override suspend fun <T : Any?> getAchievementReward(
        classOfT: Class<T>,
        studentId: Int,
        rewardId: Int,
        trackTag: String
    ) = Prepare<T, StudentData>(
        classOfT = classOfT,
        policy = DB,
        getFromDB = { db.getAchievementReward(rewardId) },
        getFromAPI = {
            db.getStudentFullData(studentId).let {
                api.getStudent(studentId, it)
            }
        },
        getFromFake = { null },
        getUsefulData = { it?.let { data -> AchievementRewardFinder(rewardId)(data) } },
        save = {
            db.setStudentFromApi(it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Reads every locally stored achievement reward regardless of studentId, under
     * DB(ActionType.FORCE). The id again feeds only the remote fetch.
     */
    override fun <T : Any?> getAchievementRewardsFlow(
        classOfT: Class<T>,
        studentId: Int,
        trackTag: String
    ) = PrepareListFlow<T, StudentData>(
        classOfT = classOfT,
        policy = DB(ActionType.FORCE),
        getFromDB = { db.getAchievementRewardsFlow() },
        getFromAPI = {
            db.getStudentFullData(studentId).let {
                api.getStudent(studentId, it)
            }
        },
        getFromFake = { null },
        save = {
            db.setStudentFromApi(it)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /** Challenge */
    override suspend fun <T : Any> claimChallengeReward(
        classOfT: Class<T>,
        id: Int,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = ::claimChallengeRewardBlock2,
        getFromAPI = {
            api.claimReward(id)
        },
        getFromFake = ::claimChallengeRewardBlock4,
        getUsefulData = ::claimChallengeRewardBlock5,
        save = {
            dbChal.deleteChallengeReward(id)
        },
        delete = ::claimChallengeRewardBlock7,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Removes a challenge reward through dbChal with the same call that claimChallengeReward makes
     * in its save step, without contacting the server.
     */
    override suspend fun deleteChallengeRewards(id: Int,trackTag: String) {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        dbChal.deleteChallengeReward(id)
    }

    /** Achievement Reward */
    override suspend fun <T : Any> claimAchievementReward(
        classOfT: Class<T>,
        id: Int,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = ::claimAchievementRewardBlock2,
        getFromAPI = {
            api.claimReward(id)
        },
        getFromFake = ::claimAchievementRewardBlock4,
        getUsefulData = ::claimAchievementRewardBlock5,
        save = {
            db.deleteAchievementRewards(id)
        },
        delete = ::claimAchievementRewardBlock7,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Performs the same local deletion as the save step of claimAchievementReward, without the
     * claim request. It goes through db, not dbChal.
     */
    override suspend fun deleteAchievementRewards(id: Int,trackTag: String) {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        db.deleteAchievementRewards(id)
    }

    /** AffiliateRewards */
    override suspend fun haveAffiliateRewards(trackTag: String): Boolean {
        // Logs the raw track tag like the other direct helpers.
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        // Returns true only when a row exists and its data_val is non-empty. A null row or a null
        // data_val makes the safe call yield null, and null == true is false; an empty data_val
        // also gives false.
        return db.getAffiliateRewards()?.data_val?.isNotEmpty() == true
    }
    /**
     * Reads the affiliate table from the local store only. The remote and fake steps return null
     * and save does nothing. The second type argument is spelled out as AffiliateRewardTable?,
     * since the null-returning lambdas give the compiler nothing to infer it from.
     */
    override suspend fun <T : Any> getAffiliateRewards(
        classOfT: Class<T>,
        trackTag: String
    ) = Prepare<T, AffiliateRewardTable?>(
        classOfT = classOfT,
        policy = DB,
        getFromDB = { db.getAffiliateRewards() },
        getFromAPI = { null },
        getFromFake = { null },
        getUsefulData = { null },
        save = { },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * All three claim methods send the same api.claimReward(id) request and differ in their save
     * step. Here it removes the affiliate reward from db; claimAchievementReward removes
     * achievement rewards from db; claimChallengeReward removes the challenge reward from dbChal.
     * Their local read, fake, extraction and delete steps are each passed as function references.
     */
    override suspend fun <T : Any?> claimAffiliateReward(
        classOfT: Class<T>,
        id: Int,
        trackTag: String
    ) = Prepare(
        classOfT = classOfT,
        policy = API,
        getFromDB = ::claimAffiliateRewardBlock2,
        getFromAPI = {
            api.claimReward(id)
        },
        getFromFake = ::claimAffiliateRewardBlock4,
        getUsefulData = ::claimAffiliateRewardBlock5,
        save = {
            db.deleteAffiliateReward(id)
        },
        delete = ::claimAffiliateRewardBlock7,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Local-only counterpart of the save step in claimAffiliateReward. It deletes the row by id
     * without sending a claim.
     */
    override suspend fun deleteAffiliateRewards(id: Int,trackTag: String) {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        db.deleteAffiliateReward(id)
    }

}
