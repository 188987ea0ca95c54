/*
 * Declares lookups for strings, string arrays, raw resource paths and JSON files read into a given
 * class.
 */
package valsalio.amooz.common_domain

interface ResourceProvider {
    fun getString(id: Int): String
    fun getString(id: Int, vararg formatArgs: Any): String
    fun getStringArray(id: Int): Array<String>
    fun getRawResourcePath(id: Int): String

    fun <T> getRawJson(fileName: String,classOfT: Class<T>): T?
}
