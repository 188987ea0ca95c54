/*
 * Runs a purchase sheet from start to finish. It reads navigation arguments from SavedStateHandle,
 * checks that direct purchase is allowed, and loads the analyzed store into ShopState. It then
 * picks a flow from shoppingTypeModel: product details, streak refill, energy, a subscription list
 * or bundle showcase, a gem purchase, a gift or a one-time product. Checkout calls price the
 * request and check gem balance. Purchase calls create the order, which either finishes locally or
 * goes to openPayment, where a market token is confirmed through finalPurchaseUseCase. Results
 * reach the UI only as PurchaseUiAction events, and fields such as isFirstTime, user, isBooster
 * and mAddedGemCount carry state between the coroutines.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.onSuccess
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.model.StoreSlugModel
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.roundToNearestThousand
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SyncOptions
import valsalio.amooz.common_domain.payment.ShopPayment
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SyncUseCase
import valsalio.amooz.common_domain.util.DefaultIOScope
import valsalio.amooz.dataprovider_api.repository.ResourceProvider
import valsalio.amooz.feature_reward_domain.usecase.UpdateStudentGemUseCase
import valsalio.amooz.feature_shared_domain.MediaController
import valsalio.amooz.feature_shop.mapper.toAnalyzedStoreModel
import valsalio.amooz.feature_shop.mapper.toCheckoutModel
import valsalio.amooz.feature_shop.mapper.toFinalPurchaseModel
import valsalio.amooz.feature_shop.mapper.toPaymentRequestEntity
import valsalio.amooz.feature_shop.mapper.toPurchaseModel
import valsalio.amooz.feature_shop.model.store.FeatureShowcaseModel
import valsalio.amooz.feature_shop.model.store.PurchasableVariationType
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseModel
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseUxType
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel
import valsalio.amooz.feature_shop.screen.store.utils.DirectPaymentResultManager
import valsalio.amooz.feature_shop.screen.store.utils.PaymentResultType
import valsalio.amooz.feature_shop_domain.model.payment.CheckoutEntity
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseEntity
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.payment.PaymentRequestEntity
import valsalio.amooz.feature_shop_domain.model.payment.PurchaseEntity
import valsalio.amooz.feature_shop_domain.usecase.CheckoutUseCase
import valsalio.amooz.feature_shop_domain.usecase.FinalPurchaseUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetAnalyzedStoreUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetTransientConsumptionUseCase
import valsalio.amooz.feature_shop_domain.usecase.OpenPaymentUseCase
import valsalio.amooz.feature_shop_domain.usecase.PurchaseUseCase
import valsalio.amooz.feature_shop_domain.usecase.SetBoosterRemainingTimeUseCase
import valsalio.amooz.feature_student_domain.model.ProfileEntity
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesUseCase
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase
import valsalio.amooz.log.log

/**
 * The injected coroutineScope is used only by syncData, so shop syncing runs outside
 * viewModelScope. Every other coroutine here runs in viewModelScope or through Launch.
 */
class PurchaseViewModel @Inject constructor(
    @DefaultIOScope
    private val coroutineScope: CoroutineScope,
    private val syncUseCase: SyncUseCase,
    private val getAnalyzedStoreUseCase: GetAnalyzedStoreUseCase,
    private val getStudentAttributesUseCase: GetStudentAttributesUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val purchaseUseCase: PurchaseUseCase,
    private val finalPurchaseUseCase: FinalPurchaseUseCase,
    private val getTransientConsumptionUseCase: GetTransientConsumptionUseCase,
    private val getStudentGemsUseCase: GetStudentGemsUseCase,
    private val isDirectPurchaseSafeUseCase: IsDirectPurchaseSafeUseCase,
    private val updateStudentGemUseCase: UpdateStudentGemUseCase,
    private val setBoosterRemainingTimeUseCase: SetBoosterRemainingTimeUseCase,
    private val getBoosterRemainingTimeUseCase: GetBoosterRemainingTimeUseCase,
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val openPaymentUseCase: OpenPaymentUseCase,
    private val mediaHandler: MediaController,
    private val utilProvider: UtilProvider,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    private var shopPayment: ShopPayment,
    private var appBuildConfig: AppBuildConfig,
    private val getAppStateUseCase: GetAppStateUseCase,
) : BaseViewModel() {

    /**
     * Holds all screen state. Coroutines on several dispatchers change it, always through update
     * or updateAndGet, so each change is an atomic compare-and-set on the current value rather
     * than an overwrite of a stale copy.
     */
    private val _state = MutableStateFlow(ShopState())
    internal val state: StateFlow<ShopState> = _state

    /**
     * A MutableSharedFlow with no replay and no extra buffer. Emissions made while nothing
     * collects are dropped, and emit suspends until current collectors take the value. Sheet
     * show/hide and dismiss results all travel through it.
     */
    internal val _uiAction = MutableSharedFlow<PurchaseUiAction>()
    val uiAction = _uiAction.asSharedFlow()

    /**
     * Only read when handlePaymentSuccess builds the success PaymentResultNavType.
     */
    private var addedEnergyCount = 0
    /**
     * Stays true until showBottomSheet has emitted its first ShowBottomSheet. While true, getData
     * shows the product-sheet loading state and opens the shopping dialog, and closeBottomSheet
     * ignores calls.
     */
    private var isFirstTime = true
    /**
     * Passed negated as the first argument of getAnalyzedStoreUseCase in getData. It stays true
     * unless the "is_api_fetch_required" argument is exactly "true" or "false".
     */
    private var isApiFetchRequired = true
    /**
     * Filled asynchronously by getGeneralSetting and null until then. handlePaymentSuccess plays
     * the success sound only once this is loaded and shopPurchaseEnabled is true.
     */
    private var generalSetting: CommonSettingModel? = null

    /**
     * Set at the end of getData from the registered-user use case and null before that. purchase
     * uses its id as the buyer, openPayment uses it as the user id, and handlePaymentSuccess uses
     * it to refresh attributes.
     */
    var user: ProfileEntity? = null
    /**
     * Reset to false at the start of every purchase and set to true by activateBooster. onContinue
     * reads it to dismiss a booster receipt without syncing.
     */
    private var isBooster = false
    /**
     * Copied from purchase's addedGemCount. The market GEM path fills it from amountPurchased when
     * it is still null. handlePaymentSuccess reports it as addedGemCount, with null sent as 0.
     */
    private var mAddedGemCount: Int? = null

    /**
     * Every navigation argument arrives as a String. Numbers go through toIntOrNull, so a missing
     * or malformed value becomes null rather than failing.
     */
    init {
        val storeTypeString = savedStateHandle.get<String>("type")
        val productId = savedStateHandle.get<String>("product_id")?.toIntOrNull()
        val friendId = savedStateHandle.get<String>("friend_id")?.toIntOrNull()
        val count = savedStateHandle.get<String>("count")?.toIntOrNull()
        val gemNeed = savedStateHandle.get<String>("gem_need")?.toIntOrNull()
        val useGem = savedStateHandle.get<String>("use_gem")?.toBoolean()
        val studentId = savedStateHandle.get<String>("student_id")?.toIntOrNull()
        val variationId = savedStateHandle.get<String>("variation_id")?.toIntOrNull()
        val amount = savedStateHandle.get<String>("amount")?.toIntOrNull()
        val isApiFetchRequired =
            savedStateHandle.get<String>("is_api_fetch_required")?.toBooleanStrictOrNull()

        // The field keeps its default of true unless the argument parsed.
        isApiFetchRequired?.let { this.isApiFetchRequired = it }
        Launch {
            // If direct purchase is not allowed, no state is seeded and the screen is dismissed
            // with isDirectPurchaseSafe = false.
            if (isDirectPurchaseSafeUseCase(getViewModelName())) {
                // The type argument is upper-cased and resolved with ShoppingTypeModel.valueOf, so
                // it must name one of its constants; "gift" becomes GIFT. The request is seeded
                // here so that the PURCHASE_GEM and GIFT branches of showShoppingDialog can use it
                // directly.
                _state.update { state ->
                    state.copy(
                        shoppingTypeModel = ShoppingTypeModel.valueOf(
                            (storeTypeString ?: "").uppercase()
                        ),
                        productId = productId,
                        count = count,
                        gemNeed = gemNeed,
                        request = PaymentRequestModel(
                            productID = productId,
                            variationId = variationId,
                            amount = amount,
                            useGem = useGem ?: false,
                            studentId = studentId
                        ),
                        friendId = friendId,
                    )
                }

                // getGeneralSetting launches its own coroutine and does not block. The two calls
                // after it suspend in turn, so subscriptionShowcaseUxType and
                // purchasableVariationType are in state before getData can reach
                // hasSubscriptionBundle, which reads the UX type.
                getGeneralSetting()
                getSubscriptionShowcaseUx()
                getPurchasableVariationType()
                // Starts a polling loop that runs until viewModelScope ends, then returns at once.
                getBoosterRemainingTime()

                getData()
                getUserGems()
                // collect suspends this coroutine while the shared result flow is active. That is
                // why it comes after every other start-up call.
                DirectPaymentResultManager.paymentResult.collect(PaymentResultCollector(this@PurchaseViewModel))
            } else {
                showUnSafeDirectPurchaseScreen()
            }
        }
    }

    /**
     * Reads the "GENERAL_SETTING" app state as a CommonSettingModel, falling back to a default
     * instance, and stores it in generalSetting when the call returns.
     */
    private fun getGeneralSetting() = Launch {
        generalSetting = getAppStateUseCase(
            CommonSettingModel::class.java,
            "GENERAL_SETTING",
            trackTag = getViewModelName(),
            defaultValue = CommonSettingModel()
        )
    }

    /**
     * Maps the "subscription_showcase_ux" value through SubscriptionShowcaseUxType.from. OLD turns
     * off the bundle showcase in hasSubscriptionBundle. SUGGESTION_SELECTED makes the bundle the
     * preselected product there.
     */
    private suspend fun getSubscriptionShowcaseUx() {
        val uxType = getAppStateUseCase("subscription_showcase_ux", getViewModelName())
        _state.update { state ->
            state.copy(subscriptionShowcaseUxType = SubscriptionShowcaseUxType.from(uxType))
        }
    }

    /**
     * Same pattern as getSubscriptionShowcaseUx, for the "purchasable_variation" value. It is only
     * stored in state here.
     */
    private suspend fun getPurchasableVariationType() {
        val variationType = getAppStateUseCase("purchasable_variation", getViewModelName())
        _state.update { state ->
            state.copy(purchasableVariationType = PurchasableVariationType.from(variationType))
        }
    }

    /**
     * Called at start-up and again by onRetryClick, and runs on the IO dispatcher. If the network
     * is down, or the store cannot be loaded, the screen is dismissed. The user profile is fetched
     * last, after the dialog coroutine has been launched.
     */
    fun getData() = viewModelScope.launch(Dispatchers.IO) {
        if (!isNetworkAvailable()) {
            onDismiss()
            return@launch
        }
        if (isFirstTime) {
            _state.update { state ->
                state.copy(
                    productSheetLoadingState = LoadingBoxState.Loading,
                )
            }
        }
        // The flag asks the use case for cached data when no API fetch is required. The trailing
        // false is passed through unchanged.
        val analyzedStore =
            getAnalyzedStoreUseCase(
                !isApiFetchRequired,
                getViewModelName(),
                false
            )
        if (analyzedStore == null) {
            onDismiss()
        } else {
            // purchaseAbles and purchaseProducts are flattened from every bundle container and
            // stripped of nulls. All getProduct lookups below search this list in order.
            val mAnalyzedStore = analyzedStore.toAnalyzedStoreModel()
            _state.update { state ->
                state.copy(
                    productSheetLoadingState = LoadingBoxState.Success,
                    storeData = mAnalyzedStore,
                    purchaseAbles = getPurchaseAbles(mAnalyzedStore).filterNotNull().toImmutableList(),
                    purchaseProducts = getPurchasedProducts(mAnalyzedStore).filterNotNull().toImmutableList(),
                    gemExchangeValue = mAnalyzedStore.metaData?.gemExchangeValue ?: 100,
                )
            }
            // Direct-purchase permission is checked again after the store loads, before any dialog
            // opens.
            if (!isDirectPurchaseSafeUseCase(getViewModelName())) {
                showUnSafeDirectPurchaseScreen()
                return@launch
            }
            // On later loads (retry, after the first sheet was shown), only the subscription flow
            // reopens its dialog. Other flows keep their current sheet.
            if (isFirstTime || state.value.shoppingTypeModel == ShoppingTypeModel.PURCHASE_SUBSCRIPTION)
                showShoppingDialog()
        }
        user = getRegisteredUserUseCase(getViewModelName()).successfulDataOrNull()
    }

    /**
     * Picks the first sheet from shoppingTypeModel. Branches whose required data is missing call
     * onDismiss, except the streak and energy branches, which show nothing when their product is
     * absent.
     */
    private fun showShoppingDialog() = viewModelScope.launch {
        when (state.value.shoppingTypeModel) {
            ShoppingTypeModel.PRODUCT_DETAILED -> {
                showProductDetails()
            }

            ShoppingTypeModel.REFILL_STREAK -> {
                refillStreak()
            }

            ShoppingTypeModel.PURCHASE_ENERGY -> {
                // A missing count becomes 0, which bayEnergy turns into a request for 0 units.
                bayEnergy(state.value.count ?: 0)
            }

            // The null product resolves to the state's product id, or else the Gold subscription.
            ShoppingTypeModel.PURCHASE_SUBSCRIPTION -> showSubscriptionList()

            // No checkout happens here, so purchase receives no updatedGemCount. suspendPurchase
            // then treats the order as a non-gem payment and, for this type, handlePaymentResult
            // sends it to openPayment.
            ShoppingTypeModel.PURCHASE_GEM -> {
                val request = state.value.request
                if (request != null) {
                    purchase(
                        request = request,
                        addedGemCount = state.value.count
                    )
                } else onDismiss()
            }

            // Gifts go through checkout first, so they are priced and checked against the gem
            // balance. retry = false means a failed purchase dismisses the screen.
            ShoppingTypeModel.GIFT -> {
                val request = state.value.request
                if (request != null) {
                    checkout(
                        request = request.copy(isGift = true),
                        gemCount = state.value.count,
                        retry = false
                    )
                } else onDismiss()
            }

            // The AI subscription's id is written to productId even when it is null. Later lookups
            // such as checkOutSubscription and the subscription receipt read productId.
            ShoppingTypeModel.AI -> {
                val product = getProduct(StoreTypeModel.SUBSCRIPTION, StoreSlugModel.AI)
                _state.update { state ->
                    state.copy(productId = product?.id)
                }
                showSubscriptionList(product)
            }

            // With no explicit type, the product named by productId decides the flow. A missing
            // product or any other type dismisses the screen.
            ShoppingTypeModel.NONE -> {
                val product = getProduct(state.value.productId)
                when (product?.type) {
                    StoreTypeModel.SUBSCRIPTION -> {
                        showSubscriptionList()
                    }

                    StoreTypeModel.ONE_TIME -> {
                        bayOneTime(product)
                    }

                    else -> {
                        onDismiss()
                    }
                }
            }
        }
    }

    /**
     * The discounted price is used when present. For example, if roundToNearestThousand gives
     * 25000 and gemExchangeValue is 100, count becomes 250. The state update must come before
     * showProductDetails, which reads count and request from state.
     */
    private fun bayOneTime(product: PurchaseAblesModel) {
        val price =
            product.pricing?.discountedPrice ?: product.pricing?.price
        val gemNeed =
            (price ?: 0).roundToNearestThousand() / state.value.gemExchangeValue
        val gemRequest = PaymentRequestModel(
            productID = product.id,
            useGem = true,
        )
        _state.update { state ->
            state.copy(
                count = gemNeed,
                request = gemRequest
            )
        }
        showProductDetails()
    }

    // Without a product, the state's product id or else the Gold subscription; without a bundle, its own page opens.
    private fun showSubscriptionList(product: PurchaseAblesModel? = null) =
        viewModelScope.launch {
            // A product passed in takes priority. Otherwise productId is used when set, and the
            // Gold subscription when it is not.
            val resolvedProduct = product
                ?: if (state.value.productId != null) getProduct(id = state.value.productId) else getGoldSubscriptionProduct()
            // When a bundle showcase was built, hasSubscriptionBundle has already written the
            // state, so this plain list is skipped.
            if (hasSubscriptionBundle(mProduct = resolvedProduct)) return@launch
            val variations = resolvedProduct?.pricing?.variations
            // The featured variation is preselected, else the first one. With no variations the
            // selection is null.
            _state.update {
                it.copy(
                    loadingBoxState = LoadingBoxState.Success,
                    shoppingTypeModel = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                    purchaseAble = resolvedProduct,
                    specialDiscountSubscriptionId = (variations?.firstOrNull { v -> v?.featured == true } ?: variations?.firstOrNull())?.id,
                )
            }
        }

    fun onSelectedProduct(
        subscriptionShowcaseUxType: SubscriptionShowcaseUxType,
        product: PurchaseAblesModel?
    ) =
        Launch {
            val request = _state.updateAndGet { state ->
                state.copy(
                    purchaseAble = product,
                    subscriptionShowcaseModel = null,
                    subscriptionShowcaseUxType = subscriptionShowcaseUxType
                )
            }.request

            // If the chosen product has a bundle, the showcase is rebuilt for it and no checkout
            // starts.
            if (hasSubscriptionBundle(
                    mProduct = product,
                )
            ) return@Launch

            _state.update { state ->
                state.copy(
                    loadingBoxState = LoadingBoxState.Loading,
                )
            }
            // Checkout is forced to use gems, and retry = false, so a failed purchase dismisses
            // the screen.
            checkout(request = request!!.copy(useGem = true), retry = false)
        }

    /**
     * Returns true only when it has replaced the sheet content with a bundle showcase. The caller
     * must then stop. It returns false for the OLD UX, for a null product, for a bundle id that
     * does not resolve, and when no feature rows can be built.
     */
    private suspend fun hasSubscriptionBundle(
        mProduct: PurchaseAblesModel?
    ): Boolean {
        if (state.value.subscriptionShowcaseUxType == SubscriptionShowcaseUxType.OLD) return false

        val product = mProduct ?: return false
        val super2Product =
            product.subscriptionBundle?.let { getProduct(it) } ?: return false
        // Each purchasable in the bundle adds one row per detailed-description title. Index 0 is
        // always true, because the bundle has the feature. Index 1 is true when the plain product
        // has a description with the same title. For example, bundle titles A and B with product
        // title A give A:[true,true] and B:[true,false].
        val featureShowcaseList = super2Product.purchasables?.map { superProductId ->
            val superProduct = getProduct(superProductId)
            val superProductDetailedDescriptionList = superProduct?.detailedDescriptionList
            if (superProduct != null && superProductDetailedDescriptionList != null)
                superProductDetailedDescriptionList.map {
                    val normalProductDetailedDescriptionList =
                        product.detailedDescriptionList

                    FeatureShowcaseModel(
                        name = it.title ?: "",
                        productStates = listOf(
                            true,
                            normalProductDetailedDescriptionList?.find { normalProduct ->
                                normalProduct.title == it.title
                            } != null
                        )
                    )
                } else emptyList()
        }?.flatten()?.sortedByDescending { it.productStates.last() }
            ?: return false
        // The order (bundle, then plain product) matches the two positions in every productStates
        // list.
        val subscriptionList = listOf(super2Product, product)
        if (featureShowcaseList.isEmpty()) return false

        // SUGGESTION_SELECTED preselects the bundle. Any other non-OLD type keeps the plain
        // product selected.
        val selectedProduct = if (state.value.subscriptionShowcaseUxType ==
            SubscriptionShowcaseUxType.SUGGESTION_SELECTED
        ) {
            super2Product
        } else product
        // The featured variation of the selected product is preferred, else its first variation.
        val variationId: Int? =
            selectedProduct.pricing?.variations?.firstOrNull { it?.featured == true }?.id
                ?: selectedProduct.pricing?.variations?.firstOrNull()?.id
        _state.update { state ->
            state.copy(
                subscriptionShowcaseModel = SubscriptionShowcaseModel(
                    featureShowcaseModels = featureShowcaseList,
                    products = subscriptionList
                ),
                productId = selectedProduct.id,
                shoppingTypeModel = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                purchaseAble = selectedProduct,
                specialDiscountSubscriptionId = variationId,
                loadingBoxState = LoadingBoxState.Success,
                hasSubscriptionBundle = true
            )
        }
        return true
    }

    /**
     * Called with a variation id from the subscription sheet. It needs productId in state, and
     * without a network it only shows the connection message.
     */
    fun checkOutSubscription(subscriptionId: Int?) {
        viewModelScope.launch {
            if (!networkAvailable) {
                handleScreenMessages(resourceProvider.getString(R.string.connection_error))
                return@launch
            }
            // Both requests share product and variation and differ only in useGem, so the sheet
            // can switch between the two priced checkouts without another call.
            val request = PaymentRequestModel(
                productID = state.value.productId,
                variationId = subscriptionId,
                useGem = false
            )
            val requestGem = PaymentRequestModel(
                productID = state.value.productId,
                variationId = subscriptionId,
                useGem = true
            )
            _state.update { state ->
                state.copy(
                    request = request,
                    gemRequest = requestGem,
                    bottomSheetState = StoreBottomSheetState.PurchaseSubscription(
                        getProduct(this@PurchaseViewModel.state.value.productId)
                    ),
                    productSheetLoadingState = LoadingBoxState.Loading
                )
            }
            // The sheet opens in its loading state before either checkout returns.
            showBottomSheet()

            // The plain checkout runs first. The gem checkout runs only after it succeeds, and
            // that second call is what moves the sheet's loading state to Success.
            val doubleCheckout = doubleCheckout(request)

            if (doubleCheckout.isSuccessful)
                doubleCheckout(requestGem, true)
        }
    }

    /**
     * Needs state.request. Without it the screen is dismissed. productNeedCount is maxAmount minus
     * the units the student already holds: a max of 3 with 1 held gives 2. Only booster products
     * get a custom purchase button label.
     */
    private fun showProductDetails() {
        viewModelScope.launch {
            _state.value.request?.let { request ->
                val product = getProduct(state.value.productId)
                val purchasedProduct = getPurchasedProduct(request.productID)

                val isBooster = isBoosterProduct(product)
                val maxAmount: Int = product?.pricing?.maxAmount ?: 0
                val purchasedAmount: Int = purchasedProduct?.remainingAmount ?: 0
                val remainingAmount: Int = maxAmount - purchasedAmount
                _state.update { state ->
                    state.copy(
                        bottomSheetState = StoreBottomSheetState.ProductDetails(
                            product = getProduct(request.productID),
                            purchasedProduct = purchasedProduct,
                            request = request,
                            gemCount = state.count,
                            purchaseButtonLabel = if (isBooster) product?.button?.purchaseLabel else null,
                            productNeedCount = remainingAmount
                        ),
                        productSheetLoadingState = LoadingBoxState.Success
                    )
                }
                showBottomSheet()
            } ?: onDismiss()
        }
    }

    /**
     * Prices the missing streak-freeze units in gems. With price 5000, 2 missing units and an
     * exchange value of 100, the rounded 10000 gives 100 gems. The request buys exactly the
     * missing amount with gems. If no streak product exists, no sheet is shown.
     */
    private fun refillStreak() {
        getStreakProduct()?.let { product ->
            val price =
                product.pricing?.discountedPrice ?: product.pricing?.price
            val purchasedProduct = getPurchasedProduct(product.id)
            val maxAmount: Int = product.pricing?.maxAmount ?: 0
            val purchasedAmount = purchasedProduct?.remainingAmount ?: 0
            val remainingAmount: Int = maxAmount - purchasedAmount
            val res = ((price ?: 0) * remainingAmount)
                .roundToNearestThousand() / state.value.gemExchangeValue
            _state.update { state ->
                state.copy(
                    bottomSheetState = StoreBottomSheetState.ProductDetails(
                        product = product,
                        purchasedProduct = purchasedProduct,
                        request = PaymentRequestModel(
                            productID = product.id,
                            useGem = true,
                            amount = remainingAmount
                        ),
                        gemCount = res,
                        purchaseButtonLabel = null,
                        productNeedCount = remainingAmount
                    ),
                    productSheetLoadingState = LoadingBoxState.Success,
                )
            }
            showBottomSheet()
        }
    }

    /**
     * Same as refillStreak, except the requested count is used as the amount instead of the
     * missing amount. A count of 0 produces a request for 0 units. If there is no energy product,
     * nothing is shown.
     */
    private fun bayEnergy(count: Int) =
        getEnergyProduct()?.let { product ->
            val price =
                product.pricing?.discountedPrice ?: product.pricing?.price
            val purchasedProduct = getPurchasedProduct(product.id)
            val res = ((price ?: 0) * count)
                .roundToNearestThousand() / state.value.gemExchangeValue
            _state.update { state ->
                state.copy(
                    bottomSheetState = StoreBottomSheetState.ProductDetails(
                        product = product,
                        purchasedProduct = purchasedProduct,
                        request = PaymentRequestModel(
                            productID = product.id,
                            useGem = true,
                            amount = count
                        ),
                        gemCount = res,
                        purchaseButtonLabel = null,
                        productNeedCount = count
                    ),
                    productSheetLoadingState = LoadingBoxState.Success,
                )
            }
            showBottomSheet()
        }

    /**
     * map is used only to walk bundles, then containers, then purchasables, in order. The result
     * keeps nulls, which getData filters out.
     */
    private fun getPurchaseAbles(
        analyzedStore: StoreModel
    ): List<PurchaseAblesModel?> {
        val products: MutableList<PurchaseAblesModel?> = mutableListOf()
        analyzedStore.purchasableBundle?.map { purchasableBundle ->
            purchasableBundle.containers?.map { container ->
                container?.purchaseAbles?.map { purchaseAble ->
                    products.add(purchaseAble)
                }
            }
        }
        return products
    }

    /**
     * Collects doIHaveThisProduct for each purchasable in the same walk. After getData filters
     * nulls, positions no longer line up with purchaseAbles, so getPurchasedProduct matches on
     * productID instead.
     */
    private fun getPurchasedProducts(
        analyzedStore: StoreModel
    ): List<PurchaseProductModel?> {
        val products: MutableList<PurchaseProductModel?> = mutableListOf()
        analyzedStore.purchasableBundle?.map { purchasableBundle ->
            purchasableBundle.containers?.map { container ->
                container?.purchaseAbles?.map { purchaseAble ->
                    products.add(purchaseAble?.doIHaveThisProduct)
                }
            }
        }
        return products
    }

    private suspend fun setBoosterExpiryDate(id: Int, expiryDate: String) {
        setBoosterRemainingTimeUseCase(id, expiryDate, getViewModelName())
    }

    /**
     * Polls the stored booster time once a second for as long as viewModelScope lives. The first
     * value of the pair is the booster id and the second its remaining minutes.
     */
    private fun getBoosterRemainingTime() {
        viewModelScope.launch {
            while (true) {
                val remainingTime = getBoosterRemainingTimeUseCase(getViewModelName())
                _state.update { state ->
                    state.copy(
                        transientRemainingTimeMinute = TransientRemainingTime(
                            id = remainingTime.first,
                            minutes = remainingTime.second
                        )
                    )
                }
                delay(1000)
            }
        }
    }

    /**
     * Public entry that prices a request and, when the student has enough gems, buys it straight
     * away. The balance passed on is the current count minus gemCount: 500 gems and a cost of 120
     * give 380. If the gem count is unknown, the balance passed on is null.
     */
    fun checkout(
        request: PaymentRequestModel,
        gemCount: Int? = null,
        retry: Boolean = true,
    ) {
        viewModelScope.launch {
            _state.update { state ->
                state.copy(
                    productSheetLoadingState = LoadingBoxState.Loading,
                )
            }

            val responseFlow = checkoutUseCase(
                request.toPaymentRequestEntity(
                    appId = appBuildConfig.APPLICATION_ID
                ),
                getViewModelName()
            )
            if (responseFlow.isSuccessful) {
                responseFlow.successfulDataOrNull()?.let { data ->
                    val response = data.toCheckoutModel(gemCount)
                    if (response?.isGemAmountEnough == true) {
                        purchase(
                            request = request,
                            retry = retry,
                            model = response,
                            updatedGemCount = state.value.userGemCount?.minus(gemCount ?: 0)
                        )
                    } else {
                        // Not enough gems: the sheet switches to a lack-of-gem view built around
                        // the first GEM product, showing the gems still needed.
                        _state.update { state ->
                            state.copy(
                                bottomSheetState = StoreBottomSheetState.LackOfGem(
                                    product = getProduct(StoreTypeModel.GEM),
                                    gemNeed = response?.gemNeed ?: 0
                                ),
                                productSheetLoadingState = LoadingBoxState.Success
                            )
                        }
                        showBottomSheet()
                    }
                }
            }
            // When offline, a checkout error dismisses the screen. Otherwise the sheet shows its
            // error state, which the retry actions act on.
            if (responseFlow.isError) {
                val message = (responseFlow as Response.Error).message
                if (!networkAvailable) {
                    onDismiss()
                    return@launch
                }
                _state.update { state ->
                    state.copy(
                        productSheetLoadingState = LoadingBoxState.Error,
                    )
                }
            }
        }
    }

    /**
     * Prices one of the two subscription requests and returns the response so checkOutSubscription
     * can chain the second call. Once both calls succeed, checkout holds the plain result,
     * gemCheckout the gem result, and currentCheckout whichever useGemExchange selects.
     */
    private suspend fun doubleCheckout(
        request: PaymentRequestModel,
        isGem: Boolean = false
    ): Response<CheckoutEntity?> {
        val responseFlow = checkoutUseCase(
            request.toPaymentRequestEntity(
                appId = appBuildConfig.APPLICATION_ID
            ),
            getViewModelName()
        )
        if (responseFlow.isSuccessful) {
            responseFlow.successfulDataOrNull()?.let { data ->
                val response = data.toCheckoutModel()
                _state.update { state ->
                    state.copy(
                        checkout = if (!isGem) response else state.checkout,
                        gemCheckout = response,
                        currentCheckout = if (isGem && state.useGemExchange) response else state.checkout,
                        productSheetLoadingState = if (isGem) LoadingBoxState.Success else LoadingBoxState.Loading
                    )
                }
            }
        }
        // Offline errors close the sheet and show a connection message. Other errors leave the
        // sheet open in its error state.
        if (responseFlow.isError) {
            val message = (responseFlow as Response.Error).message
            if (!networkAvailable) {
                closeBottomSheet()
                handleScreenMessages(resourceProvider.getString(R.string.connection_error))
            } else {
                _state.update { state ->
                    state.copy(
                        productSheetLoadingState = LoadingBoxState.Error,
                    )
                }
            }
        }
        return responseFlow
    }

    /**
     * Marks the sheet as loading and puts the variation id in gemLoadingId. It checks
     * direct-purchase permission again, chooses the buyer id, and hands the request to
     * suspendPurchase. retry decides whether a failure dismisses the screen or shows a retryable
     * error.
     */
    fun purchase(
        addedGemCount: Int? = null,
        request: PaymentRequestModel,
        retry: Boolean = false,
        model: CheckoutModel? = null,
        updatedGemCount: Int? = null
    ) {
        viewModelScope.launch {
            isBooster = false
            _state.update { state ->
                state.copy(
                    productSheetLoadingState = LoadingBoxState.Loading,
                    gemLoadingId = request.variationId,
                    isDirectPaymentMethod = false
                )
            }

            if (!isDirectPurchaseSafeUseCase(getViewModelName())) {
                showUnSafeDirectPurchaseScreen()
                return@launch
            }

            // A gift that also adds gems is credited to the current user, or to the friend when no
            // user is loaded. A gift without added gems goes to friendId. Every other purchase
            // uses the loaded user's id.
            val studentId = if (isGiftProduct()) {
                if (addedGemCount?.takeIf { it > 0 } != null) {
                    user?.id ?: state.value.friendId
                } else state.value.friendId
            } else user?.id

            mAddedGemCount = addedGemCount
            suspendPurchase(
                request
                    .copy(studentId = studentId)
                    .toPaymentRequestEntity(
                        appId = appBuildConfig.APPLICATION_ID
                    ),
                model, retry, updatedGemCount
            )
        }
    }

    /**
     * Sends the order and then decides, from the screen's shopping type and the product, which
     * sheet to show and how to finish. isGemPayment starts true only when checkout supplied an
     * updated gem balance.
     */
    private suspend fun suspendPurchase(
        entity: PaymentRequestEntity,
        model: CheckoutModel? = null,
        retry: Boolean = false,
        updatedGemCount: Int? = null
    ) {
        val responseFlow = purchaseUseCase(entity, getViewModelName())
        if (responseFlow.isSuccessful) {
            val data = responseFlow.successfulDataOrNull()
            data?.let { purchaseEntity ->
                val product = getProduct(entity.productID)
                val isGiftProduct = isGiftProduct()
                val isBoosterProduct = (isBoosterProduct(product) && !isGiftProduct)
                val isEnergyProduct = isEnergyProduct()
                val isSubscriptionProduct = isSubscriptionProduct()
                var isGemPayment = updatedGemCount != null

                // Boosters bought for oneself are activated right away. Gift boosters skip this
                // step.
                if (isBoosterProduct) {
                    activateBooster(
                        product = product,
                        model = model,
                        updatedGemCount = updatedGemCount ?: 0
                    )
                }
                // a subscription counts as paid only when its order already succeeded
                if (isSubscriptionProduct) {
                    isGemPayment = purchaseEntity.orderStatus == "success"
                }
                // A receipt appears here only for gem payments that are not booster, energy or
                // gift purchases. Boosters keep their current loading state, because
                // activateBooster sets its own receipt and Success state.
                _state.update { state ->
                    state.copy(
                        purchaseModel = purchaseEntity.toPurchaseModel(),
                        bottomSheetState = if (isGemPayment && !isBoosterProduct && !isEnergyProduct && !isGiftProduct)
                            StoreBottomSheetState.PurchaseReceipt(
                                product = product,
                                checkout = model
                            )
                        else state.bottomSheetState,
                        gemLoadingId = null,
                        productSheetLoadingState = if (isBoosterProduct) state.productSheetLoadingState
                        else LoadingBoxState.Success
                    )
                }
                showBottomSheet()
                handlePaymentResult(
                    isGemPayment = isGemPayment,
                    isBooster = isBoosterProduct,
                    isEnergy = isEnergyProduct,
                    isGift = isGiftProduct,
                    isSubscription = isSubscriptionProduct,
                    response = purchaseEntity,
                    updatedGemCount = updatedGemCount
                )
            }
        }
        // Any error from the order call goes to handlePurchaseFailure.
        if (responseFlow.isError) {
            val message = (responseFlow as Response.Error).message
            handlePurchaseFailure(retry)
        }
    }

    /**
     * Subscriptions finish only if the order already succeeded and otherwise go to market payment.
     * Gem, booster, energy and gift orders finish locally. Anything else goes to market payment; a
     * PURCHASE_GEM order made without checkout is one example.
     */
    private fun handlePaymentResult(
        isGemPayment: Boolean,
        isBooster: Boolean,
        isEnergy: Boolean,
        isGift: Boolean,
        isSubscription: Boolean,
        response: PurchaseEntity,
        updatedGemCount: Int?
    ) = Launch {
        when {
            isSubscription -> {
                if (response.orderStatus == "success") {
                    handlePaymentSuccess()
                } else {
                    openPayment(response)
                }
            }

            isGemPayment || isBooster || isEnergy || isGift -> {
                handlePaymentSuccess()
            }

            else -> openPayment(response)
        }
    }

    /**
     * Without retry the screen is simply dismissed. With retry, offline failures close the sheet
     * with a connection message, and other failures reopen the sheet in its error state.
     */
    private fun handlePurchaseFailure(retry: Boolean) {
        if (!retry) {
            onDismiss()
            return
        }

        if (!networkAvailable) {
            closeBottomSheet()
            handleScreenMessages(resourceProvider.getString(R.string.connection_error))
            return
        }

        _state.update { state ->
            state.copy(
                gemLoadingId = null,
                productSheetLoadingState = LoadingBoxState.Error,
            )
        }
        showBottomSheet()
    }

    /**
     * Hands the order to the payment use case. If that reports failure, the payment is flagged as
     * direct and the order's paymentLink, when present, is opened. A market success is confirmed
     * through onMarketPaymentResult. A cancel dismisses the screen only when no sheet is showing.
     */
    private fun openPayment(response: PurchaseEntity?) {
        openPaymentUseCase.invoke(
            purchase = response,
            userId = user?.id.toString(),
            onPurchaseFailed = { message ->
                _state.update { state ->
                    state.copy(
                        isDirectPaymentMethod = true,
                    )
                }
                response?.paymentLink?.let {
                    utilProvider.openUrl(
                        url = it,
                        trackTag = getViewModelName(),
                    )
                }
            },
            onPurchaseSucceed = { purchaseToken, sku ->
                onMarketPaymentResult(purchaseToken, sku)
            },
            onPurchaseCanceled = {
                if (state.value.bottomSheetState == StoreBottomSheetState.Hidden)
                    onDismiss()
            }
        )
    }

    /**
     * Confirms a market token with the backend, then finds the result entry whose sku matches. A
     * confirmed subscription finishes after the purchase is consumed. For other purchases, only
     * the GEM slug calls handlePaymentSuccess after consumption. An unconfirmed entry with a
     * reason goes to handlePaymentFailure. A missing entry changes nothing.
     */
    private fun onMarketPaymentResult(purchaseToken: String, sku: String) {
        viewModelScope.launch {
            val responseFlow = finalPurchaseUseCase(
                FinalPurchaseEntity(
                    app_package = appBuildConfig.APPLICATION_ID,
                    products = listOf(
                        FinalPurchaseProductEntity(
                            sku = sku,
                            token = purchaseToken
                        )
                    )
                ),
                getViewModelName()
            )
            if (responseFlow.isSuccessful) {
                responseFlow.successfulDataOrNull()?.let { data ->
                    val product = data.toFinalPurchaseModel()
                        ?.products
                        ?.find { it.sku == sku }
                    if (product?.stat == true) {
                        if (state.value.shoppingTypeModel == ShoppingTypeModel.PURCHASE_SUBSCRIPTION)
                            shopPayment.consumePurchase {
                                onConsumeSucceed {
                                    handlePaymentSuccess()
                                }
                            }
                        else
                            shopPayment.consumePurchase {
                                onConsumeSucceed {
                                    if (product.productSlug == StoreSlugModel.GEM) {
                                        // A gem count already supplied by purchase wins over the
                                        // backend's amountPurchased.
                                        mAddedGemCount =
                                            mAddedGemCount ?: product.amountPurchased
                                        handlePaymentSuccess()
                                    }
                                }
                            }
                    } else if (product != null) {
                        product.reason?.let { handlePaymentFailure(it, product.additionalReason) }
                    }
                }
            }
        }
    }

    /**
     * Entry for results from DirectPaymentResultManager. FAILURE shows a generic issue message,
     * SUCCESS finishes the purchase, and NONE dismisses the screen.
     */
    internal fun onPaymentResult(result: PaymentResultType) {
        val message =
            resourceProvider.getString(R.string.purchase_encountered_an_issue)
        when (result) {
            PaymentResultType.FAILURE -> handlePaymentFailure(message)
            PaymentResultType.SUCCESS -> handlePaymentSuccess()
            PaymentResultType.NONE -> onDismiss()
        }
    }

    /**
     * Writes the post-purchase gem balance (0 when the caller had none), stores the booster's
     * expiry, and shows its receipt. Setting isBooster makes onContinue dismiss without syncing.
     */
    private fun activateBooster(
        product: PurchaseAblesModel?,
        model: CheckoutModel?,
        updatedGemCount: Int
    ) {
        viewModelScope.launch {
            isBooster = true
            updateStudentGemUseCase(amount = updatedGemCount, trackTag = getViewModelName())

            // Expiry is now plus the lifespan: 30 minutes adds 1,800,000 ms. A product without a
            // lifespan gives 0L, the epoch start. The value is stored as a local date-time string
            // in the device's time zone.
            val expiryDateLong = product?.pricing?.lifeSpanMinute?.minutes?.inWholeMilliseconds?.plus(
                Clock.System.now().toEpochMilliseconds()
            ) ?: 0L
            setBoosterExpiryDate(
                id = product?.id ?: 0, expiryDate = Instant.fromEpochMilliseconds(
                    expiryDateLong
                ).toLocalDateTime(
                    TimeZone.currentSystemDefault()
                ).toString()
            )

            _state.update { state ->
                state.copy(
                    bottomSheetState = StoreBottomSheetState.PurchaseReceipt(
                        product = product,
                        checkout = model
                    ),
                    loadingBoxState = LoadingBoxState.Success,
                    productSheetLoadingState = LoadingBoxState.Success
                )
            }

            showBottomSheet()
        }
    }

    /**
     * Does nothing until suspendPurchase has stored a purchaseModel. Non-subscription purchases
     * write the current userGemCount to the gem store, sync the shop and dismiss with a success
     * result. Subscriptions instead show a receipt for the checkout in use and leave the screen
     * open, so closing that receipt ends the flow.
     */
    private fun handlePaymentSuccess() = viewModelScope.launch {
        val purchaseModel = state.value.purchaseModel
        if (purchaseModel == null) return@launch

        if (generalSetting?.shopPurchaseEnabled == true) {
            mediaHandler.playAudio(LocalAudio.ShopSuccess.uri, true)
        }

        if (!isSubscriptionProduct()) {
            val userGemCount = state.value.userGemCount
            updateStudentGemUseCase(
                amount = userGemCount ?: 0,
                trackTag = getViewModelName()
            )
        } else {
            // When gems were exchanged, the student's attributes are fetched again, if a user is
            // loaded.
            if (state.value.useGemExchange) {
                user?.let { getStudentAttributesUseCase(it.id, getViewModelName()) }
            }
            _state.update { state ->
                state.copy(
                    bottomSheetState =
                    StoreBottomSheetState.PurchaseReceipt(
                        product = this@PurchaseViewModel.getProduct(state.productId),
                        checkout = state.currentCheckout
                    ),
                )
            }
            syncData()

            showBottomSheet()
            return@launch
        }

        syncData()

        // send final order status
        val type = PaymentResultNavType(
            addedGemCount = mAddedGemCount ?: 0,
            addedEnergyCount = addedEnergyCount,
            result = "success"
        )
        _uiAction.emit(PurchaseUiAction.OnDismiss(result = type))
    }

    /**
     * Also needs a stored purchaseModel. The failure is logged with any extra reason. In
     * subscription mode the screen stays and a timed alert shows the message. Otherwise the screen
     * is dismissed with a failure result carrying both reasons.
     */
    private fun handlePaymentFailure(
        message: String,
        additionalReasons: String? = null
    ) = viewModelScope.launch {
        if (_state.value.purchaseModel == null) return@launch

        log(message, true, "onMarketPaymentResult", additionalReasons)
        if (state.value.shoppingTypeModel == ShoppingTypeModel.PURCHASE_SUBSCRIPTION) {
            _state.update { state ->
                state.copy(purchaseFailedMessage = message)
            }
            showPaymentFailureAlert()
        } else
            _uiAction.emit(
                PurchaseUiAction.OnDismiss(
                    result = PaymentResultNavType(
                        result = "failure",
                        reason = message,
                        additionalReason = additionalReasons ?: ""
                    )
                )
            )
    }

    /**
     * Runs the message handler on the IO dispatcher so callers on any thread can use it.
     */
    private fun handleScreenMessages(message: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ScreenMessageHandler(message, this@PurchaseViewModel).handle()
        }
    }

    private fun closePaymentFailureAlert() =
        _state.update { state ->
            state.copy(
                isPaymentResultFailed = false
            )
        }

    /**
     * The failure flag is raised for 3000 ms and then cleared.
     */
    private fun showPaymentFailureAlert() {
        viewModelScope.launch {
            _state.update { state ->
                state.copy(
                    isPaymentResultFailed = true
                )
            }

            delay(3000)
            closePaymentFailureAlert()
        }
    }

    /**
     * Asks for a shop refresh on the injected scope.
     */
    private fun syncData() {
        coroutineScope.launch {
            syncUseCase(
                SyncOptions(
                    fetchShop = true,
                ),
                getViewModelName()
            )
        }
    }

    /**
     * Marks the main box as loading and calls getData, which launches its own coroutine, so this
     * returns before the data arrives.
     */
    fun onRetryClick() =
        viewModelScope.launch {
            _state.update { state ->
                state.copy(loadingBoxState = LoadingBoxState.Loading)
            }
            getData()
        }

    /**
     * Each lookup returns the first match in store order, or null when the store has no match.
     */
    private fun getProduct(type: StoreTypeModel): PurchaseAblesModel? =
        state.value.purchaseAbles.find { it?.type == type }

    private fun getProduct(
        type: StoreTypeModel,
        slug: StoreSlugModel
    ): PurchaseAblesModel? =
        state.value.purchaseAbles.find { it?.type == type && it?.slug == slug }

    private fun getProduct(id: Int?): PurchaseAblesModel? =
        state.value.purchaseAbles.find { it?.id == id }

    private fun getStreakProduct(): PurchaseAblesModel? =
        state.value.purchaseAbles.find {
            it?.type == StoreTypeModel.CONSUMABLE &&
                    it?.slug == StoreSlugModel.STREAK_FREEZE
        }

    private fun getEnergyProduct(): PurchaseAblesModel? =
        state.value.purchaseAbles.find { it?.slug == StoreSlugModel.ENERGY }

    private fun getGoldSubscriptionProduct(): PurchaseAblesModel? =
        state.value.purchaseAbles.find { it?.slug == StoreSlugModel.GOLD }

    /**
     * Matches on productID, because the purchased list is not aligned with purchaseAbles.
     */
    private fun getPurchasedProduct(productID: Int?): PurchaseProductModel? =
        state.value.purchaseProducts.find { it?.productID == productID }

    /**
     * Needs both the TRANSIENT type and the BOOSTER slug.
     */
    private fun isBoosterProduct(product: PurchaseAblesModel?): Boolean =
        product?.type == StoreTypeModel.TRANSIENT &&
                product?.slug == StoreSlugModel.BOOSTER

    /**
     * This check and the two after it test the screen's shopping type, not the product being
     * bought.
     */
    private fun isEnergyProduct(): Boolean =
        state.value.shoppingTypeModel == ShoppingTypeModel.PURCHASE_ENERGY

    private fun isSubscriptionProduct(): Boolean =
        state.value.shoppingTypeModel == ShoppingTypeModel.PURCHASE_SUBSCRIPTION

    private fun isGiftProduct(): Boolean =
        state.value.shoppingTypeModel == ShoppingTypeModel.GIFT

    /**
     * The lambda given to onSuccess writes the latest gem count into state. collect() keeps this
     * coroutine running while the returned flow emits.
     */
    private fun getUserGems() = viewModelScope.launch {
        val res = getStudentGemsUseCase(getViewModelName())
        res.onSuccess { flow, _ ->
            _state.update { state ->
                state.copy(
                    userGemCount = flow.data
                )
            }
        }.collect()
    }

    /**
     * Clears any loading spinner before dismissing, so the caller knows direct purchase was
     * refused.
     */
    private fun showUnSafeDirectPurchaseScreen() {
        _state.update { state ->
            state.copy(
                gemLoadingId = null,
                productSheetLoadingState = LoadingBoxState.Success
            )
        }
        onDismiss(isDirectPurchaseSafe = false)
    }

    /**
     * Emits after 200 ms, then clears isFirstTime. Until that first emission, getData and
     * closeBottomSheet still behave as on first load.
     */
    private fun showBottomSheet() {
        viewModelScope.launch {
            delay(200)
            _uiAction.emit(
                PurchaseUiAction.ShowBottomSheet
            )
            isFirstTime = false
        }
    }

    /**
     * Ignored before the first sheet has been shown. Closing a receipt ends the flow:
     * subscriptions dismiss with "SUCCESS", and other products go through onContinue. Closing any
     * other sheet only hides it for subscriptions, and dismisses the screen for everything else.
     */
    fun closeBottomSheet() {
        if (isFirstTime) return
        val bottomSheetState = state.value.bottomSheetState
        val isSubscriptionProduct =
            state.value.purchaseAble?.type == StoreTypeModel.SUBSCRIPTION
        if (bottomSheetState is StoreBottomSheetState.PurchaseReceipt) {
            if (isSubscriptionProduct) onDismiss(
                result = "SUCCESS"
            )
            else onContinue()
        } else {
            if (isSubscriptionProduct)
                viewModelScope.launch { _uiAction.emit(PurchaseUiAction.HideBottomSheet) }
            else
                onDismiss()
        }
    }

    /**
     * The default result "REMOVE_LOADING" is sent whenever the caller gives no explicit outcome.
     * Network and direct-purchase flags are added to every dismiss.
     */
    fun onDismiss(
        isDirectPurchaseSafe: Boolean = true,
        result: String = "REMOVE_LOADING"
    ) = viewModelScope.launch {
        _uiAction.emit(
            PurchaseUiAction.OnDismiss(
                PaymentResultNavType(
                    result = result,
                    networkAvailable = networkAvailable,
                    isDirectPurchaseSafe = isDirectPurchaseSafe
                )
            )
        )
    }

    /**
     * Boosters dismiss with the default result. Subscriptions report "success". Everything else
     * syncs the shop before reporting "success".
     */
    fun onContinue() = viewModelScope.launch {
        val isSubscriptionProduct =
            state.value.purchaseAble?.type == StoreTypeModel.SUBSCRIPTION
        when {
            isBooster -> onDismiss()
            isSubscriptionProduct -> onDismiss(result = "success")
            else -> {
                syncData()
                onDismiss(result = "success")
            }
        }
    }

    /**
     * Switches the checkout shown on the sheet between the gem and plain results from
     * checkOutSubscription.
     */
    fun onUseGemCheckedChanged(checked: Boolean) {
        viewModelScope.launch {
            _state.update { state ->
                state.copy(
                    currentCheckout = if (checked) state.gemCheckout else state.checkout,
                    useGemExchange = checked
                )
            }
        }
    }

    /**
     * If the plain checkout already succeeded, the purchase is retried with the gem or plain
     * request, matching the toggle. Otherwise both checkouts are requested again for the stored
     * variation id. With no stored request, nothing happens.
     */
    fun onRetryClickForCheckout() {
        if (_state.value.checkout != null) {
            val request =
                if (state.value.useGemExchange) state.value.gemRequest else state.value.request
            if (request != null) {
                purchase(addedGemCount = null, request = request, retry = true)
            }
        } else {
            _state.value.request?.let { request ->
                checkOutSubscription(request.variationId)
            }
        }
    }
}
