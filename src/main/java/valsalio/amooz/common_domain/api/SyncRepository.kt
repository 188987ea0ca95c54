/*
 * Declares two suspend calls returning Response<Any>, plus syncBackground, a plain call whose
 * force flag defaults to false.
 */
package valsalio.amooz.common_domain.api

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SyncOptions

interface SyncRepository {
    suspend fun sync(options: SyncOptions, trackTag: String): Response<Any>
    suspend fun initialData(trackTag: String): Response<Any>
    fun syncBackground(trackTag: String, force: Boolean = false)
}
