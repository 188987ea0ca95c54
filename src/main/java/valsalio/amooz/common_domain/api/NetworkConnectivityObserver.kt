/*
 * Declares a Flow of connectivity Status values: four variants, only Available carrying data.
 */
package valsalio.amooz.common_domain.api

import kotlinx.coroutines.flow.Flow

interface NetworkConnectivityObserver {
    fun observe(): Flow<Status>

    sealed class Status {
        data class Available(val vpnInUse: Boolean) : Status()

        data object Unavailable : Status()

        data object Losing : Status()

        data object Lost : Status()

        // True only for Available, whether or not vpnInUse is set.
        val isAvailable: Boolean
            get() = this is Available
    }
}
