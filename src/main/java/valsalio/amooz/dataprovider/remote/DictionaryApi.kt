/*
 * A single suspend call posts a DictionaryRequest as the body to the dictionary list endpoint and
 * parses the reply as DictionaryData.
 */
package valsalio.amooz.dataprovider.remote

import retrofit2.http.Body
import retrofit2.http.POST
import valsalio.amooz.dataprovider_api.model.DictionaryData
import valsalio.amooz.dataprovider_api.model.DictionaryRequest

// API for retrieving dictionary data
interface DictionaryApi {
    @POST("/api/v1/dictionary/list")
    suspend fun getDictionaryList(@Body dictionary: DictionaryRequest): DictionaryData
}
