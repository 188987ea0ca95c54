/*
 * Tracks the device's default network and publishes its status as a stream, and also offers a
 * composition local through which Compose code can reach an observer. ConnectivityManager
 * callbacks push statuses into a callbackFlow. stateIn with Eagerly turns that flow into one hot
 * StateFlow, so the callback is registered as soon as the object is built and every collector
 * shares it. The callback stays registered until applicationScope is cancelled.
 */
package valsalio.amooz.common_data.impl

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.compositionLocalOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver.Status

/**
 * The default is null, so readers must handle the case where no provider has supplied an observer.
 */
val LocalNetworkConnectivity = compositionLocalOf<NetworkConnectivityObserver?> { null }

/**
 * Follows the default network through ConnectivityManager for the life of applicationScope.
 * observe() gives the latest status at once (from the network active at start until the first
 * callback), then every change.
 */
class NetworkConnectivityObserverImpl(
    app: Application,
    applicationScope: CoroutineScope,
) : NetworkConnectivityObserver {

    private val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The seed value comes from a synchronous query at construction. StateFlow keeps only the
     * latest value, so a slow collector may skip statuses in between.
     */
    private val status: StateFlow<Status> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // getNetworkCapabilities can return null here, and isVpn reads that as no VPN.
                trySend(Status.Available(vpnInUse = isVpn(connectivityManager.getNetworkCapabilities(network))))
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                // Each capability update emits Available again, which refreshes the VPN flag
                // without any loss in between.
                trySend(Status.Available(vpnInUse = isVpn(capabilities)))
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                trySend(Status.Losing)
            }

            override fun onLost(network: Network) {
                trySend(Status.Lost)
            }

            override fun onUnavailable() {
                trySend(Status.Unavailable)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // awaitClose holds the producer open until the scope ends, and then unregisters the
        // callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.stateIn(applicationScope, SharingStarted.Eagerly, currentStatus())

    override fun observe(): Flow<Status> = status

    private fun currentStatus(): Status {
        // If there is no active network, or it has no capabilities, the result is Unavailable.
        val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        return if (capabilities != null) Status.Available(vpnInUse = isVpn(capabilities)) else Status.Unavailable
    }

    /**
     * The safe call with == true maps null capabilities to false.
     */
    private fun isVpn(capabilities: NetworkCapabilities?) =
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}
