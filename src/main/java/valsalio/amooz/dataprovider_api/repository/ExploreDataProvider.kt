/*
 * Declares the explore and review operations, each tagged with trackTag and generic over the
 * result class that callers pass as classOfT. Reads come as one-shot suspending calls or, for the
 * explore list, as a Flow. Some reads accept an optional Policy that defaults to null. Writes send
 * an untyped data payload.
 */
package valsalio.amooz.dataprovider_api.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.policy.Policy

interface ExploreDataProvider {

    /**
     * Every filter, including page and page_size, is nullable here, so callers may leave any
     * filter unset.
     */
    suspend fun <T> getTag(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        tagId: Int?,
        hardness: String?,
        popularity: String?,
        levelIndicator: String?,
        query: String?,
        trackTag: String
    ): DataState<T>

    /**
     * Unlike getTag, page and page_size are required, while query may be null.
     */
    suspend fun <T> searchExplore(
        query: String?,
        page: Int,
        page_size: Int,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): DataState<T>

    /**
     * A non-suspending Flow counterpart of getExploreList that takes no Policy parameter; ids may
     * be null.
     */
    fun <T> getExploreListFlow(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String
    ): Flow<DataState<T>>

    suspend fun <T> getExploreList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): DataState<T>

    suspend fun <T> getTagsList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): DataState<T>

    /**
     * Paging and the typeId and type filters are all nullable; the optional policy parameter here
     * is named cPolicy rather than dPolicy.
     */
    suspend fun <T> getReviews(
        classOfT: Class<T>,
        page: Int?,
        page_size: Int?,
        typeId: Int?,
        type: String?,
        trackTag: String,
        cPolicy: Policy? = null
    ): DataState<T>

    /**
     * The reaction payload is typed Any?, so the interface places no constraint on its shape.
     */
    suspend fun <T> postReactionToReview(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ): DataState<T>

    suspend fun <T> postReview(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ): DataState<T>

}
