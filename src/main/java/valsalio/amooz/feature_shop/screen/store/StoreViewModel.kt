/*
 * Drives the store screen. It loads the analyzed store and keeps the student's gem count and
 * booster countdown in a StateFlow of StoreState. It sends one-off navigation and snackbar events
 * through a SharedFlow of StoreUiAction. Startup in init first checks whether direct purchase is
 * allowed, and only then wires network reloads, reads arguments and settings, starts the
 * countdown, loads store and gems, and consumes pending products. Purchases leave through
 * OpenShopping actions, and their result string returns to onReturnPaymentResult, which clears the
 * per-item loading marker, shows feedback and reloads. Added gems wait in mAddedGemCount until
 * updateStudentGem writes the new total.
 */
package valsalio.amooz.feature_shop.screen.store

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.model.toTransactionResult
import valsalio.amooz.common_domain.model.TransactionResult
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.extension.onSuccess
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.model.StoreSlugModel
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SyncUseCase
import valsalio.amooz.feature_reward_domain.usecase.UpdateStudentGemUseCase
import valsalio.amooz.feature_shop.mapper.toAnalyzedStoreModel
import valsalio.amooz.feature_shop.mapper.toTransactionRequest
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel
import valsalio.amooz.feature_shop_domain.usecase.ConsumePendingProductsUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetAnalyzedStoreUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetTransientConsumptionUseCase
import valsalio.amooz.feature_shop_domain.usecase.SetBoosterRemainingTimeUseCase
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesUseCase
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase
import valsalio.amooz.log.log

class StoreViewModel @Inject constructor(
    private val syncUseCase: SyncUseCase,
    private val getAnalyzedStoreUseCase: GetAnalyzedStoreUseCase,
    private val consumePendingProductsUseCase: ConsumePendingProductsUseCase,
    private val getTransientConsumptionUseCase: GetTransientConsumptionUseCase,
    private val getStudentGemsUseCase: GetStudentGemsUseCase,
    private val isDirectPurchaseSafeUseCase: IsDirectPurchaseSafeUseCase,
    private val updateStudentGemUseCase: UpdateStudentGemUseCase,
    private val setBoosterRemainingTimeUseCase: SetBoosterRemainingTimeUseCase,
    private val getBoosterRemainingTimeUseCase: GetBoosterRemainingTimeUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val resourceProvider: ResourceProvider,
    private var savedStateHandle: SavedStateHandle,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val getStudentAttributesUseCase: GetStudentAttributesUseCase,
) : BaseViewModel() {
    /**
     * Holds the running store load so getData can cancel it, which keeps at most one collector of
     * the store flow alive.
     */
    private var storeJob: Job? = null

    /**
     * Refilled by every getData run from the registered-user use case; it is null whenever that
     * call does not return successful data.
     */
    var user: ProfileEntity? = null
    /**
     * Set once consumeTransient has launched its pass, so transient products are consumed at most
     * once per ViewModel even though the store flow can emit many times.
     */
    private var transientConsumed: Boolean = false
    private val _state = MutableStateFlow(StoreState())
    internal val state: StateFlow<StoreState> = _state.asStateFlow()
    /**
     * Created without replay, so an event emitted while nothing collects uiAction is dropped
     * rather than kept for a later collector.
     */
    private val _uiAction = MutableSharedFlow<StoreUiAction>()
    val uiAction: SharedFlow<StoreUiAction> = _uiAction.asSharedFlow()
    /**
     * Flattened items of the latest store emission; an empty list makes getData show the error
     * state instead of the store.
     */
    private var purchaseAbles: ImmutableList<PurchaseAblesModel> = persistentListOf()
    init {
        viewModelScope.launch {
            // When the use case reports direct purchase as unsafe, only the unsafe-purchase screen
            // is requested and none of the loading below starts.
            if (isDirectPurchaseSafeUseCase(getViewModelName()).not()) {
                showUnSafeDirectPurchaseScreen()
                return@launch
            }
            // Every report of an available connection reloads the store without the loading box;
            // getData cancels the earlier load, so repeated reports do not stack loads.
            observeNetworkConnectivity { status ->
                if (status.isAvailable) getData(false)
            }
            getGeneralSetting()
            getArgs()
            getBoosterRemainingTime()
            getData()
            getUserGems()
            consumePendingProducts()
        }
    }
    private var generalSetting: CommonSettingModel? = null
    /**
     * Runs on the IO dispatcher beside the other startup steps; the setting read under this key
     * falls back to a default CommonSettingModel.
     */
    private fun getGeneralSetting() = viewModelScope.launch(Dispatchers.IO) {
        generalSetting = getAppStateUseCase(
            clazz = CommonSettingModel::class.java,
            key = "GENERAL_SETTING",
            trackTag = getViewModelName(),
            defaultValue = CommonSettingModel(),
        )
    }
    private fun getArgs() {
        // Arguments arrive as strings and a missing one counts as "false"; toBoolean is true only
        // for "true" in any letter case, so "TRUE" gives true and "1" gives false.
        val shouldShowCloseIcon = savedStateHandle.get<String>("show_close_icon") ?: "false"
        val refillStreak = savedStateHandle.get<String>("refill_streak") ?: "false"
        _state.update { it.copy(
            showPopExit = shouldShowCloseIcon.toBoolean(),
            refillStreak = refillStreak.toBoolean()
        ) }
    }
    private fun getData(showLoading: Boolean = true) {
        // Cancelling first means a retry or network reload replaces the previous load instead of
        // running beside it.
        storeJob?.cancel()
        storeJob = LaunchIO {
            // Reloads pass false so the current content stays visible while new data arrives.
            if (showLoading) _state.update { it.copy(loadingBoxState = LoadingBoxState.Loading) }
            user = getRegisteredUserUseCase(getViewModelName()).successfulDataOrNull()
            // If a new store arrives while the previous one is still being handled, that handling
            // is cancelled and only the newest store is applied.
            getAnalyzedStoreUseCase(getViewModelName())
                .collectLatest { store ->
                    val analyzedStore = store.toAnalyzedStoreModel()
                    purchaseAbles = getPurchaseAbles(analyzedStore).toImmutableList()
                    // A store with no purchasable items is shown as an error, and the earlier
                    // storeData is kept untouched.
                    if (purchaseAbles.isEmpty()) {
                        _state.update { it.copy(loadingBoxState = LoadingBoxState.Error) }
                        return@collectLatest
                    }
                    consumeTransient(analyzedStore)
                    // Store data, the Success state and the exchange value are set in one update;
                    // a null metadata or null exchange value falls back to 100.
                    _state.update {
                        it.copy(
                            storeData = analyzedStore,
                            loadingBoxState = LoadingBoxState.Success,
                            gemExchangeValue = analyzedStore.metaData?.gemExchangeValue ?: 100
                        )
                    }
                    // refillStreak clears this flag before navigating, so later store emissions do
                    // not reopen the refill flow.
                    if (state.value.refillStreak) refillStreak()
                }
        }
    }
    /**
     * Walks bundles, then containers, then items in order, skipping null lists and null
     * containers; two bundles whose containers hold 3 and 2 items yield 5 items.
     */
    private fun getPurchaseAbles(analyzedStore: StoreModel): List<PurchaseAblesModel> {
        val purchaseAbles = mutableListOf<PurchaseAblesModel>()
        analyzedStore.purchasableBundle?.forEach { bundle ->
            bundle.containers?.forEach { container ->
                container?.purchaseAbles?.forEach { purchaseAble ->
                    purchaseAbles.add(purchaseAble)
                }
            }
        }
        return purchaseAbles
    }
    /**
     * Same walk as getPurchaseAbles but records each item's doIHaveThisProduct, keeping nulls so
     * the entry at position i belongs to the i-th item of that walk.
     */
    private fun getPurchasedProducts(analyzedStore: StoreModel): List<PurchaseProductModel?> {
        val purchasedProducts = mutableListOf<PurchaseProductModel?>()
        analyzedStore.purchasableBundle?.forEach { bundle ->
            bundle.containers?.forEach { container ->
                container?.purchaseAbles?.forEach { purchaseAble ->
                    purchasedProducts.add(purchaseAble?.doIHaveThisProduct)
                }
            }
        }
        return purchasedProducts
    }
    private fun refillStreak() = viewModelScope.launch{
        _state.update { it.copy(refillStreak = false) }
        _uiAction.emit(StoreUiAction.OpenShopping(
            shoppingNavType = ShoppingNavType(
                type = ShoppingTypeModel.REFILL_STREAK
            ),
            networkAvailable = networkAvailable
        ))
    }
    /**
     * onSuccess writes userGemCount for each successful emission, and collect keeps this running
     * for as long as the flow emits within viewModelScope.
     */
    private fun getUserGems() = viewModelScope.launch {
        getStudentGemsUseCase(getViewModelName())
            .onSuccess { _, gemCount ->
                _state.update { it.copy(userGemCount = gemCount) }
            }
            .collect()
    }

    /**
     * Gems added by the last successful payment, set in handleReturnPaymentResult and cleared by
     * updateStudentGem; null means nothing is pending.
     */
    private var mAddedGemCount: Int? = null
    private suspend fun setBoosterExpiryDate(productId: Int, expiryDate: String) {
        setBoosterRemainingTimeUseCase(productId, expiryDate, getViewModelName())
    }
    // Refreshes the booster countdown every second.
    private fun getBoosterRemainingTime()  {
        // The loop has no exit condition; it ends only when viewModelScope is cancelled, at the
        // delay or inside the use case call.
        viewModelScope.launch {
            while (true) {
                // The use case result is read through first and second and stored together as one
                // TransientRemainingTime.
                getBoosterRemainingTimeUseCase(getViewModelName()).run {
                    _state.update {
                        it.copy(
                            transientRemainingTimeMinute = TransientRemainingTime(first, second)
                        )
                    }
                }
                delay(1000)
            }
        }

    }

    /**
     * The product id is passed on as given, including null, inside a subscription-purchase
     * navigation type.
     */
    fun onSubscriptionDetails(productID: Int?) {
        viewModelScope.launch {
            _uiAction.emit(
                StoreUiAction.OpenShopping(
                    shoppingNavType = ShoppingNavType(
                        type = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                        productId = productID
                    ),
                    networkAvailable = networkAvailable
                )
            )

        }
    }
    /**
     * Unlike purchaseGem, this opens the product detail without setting any loading state or
     * marker.
     */
    fun showProductDetails(request: PaymentRequestModel, gemCount: Int?) {
        viewModelScope.launch {
            _uiAction.emit(
                StoreUiAction.OpenShopping(
                    shoppingNavType = ShoppingNavType(
                        type = ShoppingTypeModel.PRODUCT_DETAILED,
                        productId = request.productID, count = gemCount,
                        request = request.toTransactionRequest()
                    ),
                    networkAvailable = networkAvailable
                )
            )

        }
    }
    fun purchaseGem(gemCount: Int? = null, request: PaymentRequestModel) {
        viewModelScope.launch {
            // gemLoadingId marks the variation being bought; it stays set until a payment result
            // reaches onReturnPaymentResult or removeLoading is called.
            _state.update {
                it.copy(loadingBoxState = LoadingBoxState.Loading, gemLoadingId = request.variationId)
            }
            val type = ShoppingNavType(
                type = ShoppingTypeModel.PURCHASE_GEM,
                productId = request.productID, count = gemCount,
                request = request.toTransactionRequest()
            )
            // networkAvailable is read at emit time and travels with the action.
            _uiAction.emit(
                StoreUiAction.OpenShopping(
                    networkAvailable = networkAvailable,
                    shoppingNavType = type
                )
            )
        }
    }
    fun onReturnPaymentResult(json: String) = viewModelScope.launch {
        // A blank result only clears the per-item loading marker; any other result is handled,
        // then reloads the store without the loading box and refreshes the gem count.
        if (json.isBlank()) {
            removeLoading()
            return@launch
        }
        // Awaited before the reload, so the gem count and marker are settled first; getData(false)
        // then sets Success once the store emits, ending the Loading state set by purchaseGem.
        handleReturnPaymentResult(json)
        getData(false)
        getUserGems()
    }
    fun removeLoading() {
        _state.update { it.copy(gemLoadingId = null) }
    }
    private fun handlePaymentSuccess() = viewModelScope.launch {
        // The pending gems are exposed in state as well; the snackbar follows only for a positive
        // count, so 50 gives a message containing "50" while null or 0 shows none.
        _state.update { it.copy(gemLoadingId = null, addedGemCount = mAddedGemCount) }
        mAddedGemCount?.let {
            if (it > 0)
                _uiAction.emit(
                    StoreUiAction.ShowSnackBar(
                        SnackBarData(
                            message = resourceProvider.getString(R.string.n_gems_have_been_successfully_added, mAddedGemCount.toString()),
                            backgroundColor = SnackBarDefaults.backgroundColorSuccess,
                            icon = R.drawable.ic_check_circle_outline_white_24dp
                        )
                    )
                )
        }
    }
    private fun handlePaymentFailure(errorMessage: String, exception: String? = null) = viewModelScope.launch {
        _state.update { it.copy(gemLoadingId = null) }
        // Offline failures use the default snackbar color, online ones the error color.
        val backgroundColor = if (networkAvailable)
            SnackBarDefaults.backgroundColorError
        else
            SnackBarDefaults.backgroundColorDefault
        _uiAction.emit(
            StoreUiAction.ShowSnackBar(
                SnackBarData(
                    message = errorMessage,
                    backgroundColor = backgroundColor,
                    icon = SnackBarDefaults.iconError
                )
            )
        )
        // Every failure is logged with sendReport set, carrying the exception text as the message.
        this.log(
            logData = errorMessage,
            sendReport = true,
            tag = "onMarketPaymentResult",
            message = exception
        )
    }
    /**
     * A successful consumption reloads the store quietly; failures reuse the payment failure path,
     * with its snackbar and report.
     */
    private fun consumePendingProducts() {
        consumePendingProductsUseCase(getViewModelName(),
            onSuccess = {
                LaunchIO { getData(false) }
            },
            onFailure = { errorMessage: String, exception: String? ->
                handlePaymentFailure(
                    exception = exception,
                    errorMessage = errorMessage
                )
            }
        )
    }
    private suspend fun showUnSafeDirectPurchaseScreen() {
        // Without replay, an action emitted before the screen starts collecting uiAction would be
        // lost, so the short delay gives the collector time to attach.
        delay(100)
        _uiAction.emit(StoreUiAction.ShowUnSafeDirectPurchaseScreen)
    }
    
    private fun consumeTransient(store: StoreModel) {
        if (!transientConsumed) {
            viewModelScope.launch {
                // Each owned transient product (remaining amount above zero) is consumed in turn;
                // a booster's expiry comes from the entry matching its id.
                store.purchasableBundle?.forEach { bundle ->
                    bundle.containers?.forEach { container ->
                        container.purchaseAbles?.filter {
                            (it.doIHaveThisProduct?.remainingAmount ?: 0) > 0
                        }?.forEach { purchaseAble ->
                            val id = purchaseAble.id
                            // Only transient items with an id go on; all other owned items are
                            // skipped.
                            if (purchaseAble.type != StoreTypeModel.TRANSIENT || id == null) return@forEach
                            val result = getTransientConsumptionUseCase(id, getViewModelName())
                            // A failed consumption is passed over silently; for a booster, a
                            // missing matching entry or a null expiry means no expiry is stored.
                            if (result.isSuccessful) {
                                val data = (result as Response.Success).data
                                if (purchaseAble.slug == StoreSlugModel.BOOSTER) {
                                    val item = data.firstOrNull { it.productID == id }
                                    setBoosterExpiryDate(id, item?.expiryDate ?: return@forEach)
                                }
                            }
                        }
                    }
                }
            }
            // The flag is set as soon as the pass is launched, not when it finishes, so a store
            // emission during the pass does not start a second one.
            transientConsumed = true
        }
    }

    fun updateStudentGem() {
        viewModelScope.launch {
            // Nothing is written when no payment has added gems.
            val count = mAddedGemCount ?: return@launch
            // The new total is the current count plus the added gems, e.g. 120 + 50 = 170; if the
            // current count is still null, nothing is written and the added gems stay pending.
            val current = state.value.userGemCount ?: return@launch
            updateStudentGemUseCase(current + count, getViewModelName())
            // Clearing both the field and the state after the write keeps the same gems from being
            // added twice.
            mAddedGemCount = null
            _state.update {
                it.copy(addedGemCount = null)
            }
        }
    }

    fun onRetryClick() {
        // Retry goes through the full load with the loading box shown.
        getData()
    }
    

    /**
     * Maps connectivity onto the loading box, available to Success and anything else to Error,
     * without reloading data.
     */
    private suspend fun onNetworkStatus(status: NetworkConnectivityObserver.Status) {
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

    private suspend fun handleReturnPaymentResult(resultString: String) {
        try {
            // Any exception while parsing or handling is caught and printed, leaving state as it
            // was; the caller still reloads the store and gems afterwards.
            val paymentResult = PaymentResultNavType.NavigationType.parseValue(resultString)
            when(paymentResult.result.toTransactionResult()){
                TransactionResult.SUCCESS -> {
                    mAddedGemCount = paymentResult.addedGemCount
                    handlePaymentSuccess()
                }
                TransactionResult.FAILURE -> {
                    handlePaymentFailure(
                        paymentResult.reason,
                        paymentResult.additionalReason,
                    )
                }
                // NONE and REMOVE_LOADING both only clear the per-item marker.
                TransactionResult.NONE -> {
                    removeLoading()
                }

                TransactionResult.REMOVE_LOADING -> {
                    removeLoading()
                }
            }

            // This check is separate from the result, so an offline failure can produce both the
            // failure snackbar and this connection snackbar.
            if (!paymentResult.networkAvailable) {
                _uiAction.emit(
                    StoreUiAction.ShowSnackBar(
                        SnackBarData(
                            message = resourceProvider.getString(R.string.connection_error),
                            icon = R.drawable.ic_snackbar_error
                        )
                    )
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateUserGems(response: Response.Success<Int>, userGems: Int) {
        // Only userGems is written into state; the response argument is not read here.
        _state.update { it.copy(userGemCount = userGems) }
    }
}
