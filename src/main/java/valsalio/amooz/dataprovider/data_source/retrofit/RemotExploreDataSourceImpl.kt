/*
 * Adapts ExploreApi to the ExploreRemoteDataSource interface by forwarding each suspend call and
 * returning the api's result unchanged. Nothing here caches, maps or catches, so anything the api
 * throws reaches the caller, and untyped Any bodies pass through as they are.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import javax.inject.Inject
import valsalio.amooz.dataprovider.remote.ExploreApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ExploreRemoteDataSource
import valsalio.amooz.dataprovider_api.model.ExploreData
import valsalio.amooz.dataprovider_api.model.SearchExploreResponse

class RemotExploreDataSourceImpl @Inject constructor(private val api: ExploreApi) :
    ExploreRemoteDataSource {
    override suspend fun getExploreList(): ExploreData {
        return api.getExplore()
    }

    override suspend fun getTag(
        page: Int?,
        page_size: Int?,
        tagId: Int?,
        hardness: String?,
        popularity: String?,
        levelIndicator: String?,
        query: String?
    ): Any {
        // Arguments go by position with tagId moved first, so this order must follow the parameter
        // order of ExploreApi.getTag, not the order of this method's parameters.
        return api.getTag(tagId, page, page_size, hardness, popularity, levelIndicator, query)
    }

    override suspend fun getReviews(
        page: Int?,
        page_size: Int?,
        typeId: Int?,
        type: String?
    ): Any {
        return api.getReviews(page, page_size, typeId, type)
    }

    override suspend fun postReview(data: Any?): Any {
        return api.postReview(data)
    }

    override suspend fun postReactionToReview(data: Any?): Any {
        return api.postReactionToReview(data)
    }

    override suspend fun searchExplore(
        query: String?,
        page: Int,
        page_size: Int
    ): SearchExploreResponse {
        return api.searchExplore(query, page, page_size)
    }
}
