/*
 * Declares a single database wipe that can keep the user token, marked deprecated so callers get a
 * warning.
 */
package valsalio.amooz.dataprovider_api.repository

interface CoreDataProvider {
    @Deprecated(
        "at first make sure SyncDataProvider.haveUnSyncedData() result is false, " +
                "otherwise call SyncDataProvider.sync() and check SyncDataProvider.haveUnSyncedData() again"
    )
    suspend fun cleanDataBase(keepUserToken: Boolean, trackTag: String): Boolean
}
