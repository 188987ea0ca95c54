package valsalio.amooz.feature_shop.screen.store

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.mapper.toAnalyzedStoreModel

internal fun StoreViewModel.getData(loading: Boolean) {
    viewModelScope.launch {
        if (loading) {
            _state.update {
                it.copy(loadingBoxState = LoadingBoxState.Loading)
            }
        }
        user = getRegisteredUserUseCase.invoke(getViewModelName()).successfulDataOrNull()
        // collectLatest cancels unfinished work, including the delay below, when a newer store
        // result arrives.
        getAnalyzedStoreUseCase.invoke(getViewModelName(), forceRefresh = true).collectLatest { result ->
            val store = result.toAnalyzedStoreModel()
            purchaseAbles = getPurchaseAbles(store).toImmutableList()
            // An empty product list counts as a failure, so state, refill and consumption are
            // skipped.
            if (purchaseAbles.isEmpty()) {
                _state.update {
                    it.copy(
                        loadingBoxState = LoadingBoxState.Error
                    )
                }
                return@collectLatest
            }
            _state.update {
                it.copy(
                    store = store,
                    loadingBoxState = LoadingBoxState.Success,
                    gemExchangeValue = store.metaData?.gemExchangeValue ?: 100
                )
            }
            if (state.value.refillStreak) {
                delay(1000L)
                refillStreak()
            }
            consumeTransient(store)
        }
    }
}
