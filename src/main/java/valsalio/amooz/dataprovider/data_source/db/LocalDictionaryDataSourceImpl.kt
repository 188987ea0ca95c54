/*
 * Stores a dictionary response as a DictionaryTB row through DictionaryDao, with its data payload
 * turned into a JSON string by Gson, and reads rows back mapped to DictionaryTable. Reads that
 * want a single dictionary take the first row that getAll returns. getDictionaryFullData turns
 * that row's version into a Checksum request, and falls back to Checksum(0) when there is no row.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import javax.inject.Inject
import valsalio.amooz.dataprovider.db.dao.DictionaryDao
import valsalio.amooz.dataprovider.db.tb.DictionaryTB
import valsalio.amooz.dataprovider.db.tb.toDictionaryTable
import valsalio.amooz.dataprovider_api.data_sourse.db.DictionaryLocalDataSource
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.Checksum
import valsalio.amooz.dataprovider_api.model.DictionaryRequest
import valsalio.amooz.dataprovider_api.model.tb.DictionaryTable

class LocalDictionaryDataSourceImpl @Inject constructor(private val dictionaryDao: DictionaryDao) :
    DictionaryLocalDataSource {
    override suspend fun setDictionaryFromResponse(data: BaseModel?): Boolean {
        // Null data writes nothing and returns false; otherwise true is returned only after insert
        // returns.
        data?.let { _ ->
            DictionaryTB(
                id = data.id,
                version = data.checksum,
                exp = data.expiry_date,
                data_val = Gson().toJson(data.data)
            ).let { dictionaryDao.insert(it) }
            return true
        }
        return false
    }

    override suspend fun getDictionary(): DictionaryTable? {
        dictionaryDao.getAll()?.firstOrNull()?.let {
            return it.toDictionaryTable()
        }
        return null
    }

    override suspend fun getDictionaryList(ids:List<Int>?): List<DictionaryTable>? {
        // A null ids list means every row, not none; an empty list is passed to getListById as it
        // is.
        val list = if (ids == null) {
            dictionaryDao.getAll()
        } else {
            dictionaryDao.getListById(ids)
        }
        list?.let {
            return it.toDictionaryTable()
        }
        return null
    }

    override suspend fun getDictionaryFullData(): DictionaryRequest {
        return DictionaryRequest(
            dictionaryDao.getAll()?.firstOrNull()?.version?.let { Checksum(it) }
                ?: Checksum(0)
        )
    }
}
