/*
 * Declares dictionary access: a suspending fetch of the dictionary list, decoded as classOfT under
 * an optional Policy, and a lookup of one word's HTML in the dictionary at a given path.
 */
package valsalio.amooz.dataprovider_api.repository

import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.policy.Policy

interface DictionaryDataProvider {
    suspend fun <T : Any> getDictionaryList(
        classOfT: Class<T>,
        dPolicy: Policy? = null,
        trackTag: String
    ): DataState<T>

    /**
     * The result is a nullable String, so callers must handle the case where no HTML comes back
     * for the word.
     */
    suspend fun getWordDictionaryHTML(
        dictionaryPath: String,
        word: String,
        trackTag: String
    ): String?
}
