/*
 * Hilt-provided view model that keeps UnSafeDirectPurchaseState in a private MutableStateFlow and
 * exposes it read-only to the screen.
 */
package valsalio.amooz.feature_shop.screen.unSafeDirectPurchase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import valsalio.amooz.common.base.BaseViewModel

@HiltViewModel
class UnSafeDirectPurchaseViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Starts from the default state, so collectors get dummy = false at once.
     */
    private val _state = MutableStateFlow(UnSafeDirectPurchaseState())
    /**
     * Being internal, it can only be read from within this module.
     */
    internal val state: StateFlow<UnSafeDirectPurchaseState> = _state.asStateFlow()
}
