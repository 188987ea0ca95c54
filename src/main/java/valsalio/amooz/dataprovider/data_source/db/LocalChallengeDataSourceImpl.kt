/*
 * Stores and reads the challenge feature's local data: rewards, daily and friend quests,
 * leaderboards, leagues, friend-quest messages and statuses, challenges and challenge items. Read
 * methods fetch table rows from the injected DAOs and turn them into API-facing table models
 * through the to*Table extensions, either once as suspend calls or as Flows that map every
 * emission. Write methods take server models, skip entries whose data is null, serialize the data
 * with Gson into data_val, and store the checksum as version with exp set to 0. The friend-quest
 * message and its status are single records kept under id 0, which both their writers and their
 * flow readers use. geChallengeFullData reports the stored challenge and item ids with their
 * checksums.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valsalio.amooz.dataprovider.db.dao.ChallengeDao
import valsalio.amooz.dataprovider.db.dao.ChallengeItemsDao
import valsalio.amooz.dataprovider.db.dao.ChallengeRewardsDao
import valsalio.amooz.dataprovider.db.dao.DailyQuestsDao
import valsalio.amooz.dataprovider.db.dao.FriendQuestDao
import valsalio.amooz.dataprovider.db.dao.FriendQuestMessageDao
import valsalio.amooz.dataprovider.db.dao.FriendQuestMessageStatusDao
import valsalio.amooz.dataprovider.db.dao.LeaderboardDao
import valsalio.amooz.dataprovider.db.dao.LeaguesDao
import valsalio.amooz.dataprovider.db.tb.ChallengeItemsTB
import valsalio.amooz.dataprovider.db.tb.ChallengeRewardsTB
import valsalio.amooz.dataprovider.db.tb.ChallengeTB
import valsalio.amooz.dataprovider.db.tb.DailyQuestsTB
import valsalio.amooz.dataprovider.db.tb.FriendQuestMessageStatusTB
import valsalio.amooz.dataprovider.db.tb.FriendQuestMessageTB
import valsalio.amooz.dataprovider.db.tb.FriendQuestTB
import valsalio.amooz.dataprovider.db.tb.LeaderboardTB
import valsalio.amooz.dataprovider.db.tb.LeaguesTB
import valsalio.amooz.dataprovider.db.tb.toChallengeItemsTable
import valsalio.amooz.dataprovider.db.tb.toChallengeRewardsTable
import valsalio.amooz.dataprovider.db.tb.toChallengeTable
import valsalio.amooz.dataprovider.db.tb.toDailyQuestsTable
import valsalio.amooz.dataprovider.db.tb.toFriendQuestMessageStatusTable
import valsalio.amooz.dataprovider.db.tb.toFriendQuestMessageTable
import valsalio.amooz.dataprovider.db.tb.toFriendQuestTable
import valsalio.amooz.dataprovider.db.tb.toLeaderboardTable
import valsalio.amooz.dataprovider.db.tb.toLeaguesTable
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.dataprovider_api.data_sourse.db.ChallengeLocalDataSource
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.ChallengesData
import valsalio.amooz.dataprovider_api.model.ChallengesRequest
import valsalio.amooz.dataprovider_api.model.ChecksumId
import valsalio.amooz.dataprovider_api.model.StudentLeaderboardData
import valsalio.amooz.dataprovider_api.model.tb.ChallengeItemsTable
import valsalio.amooz.dataprovider_api.model.tb.ChallengeRewardsTable
import valsalio.amooz.dataprovider_api.model.tb.ChallengeTable
import valsalio.amooz.dataprovider_api.model.tb.DailyQuestsTable
import valsalio.amooz.dataprovider_api.model.tb.FriendQuestMessageStatusTable
import valsalio.amooz.dataprovider_api.model.tb.FriendQuestMessageTable
import valsalio.amooz.dataprovider_api.model.tb.FriendQuestTable
import valsalio.amooz.dataprovider_api.model.tb.LeaderboardTable
import valsalio.amooz.dataprovider_api.model.tb.LeaguesTable
import javax.inject.Inject

class LocalChallengeDataSourceImpl @Inject constructor(
    private val challengeRewardsDao: ChallengeRewardsDao,
    private val dailyQuestsDao: DailyQuestsDao,
    private val friendQuestDao: FriendQuestDao,
    private val leaderboardDao: LeaderboardDao,
    private val leaguesDao: LeaguesDao,
    private val friendQuestMessageDataDao: FriendQuestMessageDao,
    private val friendQuestMessageStatusDao: FriendQuestMessageStatusDao,
    private val challengeDao: ChallengeDao,
    private val challengeItemsDao: ChallengeItemsDao
) : ChallengeLocalDataSource {
    /**
     * Returns null when the DAO gives null; otherwise every stored reward row is copied to a list
     * and converted.
     */
    override suspend fun getChallengeRewards(): List<ChallengeRewardsTable>? {
        return challengeRewardsDao.getAllObjects()?.toList()?.toChallengeRewardsTable()
    }

    override suspend fun getDailyQuests(): List<DailyQuestsTable>? {
        return dailyQuestsDao.getAllObjects()?.toList()?.toDailyQuestsTable()
    }

    /**
     * Each emission from the DAO becomes a newly converted list, so collectors see table changes
     * as they happen.
     */
    override fun getDailyQuestsFlow(): Flow<List<DailyQuestsTable>> {
        return dailyQuestsDao.getAllObjectsFlow().map { listTB ->
            listTB.toDailyQuestsTable()
        }
    }

    /**
     * The argument plays no part in the query: this returns every stored friend-quest row,
     * converted.
     */
    override suspend fun getFriendQuest(id: Int): List<FriendQuestTable>? {
        return friendQuestDao.getAllObjects()?.toList()?.toFriendQuestTable()
    }

    /**
     * Emits null while the DAO's last-object flow has no row.
     */
    override fun getLastFriendQuestFlow(): Flow<FriendQuestTable?> {
        return friendQuestDao.getLastObjectFlow().map { tb ->
            tb?.toFriendQuestTable()
        }
    }

    override suspend fun getLastFriendQuest(): FriendQuestTable? {
        return friendQuestDao.getLastObject()?.toFriendQuestTable()
    }

    override fun getLeaderboardsFlow(): Flow<List<LeaderboardTable>> {
        return leaderboardDao.getAllObjectsFlow().map {
            it.toLeaderboardTable()
        }
    }

    override suspend fun removeClosedLeaderBoard(id: Int): Boolean {
        // deleteAll reports a count of affected rows, so true means at least one row matched the
        // id and 0 gives false.
        return leaderboardDao.deleteAll(id) > 0
    }

    override suspend fun getLeagues(id: Int): LeaguesTable? {
        return leaguesDao.getOneById(id)?.toLeaguesTable()
    }

    /**
     * Follows the DAO's last league row rather than a particular id, and emits null when there is
     * none.
     */
    override fun getLeaguesFlow(): Flow<LeaguesTable?> {
        return leaguesDao.getLastOneFlow().map { tb ->
            tb?.toLeaguesTable()
        }
    }

    override suspend fun getFriendQuestMessage(id: Int): FriendQuestMessageTable? {
        return friendQuestMessageDataDao.getOneById(id)?.toFriendQuestMessageTable()
    }

    override suspend fun getChallengeItems(): List<ChallengeItemsTable>? {
        // Unlike the other list getters, the DAO result is converted directly, with no toList copy
        // first.
        return challengeItemsDao.getAllObjects()?.toChallengeItemsTable()
    }

    override fun getFriendQuestMessageFlow(): Flow<FriendQuestMessageTable?> {
        // Watches the fixed id 0, the same id under which setFriendQuestMessageFromApi stores the
        // message.
        return friendQuestMessageDataDao.getOneByIdFlow(0).map {
            it?.toFriendQuestMessageTable()
        }
    }

    override fun getFriendQuestMessageStatusFlow(): Flow<FriendQuestMessageStatusTable?> {
        // Also watches id 0, the record that updateFriendQuestMessageStatus and
        // setChallengeFromApi write.
        return friendQuestMessageStatusDao.getOneByIdFlow(0).map {
            it?.toFriendQuestMessageStatusTable()
        }
    }

    /**
     * Version is the current time here rather than a server checksum; exp and created_at are left
     * to the table's defaults.
     */
    override suspend fun updateFriendQuestMessageStatus(status: String): Boolean {
        return tryOrNull {
            friendQuestMessageStatusDao.insert(
                FriendQuestMessageStatusTB(
                    id = 0,
                    data_val = status,
                    version = System.currentTimeMillis(),
                )
            )
            // The block evaluates to true after the insert; if tryOrNull yields null instead, the
            // elvis turns the result into false.
            true
        } ?: false
    }

    override fun getChallengeFlow(): Flow<List<ChallengeTable>> {
        return challengeDao.getAllObjectsFlow().map { listTB ->
            listTB.toChallengeTable()
        }
    }

    override fun getChallengeItemsFlow(): Flow<List<ChallengeItemsTable>> {
        return challengeItemsDao.getAllObjectsFlow().map { listTB ->
            listTB.toChallengeItemsTable()
        }
    }

    override suspend fun deleteChallengeReward(id: Int): Boolean {
        // The deleted-row count is ignored, so the method reports true even when no row had this
        // id.
        challengeRewardsDao.deleteAll(id)
        return true
    }

    override suspend fun setChallengeFromApi(challengesData: ChallengesData): Boolean {
        // Rewards are inserted one call per entry, and entries with null data are skipped, leaving
        // any stored row for that id untouched.
        challengesData.challenge_rewards?.forEach { challengeRewards ->
            challengeRewards.data?.let {
                challengeRewardsDao.insert(
                    ChallengeRewardsTB(
                        id = challengeRewards.id,
                        version = challengeRewards.checksum,
                        exp = 0,
                        data_val = Gson().toJson(challengeRewards.data),
                        created_at = System.currentTimeMillis(),
                    )
                )
            }
        }
        // Daily and friend quests are the only sets synced with a delete step, so their rows
        // absent from the response go away, while the other sets here are only written.
        setDailyQuestsFromApi(challengesData.daily_quests)
        setFriendQuestsFromApi(challengesData.friend_quest)
        // The status is written only when its serialized data differs from the data_val stored at
        // id 0. For example, if data serializes to "done" and the stored row holds the same text,
        // nothing is written. Null data serializes to the text null, and the inner let still skips
        // the insert.
        challengesData.friend_quest_message_status?.let { friendQuestMessageStatus ->
            if (Gson().toJson(friendQuestMessageStatus.data) != friendQuestMessageStatusDao.getOneById(
                    0
                )?.data_val
            ) {
                friendQuestMessageStatus.data?.let {
                    friendQuestMessageStatusDao.insert(
                        FriendQuestMessageStatusTB(
                            id = 0,
                            version = friendQuestMessageStatus.checksum,
                            exp = 0,
                            data_val = Gson().toJson(friendQuestMessageStatus.data),
                            created_at = System.currentTimeMillis(),
                        )
                    )
                }
            }
        }
        // A null or empty list skips the insert call altogether; otherwise one batch insert writes
        // every challenge that carries data.
        challengesData.challenge?.takeIf { it.isNotEmpty() }?.let { listModel ->
            challengeDao.insert(
                listModel.filter { it.data != null }.map { model ->
                    ChallengeTB(
                        id = model.id,
                        version = model.checksum,
                        exp = 0,
                        data_val = Gson().toJson(model.data),
                        created_at = System.currentTimeMillis(),
                    )
                }
            )
        }
        // Same batching and null-data filter as the challenges above, applied to challenge items.
        challengesData.challenge_items?.takeIf { it.isNotEmpty() }?.let { listModel ->
            challengeItemsDao.insert(
                listModel.filter { it.data != null }.map { model ->
                    ChallengeItemsTB(
                        id = model.id,
                        version = model.checksum,
                        exp = 0,
                        data_val = Gson().toJson(model.data),
                        created_at = System.currentTimeMillis(),
                    )
                }
            )
        }
        // Returns true whatever was or wasn't written; DAO exceptions are not caught here.
        return true
    }

    // Converts an arbitrary payload to ChallengesData through a JSON round trip.
    override suspend fun setChallengeFromApi(challengesData: Any): Boolean {
        // Any object Gson can serialize is accepted; JSON keys that match no ChallengesData field
        // are dropped, and fields with no matching key keep what Gson leaves there, usually null.
        return setChallengeFromApi(
            Gson().fromJson(Gson().toJson(challengesData), ChallengesData::class.java)
        )
    }

    private suspend fun setDailyQuestsFromApi(dailyQuests: List<BaseModel>?) {
        // The keep list holds only ids whose data is non-null. For incoming ids 1 with data and 2
        // with null data, the list is [1], so a stored row 2 is not protected. A null input also
        // yields an empty keep list through orEmpty.
        dailyQuestsDao.deleteAllExcept(dailyQuests?.filter { it.data != null }?.map { it.id }.orEmpty())
        // The insert then writes the same filtered entries the keep list was built from.
        dailyQuests?.takeIf { it.isNotEmpty() }?.let { listModel ->
            dailyQuestsDao.insert(
                listModel.filter { it.data != null }.map { dailyQuest ->
                    DailyQuestsTB(
                        id = dailyQuest.id,
                        version = dailyQuest.checksum,
                        exp = 0,
                        data_val = Gson().toJson(dailyQuest.data),
                        created_at = System.currentTimeMillis(),
                    )
                }
            )
        }
    }

    private suspend fun setFriendQuestsFromApi(friendQuests: List<BaseModel>?) {
        // Same keep-list rule as for daily quests: only ids that arrive with data are passed as
        // the ids to keep.
        friendQuestDao.deleteAllExcept(friendQuests?.filter { it.data != null }?.map { it.id }
            .orEmpty())
        friendQuests?.takeIf { it.isNotEmpty() }?.let { listModel ->
            friendQuestDao.insert(
                listModel.filter { it.data != null }.map { friendQuest ->
                    FriendQuestTB(
                        id = friendQuest.id,
                        version = friendQuest.checksum,
                        exp = 0,
                        data_val = Gson().toJson(friendQuest.data),
                        created_at = System.currentTimeMillis(),
                    )
                }
            )
        }
    }

    /**
     * Leaderboard entries are written without deleting older rows; removeClosedLeaderBoard handles
     * removal by id.
     */
    override suspend fun setStudentLeaderBoardFromApi(leaderboards: StudentLeaderboardData): Boolean {
        leaderboards.student_leaderboard?.takeIf { it.isNotEmpty() }?.let { listModel ->
            leaderboardDao.insert(
                listModel.filter { it.data != null }.map { leaderboard ->
                    LeaderboardTB(
                        id = leaderboard.id,
                        version = leaderboard.checksum,
                        exp = 0,
                        data_val = Gson().toJson(leaderboard.data),
                        created_at = System.currentTimeMillis(),
                    )
                }
            )
        }
        // League rewards go into the challenge rewards table, so they share ids, readers and
        // deleteChallengeReward with the rewards from setChallengeFromApi.
        leaderboards.league_rewards?.takeIf { it.isNotEmpty() }?.let { listModel ->
            challengeRewardsDao.insert(
                listModel.filter { it.data != null }.map { leagueReward ->
                    ChallengeRewardsTB(
                        id = leagueReward.id,
                        version = leagueReward.checksum,
                        exp = 0,
                        data_val = Gson().toJson(leagueReward.data),
                        created_at = System.currentTimeMillis(),
                    )
                }
            )
        }
        return true
    }

    /**
     * Null leagues or null data writes nothing, and the result is still true.
     */
    override suspend fun setLeaguesFromApi(leagues: BaseModel?): Boolean {
        leagues?.data?.let {
            leaguesDao.insert(
                LeaguesTB(
                    id = leagues.id,
                    version = leagues.checksum,
                    exp = 0,
                    data_val = Gson().toJson(leagues.data),
                    created_at = System.currentTimeMillis(),
                )
            )
        }
        return true
    }

    override suspend fun setFriendQuestMessageFromApi(friendQuestMessage: BaseModel?): Boolean {
        // Always stored under id 0 whatever the model's own id, so the single-record flow reader
        // sees the latest message.
        friendQuestMessage?.data?.let { message ->
            friendQuestMessageDataDao.insert(
                FriendQuestMessageTB(
                    id = 0,
                    version = friendQuestMessage.checksum,
                    exp = 0,
                    data_val = Gson().toJson(message),
                    created_at = System.currentTimeMillis(),
                )
            )
        }
        return true
    }

    /**
     * Builds the request describing local state: friend quests and daily quests are sent as empty
     * lists, while challenges and items are sent as id and checksum pairs. A null row id becomes
     * 0, and a null DAO result leaves that field null.
     */
    override suspend fun geChallengeFullData(): ChallengesRequest {
        return ChallengesRequest(
            friend_quest = emptyList(),
            daily_quests = emptyList(),
            challenge = challengeDao.getAllObjects()?.map { ChecksumId(it.id ?: 0, it.version) },
            challenge_items = challengeItemsDao.getAllObjects()
                ?.map { ChecksumId(it.id ?: 0, it.version) }
        )
    }
}
