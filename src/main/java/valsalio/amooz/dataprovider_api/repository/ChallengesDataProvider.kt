/*
 * Declares challenge, quest, league and leaderboard data access in two shapes: suspending one-shot
 * calls that return DataState<out T>, and non-suspending functions that return a Flow of
 * DataState<T> for callers to collect. The Class token picks the payload type, and trackTag goes
 * with every call.
 */
package valsalio.amooz.dataprovider_api.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.policy.Policy

interface ChallengesDataProvider {

    /**
     * Takes no policy argument, unlike the flows declared with dPolicy.
     */
    fun <T> getChallengeFlow(classOfT: Class<T>, trackTag: String): Flow<DataState<T>>
    suspend fun <T> getChallengeItems(classOfT: Class<T>, trackTag: String, dPolicy: Policy? = null): DataState<out T>
    fun <T> getChallengeItemsFlow(classOfT: Class<T>, trackTag: String): Flow<DataState<T>>
    suspend fun <T> getChallengeRewards(classOfT: Class<T>, trackTag: String, dPolicy: Policy? = null): DataState<out T>
    /**
     * Accepts a policy but no id; dPolicy defaults to null as in the other calls.
     */
    fun <T> getDailyQuestsFlow(classOfT: Class<T>, trackTag: String, dPolicy: Policy? = null): Flow<DataState<T>>
    suspend fun <T> getFriendQuest(classOfT: Class<T>, id: Int, trackTag: String, dPolicy: Policy? = null): DataState<out T>
    suspend fun <T> getFriendQuestMessageData(classOfT: Class<T>, id: Int, trackTag: String, dPolicy: Policy? = null): DataState<out T>
    fun <T> getFriendQuestMessageDataFlow(classOfT: Class<T>, trackTag: String, dPolicy: Policy? = null): Flow<DataState<T>>
    fun <T> getFriendQuestMessageStatusFlow(classOfT: Class<T>, trackTag: String): Flow<DataState<T>>
    suspend fun <T> getLastFriendQuest(classOfT: Class<T>, trackTag: String, dPolicy: Policy? = null): DataState<out T>
    fun <T> getLastFriendQuestFlow(classOfT: Class<T>, trackTag: String, dPolicy: Policy? = null): Flow<DataState<T>>
    fun <T> getLastLeaderboardsFlow(classOfT: Class<T>, trackTag: String, dPolicy: Policy? = null): Flow<DataState<T>>
    suspend fun <T> getLeagues(classOfT: Class<T>, id: Int, trackTag: String, dPolicy: Policy? = null): DataState<out T>
    fun <T> getLeaguesFlow(classOfT: Class<T>, trackTag: String): Flow<DataState<T>>
    /**
     * Answers with a bare Boolean rather than a DataState, so no payload or class token is
     * involved.
     */
    suspend fun haveChallengeRewards(trackTag: String): Boolean
    /**
     * data is untyped Any; its shape is left to the implementation.
     */
    suspend fun <T> postFriendQuestMessage(classOfT: Class<T>, trackTag: String, data: Any): DataState<out T>
    suspend fun removeClosedLeaderBoard(id: Int, trackTag: String): Boolean
    /**
     * status is a free-form String, not an enum.
     */
    suspend fun updateFriendQuestMessagesStatus(trackTag: String, status: String): Boolean
    /**
     * Takes no policy, unlike the leaderboard flow.
     */
    suspend fun <T> updateLeaderboard(classOfT: Class<T>, trackTag: String): DataState<out T>
}
