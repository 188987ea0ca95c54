/*
 * Declares the local dictionary store: a single nullable entry, a non-null DictionaryRequest,
 * entries looked up by a nullable id list, and a Boolean-returning write from a BaseModel
 * response.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.DictionaryRequest
import valsalio.amooz.dataprovider_api.model.tb.DictionaryTable

interface DictionaryLocalDataSource {
    suspend fun getDictionary(): DictionaryTable?
    suspend fun getDictionaryFullData(): DictionaryRequest
    suspend fun getDictionaryList(ids: List<Int>?): List<DictionaryTable>?

    suspend fun setDictionaryFromResponse(data:BaseModel?):Boolean
}
