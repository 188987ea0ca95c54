/*
 * Fetches, claims and adjusts rewards by combining the student, challenge and user-profile data
 * providers, and turns their DataState results into Response values. getRewards and
 * updateStudentGem first look up the registered user's id through the profile provider;
 * claimReward goes straight to the claim endpoints. The activityType string, matched against
 * ActivityTypeReward names, chooses which endpoint family is used for fetching, claiming and
 * deleting. getRewards joins a reward list with the student's gem attribute, and updateStudentGem
 * writes a new gem value back into the student's full attribute list.
 */
package valsalio.amooz.feature_reward_data.repository

import javax.inject.Inject
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.ServerExceptionMessageDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.ActivityTypeReward
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.util.gem
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider
import valsalio.amooz.feature_reward_data.mapper.toRewardEntity
import valsalio.amooz.feature_reward_data.mapper.toRewardsDto
import valsalio.amooz.feature_reward_data.model.AffiliateRewardDto
import valsalio.amooz.feature_reward_data.model.AttributesDto
import valsalio.amooz.feature_reward_data.model.ProfileIdDto
import valsalio.amooz.feature_reward_data.model.RewardDto
import valsalio.amooz.feature_reward_domain.model.RewardEntity
import valsalio.amooz.feature_reward_domain.repository.RewardRepository

internal class RewardRepositoryImpl @Inject constructor(
    private val studentApi: StudentDataProvider,
    private val challengesApi: ChallengesDataProvider,
    private val apiUser: UserProfileDataProvider,
) : RewardRepository {

    override suspend fun getRewards(
        rewardId: Int?,
        activityType: String?,
        trackTag: String,
    ): Response<RewardEntity> {
        // If the profile lookup fails, studentId falls back to 0 and no error is recorded, so the
        // achievement and attribute calls below still run with id 0.
        val studentId = apiUser.getRegisteredUser(ProfileIdDto::class.java, getTrackTag(trackTag)).dataOrNull()?.id
            ?: 0
        var allRewardsDto = emptyList<RewardDto>()
        var errorException: Exception? = null
        // The Achievement branch needs a non-null rewardId; an Achievement type with a null
        // rewardId falls through to the last branch and gets the unfiltered challenge rewards.
        if (activityType == ActivityTypeReward.Achievement.name && rewardId != null) {
            val rewardState = studentApi.getAchievementReward(
                RewardDto::class.java,
                studentId,
                rewardId,
                getTrackTag(trackTag),
            )
            if (rewardState.isSuccessful()) {
                // The single reward is wrapped in a one-element list so every branch feeds the
                // same toRewardEntity call.
                allRewardsDto = listOf((rewardState as DataState.Success).data)
            } else {
                errorException = (rewardState as DataState.Error).exception
            }
        } else if (activityType == ActivityTypeReward.Affiliate.name) {
            val affiliateState =
                studentApi.getAffiliateRewards(Array<AffiliateRewardDto>::class.java, getTrackTag(trackTag))
            if (affiliateState.isSuccessful()) {
                // Affiliate DTOs have their own shape and are converted to RewardDto before
                // joining the shared path.
                allRewardsDto = (affiliateState as DataState.Success).data.toList().toRewardsDto()
            } else {
                errorException = (affiliateState as DataState.Error).exception
            }
        } else if (activityType == ActivityTypeReward.League.name) {
            val leagueState = challengesApi.getChallengeRewards(Array<RewardDto>::class.java, getTrackTag(trackTag))
            if (leagueState.isSuccessful()) {
                // Only entries whose activityType equals the League name are kept; for example, a
                // response mixing League and other challenge entries yields just the League ones.
                allRewardsDto = (leagueState as DataState.Success).data.toList().filter { it.activityType == activityType }
            } else {
                errorException = (leagueState as DataState.Error).exception
            }
        } else {
            val challengeState = challengesApi.getChallengeRewards(Array<RewardDto>::class.java, getTrackTag(trackTag))
            if (challengeState.isSuccessful()) {
                val filteredArray = (challengeState as DataState.Success).data.toList()
                allRewardsDto = filteredArray
            } else {
                errorException = (challengeState as DataState.Error).exception
            }
        }

        var allAttrDto: List<AttributesDto>? = null
        // Attributes are fetched even when the reward fetch failed; a failure here overwrites any
        // earlier error, so the returned message comes from the attributes call.
        val attributesState =
            studentApi.getStudentAttributes(Array<AttributesDto>::class.java, studentId, getTrackTag(trackTag))
        if (attributesState.isSuccessful()) {
            allAttrDto = (attributesState as DataState.Success).data.toList()
        } else {
            errorException = (attributesState as DataState.Error).exception
        }
        return if (errorException != null) {
            // A null exception message becomes an empty string, and the error carries no data.
            Response.Error(errorException.message.orEmpty(), null)
        } else {
            val attributeMap = allAttrDto?.associate { it.name to it.value }
            // associate keeps the last value for a repeated attribute name; when there are no
            // attributes or no gem value, the entity is built with 0 gems.
            val userGem = attributeMap?.gem()
            val rewardEntity = allRewardsDto.toRewardEntity(userGem ?: 0)
            Response.Success(rewardEntity)
        }
    }

    @Suppress("ComplexCondition")
    override suspend fun claimReward(ids: List<Int?>, activityType: String?, trackTag: String): Response<List<Int>> {
        val successIdList = mutableListOf<Int>()
        // errorException starts as a bare Exception, so when no id succeeds and no call failed,
        // such as with an empty list, the error response is built from this empty exception.
        var errorException = Exception()
        // Null ids are dropped, and the remaining ids are claimed one at a time in list order.
        ids?.filterNotNull()?.forEach { id ->
            // call server
            val claimState = when (activityType) {
                ActivityTypeReward.Achievement.name ->
                    studentApi.claimAchievementReward(ServerExceptionMessageDto::class.java, id, getTrackTag(trackTag))
                ActivityTypeReward.Affiliate.name ->
                    studentApi.claimAffiliateReward(ServerExceptionMessageDto::class.java, id, getTrackTag(trackTag))
                else ->
                    studentApi.claimChallengeReward(ServerExceptionMessageDto::class.java, id, getTrackTag(trackTag))
            }
            if (claimState.isSuccessful()) {
                // A successful call counts only when the returned field is "claimed"; any other
                // value leaves the id out and triggers no delete.
                if ((claimState as DataState.Success).data.field == "claimed") {
                    successIdList.add(id)
                }
            } else {
                // Only the most recent failure is kept, so earlier failures are lost when several
                // ids fail.
                errorException = (claimState as DataState.Error).exception
                // A failed claim removes the reward on the server side
                when (activityType) {
                    ActivityTypeReward.Achievement.name -> {
                        studentApi.deleteAchievementRewards(id, claimState.getTrackTag(trackTag))
                    }
                    ActivityTypeReward.Affiliate.name -> {
                        studentApi.deleteAffiliateRewards(id, claimState.getTrackTag(trackTag))
                    }
                    else -> {
                        studentApi.deleteChallengeRewards(id, claimState.getTrackTag(trackTag))
                    }
                }
            }
        }
        // One successful claim makes the whole result Success. For example, with ids [1, null, 3],
        // if 1 is claimed and 3 fails, the result is Success([1]).
        return if (successIdList.isEmpty()) {
            errorException.toResponseModelException()
        } else {
            Response.Success(successIdList)
        }
    }

    override suspend fun updateStudentGem(amount: Int, trackTag: String): Response<Unit> {
        var errorException: Exception? = null
        var studentId = -1
        // Get student id
        val userState = apiUser.getRegisteredUser(ProfileIdDto::class.java, getTrackTag(trackTag))
        if (userState.isSuccessful()) {
            studentId = (userState as DataState.Success).data.id
        } else {
            errorException = (userState as DataState.Error).exception
        }

        // The method returns here so the attribute calls never run with the -1 placeholder id.
        if (errorException != null) {
            return errorException.toResponseModelException()
        }

        // Get attributes
        val allAttributes = mutableListOf<AttributesDto>()
        val attributesState =
            studentApi.getStudentAttributes(Array<AttributesDto>::class.java, studentId, getTrackTag(trackTag))
        if (attributesState.isSuccessful()) {
            allAttributes.addAll((attributesState as DataState.Success).data)
        } else {
            errorException = (attributesState as DataState.Error).exception
        }

        if (errorException != null) {
            return errorException.toResponseModelException()
        }

        // Update gem
        val gemData = allAttributes.find {
            it.name == "gem"
        }

        // When the student has no "gem" attribute, nothing is sent to the server, and the method
        // still returns Success.
        if (gemData != null) {
            val index = allAttributes.indexOf(gemData)
            // The gem value is replaced with amount rather than incremented. The whole attribute
            // list, with the other entries unchanged, is then sent back to the server.
            allAttributes[index] = gemData.copy(value = amount)
            studentApi.updateStudentAttributes(allAttributes, studentId, getTrackTag(trackTag))
        }

        return Response.Success(Unit)
    }
}
