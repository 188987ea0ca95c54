/*
 * Declares the local store for challenge features: leagues, leaderboards, challenge items and
 * rewards, daily quests, and friend quests with their messages and message status. Reads come in
 * two forms: Flow getters that a caller collects, and suspend getters that return one result.
 * Nullable returns leave room for an absent row or list. Writes take data received from the API,
 * some as typed models and some as BaseModel or Any, and return a Boolean.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.ChallengesData
import valsalio.amooz.dataprovider_api.model.ChallengesRequest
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

interface ChallengeLocalDataSource {
    /**
     * The Flow getters are not suspend, so they can be called outside a coroutine, but values
     * arrive only once the Flow is collected.
     */
    fun getChallengeFlow(): Flow<List<ChallengeTable>>
    fun getLeaguesFlow(): Flow<LeaguesTable?>
    fun getLeaderboardsFlow(): Flow<List<LeaderboardTable>>
    fun getChallengeItemsFlow(): Flow<List<ChallengeItemsTable>>
    fun getDailyQuestsFlow(): Flow<List<DailyQuestsTable>>
    fun getLastFriendQuestFlow(): Flow<FriendQuestTable?>
    fun getFriendQuestMessageFlow(): Flow<FriendQuestMessageTable?>
    fun getFriendQuestMessageStatusFlow(): Flow<FriendQuestMessageStatusTable?>

    /**
     * Unlike the other getters, its return type is non-null, so an implementation must produce a
     * ChallengesRequest even when nothing is stored.
     */
    suspend fun geChallengeFullData(): ChallengesRequest
    suspend fun getChallengeItems():  List<ChallengeItemsTable>?
    suspend fun getChallengeRewards(): List<ChallengeRewardsTable>?
    suspend fun getDailyQuests(): List<DailyQuestsTable>?
    suspend fun getFriendQuest(id: Int): List<FriendQuestTable>?
    suspend fun getFriendQuestMessage(id: Int): FriendQuestMessageTable?

    suspend fun getLeagues(id: Int): LeaguesTable?
    suspend fun getLastFriendQuest(): FriendQuestTable?

    suspend fun updateFriendQuestMessageStatus(status:String): Boolean

    suspend fun setLeaguesFromApi(leagues: BaseModel?):Boolean
    suspend fun setStudentLeaderBoardFromApi(leaderboards: StudentLeaderboardData): Boolean
    suspend fun setFriendQuestMessageFromApi(friendQuestMessage: BaseModel?):Boolean
    suspend fun setChallengeFromApi(challengesData: ChallengesData):Boolean
    /**
     * Overload resolution picks this Any version only when the argument's static type is not
     * ChallengesData.
     */
    suspend fun setChallengeFromApi(challengesData: Any) :Boolean
    /**
     * Both removals take an Int id and return a Boolean.
     */
    suspend fun removeClosedLeaderBoard(id:Int): Boolean
    suspend fun deleteChallengeReward(id:Int): Boolean
}
