/*
 * Declares the feed calls: listing feed items, adding, listing and removing reactions, dismissing
 * items, and requesting an inbox external link. Every call returns Any, and nullable paging and
 * type queries are dropped when null.
 */
package valsalio.amooz.dataprovider.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface StudentFeedApi {

    @GET("/api/v1/studentFeed")
    suspend fun getStudentFeed(
            @Query("page") page: Int?,
            @Query("page_size") page_size: Int?,
            @Query("type") type : String?
    ): Any


    @POST("/api/v1/feed/reaction")
    suspend fun postStudentFeedReaction(
            @Body data :Any?
    ) : Any

    /**
     * Uses the same path as postStudentFeedReaction, but as a GET that lists reactions page by
     * page. activity_id and type are left out when null.
     */
    @GET("/api/v1/feed/reaction")
    suspend fun getStudentFeedReaction(
            @Query("page") page: Int?,
            @Query("page_size") page_size: Int?,
            @Query("activity_id") activity_id: Int?,
            @Query("type") type: String?
    ): Any

    @HTTP(method = "DELETE", path = "/api/v1/feed/reaction", hasBody = true)
    suspend fun deleteReaction(
            @Body data :Any?
    ): Any

    @PUT("/api/v1/feed/dismiss")
    suspend fun dismissFeed(
            @Body data :Any?
    ) : Any


    @POST("/api/v1/inboxExternalLink")
    suspend fun getInboxExternalLink(
            @Body data :Any?
    ) : Any
}
