package valsalio.amooz.feature_shop.screen.store

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.model.LoadingBoxState

/**
 * Only loadingBoxState changes: an available network replaces any prior state, even Loading, with
 * Success.
 */
internal suspend fun StoreViewModel.onNetworkStatus(status: NetworkConnectivityObserver.Status) {
    _state.update {
        it.copy(
            loadingBoxState = if (status.isAvailable) {
                LoadingBoxState.Success
            } else {
                LoadingBoxState.Error
            }
        )
    }
}
