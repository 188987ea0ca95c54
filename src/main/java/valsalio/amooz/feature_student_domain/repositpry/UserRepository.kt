/*
 * Declares the repository contract for the current user's own data, reached without an id apart
 * from badges: profile, earned XP history and daily goal, badges, invited friends, friend
 * suggestions, relationships, avatar, contacts and problem reports. Every method takes a trackTag
 * string. Reads come either as Flow streams or as suspend calls returning one Response, and paged
 * lookups take a page and pageSize pair. Several suspend methods return a Flow, so a caller needs
 * a coroutine just to obtain the stream before collecting it.
 */
package valsalio.amooz.feature_student_domain.repositpry

import java.io.File
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_student_domain.model.ContactEntity
import valsalio.amooz.feature_student_domain.model.DailyGoalXpEntity
import valsalio.amooz.feature_student_domain.model.FriendSuggestionsEntity
import valsalio.amooz.feature_student_domain.model.InvitedFriendsEntity
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.model.ProfilePendingVerificationsEntity
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity
import valsalio.amooz.feature_student_domain.model.ReportProblemEntity
import valsalio.amooz.feature_student_domain.model.StudentBadgeEntity
import valsalio.amooz.feature_student_domain.model.StudentRelationshipsPaginationEntity

interface UserRepository {

    // getters flow
    suspend fun getProfileFlow(justLocal: Boolean, trackTag: String): Flow<Response<ProfileEntity?>>
    /**
     * Suspends before handing back its Flow, unlike the non-suspending stream getters that follow.
     */
    suspend fun getRegisteredUserFlow(trackTag: String): Flow<Response<ProfileEntity?>>
    fun getUserGainedXpsFlow(trackTag: String): Flow<Response<List<DailyGoalXpEntity>?>>
    fun getUserDailyGolFlow(trackTag: String): Flow<Response<Int?>>
    /**
     * The only stream here keyed by a student id; the list inside its Response is non-null.
     */
    fun getStudentBadgesFlow(
        id: Int,
        trackTag: String
    ): Flow<Response<List<StudentBadgeEntity>>>

    // single getters
    suspend fun getProfile(trackTag: String): Response<ProfileEntity>
    /**
     * All three paged lookups share the page and pageSize pair; the search variant adds a
     * free-text query, and each result may be null.
     */
    suspend fun getInvitedFriends(page: Int, pageSize: Int, trackTag: String): Response<InvitedFriendsEntity?>
    suspend fun getUserFriendSuggestions(page: Int, pageSize: Int, trackTag: String): Response<FriendSuggestionsEntity?>
    suspend fun searchUserFriendSuggestions(query: String, page: Int, pageSize: Int, trackTag: String): Response<FriendSuggestionsEntity?>
    suspend fun getUserGainedXps(trackTag: String): Response<List<DailyGoalXpEntity>?>
    /**
     * Though grouped with the single getters, this method and the next return a Flow rather than
     * one Response.
     */
    suspend fun getUserPendingVerifications(trackTag: String): Flow<Response<List<ProfilePendingVerificationsEntity>?>>
    suspend fun getUserCustomMessages(trackTag: String): Flow<Response<List<ServerExceptionMessageEntity>?>>
    suspend fun getReportProblems(trackTag: String): Response<List<ReportProblemEntity>?>
    /**
     * Identifies the user by a String uid rather than the Int ids used elsewhere; type and query
     * are plain strings whose accepted values this contract does not fix.
     */
    suspend fun getStudentsRelationships(
        uid: String,
        type: String,
        query: String,
        page: Int,
        pageSize: Int,
        trackTag: String
    ): Response<StudentRelationshipsPaginationEntity?>

    // actions
    suspend fun setRelationships(
        body: RelationshipsBodyEntity,
        trackTag: String
    ): Response<ServerExceptionMessageEntity?>

    suspend fun updateUserProfile(
        name: String?, username: String?,
        email: String?,
        phone: String?,
        trackTag: String
    ): Response<ProfileEntity>

    /**
     * Avatar upload and removal answer with a list of messages, each possibly null, unlike the
     * single message returned by the other actions.
     */
    suspend fun uploadUserAvatar(avatar: File, trackTag: String): Response<List<ServerExceptionMessageEntity?>>

    suspend fun removeUserAvatar(trackTag: String): Response<List<ServerExceptionMessageEntity?>>

    suspend fun postContacts(
        contacts: List<ContactEntity>, trackTag: String
    ): Response<ServerExceptionMessageEntity?>

    suspend fun getRegisteredUser(trackTag: String): Response<ProfileEntity?>

    /**
     * uId is nullable here, and so is the id passed to report.
     */
    suspend fun friendSuggestionsDismiss(
        uId: Int?,
        trackTag: String
    ): Response<ServerExceptionMessageEntity?>

    /**
     * Screenshots travel as File objects alongside the text fields of the report.
     */
    suspend fun report(
        id: Int?,
        type: String,
        title: String,
        details: String,
        userAnswer: String,
        additionalData: String,
        screenShots: List<File>,
        trackTag: String
    ): Response<ServerExceptionMessageEntity?>

    /**
     * Answers with a bare Boolean rather than a Response, so a failure cannot be told apart from a
     * false answer unless it throws.
     */
    suspend fun haveAffiliateRewards(trackTag: String): Boolean
}
