/*
 * Backs the resource-corruption screen. The two install actions pass a market choice and this view
 * model's name as the track tag to UtilProvider.openAppInMarket. The agreement action stores the
 * key USER_AGREE_WITH_RESOURCE_CORRUPTION with the string "true" through SetAppStateUseCase.
 * Observers read the screen state only through a read-only StateFlow.
 */
package valsalio.amooz.feature_registration.resourceCorruption

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.MarketTypeEntity
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase

@HiltViewModel
class ResourceCorruptionViewModel @Inject constructor(
    private val setAppStateUseCase: SetAppStateUseCase,
    private val utilProvider: UtilProvider,
) : BaseViewModel() {

    /**
     * Only this class holds the mutable flow, and it starts from the defaults of
     * ResourceCorruptionState.
     */
    private val _state = MutableStateFlow(ResourceCorruptionState())
    internal val state: StateFlow<ResourceCorruptionState> = _state.asStateFlow()

    fun installFromGooglePlay() {
        utilProvider.openAppInMarket(
            market = MarketTypeEntity.GOOGLE_PLAY,
            trackTag = getViewModelName(),
        )
    }

    fun installFromCafeBazaar() {
        utilProvider.openAppInMarket(
            market = MarketTypeEntity.CAFE_BAZAAR,
            trackTag = getViewModelName(),
        )
    }

    fun setUserAgreeForResourceCorruption(){
        // The write runs on Dispatchers.IO inside viewModelScope, so it may be cancelled if the
        // view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            setAppStateUseCase("USER_AGREE_WITH_RESOURCE_CORRUPTION", "true", getViewModelName())
        }
    }
}
