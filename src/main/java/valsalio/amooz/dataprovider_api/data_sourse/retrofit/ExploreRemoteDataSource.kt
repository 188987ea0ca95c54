/*
 * Declares network calls for explore content: the explore list, paged tag listings with filters,
 * reading, posting and reacting to reviews, and a paged search.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import valsalio.amooz.dataprovider_api.model.ExploreData
import valsalio.amooz.dataprovider_api.model.SearchExploreResponse

interface ExploreRemoteDataSource {
    /**
     * Get exploration data from the remote data source.
     * @return ExploreData containing exploration information.
     */
    suspend fun getExploreList(): ExploreData
    /**
     * Every filter is nullable, page and page_size choose the slice, and the result is untyped
     * Any.
     */
    suspend fun getTag(
        page: Int?,
        page_size: Int?,
        tagId: Int?,
        hardness: String?,
        popularity: String?,
        levelIndicator: String?,
        query: String?,

    ): Any
    suspend fun getReviews(
        page: Int?,
        page_size: Int?,
        typeId: Int?,
        type: String?
    ): Any
    suspend fun postReview(data: Any?): Any
    suspend fun postReactionToReview(data: Any?): Any
    /**
     * Unlike getTag, page and page_size here are non-null Int.
     */
    suspend fun searchExplore(query: String?, page: Int, page_size: Int): SearchExploreResponse
}
