/*
 * Runs a screen for sending a gift bought with gems to a friend. Init reads the friend's id and
 * names from saved state, then starts loading the user, the store, the gem balance and a setting.
 * The user picks a gift and variation, which moves the step to CONFIRM_AND_SEND, and checkOut
 * emits an OpenShopping action. The purchase result comes back as JSON in onReturnPaymentResult,
 * which moves to FINAL, clears pending or shows an error. Screen data lives in a StateFlow of
 * GiftState, and one-off snackbar and navigation events go through a SharedFlow.
 */
package valsalio.amooz.feature_shop.screen.gift

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.extension.onSuccess
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.model.TransactionRequest
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.TransactionResult
import valsalio.amooz.common_domain.model.toTransactionResult
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_reward_domain.usecase.UpdateStudentGemUseCase
import valsalio.amooz.feature_shop.mapper.toAnalyzedStoreModel
import valsalio.amooz.feature_shop.mapper.toGiftCardModel
import valsalio.amooz.feature_shop.model.GiftCardModel
import valsalio.amooz.feature_shop.model.GiftStep
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop_domain.usecase.GetAnalyzedStoreUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.log.log

@HiltViewModel
class GiftViewModel @Inject constructor(
    private val getAnalyzedStoreUseCase: GetAnalyzedStoreUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val getStudentGemsUseCase: GetStudentGemsUseCase,
    private val updateStudentGemUseCase: UpdateStudentGemUseCase
) : BaseViewModel() {

    private val _state = MutableStateFlow(GiftState())
    /**
     * Typed as StateFlow so callers can read state but not write it; every change goes through
     * _state.update.
     */
    internal val state: StateFlow<GiftState> = _state
    private var generalSetting: CommonSettingModel? = null

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped, not
     * queued.
     */
    private val _uiAction = MutableSharedFlow<GiftUiAction>()
    val uiAction: SharedFlow<GiftUiAction> = _uiAction.asSharedFlow()

    /**
     * Holds the running store collection so that getStoreProducts can cancel it before starting
     * another, which leaves only one collector.
     */
    private var giftJob: Job? = null
    /**
     * Set by a successful payment result, read by handlePaymentSuccess and updateStudentGem, and
     * set back to null once the balance is updated.
     */
    private var mAddedGemCount: Int? = null

    init {
        // A missing key or a non-numeric value such as "abc" both give a null friendId.
        val friendId = savedStateHandle.get<String>("friend_id")?.toIntOrNull()
        val friendUserName = savedStateHandle.get<String>("friend_user_name")
        val friendName = savedStateHandle.get<String>("friend_name")
        _state.update { it.copy(friendId = friendId, friendName = friendName, friendUserName = friendUserName) }
        // These three loads are launched without waiting on each other, so they may finish in any
        // order.
        getGeneralSetting()
        getData()
        getUserGems()
    }

    private fun getGeneralSetting() = viewModelScope.launch(Dispatchers.IO) {
        generalSetting = getAppStateUseCase(CommonSettingModel::class.java, "GENERAL_SETTING", trackTag = getViewModelName(), defaultValue = CommonSettingModel())
    }

    fun onRetryClick() {
        // Sets Loading before restarting, so the loading box leaves its Error state at once.
        _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading) }
        getStoreProducts()
    }

    fun selectGift(model: GiftCardModel, gem: Int, variationId: Int?) {
        // Finds the purchasable with the gift's product id, then its variation with the given id.
        // If either is missing or variationId is null, variationId and membershipDuration are
        // stored as null.
        val selectedVariation = _state.value.purchaseAbles.firstOrNull { it?.id == model.productID }?.pricing?.variations?.find { it?.id == variationId }
        _state.update {
            it.copy(step = GiftStep.CONFIRM_AND_SEND, giftSelected = model, numberOfSelectedGems = gem, variationId = selectedVariation?.id, membershipDuration = selectedVariation?.title)
        }
    }

    fun back() {
        viewModelScope.launch {
            _state.update {
                // Also clears pending, so a purchase that was under way no longer shows as loading
                // after going back.
                it.copy(step = GiftStep.SELECT, pending = false)
            }
        }
    }

    private fun getData() {
        viewModelScope.launch {
            _state.update {
                // A failed lookup stores a null user.
                it.copy(user = getRegisteredUserUseCase(getViewModelName()).successfulDataOrNull())
            }
        }
        getStoreProducts()
    }

    private fun getStoreProducts() {
        giftJob?.cancel()
        giftJob = LaunchIO {
            // Each new store emission cancels work on the previous one. An emission with no gift
            // cards sets Error, even if the load itself succeeded.
            getAnalyzedStoreUseCase(getViewModelName(), flowData = true).collectLatest { analyzedStore ->
                val analyzedStoreModel = analyzedStore.toAnalyzedStoreModel()
                val gifts = analyzedStoreModel.toGiftCardModel().toImmutableList()
                _state.update {
                    it.copy(
                        purchaseAbles = getPurchaseAbles(analyzedStoreModel).toImmutableList(),
                        gifts = gifts,
                        loadingBoxState = if (gifts.isNotEmpty()) LoadingBoxState.Success else LoadingBoxState.Error,
                    )
                }
            }
        }
    }

    // Flattens the purchasables of every container of every bundle into one list
    private fun getPurchaseAbles(analyzedStore: StoreModel): List<PurchaseAblesModel> {
        return buildList {
            analyzedStore.purchasableBundle?.forEach { bundle ->
                bundle.containers?.forEach { container ->
                    container?.purchaseAbles?.forEach { purchaseAbles ->
                        add(purchaseAbles)
                    }
                }
            }
        }
    }

    fun checkOut() = viewModelScope.launch {
        // Offline, only a snackbar is shown; state and step stay unchanged.
        if (networkAvailable.not()) {
            _uiAction.emit(GiftUiAction.ShowSnackBar(SnackBarData(message = resourceProvider.getString(R.string.connection_error), icon = R.drawable.ic_snackbar_error, padding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 48.dp))))
            return@launch
        }
        // With a variation chosen, the price is that subscription's gems, otherwise the product's
        // gems. For example, variationId 5 with subscriptions [(5, 120)] gives 120. An unknown
        // product gives 0, and a null price becomes 0 below.
        val selectedProduct = state.value.gifts.firstOrNull { it.productID == state.value.giftSelected?.productID }
        val gems = if (selectedProduct != null) {
            if (state.value.variationId != null) selectedProduct.subscriptions.find { it.variationId == state.value.variationId }?.gems else selectedProduct.gems
        } else 0
        // One unit, paid with gems.
        val transactionRequest = TransactionRequest(variationId = state.value.variationId, amount = 1, useGem = true)
        // pending stays true until onReturnPaymentResult, back or removeLoading clears it.
        _state.update { it.copy(numberOfSelectedGems = gems ?: 0, pending = true) }
        _uiAction.emit(
            GiftUiAction.OpenShopping(
                ShoppingNavType(
                    type = ShoppingTypeModel.GIFT,
                    productId = selectedProduct?.productID,
                    friendId = state.value.friendId,
                    count = gems ?: 0,
                    request = transactionRequest
                )
            )
        )
    }

    private fun getUserGems() =
        viewModelScope.launch {
            // Collects the gem flow for the life of the ViewModel; each successful value replaces
            // userCurrentGem, and null becomes 0.
            getStudentGemsUseCase(getViewModelName()).onSuccess { _, userCurrentGem ->
                _state.update { it.copy(userCurrentGem = userCurrentGem ?: 0) }
            }.collect()
        }

    fun onReturnPaymentResult(json: String) =
        viewModelScope.launch {
            try {
                // A parse failure throws into the catch below, which only prints it, so pending
                // stays as it was.
                val paymentResult = PaymentResultNavType.NavigationType.parseValue(json)
                when (paymentResult.result.toTransactionResult()) {
                    TransactionResult.SUCCESS -> {
                        mAddedGemCount = paymentResult.addedGemCount
                        // A null or nonzero count also takes the success path; every success goes
                        // to the FINAL step.
                        if (mAddedGemCount == null || mAddedGemCount != 0)
                            // Launched and not awaited, so the step below changes before the
                            // snackbar is emitted.
                            handlePaymentSuccess()
                        _state.update { it.copy(step = GiftStep.FINAL, pending = false) }
                    }

                    TransactionResult.FAILURE -> handlePaymentFailure(
                        reason = paymentResult.reason,
                        additionalReason = paymentResult.additionalReason
                    )

                    // These results only stop the pending indicator.
                    TransactionResult.REMOVE_LOADING, TransactionResult.NONE -> removeLoading()

                }
                // Whatever the outcome, a connection snackbar follows when the result reports no
                // network.
                if (paymentResult.networkAvailable.not())
                    _uiAction.emit(
                        GiftUiAction.ShowSnackBar(
                            SnackBarData(
                                message = resourceProvider.getString(R.string.connection_error),
                                icon = R.drawable.ic_snackbar_error,
                            )
                        )
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    fun removeLoading() {
        _state.update { it.copy(pending = false) }
    }

    private fun handlePaymentSuccess() = viewModelScope.launch {
        // Copied first because updateStudentGem runs as its own coroutine and sets the field to
        // null, which could happen before the message is built.
        val addedGemCount = mAddedGemCount
        updateStudentGem()
        _uiAction.emit(
            GiftUiAction.ShowSnackBar(
                SnackBarData(
                    message = resourceProvider.getString(R.string.n_gems_have_been_successfully_added, addedGemCount.toString()),
                    backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                    icon = R.drawable.ic_check_circle_outline_white_24dp,
                )
            )
        )
    }

    private fun updateStudentGem() = LaunchIO {
        mAddedGemCount?.let {
            // Writes the new total as the cached balance plus the added gems, so 300 held and 50
            // added gives 350.
            updateStudentGemUseCase(state.value.userCurrentGem + it, getViewModelName())
            // Cleared so that a second call without a new payment result adds nothing.
            mAddedGemCount = null
        }
    }

    private fun handlePaymentFailure(reason: String, additionalReason: String? = null) =
        viewModelScope.launch {
            _state.update {
                it.copy(pending = false)
            }
            _uiAction.emit(
                GiftUiAction.ShowSnackBar(
                    SnackBarData(
                        message = reason,
                        backgroundColor = if (networkAvailable) SnackBarDefaults.backgroundColorError else SnackBarDefaults.backgroundColorDefault,
                        icon = SnackBarDefaults.iconError,
                    )
                )
            )
            // Logs the failure reason under the payment-result tag, along with any additional
            // reason.
            log(reason, true, "onMarketPaymentResult", additionalReason)
        }
}
