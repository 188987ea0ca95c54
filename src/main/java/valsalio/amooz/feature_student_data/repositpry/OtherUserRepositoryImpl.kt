/*
 * Turns another student's data from StudentDataProvider, which arrives as DataState values, into
 * domain Response values holding entities. Most methods follow one path: call the provider with a
 * DTO class token, the id and getTrackTag(trackTag), then map Success data through a mapper to an
 * entity and turn Error into a response via toResponseModelException. getOtherUserProfileData
 * merges four provider flows and one suspend read into a single profile entity. updateStudentGem
 * is a read-modify-write of the attribute list. The injected provider is the only state, so calls
 * can be made in any order.
 */
package valsalio.amooz.feature_student_data.repositpry

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.ActionType
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider
import valsalio.amooz.feature_student_data.mapper.toAchievementRewardEntity
import valsalio.amooz.feature_student_data.mapper.toAchievementsEntity
import valsalio.amooz.feature_student_data.mapper.toMap
import valsalio.amooz.feature_student_data.mapper.toOtherUserProfileInfoEntity
import valsalio.amooz.feature_student_data.mapper.toProfileEntity
import valsalio.amooz.feature_student_data.mapper.toRelationshipStatusEntity
import valsalio.amooz.feature_student_data.mapper.toXpSummaryEntity
import valsalio.amooz.feature_student_data.model.AchievementRewardDto
import valsalio.amooz.feature_student_data.model.AchievementsDto
import valsalio.amooz.feature_student_data.model.AttributesDto
import valsalio.amooz.feature_student_data.model.OtherUserProfileInfoDto
import valsalio.amooz.feature_student_data.model.ProfileDto
import valsalio.amooz.feature_student_data.model.RelationshipStatusDto
import valsalio.amooz.feature_student_data.model.XpSummaryDto
import valsalio.amooz.feature_student_domain.model.AchievementRewardEntity
import valsalio.amooz.feature_student_domain.model.AchievementsEntity
import valsalio.amooz.feature_student_domain.model.OtherUserProfileInfoEntity
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.model.RelationshipStatusEntity
import valsalio.amooz.feature_student_domain.model.XpSummaryEntity
import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository

/**
 * All results pass through the one injected provider, and each call passes getTrackTag(trackTag)
 * rather than the raw trackTag.
 */
class OtherUserRepositoryImpl @Inject constructor(
    private val api: StudentDataProvider
) : OtherUserRepository {
    override fun getOtherUserProfileData(
        id: Int,
        trackTag: String
    ): Flow<Response<OtherUserProfileInfoEntity>> {
        // combine emits only after all four flows have emitted at least once, and then again each
        // time any one of them emits. The profile gets the policy chain DB(MAX9SEC) OR API OR
        // DB(FORCE), while the other three use DB(FORCE) alone.
        return combine(
            api.getStudentProfileFlow(
                ProfileDto::class.java,
                id,
                this.getTrackTag(trackTag),
                DB(ActionType.MAX9SEC) OR API OR DB(ActionType.FORCE)
            ),
            api.getStudentAttributesFlow(
                Array<AttributesDto>::class.java,
                id,
                this.getTrackTag(trackTag),
                DB(ActionType.FORCE)
            ),
            api.getStudentRelationshipStatusFlow(
                RelationshipStatusDto::class.java,
                id,
                this.getTrackTag(trackTag),
                DB(ActionType.FORCE)
            ),
            api.getStudentXpSummariesFlow(
                Array<XpSummaryDto>::class.java,
                id,
                this.getTrackTag(trackTag),
                DB(ActionType.FORCE)
            )
        ) { profile, attributes, relationshipStatus, xpSummary ->
            if (!profile.isSuccessful()) {
                // Only a profile failure ends the emission with an error response. Failures of
                // attributes, relationship status or XP summaries just leave those fields null.
                // The cast relies on every non-successful state being a DataState.Error.
                val exception = (profile as DataState.Error).exception
                return@combine exception.toResponseModelException()
            }
            // Achievements come from a suspend call made inside the combine block, so they are
            // fetched again on every combined emission. dataOrNull turns a failed read into null
            // achievements instead of an error.
            val achievementsDto = api.getStudentAchievements(
                Array<AchievementsDto>::class.java,
                id,
                this.getTrackTag(trackTag)
            ).dataOrNull()
            // The attributes array becomes a list and then a map, while the XP summaries become a
            // list. achievement_rewards is always null on this path.
            val otherUserDto = OtherUserProfileInfoDto(
                profileData = (profile as DataState.Success).data,
                attributes = (if (attributes is DataState.Success) attributes.data else null)?.toList()?.toMap(),
                relationship_status = if (relationshipStatus is DataState.Success) relationshipStatus.data else null,
                achievements = achievementsDto?.toList(),
                xp_summaries = if (xpSummary is DataState.Success) xpSummary.data.toList() else null,
                achievement_rewards = null
            )
            val entity = otherUserDto.toOtherUserProfileInfoEntity()
            Response.Success(entity)
        }
    }

    override fun getStudentProfileFlow(
        id: Int,
        trackTag: String
    ): Flow<Response<ProfileEntity>> {
        // No policy argument is passed here, unlike the combined profile read. Each emission is
        // mapped separately, so a later success can follow an earlier error in the same flow.
        return api.getStudentProfileFlow(
            ProfileDto::class.java,
            id,
            this.getTrackTag(trackTag)
        ).map { result ->
            if (result.isSuccessful()) {
                Response.Success((result as DataState.Success).data.toProfileEntity())
            } else {
                (result as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override fun getStudentAchievementsFlow(
        id: Int,
        trackTag: String
    ): Flow<Response<List<AchievementsEntity>>> {
        // Each emitted achievements array is converted to a list before mapping, and an error
        // emission becomes an error response without ending the flow.
        return api.getStudentAchievementsFlow(
            Array<AchievementsDto>::class.java,
            id,
            this.getTrackTag(trackTag)
        ).map { result ->
            if (result.isSuccessful()) {
                Response.Success((result as DataState.Success).data.toList().toAchievementsEntity())
            } else {
                (result as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    override suspend fun getStudentAchievements(
        id: Int,
        trackTag: String,
        onlyDB: Boolean
    ): Response<List<AchievementsEntity>> {
        // When onlyDB is true the DB policy is passed; otherwise null is passed and the provider
        // decides the source.
        val result = api.getStudentAchievements(
            Array<AchievementsDto>::class.java,
            id,
            this.getTrackTag(trackTag),
            if(onlyDB) DB else null
        )
        // Same success and error split as the flow methods, but here it produces one response
        // instead of a stream.
        return if (result.isSuccessful()) {
            Response.Success((result as DataState.Success).data.toList().toAchievementsEntity())
        } else {
            (result as DataState.Error).exception.toResponseModelException()
        }
    }


    /**
     * firstApi works like onlyDB above: true passes the API policy, false passes null.
     */
    override suspend fun getStudentAttributes(
        id: Int,
        trackTag: String,
        firstApi: Boolean
    ): Response<Map<String, Any>> {
        val result = api.getStudentAttributes(
            Array<AttributesDto>::class.java,
            id,
            this.getTrackTag(trackTag),
            if(firstApi) API else null
        )
        return if (result.isSuccessful()) {
            // The map from toMap is cast to Response<Map<String, Any>> so that the success branch
            // and the error branch share the declared return type.
            Response.Success((result as DataState.Success).data.toList().toMap()) as Response<Map<String, Any>>
        } else {
            (result as DataState.Error).exception.toResponseModelException()
        }
    }

    override fun getStudentAttributesFlow(
        id: Int,
        trackTag: String
    ): Flow<Response<Map<String, Any>>> {
        // Each attribute emission is converted with the same list-to-map path as
        // getStudentAttributes.
        return api.getStudentAttributesFlow(
            Array<AttributesDto>::class.java,
            id,
            this.getTrackTag(trackTag)
        ).map {
            if(it.isSuccessful()){
                Response.Success((it as DataState.Success).data.toList().toMap()) as Response<Map<String, Any>>
            }
            else{
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }

    /**
     * Reads the current attributes without a policy, swaps in the new gem value and writes the
     * whole list back. The result of the write is not returned.
     */
    override suspend fun updateStudentGem(studentId: Int, gem: Int, trackTag: String) {
        val attributes = api.getStudentAttributes(
            Array<AttributesDto>::class.java,
            studentId,
            this.getTrackTag(trackTag)
        ).dataOrNull()
        // The update stops with no error if the read fails (null attributes) or no attribute is
        // named "gem"; find picks the first match.
        val gemAttribute = attributes?.find { it.name == "gem" } ?: return
        // Only the gem entry changes. Its value is stored as text, so gem = 25 becomes value "25".
        // indexOf finds the first element equal to gemAttribute, which is the entry find returned
        // unless an earlier entry is equal to it.
        val attributesModified = attributes.toMutableList().apply {
            set(
                this.indexOf(gemAttribute),
                gemAttribute.copy(value = gem.toString())
            )
        }
        // The full modified list is sent with the same student id and derived track tag, so no
        // other attribute is lost.
        api.updateStudentAttributes(
            data = attributesModified,
            studentId = studentId,
            trackTag = this.getTrackTag(trackTag)
        )
    }

    override suspend fun updateStudentAttributes(
        id: Int,
        trackTag: String,
    ): Response<Unit> {
        // Reads attributes with the API policy. The read is the whole effect of this method.
        val result = api.getStudentAttributes(
            Array<AttributesDto>::class.java,
            id,
            this.getTrackTag(trackTag),
            API
        )
        // The caller learns only whether the read succeeded: Success(Unit) on success, otherwise
        // the converted exception.
        return if (result.isSuccessful()) {
            (result as DataState.Success).data
            Response.Success(Unit)
        } else {
            (result as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun getStudentRelationshipStatus(
        id: Int,
        trackTag: String
    ): Response<RelationshipStatusEntity> {
        // The relationship status is one object, not an array, so it is mapped directly without
        // toList.
        val result = api.getStudentRelationshipStatus(
            RelationshipStatusDto::class.java,
            id,
            this.getTrackTag(trackTag)
        )
        return if (result.isSuccessful()){
            Response.Success((result as DataState.Success).data.toRelationshipStatusEntity())
        } else {
            (result as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun getStudentXpSummaries(
        id: Int,
        trackTag: String
    ): Response<List<XpSummaryEntity>> {
        // The XpSummaryDto array is turned into a list before toXpSummaryEntity maps it.
        val result = api.getStudentXpSummaries(
            Array<XpSummaryDto>::class.java,
            id,
            this.getTrackTag(trackTag)
        )
        return if (result.isSuccessful()){
            Response.Success((result as DataState.Success).data.toList().toXpSummaryEntity())
        } else {
            (result as DataState.Error).exception.toResponseModelException()
        }
    }

    override fun getAchievementRewards(
        id: Int,
        trackTag: String
    ): Flow<Response<List<AchievementRewardEntity>>> {
        // Despite the name without "Flow", this returns a stream. Each emission of reward DTOs is
        // mapped to entities or to an error response.
        return api.getAchievementRewardsFlow(
            Array<AchievementRewardDto>::class.java,
            id,
            this.getTrackTag(trackTag)
        ).map {
            if(it.isSuccessful()){
                Response.Success((it as DataState.Success).data.toList().toAchievementRewardEntity())
            }
            else{
                (it as DataState.Error).exception.toResponseModelException()
            }
        }
    }
}
