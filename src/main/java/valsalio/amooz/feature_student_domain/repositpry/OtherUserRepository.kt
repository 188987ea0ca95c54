/*
 * Declares the data contract for reading and updating another student's profile, achievements,
 * achievement rewards, XP summaries, relationship status and attributes, each keyed by a numeric
 * student id plus a trackTag string. Streaming reads return a Flow of Response values. One-shot
 * reads and updates are suspend functions returning a single Response, and most payloads inside a
 * Response may be null.
 */
package valsalio.amooz.feature_student_domain.repositpry

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student_domain.model.AchievementRewardEntity
import valsalio.amooz.feature_student_domain.model.AchievementsEntity
import valsalio.amooz.feature_student_domain.model.OtherUserProfileInfoEntity
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.model.RelationshipStatusEntity
import valsalio.amooz.feature_student_domain.model.XpSummaryEntity

interface OtherUserRepository {
    fun getStudentProfileFlow(id: Int, trackTag: String): Flow<Response<ProfileEntity?>>
    fun getAchievementRewards(
        id: Int,
        trackTag: String
    ): Flow<Response<List<AchievementRewardEntity>?>>

    fun getOtherUserProfileData(
        id: Int,
        trackTag: String
    ): Flow<Response<OtherUserProfileInfoEntity?>>

    /**
     * Returns no Response, so a caller gets no success or failure value; a failure can reach the
     * caller only as a thrown exception.
     */
    suspend fun updateStudentGem(
        studentId: Int,
        gem: Int,
        trackTag: String
    )

    /**
     * Unlike its neighbours, this read wraps a non-null list, so a successful result never carries
     * a null payload.
     */
    suspend fun getStudentXpSummaries(
        id: Int,
        trackTag: String
    ): Response<List<XpSummaryEntity>>

    suspend fun getStudentAchievements(
        id: Int,
        trackTag: String,
        onlyDB: Boolean
    ): Response<List<AchievementsEntity>?>

    /**
     * Stream counterpart of getStudentAchievements, without the onlyDB switch.
     */
    fun getStudentAchievementsFlow(
        id: Int,
        trackTag: String
    ): Flow<Response<List<AchievementsEntity>?>>

    suspend fun getStudentRelationshipStatus(
        id: Int,
        trackTag: String
    ): Response<RelationshipStatusEntity?>

    suspend fun updateStudentAttributes(
        id: Int,
        trackTag: String
    ): Response<Unit>

    suspend fun getStudentAttributes(
        id: Int,
        trackTag: String,
        firstApi: Boolean
    ): Response<Map<String, Any>?>

    /**
     * Stream counterpart of getStudentAttributes, without the firstApi switch; attribute values
     * are untyped, so callers must cast them.
     */
    fun getStudentAttributesFlow(
        id: Int,
        trackTag: String
    ): Flow<Response<Map<String, Any>?>>
}
