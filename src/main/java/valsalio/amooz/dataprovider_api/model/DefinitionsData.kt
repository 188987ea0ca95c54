/*
 * Wraps one nullable BaseModel list; callers must handle null as well as empty.
 */
package valsalio.amooz.dataprovider_api.model

data class DefinitionsData(
    val definitions: List<BaseModel>?
)
