/*
 * Adapts DictionaryApi to DictionaryRemoteDataSource, passing the DictionaryRequest through
 * unchanged and returning the api's DictionaryData with no caching or error handling of its own.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import javax.inject.Inject
import valsalio.amooz.dataprovider.remote.DictionaryApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.DictionaryRemoteDataSource
import valsalio.amooz.dataprovider_api.model.DictionaryData
import valsalio.amooz.dataprovider_api.model.DictionaryRequest

class RemoteDictionaryDataSourceImpl @Inject constructor(
    private val api: DictionaryApi,
) : DictionaryRemoteDataSource {

    override suspend fun getDictionaryList(dictionaryRequest: DictionaryRequest): DictionaryData {
        return api.getDictionaryList(dictionaryRequest)
    }
}
