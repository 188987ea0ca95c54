/*
 * Logs the user out by clearing the local database through CoreDataProvider. When SyncDataProvider
 * reports unsynced data, it syncs first. If data is still unsynced after that sync, nothing is
 * cleared and false is returned.
 */
package valsalio.amooz.feature_settings_data.repository

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider_api.repository.CoreDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_settings_domain.repository.LogOutRepository

class LogoutRepositoryImpl @Inject constructor(
    private val sync: SyncDataProvider,
    private val core: CoreDataProvider
) : LogOutRepository {

    override suspend fun logOut(trackTag: String): Boolean {
        // Only an explicit false skips the sync and clears the database at once.
        if (sync.haveUnSyncedData(getTrackTag(trackTag)) == false) {
            return core.cleanDataBase(false, getTrackTag(trackTag))
        }

        // Try to push pending changes before wiping local data
        sync.sync(trackTag = getTrackTag(trackTag))

        if (sync.haveUnSyncedData(getTrackTag(trackTag)) == true) {
            return false
        }

        return core.cleanDataBase(false, getTrackTag(trackTag))
    }
    /**
     * Makes the same cleanDataBase call as logOut but passes true, and does no unsynced-data
     * check.
     */
    override suspend fun clearDatabase(trackTag: String): Boolean =
        core.cleanDataBase(true, getTrackTag(trackTag))
}
