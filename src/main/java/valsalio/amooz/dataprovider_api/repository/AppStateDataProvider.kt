/*
 * Declares key-value app state storage addressed by a string key plus an optional integer key. It
 * has plain and today-scoped variants, one-shot and Flow reads, and per-key tracking of the last
 * update day.
 */
package valsalio.amooz.dataprovider_api.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.model.AppStateModel

interface AppStateDataProvider {
    suspend fun getStateFor(
        stateKey: String, stateKey2: Int?, trackTag: String
    ): AppStateModel?

    suspend fun getFlowStateFor(
        stateKey: String, stateKey2: Int?, trackTag: String
    ): Flow<AppStateModel?>

    /**
     * stateVal is a String, so callers encode other types themselves.
     */
    suspend fun setStateFor(
        stateKey: String, stateKey2: Int?, stateVal: String, trackTag: String
    )

    suspend fun removeStateFor(
        stateKey: String, stateKey2: Int?, trackTag: String
    ); suspend fun getToDayStateFor(
        stateKey: String, stateKey2: Int?, trackTag: String
    ): AppStateModel?

    fun getFlowToDayStateFor(
        stateKey: String, stateKey2: Int?, trackTag: String
    ): Flow<AppStateModel?>

    suspend fun setToDayStateFor(
        stateKey: String, stateKey2: Int?, stateVal: String, trackTag: String
    )

    /**
     * Takes a single key with no secondary key, unlike the state methods above.
     */
    suspend fun isUpdatedToday(
        key: String, trackTag: String
    ): Boolean

    suspend fun setLastUpdatedDayFor(
        key: String, trackTag: String
    )
}
