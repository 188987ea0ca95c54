/*
 * Declares the contract the competition use cases read challenges, daily quests, challenge items
 * and friendly quests through, with every method scoped by a trackTag. Most data comes in two
 * shapes. A Flow of Response is for observing, and a single suspend Response is for one-off reads.
 * Several methods take an onlyDB or useOnlyDB flag, and its meaning is left to the implementation.
 * Friendly-quest message status can be read as a Flow and written back with
 * updateFriendQuestMessagesStatus, which reports the outcome as a Boolean.
 */
package valsalio.amooz.feature_competition_domain.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.ChallengeEntity
import valsalio.amooz.feature_competition_domain.model.ChallengeItemEntity
import valsalio.amooz.feature_competition_domain.model.DailyQuestEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestFullEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageStatusEntity
import valsalio.amooz.feature_competition_domain.model.ServerExceptionMessageEntity

interface ChallengeRepository {
    fun getChallenges(trackTag: String): Flow<Response<List<ChallengeEntity>>>

    fun getDailyQuests(onlyDB: Boolean = false, trackTag: String): Flow<Response<List<DailyQuestEntity>>>
    suspend fun getChallengeItems(onlyDB: Boolean, trackTag: String): Response<List<ChallengeItemEntity>>
    fun getChallengeItemsFlow(trackTag: String): Flow<Response<List<ChallengeItemEntity>>>
    /**
     * This is a suspend function that returns a Flow, so a coroutine is needed just to obtain the
     * flow. The same holds for the other suspend Flow getters below.
     */
    suspend fun getFriendlyQuestFullData(useOnlyDB: Boolean = false, trackTag: String): Flow<Response<FriendlyQuestFullEntity>>
    suspend fun getFriendlyQuestData(useOnlyDB: Boolean = false, trackTag: String): Response<FriendlyQuestEntity>
    suspend fun getFriendlyQuest(useOnlyDB: Boolean, trackTag: String) : Flow<Response<FriendlyQuestEntity>>
    suspend fun getFriendlyQuestList(onlyDB: Boolean, trackTag: String): Response<List<FriendlyQuestEntity>>
    suspend fun getFriendlyQuestMessages(onlyDB: Boolean, trackTag: String) : Response<List<FriendlyQuestMessageEntity>>
    suspend fun getFriendlyQuestMessagesFlow(trackTag: String) : Flow<Response<List<FriendlyQuestMessageEntity>>>
    suspend fun getFriendlyQuestMessagesStatus(trackTag: String) : Flow<Response<FriendlyQuestMessageStatusEntity>>
    suspend fun updateFriendQuestMessagesStatus(trackTag: String, status : FriendlyQuestMessageStatusEntity) : Boolean
    /**
     * The payload inside the Response is nullable, so callers must handle a Response that carries
     * null.
     */
    suspend fun postFriendQuestMessage(
        questId: Int,
        slug: String,
        type: String,
        trackTag: String
    ): Response<ServerExceptionMessageEntity?>
    suspend fun haveChallengeRewards(trackTag: String): Boolean
}
