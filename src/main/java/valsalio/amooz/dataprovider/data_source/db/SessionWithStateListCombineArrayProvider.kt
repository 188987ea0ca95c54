/*
 * Supplies a new null-filled array on each call, with one slot per flow in flowArray; the flows
 * themselves are never collected here.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.model.tb.SessionWithSyncSessionTable

internal class SessionWithStateListCombineArrayProvider(private val flowArray: Array<out Flow<List<SessionWithSyncSessionTable>?>>) :
    () -> Array<List<SessionWithSyncSessionTable>?> {
    override fun invoke(): Array<List<SessionWithSyncSessionTable>?> =
        arrayOfNulls<List<SessionWithSyncSessionTable>>(flowArray.size)
}
