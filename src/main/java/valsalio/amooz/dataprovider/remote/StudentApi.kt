/*
 * Declares the student social and progress calls: relationships, search, contacts, friend
 * suggestions, invited friends, reports, quest messages, rewards, student data, badges,
 * leaderboard and challenges. Most of them take Any? bodies and return Any, which leaves the
 * request and reply shapes to the caller. Nullable paging and filter queries are dropped from the
 * URL when null. report sends multipart form fields from the map together with file parts.
 * getStudent, getStudentBadge, studentLeaderboard and challenges parse their replies into model
 * classes.
 */
package valsalio.amooz.dataprovider.remote

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import valsalio.amooz.dataprovider_api.model.ChallengesData
import valsalio.amooz.dataprovider_api.model.ClaimRewardRequest
import valsalio.amooz.dataprovider_api.model.StudentBadgeRequest
import valsalio.amooz.dataprovider_api.model.StudentBadgesData
import valsalio.amooz.dataprovider_api.model.StudentData
import valsalio.amooz.dataprovider_api.model.StudentLeaderboardData
import valsalio.amooz.dataprovider_api.model.StudentRequest

interface StudentApi {

    /**
     * All five query values are optional. Each null one is left out of the URL, so a call that
     * sets only page and page_size sends just those two.
     */
    @GET("/api/v1/student/relationships")
    suspend fun relationships(
        @Query("uid") uid: String?,
        @Query("type") type: String?,
        @Query("query") query: String?,
        @Query("page") page: Int?,
        @Query("page_size") page_size: Int?
    ): Any
    // Get student relationships

    @Multipart
    @POST("/api/v1/report")
    suspend fun report(
        @PartMap data: Map<String, @JvmSuppressWildcards RequestBody?>?,
        @Part attachments: List<MultipartBody.Part?>?
    ): Any
    // Send a report of student

    @GET("/api/v1/student/search")
    suspend fun search(
        @Query("query") query: String?,
        @Query("page") page: Int?,
        @Query("page_size") page_size: Int?
    ): Any
    // Search for a student

    @PUT("/api/v1/student/relationships")
    suspend fun setRelationships(@Body data: Any?): Any
    // Set relationships for any student

    @POST("/api/v1/student/contacts")
    suspend fun postContacts(@Body data: Any?): Any
    // Post contacts

    @GET("/api/v1/student/friendSuggestions")
    suspend fun friendSuggestions(
        @Query("page") page: Int?,
        @Query("page_size") page_size: Int?
    ): Any
    // Get friend suggestions for a student

    @PUT("/api/v1/student/friendSuggestions/dismiss")
    suspend fun friendSuggestionsDismiss(@Body data: Any?): Any
    // Dismiss friend suggestions for a student

    @GET("/api/v1/affiliate/list")
    suspend fun getInvitedFriends(
            @Query("page") page: Int?,
            @Query("page_size") page_size: Int?
    ): Any
    // Get invited friends for any student

    @POST("/api/v1/student/quest/message")
    suspend fun postFriendQuestMessage(@Body data: Any?): Any
    // Send a friend quest message


    @POST("/api/v1/student/claimReward")
    suspend fun claimReward(
            @Body data: ClaimRewardRequest
    ): Any


    /**
     * Posts to /api/v1/student/ with a trailing slash and a StudentRequest body. uid travels as a
     * query value and is dropped when null, so then only the body is sent.
     */
    @POST("/api/v1/student/")
    suspend fun getStudent(
        @Query("uid") uid: Int?,
        @Body data: StudentRequest
    ): StudentData


    /**
     * Badges are requested by a POST that carries a StudentBadgeRequest body instead of query
     * values, and the reply is parsed as StudentBadgesData.
     */
    @POST("/api/v1/student/badges")
    suspend fun getStudentBadge(
            @Body data: StudentBadgeRequest
    ): StudentBadgesData

    /**
     * It takes no arguments, so every call requests the same URL with no query.
     */
    @GET("/api/v1/studentLeaderboard")
    suspend fun studentLeaderboard(): StudentLeaderboardData

    /**
     * The body is untyped, like most calls here, but the reply is still parsed into
     * ChallengesData.
     */
    @POST("/api/v1/student/challenges")
    suspend fun challenges(
            @Body data: Any?
    ): ChallengesData
}
