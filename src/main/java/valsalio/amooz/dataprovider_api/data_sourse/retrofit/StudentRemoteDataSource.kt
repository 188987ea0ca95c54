/*
 * Declares network calls for a student's data, leaderboard, challenges, reward claims, badges,
 * contacts, relationships, friend suggestions, quest messages, invited friends, search and
 * reports. Student, leaderboard, challenge and badge data use typed models. The other calls take
 * or return Any, so their payload shape is not checked at compile time.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import java.io.File
import valsalio.amooz.dataprovider_api.model.ChallengesData
import valsalio.amooz.dataprovider_api.model.ChallengesRequest
import valsalio.amooz.dataprovider_api.model.StudentBadgeRequest
import valsalio.amooz.dataprovider_api.model.StudentBadgesData
import valsalio.amooz.dataprovider_api.model.StudentData
import valsalio.amooz.dataprovider_api.model.StudentLeaderboardData
import valsalio.amooz.dataprovider_api.model.StudentRequest

interface StudentRemoteDataSource {
    /**
     * The uid is nullable, while the StudentRequest body is required.
     */
    suspend fun getStudent(uid: Int?, data: StudentRequest): StudentData
    suspend fun studentLeaderboard(): StudentLeaderboardData
    suspend fun getChallenges(data: ChallengesRequest): ChallengesData
    suspend fun claimReward(id: Int): Any?
    suspend fun getStudentBadges(uid: Int?, data: StudentBadgeRequest): StudentBadgesData
    suspend fun postContacts(data: Any?): Any?
    suspend fun relationships(
        uid: String?,
        type: String?,
        query: String?,
        page: Int?,
        page_size: Int?
    ): Any?

    suspend fun friendSuggestions(
        page: Int?,
        page_size: Int?
    ): Any?

    suspend fun friendSuggestionsDismiss(data: Any?): Any?

    suspend fun postFriendQuestMessage(data: Any?): Any

    /**
     * Sends relationship changes as an untyped body; relationships reads them with a String uid,
     * unlike the Int uid of getStudent.
     */
    suspend fun setRelationships(
        data: Any?
    ): Any?

    suspend fun getInvitedFriends(
        page: Int?,
        page_size: Int?
    ): Any?

    suspend fun search(
        query: String?,
        page: Int?,
        page_size: Int?,
    ): Any?

    suspend fun report(
        id: Int?,
        type: String,
        title: String,
        details: String,
        userAnswer: String,
        additionalData: String,
        reportedCommentLink: String,
        attachments: List<File>,
    ): Any?
}
