package valsalio.amooz.common_data.impl

import androidx.compose.runtime.compositionLocalOf
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver

/**
 * Defaults to null, so composables read without a provider receive no observer.
 */
val LocalNetworkConnectivity = compositionLocalOf<NetworkConnectivityObserver?> { null }
