/*
 * Drives the student's daily-streak calendar screen. It loads the registered user and their
 * attributes, the daily XP analysis and the store's streak-freeze, booster and gem products, and
 * runs two clocks that update every second: one for the time left today and one for the booster's
 * remaining time. All loaders write into one CalendarChainState through _state.update, copying
 * only the fields each one owns, and the booster clock reads productBooster, which the store
 * loader fills. On the first store emission, owned transient boosters are consumed and their
 * expiry dates saved. A buy click computes a gem cost and payment request, checks the network and
 * direct-purchase safety, then emits a navigation action, and the payment screen's JSON result
 * returns through onReturnPaymentResult and ends in snackbars.
 */
package valsalio.amooz.feature_student.screen.calendarChain

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.component.SnackBarDefaults
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.model.StoreSlugModel
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.roundToNearestThousand
import valsalio.amooz.common_domain.model.DateFormatTypeEntity
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.TimeModel
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.common_domain.model.TransactionResult
import valsalio.amooz.common_domain.model.toTransactionResult
import valsalio.amooz.feature_shop.mapper.toAnalyzedStoreModel
import valsalio.amooz.feature_shop.mapper.toTransactionRequest
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel
import valsalio.amooz.feature_shop_domain.usecase.GetAnalyzedStoreUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetTransientConsumptionUseCase
import valsalio.amooz.feature_shop_domain.usecase.SetBoosterRemainingTimeUseCase
import valsalio.amooz.feature_student.mapper.toAnalyzedXpModel
import valsalio.amooz.feature_student.model.CapabilitiesType
import valsalio.amooz.feature_student_domain.usecase.GetAnalyzedXpUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesFlowUseCase
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase
import valsalio.amooz.log.log

/**
 * Loading starts from init, so every injected use case is called as soon as the ViewModel is
 * constructed.
 */
class CalendarChainViewModel @Inject constructor(
    private val getAnalyzedStoreUseCase: GetAnalyzedStoreUseCase,
    private val getBoosterRemainingTimeUseCase: GetBoosterRemainingTimeUseCase,
    private val getTransientConsumptionUseCase: GetTransientConsumptionUseCase,
    private val setBoosterRemainingTimeUseCase: SetBoosterRemainingTimeUseCase,
    private val isDirectPurchaseSafeUseCase: IsDirectPurchaseSafeUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val getStudentAttributesFlowUseCase: GetStudentAttributesFlowUseCase,
    private val utilProvider: UtilProvider,
    private val getAnalyzedXpUseCase: GetAnalyzedXpUseCase,
    private var resourceProvider: ResourceProvider,
) : BaseViewModel() {

    private var isBoosterProduct = false
    /**
     * Gem count from the last successful payment result; written in onReturnPaymentResult just
     * before handlePaymentSuccess reads it, and kept until the next success.
     */
    private var mAddedGemCount: Int? = null

    /**
     * Guard that lets consumeTransient do its work only once per ViewModel instance.
     */
    private var transientConsumed = false

    private val _state = MutableStateFlow(CalendarChainState())
    internal val state: StateFlow<CalendarChainState> = _state

    /**
     * Carries one-shot screen events. It is created with no replay and no buffer, so an event
     * emitted while nothing is collecting is dropped, not delivered later.
     */
    private val _uiAction = MutableSharedFlow<CalendarChainUiAction>()
    val uiAction: SharedFlow<CalendarChainUiAction> = _uiAction.asSharedFlow()

    init {
        retryLoadingData()
    }

    /**
     * Public so loading can be started again after an error. Each call launches all five loaders
     * again in viewModelScope. The two clock loops never return on their own and end only when
     * that scope is cancelled.
     */
    fun retryLoadingData() {
        getData()
    }

    /**
     * The five loaders run concurrently in their own coroutines, so this order does not fix which
     * one finishes first. The booster clock reports an inactive booster until the store loader has
     * set productBooster.
     */
    private fun getData() {
        getRegisteredUser()
        getStoreProducts()
        getUserDailyGoalAndGainedXps()
        updateRemainingTime()
        updateBoosterRemainingTime()
    }

    private fun getRegisteredUser() = viewModelScope.launch(Dispatchers.IO) {
        val registeredUserResponse = getRegisteredUserUseCase(getViewModelName())
        // Only a successful response with non-null data is used; otherwise userId and attributes
        // keep their previous values and no error is shown.
        if (registeredUserResponse.isSuccessful()) {
            (registeredUserResponse as Response.Success).data?.let {
                // Attribute collection starts before userId is written, so attributes may reach
                // the state before or after userId.
                getStudentAttributesFlow(it.id)
                _state.update { state -> state.copy(userId = it.id.toString()) }
            }
        }
    }

    private fun getStudentAttributesFlow(userId: Int) = LaunchIO {
        val response = getStudentAttributesFlowUseCase(userId, getViewModelName())
        // collectLatest drops work for an older emission when a newer one arrives. Non-success
        // responses are ignored, which leaves the last attributes in place.
        response.collectLatest { response ->
            if (response is Response.Success) {
                _state.update { state -> state.copy(attributes = response.data?.toImmutableMap()) }
            }
        }
    }

    private fun getUserDailyGoalAndGainedXps() = viewModelScope.launch(Dispatchers.IO) {
        // Each emission is a pair of analyzed XP and daily goal. The screen becomes Success only
        // when both are non-null, and any later emission with a null half switches it to Error,
        // even after an earlier success.
        getAnalyzedXpUseCase(getViewModelName()).collect { (analyzedXp, dailyGoal) ->
            val state = Pair(analyzedXp?.toAnalyzedXpModel(), dailyGoal)
            if (state.first != null && state.second != null) {
                // Yesterday is the second to last entry of the last seven days
                val isTodayFrozen = state.first?.last7daysXp
                    ?.getOrNull(state.first?.last7daysXp?.lastIndex!! - 1)?.first?.isFrozen == true
                // hadFreezeYesterday takes isFrozen from the entry at lastIndex - 1: with seven
                // entries, lastIndex is 6 and index 5 is read. A null list is skipped by the safe
                // call before lastIndex is evaluated. A list of one or zero entries gives index -1
                // or -2, where getOrNull returns null, so the flag is false.
                _state.update {
                    it.copy(
                        gainedXps = state.first?.gainedXps,
                        totalScore = state.first?.totalScore ?: 0,
                        toDayScore = state.first?.toDayScore ?: 0,
                        continuousChain = state.first?.lastChain ?: 0,
                        dailyGoal = state.second ?: 0,
                        hadFreezeYesterday = isTodayFrozen,
                        loadingState = LoadingBoxState.Success
                    )
                }
            } else {
                _state.update { it.copy(loadingState = LoadingBoxState.Error) }
            }
        }
    }

    private fun updateBoosterRemainingTime() {
        viewModelScope.launch(Dispatchers.IO) {
            // The use case returns the booster id and remaining time as a pair. The first read
            // happens before the loop, so the state gets a value without waiting a second.
            var (boosterId, boosterTime) = getBoosterRemainingTimeUseCase(getViewModelName())
            while (true) {
                // Active only with a non-null time and an id equal to productBooster?.id. For
                // example, a stored booster 7 with time left is inactive while the store's booster
                // product is still null or has another id.
                val isBoostAvailable =
                    boosterTime != null && boosterId == state.value.productBooster?.id

                _state.update {
                    it.copy(
                        transientRemainingTimeMinute = TransientRemainingTime(
                            boosterId,
                            boosterTime
                        ),
                        isActiveBooster = isBoostAvailable
                    )
                }
                // Re-reads the booster pair once a second; the loop ends only when viewModelScope
                // is cancelled.
                delay(1000)
                val newBoosterTime = getBoosterRemainingTimeUseCase(getViewModelName())
                boosterId = newBoosterTime.first
                boosterTime = newBoosterTime.second
            }
        }
    }

    // Refreshes the time left until the end of the day every second
    private fun updateRemainingTime() {
        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                // Remaining time is requested in minutes up to 23:59, and 2 is added to the pair's
                // first element. A null result becomes 0 without the addition, which shows as 0 h
                // 0 min.
                val remaining = (utilProvider.getRemainingTime(
                    endDate = "23:59",
                    trackTag = getViewModelName(),
                    timeUnit = TimeUnit.Minute,
                    dateFormatTypeEntity = DateFormatTypeEntity.ISO_TIME
                ).first?.plus(2) ?: 0L)

                // Example: a remaining value of 121 gives hour 121 / 60 = 2 and minute 121 % 60 =
                // 1.
                val remainingHours = remaining / 60
                val remainingMinutes = remaining % 60
                _state.update { state ->
                    state.copy(
                        chainRemainingTime = TimeModel(
                            hour = remainingHours,
                            minute = remainingMinutes,
                        )
                    )
                }
                delay(1000)
            }
        }
    }

    private fun getStoreProducts() {
        viewModelScope.launch(Dispatchers.IO) {
            // The result is collected as a flow, and collectLatest restarts the scan on each new
            // store emission. Every emission rewrites all product fields, so a product missing
            // from a newer store becomes null in the state.
            getAnalyzedStoreUseCase(getViewModelName(), flowData = true).collectLatest { storeResponse ->
                val store = storeResponse.toAnalyzedStoreModel()
                var streakFreezeProduct: PurchaseAblesModel? = null
                var boosterProduct: PurchaseAblesModel? = null
                var streakFreezeDoIHaveThisProduct: PurchaseProductModel? = null
                var boosterDoIHaveThisProduct: PurchaseProductModel? = null
                var gemProduct: PurchaseAblesModel? = null
                // Walks every bundle, container and purchasable. Later matches overwrite earlier
                // ones, so if two streak-freeze consumables are listed, the last one wins. Any
                // GEM-type item is taken whatever its slug.
                store.purchasableBundle?.forEach { bundle ->
                    bundle.containers?.forEach { container ->
                        container?.purchaseAbles?.forEach { pa ->
                            when (pa?.type) {
                                StoreTypeModel.CONSUMABLE -> {
                                    if (pa.slug == StoreSlugModel.STREAK_FREEZE) {
                                        streakFreezeProduct = pa
                                        streakFreezeDoIHaveThisProduct =
                                            pa.doIHaveThisProduct
                                    }
                                }

                                StoreTypeModel.TRANSIENT -> {
                                    if (pa.slug == StoreSlugModel.BOOSTER) {
                                        boosterProduct = pa
                                        boosterDoIHaveThisProduct =
                                            pa.doIHaveThisProduct
                                    }
                                }

                                StoreTypeModel.GEM -> {
                                    gemProduct = pa
                                }

                                else -> {}
                            }
                        }
                    }
                }
                // gemExchangeValue falls back to 100 when the store metadata has none;
                // onBuyClicked divides by it.
                _state.update {
                    it.copy(
                        gemExchangeValue = store.metaData?.gemExchangeValue ?: 100,
                        productStreak = streakFreezeProduct,
                        productBooster = boosterProduct,
                        productGem = gemProduct,
                        purchaseProductStreak = streakFreezeDoIHaveThisProduct,
                        purchaseProductBooster = boosterDoIHaveThisProduct,
                    )
                }
                // Called on every store emission, but it returns at once after its first call.
                consumeTransient(store)
            }
        }
    }

    // Runs once: stores the expiry date of owned boosters after consuming them
    private fun consumeTransient(store: StoreModel) {
        if (transientConsumed) return
        // Set before the launched coroutine has run, so a store emission arriving meanwhile does
        // not start a second consumption, and a failed first attempt is not retried.
        viewModelScope.launch(Dispatchers.IO) {
            val transients = store.purchasableBundle ?: return@launch
            for (bundle in transients) {
                for (container in bundle.containers ?: continue) {
                    // Only purchasables with a positive remainingAmount are taken, and of those
                    // only TRANSIENT ones with an id. Each gets its own consumption call in turn,
                    // and a failed or empty response just moves on to the next.
                    for (pa in (container?.purchaseAbles ?: continue).filter { (it?.doIHaveThisProduct?.remainingAmount ?: 0) > 0 }) {
                        if (pa?.type != StoreTypeModel.TRANSIENT) continue
                        val id = pa.id ?: continue
                        val response = getTransientConsumptionUseCase(id, getViewModelName())
                        if (!response.isSuccessful()) continue
                        val products = (response as Response.Success).data ?: continue

                        // Only boosters are handled: the expiry date of the returned product whose
                        // productID equals the consumed id is saved. If no product matches,
                        // nothing is saved for it.
                        when (pa.slug) {
                            StoreSlugModel.BOOSTER -> {
                                val expiryDate =
                                    products.firstOrNull { p -> p.productID == id }?.expiryDate
                                        ?: continue
                                setBoosterExpiryDate(id, expiryDate)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
        transientConsumed = true
    }

    private suspend fun setBoosterExpiryDate(id: Int, expiryDate: String) {
        setBoosterRemainingTimeUseCase(id, expiryDate, getViewModelName())
    }

    /**
     * Builds a gem-paid payment request and gem cost for the chosen capability and hands both to
     * showProductDetails. The when has no else, so a new CapabilitiesType entry will not compile
     * until it gets a branch that also assigns gemCount.
     */
    fun onBuyClicked(capabilitiesType: CapabilitiesType) {
        val gemCount: Int
        val model = when (capabilitiesType) {
            CapabilitiesType.STREAK -> {
                isBoosterProduct = false
                state.value.productStreak.let {
                    // The discounted price is used whenever a discount percentage is present, even
                    // if discountedPrice itself is null, in which case the price counts as 0.
                    val price =
                        if (it?.isProductDiscounted?.discountPercentage != null)
                            it?.pricing?.discountedPrice
                        else it?.pricing?.price
                    // Buys only the units missing up to maxAmount: with maxAmount 3 and 1
                    // remaining, amount is 2. A null product gives amount 0, gemCount 0 and a null
                    // productID, and the flow still continues.
                    val amount =
                        (it?.pricing?.maxAmount ?: 0) - (it?.doIHaveThisProduct?.remainingAmount ?: 0)
                    // The total goes through roundToNearestThousand and is then divided by
                    // gemExchangeValue with truncating integer division. If the rounded total is
                    // 10000 and the exchange value is the default 100, gemCount is 100.
                    gemCount =
                        ((price ?: 0) * amount).roundToNearestThousand() / state.value.gemExchangeValue
                    PaymentRequestModel(
                        productID = state.value.productStreak?.id,
                        amount = amount,
                        useGem = true
                    )
                }
            }

            CapabilitiesType.BOOSTER -> {
                isBoosterProduct = true
                state.value.productBooster.let {
                    val price =
                        if (it?.isProductDiscounted?.discountPercentage != null)
                            it?.pricing?.discountedPrice
                        else it?.pricing?.price
                    // A booster is always bought as a single unit, so its cost is the unit price,
                    // rounded and divided the same way.
                    gemCount =
                        (price ?: 0).roundToNearestThousand() / state.value.gemExchangeValue
                    PaymentRequestModel(
                        productID = state.value.productBooster?.id,
                        amount = 1,
                        useGem = true
                    )
                }
            }
        }
        showProductDetails(model, gemCount)
    }

    /**
     * Runs on viewModelScope's default dispatcher. The network check comes first, so no safety
     * check is made while offline. An unsafe direct purchase opens its own screen instead of the
     * shop, and the product-detail navigation with the gem cost is emitted only when both checks
     * pass.
     */
    private fun showProductDetails(paymentRequestModel: PaymentRequestModel, gemCount: Int?) {
        viewModelScope.launch {
            if (!networkAvailable) {
                _uiAction.emit(
                    CalendarChainUiAction.ShowSnackBar(
                        SnackBarData(
                            message = resourceProvider.getString(R.string.connection_error),
                            icon = R.drawable.ic_snackbar_error
                        )
                    )
                )
                return@launch
            }
            val isDirectPurchaseSafe = isDirectPurchaseSafeUseCase(getViewModelName())
            if (!isDirectPurchaseSafe) {
                showUnSafeDirectPurchaseScreen()
                return@launch
            }
            _uiAction.emit(
                CalendarChainUiAction.OpenShopping(
                    shoppingNavType = ShoppingNavType(
                        type = ShoppingTypeModel.PRODUCT_DETAILED,
                        productId = paymentRequestModel.productID,
                        gemNeed = gemCount,
                        request = paymentRequestModel.toTransactionRequest()
                    )
                )
            )
        }
    }

    /**
     * Handles the JSON result returned from the payment flow. Any exception, including a parse
     * failure, is printed and swallowed, and the state is left untouched. REMOVE_LOADING and NONE
     * only clear gemLoadingId.
     */
    fun onReturnPaymentResult(json: String) = viewModelScope.launch {
        try {
            val decodedResult = PaymentResultNavType.NavigationType.parseValue(json)
            when (decodedResult.result.toTransactionResult()) {
                TransactionResult.SUCCESS -> {
                    // Stored before handlePaymentSuccess runs, because that method reads this
                    // field and takes no parameter.
                    this@CalendarChainViewModel.mAddedGemCount = decodedResult.addedGemCount
                    handlePaymentSuccess()
                }

                TransactionResult.FAILURE -> {
                    handlePaymentFailure(
                        reason = decodedResult.reason,
                        additionalReason = decodedResult.additionalReason
                    )
                }

                TransactionResult.REMOVE_LOADING -> {
                    removeLoading()
                }

                TransactionResult.NONE -> {
                    removeLoading()
                }
            }
            // Checked after the result is handled, so a failure while offline can show both the
            // failure reason and a connection-error snackbar.
            if (!decodedResult.networkAvailable) {
                _uiAction.emit(
                    CalendarChainUiAction.ShowSnackBar(
                        SnackBarData(
                            resourceProvider.getString(R.string.connection_error)
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public so the screen can clear the gem loading marker directly; the payment handlers below
     * make the same update.
     */
    fun removeLoading() {
        _state.update { state -> state.copy(gemLoadingId = null) }
    }


    private fun handlePaymentSuccess() = viewModelScope.launch {
        _state.update { state -> state.copy(gemLoadingId = null) }

        // No snackbar appears when the count is null, zero or negative. The message inserts the
        // stored count as text.
        mAddedGemCount?.let {
            if (it > 0) {
                val message = resourceProvider.getString(
                    R.string.n_gems_have_been_successfully_added,
                    mAddedGemCount.toString()
                )
                val backgroundColor = SnackBarDefaults.backgroundColorSuccess
                val icon = R.drawable.ic_check_circle_outline_white_24dp
                val data = SnackBarData(
                    message = message,
                    icon = icon,
                    backgroundColor = backgroundColor
                )
                _uiAction.emit(CalendarChainUiAction.ShowSnackBar(data))
            }
        }
    }

    /**
     * Clears the loading marker and shows the reason as the snackbar message. It then logs the
     * reason with the extra detail under the onMarketPaymentResult tag.
     */
    private fun handlePaymentFailure(reason: String, additionalReason: String? = null) = viewModelScope.launch {
        _state.update { state -> state.copy(gemLoadingId = null) }
        // Uses the error background only while the network is reported available; offline failures
        // use the default background.
        val backgroundColor = if (networkAvailable) {
            SnackBarDefaults.backgroundColorError
        } else {
            SnackBarDefaults.backgroundColorDefault
        }
        val icon = SnackBarDefaults.iconError
        _uiAction.emit(
            CalendarChainUiAction.ShowSnackBar(
                SnackBarData(
                    message = reason,
                    icon = icon,
                    backgroundColor = backgroundColor
                )
            )
        )
        this.log(reason, true, "onMarketPaymentResult", additionalReason)
    }

    /**
     * Resets the product-detail sheet state to Success and clears the loading marker and message
     * before the action is emitted.
     */
    private suspend fun showUnSafeDirectPurchaseScreen() {
        _state.update {
            it.copy(
                productDetailSheetLoadingState = LoadingBoxState.Success,
                gemLoadingId = null,
                message = null
            )
        }
        _uiAction.emit(CalendarChainUiAction.ShowUnSafeDirectPurchaseScreen)
    }
}
