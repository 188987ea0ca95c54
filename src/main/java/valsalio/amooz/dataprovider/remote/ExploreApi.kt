/*
 * Declares the explore-screen calls: one read of the whole explore payload, tag listings and
 * reviews with page/page_size paging, posting reviews and review reactions, and a search. The tag
 * and review calls return Any and take nullable filters that Retrofit drops from the URL when
 * null, so a caller sends only the filters it uses. getTag puts tag_id into the path, and Retrofit
 * rejects a null path value, so tagId must be set. searchExplore takes non-null page and
 * page_size, so both are always sent.
 */
package valsalio.amooz.dataprovider.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import valsalio.amooz.dataprovider_api.model.ExploreData
import valsalio.amooz.dataprovider_api.model.SearchExploreResponse

interface ExploreApi {
    /**
     * It takes no parameters, so every call fetches the same explore payload with no paging or
     * filters.
     */
    @GET("/api/v1/explore")
    suspend fun getExplore(): ExploreData   // Fetch explore screen data

    // Fetch tag details
    @GET("/api/v1/tag/{tag_id}")
    suspend fun getTag(
        @Path("tag_id") tagId: Int?,
        @Query("page") page: Int?,
        @Query("page_size") page_size: Int?,
        @Query("hardness") hardness: String?,
        @Query("popularity") popularity: String?,
        @Query("level_indicator") levelIndicator: String?,
        @Query("query") query: String?
    ): Any


    // Fetch user reviews
    @GET("/api/v1/reviews")
    suspend fun getReviews(
        @Query("page") page: Int?,
        @Query("page_size") page_size: Int?,
        @Query("type_id") typeId: Int?,
        @Query("type") type: String?
    ): Any

    // Post a new review
    @POST("/api/v1/review/submit")
    suspend fun postReview(@Body data: Any?): Any

    // Send a reaction to a review
    @POST("/api/v1/review/reaction")
    suspend fun postReactionToReview(@Body data: Any?): Any

    // Search for explore items
    @GET("/api/v1/search")
    suspend fun searchExplore(
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("page_size") page_size: Int
    ): SearchExploreResponse
}
