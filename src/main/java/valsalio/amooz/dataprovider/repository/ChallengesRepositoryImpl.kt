package valsalio.amooz.dataprovider.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider.prepare.PrepareFlow
import valsalio.amooz.dataprovider.prepare.PrepareList
import valsalio.amooz.dataprovider.prepare.PrepareListFlow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.ChallengeLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.StudentRemoteDataSource
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.ActionType
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.THEN
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider
import valsalio.amooz.log.log

/**
 * Challenges, daily quests, friend quests and their rewards all come from one API call
 * (getChallenges, sent with the local challenge state) and are stored table by table by
 * setChallengeFromApi; leaderboards come from studentLeaderboard. Leagues and friend-quest
 * messages are read from the local store only.
 */
internal class ChallengesRepositoryImpl @Inject constructor(
    private val api: StudentRemoteDataSource,
    private val db: ChallengeLocalDataSource,
) : ChallengesDataProvider {

    private suspend fun fetchChallenges() = api.getChallenges(db.geChallengeFullData())

    override fun <T> getChallengeFlow(classOfT: Class<T>, trackTag: String): Flow<DataState<T>> =
        PrepareListFlow(
            classOfT = classOfT,
            policy = (DB THEN API),
            getFromDB = { db.getChallengeFlow() },
            getFromAPI = { fetchChallenges() },
            getFromFake = ::getChallengeFlow3,
            save = { db.setChallengeFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override suspend fun <T> getChallengeItems(classOfT: Class<T>, trackTag: String, dPolicy: Policy?): DataState<out T> =
        PrepareList(
            classOfT = classOfT,
            policy = dPolicy ?: (DB OR API),
            getFromDB = { db.getChallengeItems() },
            getFromAPI = { fetchChallenges() },
            getFromFake = ::getChallengeItems4,
            getUsefulData = ::getChallengeItems5,
            save = { db.setChallengeFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override fun <T> getChallengeItemsFlow(classOfT: Class<T>, trackTag: String): Flow<DataState<T>> =
        PrepareListFlow(
            classOfT = classOfT,
            policy = (DB THEN API),
            getFromDB = { db.getChallengeItemsFlow() },
            getFromAPI = { fetchChallenges() },
            getFromFake = ::getChallengeItemsFlow3,
            save = { db.setChallengeFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override suspend fun <T> getChallengeRewards(classOfT: Class<T>, trackTag: String, dPolicy: Policy?): DataState<out T> =
        PrepareList(
            classOfT = classOfT,
            policy = dPolicy ?: DB(ActionType.SINGLE_USE),
            getFromDB = { db.getChallengeRewards() },
            getFromAPI = { fetchChallenges() },
            getFromFake = ::getChallengeRewards4,
            getUsefulData = ::getChallengeRewards5,
            save = { db.setChallengeFromApi(it) },
            delete = ::getChallengeRewards7,
            trackTag = getTrackTag(trackTag)
        ).getData()

    override fun <T> getDailyQuestsFlow(classOfT: Class<T>, trackTag: String, dPolicy: Policy?): Flow<DataState<T>> =
        PrepareListFlow(
            classOfT = classOfT,
            policy = dPolicy ?: (DB THEN API),
            getFromDB = { db.getDailyQuestsFlow() },
            getFromAPI = { fetchChallenges() },
            getFromFake = ::getDailyQuestsFlow3,
            save = { db.setChallengeFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override suspend fun <T> getFriendQuest(classOfT: Class<T>, id: Int, trackTag: String, dPolicy: Policy?): DataState<out T> =
        PrepareList(
            classOfT = classOfT,
            policy = dPolicy ?: (DB OR API),
            getFromDB = { db.getFriendQuest(id) },
            getFromAPI = { fetchChallenges() },
            getFromFake = ::getFriendQuest4,
            getUsefulData = ::getFriendQuest5,
            save = { db.setChallengeFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override suspend fun <T> getFriendQuestMessageData(classOfT: Class<T>, id: Int, trackTag: String, dPolicy: Policy?): DataState<out T> =
        Prepare(
            classOfT = classOfT,
            policy = dPolicy ?: DB,
            getFromDB = { db.getFriendQuestMessage(id) },
            getFromAPI = ::getFriendQuestMessageData3,
            getFromFake = ::getFriendQuestMessageData4,
            getUsefulData = ::getFriendQuestMessageData5,
            save = ::getFriendQuestMessageData6,
            trackTag = getTrackTag(trackTag)
        ).getData()

    override fun <T> getFriendQuestMessageDataFlow(classOfT: Class<T>, trackTag: String, dPolicy: Policy?): Flow<DataState<T>> =
        PrepareFlow(
            classOfT = classOfT,
            policy = dPolicy ?: (DB THEN API),
            getFromDB = { db.getFriendQuestMessageFlow() },
            getFromAPI = { fetchChallenges() },
            getFromFake = { ChallengesRepositoryImplGetFriendQuestMessageDataFlow3()() },
            save = { db.setChallengeFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override fun <T> getFriendQuestMessageStatusFlow(classOfT: Class<T>, trackTag: String): Flow<DataState<T>> =
        PrepareFlow(
            classOfT = classOfT,
            policy = (DB THEN API),
            getFromDB = { db.getFriendQuestMessageStatusFlow() },
            getFromAPI = { fetchChallenges() },
            getFromFake = { ChallengesRepositoryImplGetFriendQuestMessageStatusFlow3()() },
            save = { db.setChallengeFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override suspend fun <T> getLastFriendQuest(classOfT: Class<T>, trackTag: String, dPolicy: Policy?): DataState<out T> =
        Prepare(
            classOfT = classOfT,
            policy = dPolicy ?: (DB OR API),
            getFromDB = { db.getLastFriendQuest() },
            getFromAPI = { fetchChallenges() },
            getFromFake = { ChallengesRepositoryImplGetLastFriendQuest4()() },
            getUsefulData = { ChallengesRepositoryImplGetLastFriendQuest5()(it) },
            save = { db.setChallengeFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override fun <T> getLastFriendQuestFlow(classOfT: Class<T>, trackTag: String, dPolicy: Policy?): Flow<DataState<T>> =
        PrepareFlow(
            classOfT = classOfT,
            policy = dPolicy ?: (DB THEN API),
            getFromDB = { db.getLastFriendQuestFlow() },
            getFromAPI = { fetchChallenges() },
            getFromFake = { ChallengesRepositoryImplGetLastFriendQuestFlow3()() },
            save = { db.setChallengeFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override fun <T> getLastLeaderboardsFlow(classOfT: Class<T>, trackTag: String, dPolicy: Policy?): Flow<DataState<T>> =
        PrepareListFlow(
            classOfT = classOfT,
            policy = dPolicy ?: (DB THEN API),
            getFromDB = { db.getLeaderboardsFlow() },
            getFromAPI = { api.studentLeaderboard() },
            getFromFake = { ChallengesRepositoryImplGetLastLeaderboardsFlow3()() },
            save = { db.setStudentLeaderBoardFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override suspend fun <T> getLeagues(classOfT: Class<T>, id: Int, trackTag: String, dPolicy: Policy?): DataState<out T> =
        Prepare(
            classOfT = classOfT,
            policy = dPolicy ?: DB,
            getFromDB = { db.getLeagues(id) },
            getFromAPI = { ChallengesRepositoryImplGetLeagues3()() },
            getFromFake = { ChallengesRepositoryImplGetLeagues4()() },
            getUsefulData = { ChallengesRepositoryImplGetLeagues5()(it) },
            save = { ChallengesRepositoryImplGetLeagues6()(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override fun <T> getLeaguesFlow(classOfT: Class<T>, trackTag: String): Flow<DataState<T>> =
        PrepareFlow(
            classOfT = classOfT,
            policy = DB,
            getFromDB = { db.getLeaguesFlow() },
            getFromAPI = { ChallengesRepositoryImplGetLeaguesFlow2()() },
            getFromFake = { ChallengesRepositoryImplGetLeaguesFlow3()() },
            save = { ChallengesRepositoryImplGetLeaguesFlow4()(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * True only when the local store holds at least one challenge reward.
     */
    override suspend fun haveChallengeRewards(trackTag: String): Boolean {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        return db.getChallengeRewards()?.isNotEmpty() == true
    }

    override suspend fun <T> postFriendQuestMessage(classOfT: Class<T>, trackTag: String, data: Any): DataState<out T> =
        Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { ChallengesRepositoryImplPostFriendQuestMessage2()() },
            getFromAPI = { api.postFriendQuestMessage(data) },
            getFromFake = { ChallengesRepositoryImplPostFriendQuestMessage4()() },
            getUsefulData = ::postFriendQuestMessage5,
            save = ::postFriendQuestMessage6,
            trackTag = getTrackTag(trackTag)
        ).getData()

    override suspend fun removeClosedLeaderBoard(id: Int, trackTag: String): Boolean {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        return db.removeClosedLeaderBoard(id)
    }

    override suspend fun updateFriendQuestMessagesStatus(trackTag: String, status: String): Boolean {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        return db.updateFriendQuestMessageStatus(status)
    }

    override suspend fun <T> updateLeaderboard(classOfT: Class<T>, trackTag: String): DataState<out T> =
        PrepareList(
            classOfT = classOfT,
            policy = API,
            getFromDB = ::updateLeaderboard2,
            getFromAPI = { api.studentLeaderboard() },
            getFromFake = ::updateLeaderboard4,
            getUsefulData = ::updateLeaderboard5,
            save = { db.setStudentLeaderBoardFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()
}
