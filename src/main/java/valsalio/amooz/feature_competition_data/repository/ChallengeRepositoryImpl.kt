/*
 * Adapts results from ChallengesDataProvider into domain Response values for challenges, challenge
 * items, daily quests and friendly quests with their messages and message status. Each method
 * hands the provider an expected payload class and a track tag, and many also pass a read policy.
 * It then maps DataState.Success payloads through mapper extensions into entities and turns
 * DataState.Error into a response exception. Flow methods apply this mapping to every emission,
 * while the suspend counterparts map a single result. getFriendlyQuestFullData merges three of
 * these flows into one entity, and several flows end quietly after printing an exception instead
 * of emitting it.
 */
package valsalio.amooz.feature_competition_data.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider
import valsalio.amooz.dataprovider_api.repository.DateProvider
import valsalio.amooz.feature_competition_data.mapper.toChallengeItemsEntity
import valsalio.amooz.feature_competition_data.mapper.toChallengesEntity
import valsalio.amooz.feature_competition_data.mapper.toDailyQuestEntity
import valsalio.amooz.feature_competition_data.mapper.toFriendlyQuestEntity
import valsalio.amooz.feature_competition_data.mapper.toFriendlyQuestMessageEntity
import valsalio.amooz.feature_competition_data.mapper.toFriendlyQuestMessageStatusDto
import valsalio.amooz.feature_competition_data.mapper.toFriendlyQuestMessageStatusEntity
import valsalio.amooz.feature_competition_data.mapper.toServerExceptionMessageEntity
import valsalio.amooz.feature_competition_data.model.ChallengeDto
import valsalio.amooz.feature_competition_data.model.ChallengeItemDto
import valsalio.amooz.feature_competition_data.model.DailyQuestDto
import valsalio.amooz.feature_competition_data.model.FriendlyQuestDto
import valsalio.amooz.feature_competition_data.model.FriendlyQuestMessageDto
import valsalio.amooz.feature_competition_data.model.FriendlyQuestMessageStatusDto
import valsalio.amooz.feature_competition_data.model.FriendlyQuestReactionDto
import valsalio.amooz.feature_competition_domain.model.ChallengeEntity
import valsalio.amooz.feature_competition_domain.model.ChallengeItemEntity
import valsalio.amooz.feature_competition_domain.model.DailyQuestEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestFullEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestMessageStatusEntity
import valsalio.amooz.feature_competition_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_competition_domain.repository.ChallengeRepository

/**
 * Holds no mutable state, so every call depends only on its arguments and on what the provider and
 * date provider return.
 */
class ChallengeRepositoryImpl @Inject constructor(
    private val apiChallenge: ChallengesDataProvider,
    private val dateProvider: DateProvider
) : ChallengeRepository {


    override fun getChallenges(trackTag: String): Flow<Response<List<ChallengeEntity>>> {
        // The array class token matches the cast in the success branch, so the two must change
        // together if the payload type changes.
        return apiChallenge.getChallengeFlow(Array<ChallengeDto>::class.java,trackTag).map { data ->
            return@map if (data.isSuccessful())
                // The branch is chosen by isSuccessful alone, and the else branch casts to
                // DataState.Error, so any state that is not successful is expected to be an Error.
                Response.Success((data as DataState.Success<Array<ChallengeDto>>).data.map { it.toChallengesEntity() })
            else
                (data as DataState.Error).exception.toResponseModelException()
        }
    }

    /**
     * Maps every emission as getChallengeItems does; an upstream exception is printed and the flow
     * then completes without emitting an error Response.
     */
    override fun getChallengeItemsFlow(trackTag: String): Flow<Response<List<ChallengeItemEntity>>> {
        return apiChallenge.getChallengeItemsFlow(Array<ChallengeItemDto>::class.java,trackTag).map { data ->
            return@map if (data.isSuccessful()){
                val successData = (data as DataState.Success<Array<ChallengeItemDto>>).data
                val items = successData.toList()
                // getTrackTag is called on the payload with the requested tag, and its result
                // selects which date the provider returns; that date is then handed to the list
                // mapper together with the items.
                val todayDate = dateProvider.getTodayDate(successData.getTrackTag(trackTag))
                Response.Success(items.toChallengeItemsEntity(todayDate))
            }else
                (data as DataState.Error).exception.toResponseModelException()
        }.catch { exception ->
            exception.printStackTrace()
        }
    }

    /**
     * Single-shot counterpart of getChallengeItemsFlow that uses the same date lookup; it has no
     * catch, so provider exceptions reach the caller.
     */
    override suspend fun getChallengeItems(
        onlyDB: Boolean,
        trackTag: String
    ): Response<List<ChallengeItemEntity>> {
        // DB restricts the provider to its database read policy, while null passes no policy and
        // leaves the choice to the provider.
        val policy = if (onlyDB) DB else null
        val data = apiChallenge.getChallengeItems(Array<ChallengeItemDto>::class.java, trackTag,policy)

        return if (data.isSuccessful()){
            val successData = (data as DataState.Success<Array<ChallengeItemDto>>).data
            val items = successData.toList()
            val todayDate = dateProvider.getTodayDate(successData.getTrackTag(trackTag))
            Response.Success(items.toChallengeItemsEntity(todayDate))
        }else
            (data as DataState.Error).exception.toResponseModelException()

    }

    override fun getDailyQuests(
        onlyDB: Boolean,
        trackTag: String,
    ): Flow<Response<List<DailyQuestEntity>>> {
        val policy = if (onlyDB) DB else null
        return apiChallenge.getDailyQuestsFlow(Array<DailyQuestDto>::class.java, trackTag,policy).map { data ->
            return@map if (data.isSuccessful())
                // The mapper runs on the whole list rather than per element, so it decides how
                // many entities come out.
                Response.Success((data as DataState.Success<Array<DailyQuestDto>>).data.toList().toDailyQuestEntity())
            else
                (data as DataState.Error).exception.toResponseModelException()
        }
    }

    /**
     * Returns a flow of the latest friendly quest; with useOnlyDB true the provider is limited to
     * the DB policy.
     */
    override suspend fun getFriendlyQuest(
        useOnlyDB: Boolean,
        trackTag: String
    ): Flow<Response<FriendlyQuestEntity>> {
        val policy = if (useOnlyDB) DB else null
        return apiChallenge.getLastFriendQuestFlow(
            FriendlyQuestDto::class.java,trackTag,policy
            )
            .map { data ->
            return@map if (data.isSuccessful())
                Response.Success((data as DataState.Success<FriendlyQuestDto>).data.toFriendlyQuestEntity())
            else
                (data as DataState.Error).exception.toResponseModelException()
        }.catch {e-> e.printStackTrace() }
    }

    override suspend fun getFriendlyQuestList(
        onlyDB: Boolean,
        trackTag: String
    ): Response<List<FriendlyQuestEntity>> {
        val policy = if (onlyDB) DB else null

        // The literal 0 is forwarded unchanged to the provider alongside the tag and policy.
        val data = apiChallenge.getFriendQuest(Array<FriendlyQuestDto>::class.java, 0, trackTag, policy)

        return if (data.isSuccessful())
            Response.Success((data as DataState.Success<Array<FriendlyQuestDto>>).data.map { it.toFriendlyQuestEntity() })
        else
            (data as DataState.Error).exception.toResponseModelException()

    }

    override suspend fun getFriendlyQuestMessagesFlow(trackTag: String): Flow<Response<List<FriendlyQuestMessageEntity>>> {
        return apiChallenge.getFriendQuestMessageDataFlow(Array<FriendlyQuestMessageDto>::class.java,trackTag = trackTag).map { data ->
            return@map if (data.isSuccessful())
                // Each message DTO is mapped one to one, so the entity list keeps the payload's
                // order and size.
                Response.Success((data as DataState.Success<Array<FriendlyQuestMessageDto>>).data.toList().map { it.toFriendlyQuestMessageEntity() })
            else
                (data as DataState.Error).exception.toResponseModelException()
        }.catch {e-> e.printStackTrace()}
    }

    override suspend fun getFriendlyQuestMessages(
        onlyDB: Boolean,
        trackTag: String
    ): Response<List<FriendlyQuestMessageEntity>> {
        val policy = if (onlyDB) DB else null
        // Single-shot version of the message flow above, with the same mapping and the same
        // literal 0 argument as getFriendlyQuestList.
        val data = apiChallenge.getFriendQuestMessageData(Array<FriendlyQuestMessageDto>::class.java, 0, trackTag, policy)
        return if (data.isSuccessful())
            Response.Success((data as DataState.Success<Array<FriendlyQuestMessageDto>>).data.toList().map { it.toFriendlyQuestMessageEntity() })
        else
            (data as DataState.Error).exception.toResponseModelException()
    }
    /**
     * Sends a reaction built from questId, slug and type, and returns at most one server message
     * entity.
     */
    override suspend fun postFriendQuestMessage(
        questId: Int,
        slug: String,
        type: String,
        trackTag: String
    ): Response<ServerExceptionMessageEntity?> {
        val data = apiChallenge.postFriendQuestMessage(
            Array<ServerExceptionMessageDto>::class.java,
            trackTag,
            FriendlyQuestReactionDto(
                questId,
                slug,
                type
            )
        )
        return if (data.isSuccessful()){
            // Only the first element of the reply array is used; an empty array gives firstOrNull
            // null, so the result is Success(null) rather than an error.
            val successData = (data as DataState.Success<Array<ServerExceptionMessageDto>>).data.firstOrNull()
            Response.Success(successData?.toServerExceptionMessageEntity())
        }else
            (data as DataState.Error).exception.toResponseModelException()
    }

    /**
     * Emits the message status mapped to an entity, or an error Response; an upstream exception is
     * printed and ends the flow.
     */
    override suspend fun getFriendlyQuestMessagesStatus(trackTag: String): Flow<Response<FriendlyQuestMessageStatusEntity>> {
        return apiChallenge.getFriendQuestMessageStatusFlow(FriendlyQuestMessageStatusDto::class.java,trackTag = trackTag).map { data ->
            return@map if (data.isSuccessful()){
                val successData = (data as DataState.Success<FriendlyQuestMessageStatusDto>).data
                Response.Success(successData.toFriendlyQuestMessageStatusEntity())
            }else
                (data as DataState.Error).exception.toResponseModelException()
        }.catch { e-> e.printStackTrace() }
    }
    override suspend fun updateFriendQuestMessagesStatus(trackTag: String,status: FriendlyQuestMessageStatusEntity): Boolean {
        // The status goes to the provider as a JSON string of its DTO, and the Boolean comes
        // straight back from the provider.
        return apiChallenge.updateFriendQuestMessagesStatus(trackTag, Gson().toJson(status.toFriendlyQuestMessageStatusDto()))
    }
    override suspend fun getFriendlyQuestFullData(
        useOnlyDB: Boolean,
        trackTag: String
    ): Flow<Response<FriendlyQuestFullEntity>> {
        // All three flows are built before combining, and the useOnlyDB choice applies only to the
        // quest flow.
        val friendlyQuest = getFriendlyQuest(useOnlyDB,trackTag)
        val friendlyQuestMessages = getFriendlyQuestMessagesFlow(trackTag)
        val friendlyQuestMessagesStatus = getFriendlyQuestMessagesStatus(trackTag)
        return combineFriendlyQuestData(friendlyQuest, friendlyQuestMessages, friendlyQuestMessagesStatus)
    }
    /**
     * Suspend, non-flow counterpart of getFriendlyQuest, passing the tag and policy as named
     * arguments.
     */
    override suspend fun getFriendlyQuestData(useOnlyDB: Boolean,trackTag: String): Response<FriendlyQuestEntity> {
        val policy = if (useOnlyDB) DB else null
        val data = apiChallenge.getLastFriendQuest(FriendlyQuestDto::class.java,trackTag = trackTag,dPolicy = policy)

        return if (data.isSuccessful())
            Response.Success((data as DataState.Success<FriendlyQuestDto>).data.toFriendlyQuestEntity())
        else
            (data as DataState.Error).exception.toResponseModelException()

    }

    /**
     * combine emits nothing until every source flow has emitted once, then re-emits on each new
     * value from any of them, using the latest value of the other two.
     */
    private fun combineFriendlyQuestData(
        friendlyQuestFlow: Flow<Response<FriendlyQuestEntity>?>,
        friendlyQuestMessagesFlow: Flow<Response<List<FriendlyQuestMessageEntity>>?>,
        friendlyQuestMessageStatusFlow: Flow<Response<FriendlyQuestMessageStatusEntity>?>
    ): Flow<Response<FriendlyQuestFullEntity>> {
        return combine(
            friendlyQuestFlow,
            friendlyQuestMessagesFlow,
            friendlyQuestMessageStatusFlow
        ) { friendlyQuestResponse, messagesResponse, statusResponse ->
            if (
                friendlyQuestResponse is Response.Success &&
                messagesResponse is Response.Success &&
                statusResponse is Response.Success
            ) {
                // The quest fields are read with safe calls, so a Success whose data is null still
                // yields an entity, with every quest field null.
                Response.Success(
                    FriendlyQuestFullEntity(
                        id = friendlyQuestResponse.data?.id,
                        requiredPoints = friendlyQuestResponse.data?.required_points,
                        endData = friendlyQuestResponse.data?.endData,
                        isSuccessful = friendlyQuestResponse.data?.isSuccessful,
                        title = friendlyQuestResponse.data?.title,
                        thumbnail = friendlyQuestResponse.data?.thumbnail,
                        messages = messagesResponse.data,
                        messageStatus = statusResponse.data?.takeIf {
                            // The status is attached only when its id equals the quest id; for
                            // example, a status with id 5 and a quest with id 7 gives
                            // messageStatus null.
                            it.id == friendlyQuestResponse.data?.id
                        },
                        participants = friendlyQuestResponse.data?.participants
                    )
                )
            } else {
                // The order quest, messages, status fixes which error wins when more than one
                // source failed.
                val results = arrayListOf(friendlyQuestResponse,messagesResponse,statusResponse)
                handleQuestErrors(results)
            }
        }.catch { it.printStackTrace() }
    }

    /**
     * Handles error cases from a collection of quest responses. Returns the first error encountered.
     */
    private fun <T> handleQuestErrors(responses: ArrayList<T?>): Response<FriendlyQuestFullEntity> {
        // The return inside forEach is non-local, so the first Error in list order ends the
        // function and its message is copied into a new Error.
        responses.filterIsInstance<Response.Error<*>>().forEach { error ->
            return Response.Error(error.message)
        }
        // This is reached when no response is an Error, such as when one is null or is neither
        // Success nor Error.
        return Response.Error("profile picture updated")
    }
    /**
     * Delegates directly to the provider with no mapping or error wrapping.
     */
    override suspend fun haveChallengeRewards(trackTag: String): Boolean {
        return apiChallenge.haveChallengeRewards(trackTag)
    }
}
