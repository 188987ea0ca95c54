/*
 * Declares the local store for explore items with their tags and ratings, plus a token-keyed
 * MCashTable store; reads return nullable lists and writes return a Boolean.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.model.ExploreData
import valsalio.amooz.dataprovider_api.model.tb.ExploreTable
import valsalio.amooz.dataprovider_api.model.tb.MCashTable
import valsalio.amooz.dataprovider_api.model.tb.RatingTable
import valsalio.amooz.dataprovider_api.model.tb.TagTable

interface ExploreLocalDataSource {
    fun getExploresFlow(ids: List<Int>?): Flow<List<ExploreTable>?>

    /**
     * Unlike the Ai and student-feed stores, the token here is a non-null String.
     */
    suspend fun setCash(token: String, tag: Any?): Boolean
    suspend fun getExplores(ids: List<Int>?): List<ExploreTable>?
    suspend fun getTags(ids: List<Int>?): List<TagTable>?
    suspend fun getRatings(ids: List<Int>?): List<RatingTable>?
    suspend fun getCash(token: String): MCashTable?

    suspend fun setExploreFromResponse(data:ExploreData):Boolean

    /**
     * This overload takes an Any? argument, so a call whose static type is ExploreData resolves to
     * the other version.
     */
    suspend fun setExploreFromResponse(data:Any?):Boolean
}
