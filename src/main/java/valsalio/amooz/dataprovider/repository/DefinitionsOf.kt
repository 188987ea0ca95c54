/*
 * Reads the definitions list straight from a DefinitionsData and returns it unchanged, which may
 * be null.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.DefinitionsData

suspend fun definitionsOf(data: DefinitionsData): List<BaseModel>? {
    return data.definitions
}
