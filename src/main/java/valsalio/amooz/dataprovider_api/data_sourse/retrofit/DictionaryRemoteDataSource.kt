/*
 * Declares one network call that sends a DictionaryRequest and returns DictionaryData.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import valsalio.amooz.dataprovider_api.model.DictionaryData
import valsalio.amooz.dataprovider_api.model.DictionaryRequest

interface DictionaryRemoteDataSource {
    suspend fun getDictionaryList(dictionaryRequest: DictionaryRequest): DictionaryData
}
