/*
 * Looks up strings and raw JSON text by integer resource id.
 */
package valsalio.amooz.dataprovider_api.repository

interface ResourceProvider {
    fun getString(id: Int): String
    fun getRawJson(id: Int): String
}
