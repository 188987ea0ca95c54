/*
 * Runs the shop screen's purchase flow. It reads navigation arguments from the saved state, loads
 * the store catalog, flattens it into purchasable items and owned-product records, then opens the
 * sheet that matches the requested shopping type. A purchase goes through checkout, which checks
 * gem sufficiency, then purchaseUseCase, then either a gem-paid completion or openPaymentUseCase;
 * the result comes back through onMarketPaymentResult or through DeepLinkState.paymentResult read
 * in onPaymentResult. Screen data lives in one ShopState flow, while one-off effects go out
 * through uiAction. Mutable fields carry context between these asynchronous steps, and
 * closeBottomSheet and onPaymentResult return early until the first sheet has been shown.
 */
package valsalio.amooz.feature_shop.screen.shopScreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.time.Instant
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
import kotlinx.coroutines.launch
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.extension.onSuccess
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.model.StoreSlugModel
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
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
import valsalio.amooz.feature_shop.mapper.toPaymentRequestModel
import valsalio.amooz.feature_shop.mapper.toPurchaseModel
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel
import valsalio.amooz.feature_shop.screen.purchaseScreen.StoreBottomSheetState
import valsalio.amooz.feature_shop.screen.store.utils.DeepLinkState
import valsalio.amooz.feature_shop_domain.model.payment.CheckoutEntity
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseEntity
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.payment.PaymentRequestEntity
import valsalio.amooz.feature_shop_domain.model.payment.PurchaseEntity
import valsalio.amooz.feature_shop_domain.usecase.CheckoutUseCase
import valsalio.amooz.feature_shop_domain.usecase.FinalPurchaseUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetAnalyzedStoreUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetGemExchangeValueUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetStoreProductsUseCase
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
 * Of the injected dependencies, coroutineScope is used only by syncData, so syncUseCase runs there
 * rather than in viewModelScope. savedStateHandle is read only in init.
 */
class ShopViewModel @Inject constructor(
    @DefaultIOScope private val coroutineScope: CoroutineScope,
    private val syncUseCase: SyncUseCase,
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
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
    private var savedStateHandle: SavedStateHandle,
    private var shopPayment: ShopPayment,
    private var appBuildConfig: AppBuildConfig,
    private val eventTracker: EventTracker,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val getGemExchangeValueUseCase: GetGemExchangeValueUseCase,
) : BaseViewModel() {
    // Every write goes through update { copy(...) }, which retries a compare-and-set, so changes
    // made by coroutines on Main and IO are merged instead of one overwriting another.
    private val _state = MutableStateFlow(ShopState())
    // The same flow, typed as a read-only StateFlow for the UI layer.
    internal val state: StateFlow<ShopState> = _state
    // Set only in handlePaymentResult, for energy purchases, from state.count, and reported as
    // addedEnergyCount in the success result. It stays 0 for every other kind of purchase.
    private var addedEnergyCount: Int = 0
    // Holds the gem amount reported on success. purchase() sets it from its addedGemCount
    // argument, and a GEM consume in onMarketPaymentResult fills it from amountPurchased only
    // while it is still null. A null value is reported as 0.
    private var mAddedGemCount: Int? = null
    // Loaded asynchronously from init and null until then. It is read only by
    // handlePaymentSuccess, which plays the success sound only when shopPurchaseEnabled is true.
    private var generalSetting: CommonSettingModel? = null
    // Created with no replay and no extra buffer. emit suspends until every current subscriber has
    // received the action, and an action emitted while nothing collects is lost.
    private val _uiAction = MutableSharedFlow<ShopUiAction>()
    val uiAction = _uiAction.asSharedFlow()
    // True until the first showBottomSheet coroutine has emitted ShowBottomSheet. While true,
    // getData shows its loader and opens the dialog automatically, and closeBottomSheet and
    // onPaymentResult return at once.
    private var isFirstTime = true
    // Reset at the start of every purchase() and set to true by activateBooster. onContinue reads
    // it to dismiss with the default result and no sync after a booster purchase.
    private var isBooster = false
    // Filled at the end of getData from getRegisteredUserUseCase. Until then it is null, and
    // purchase() then sends a null studentId for non-gift items.
    var user: ProfileEntity? = null

    // The arguments are applied first so that the loaders below see shoppingTypeModel, productId
    // and count. Each loader launches its own coroutine, so the loaders run concurrently and
    // finish in no fixed order.
    init {
        // Navigation arguments are stored under the key "args". When they are absent, the state
        // keeps the ShopState defaults, and showShoppingDialog branches on the default shopping
        // type.
        val arg = savedStateHandle.get<ShoppingNavType>("args")
        arg?.let { nav ->
            _state.update { it.copy(
                shoppingTypeModel = nav.type,
                productId = nav.productId,
                count = nav.count,
                gemNeed = nav.gemNeed,
                request = nav.request?.toPaymentRequestModel(productID = nav.productId),
                friendId = nav.friendId
            ) }
        }
        // Each call below returns right after launching, so init never waits on network or
        // storage.
        getGeneralSetting()
        getBoosterRemainingTime()
        getData()
        getUserGems()
        // Both this call and getData write gemExchangeValue, so whichever finishes last decides
        // the value used in later gem cost calculations.
        getGemExchangeValue()
    }

    // Fetches the stored GENERAL_SETTING entry typed as CommonSettingModel on Dispatchers.IO,
    // passing CommonSettingModel() as the default.
    private fun getGeneralSetting() = viewModelScope.launch(Dispatchers.IO){
       generalSetting = getAppStateUseCase<CommonSettingModel>(
            CommonSettingModel::class.java,
            "GENERAL_SETTING",
            trackTag = viewModelName,
            defaultValue = CommonSettingModel()
        )
    }


    // Loads the screen's data: network check, optional loader, products call, analyzed store,
    // flattened lists, direct-purchase check, automatic dialog, and finally the user. It is public
    // and is run again by syncData and onRetryClick.
    fun getData() = viewModelScope.launch(Dispatchers.IO) {
        // When offline, the screen is dismissed at once with the default REMOVE_LOADING result,
        // which also carries networkAvailable.
        if (isNetworkAvailable().not()) {
            onDismiss()
            return@launch
        }
        // The loader is shown only on the first load, so refreshes started by syncData leave the
        // visible sheet as it is.
        if (isFirstTime) _state.update { it.copy(productSheetLoadingState = LoadingBoxState.Loading) }
        // The products response is used only as a null check; the data the screen uses comes from
        // getAnalyzedStoreUseCase below.
        val response = getStoreProductsUseCase(trackTag = viewModelName)

        if (response != null) {
            response.let { data ->
                val analyzedStore =
                    getAnalyzedStoreUseCase(true, viewModelName, false)?.toAnalyzedStoreModel() ?: return@launch
                // A null analyzed store returns from the coroutine before this point, without
                // dismissing and without loading user. The two lists come from the same walk but
                // drop nulls separately, so lookups match items by id and not by position.
                // gemExchangeValue falls back to 100 when the store has no metadata value.
                _state.update {
                    it.copy(
                        storeData = analyzedStore,
                        purchaseAbles = getPurchaseAbles(analyzedStore).filterNotNull().toImmutableList(),
                        purchaseProducts = getPurchasedProducts(analyzedStore).filterNotNull().toImmutableList(),
                        productSheetLoadingState = LoadingBoxState.Success,
                        gemExchangeValue = analyzedStore.metaData?.gemExchangeValue ?: 100
                    )
                }
                // This check runs after the store is saved, so the state holds the catalog even
                // when the screen is then dismissed with isDirectPurchaseSafe = false.
                val directPurchaseFlag = isDirectPurchaseSafeUseCase(viewModelName)
                if (directPurchaseFlag.not()) {
                    showUnSafeDirectPurchaseScreen()
                    return@launch
                }

                // The dialog opens automatically only on the first load. On later refreshes, for
                // example the syncData call after a subscription success, it opens again only for
                // PURCHASE_SUBSCRIPTION.
                if (isFirstTime || (state.value.shoppingTypeModel == ShoppingTypeModel.PURCHASE_SUBSCRIPTION)) {
                    showShoppingDialog()
                }
            }
        }
        // A null products response dismisses the screen, but the user lookup below still runs.
        if (response == null) {
            onDismiss()
        }
        // The user is loaded last, so a purchase started before this completes sees user as null.
        val user = getRegisteredUserUseCase(viewModelName)
        this@ShopViewModel.user = user.successfulDataOrNull()
    }

    // Maps shoppingTypeModel to an action. Each branch either prepares and shows a sheet, starts
    // checkout or purchase directly, or dismisses when the data it needs is missing.
    private fun showShoppingDialog() = viewModelScope.launch {
        when (state.value.shoppingTypeModel) {
            ShoppingTypeModel.PRODUCT_DETAILED -> {
                showProductDetails()
            }

            ShoppingTypeModel.REFILL_STREAK -> {
                refillStreak()
            }

            ShoppingTypeModel.PURCHASE_ENERGY -> {
                // A null count becomes 0, which gives bayEnergy an amount of 0 and a gem cost of
                // 0.
                bayEnergy(state.value.count ?: 0)
            }

            ShoppingTypeModel.PURCHASE_SUBSCRIPTION -> {
                showSubscriptionList()
            }

            ShoppingTypeModel.PURCHASE_GEM -> {
                // Gem packs skip checkout and go straight to purchase, with count as
                // addedGemCount. purchase returns a non-null Job, so the elvis dismisses only when
                // request is null.
                state.value.request?.let { request ->
                    purchase(state.value.count, request)
                }
                    ?: onDismiss()
            }

            // A gift is checked out with count as its gem cost and retry = false, so a failed
            // purchase dismisses the screen instead of offering a retry.
            ShoppingTypeModel.GIFT -> {
                val request = state.value.request
                if (request != null) {
                    checkout(request, state.value.count, false)
                } else onDismiss()
            }

            // AI and NONE resolve the product by productId and route on its store type. A missing
            // product or any other type dismisses the screen.
            ShoppingTypeModel.AI, ShoppingTypeModel.NONE -> {
                val product = getProduct(state.value.productId)
                when (product?.type) {
                    StoreTypeModel.SUBSCRIPTION -> {
                        showSubscriptionList()
                    }

                    StoreTypeModel.ONE_TIME -> {
                        bayOneTime(product)
                    }

                    else -> onDismiss()
                }
            }
        }
    }

    // Works out the gem cost of a one-time item and stores it in count, which showProductDetails
    // then reads as gemCount. The cost is the discounted price, or else the list price, passed
    // through roundToNearestThousand and then integer-divided by gemExchangeValue. For example, a
    // rounded 25000 with an exchange value of 100 gives 250. gemExchangeValue must be non-zero
    // here.
    private fun bayOneTime(product: PurchaseAblesModel) {
        val price = product.pricing?.discountedPrice ?: product.pricing?.price
        val gemNeed = (price ?: 0).roundToNearestThousand() / state.value.gemExchangeValue
        val request = PaymentRequestModel(productID = product.id, useGem = true)
        _state.update {
            it.copy(
                count = gemNeed,
                request = request
            )
        }
        showProductDetails()
    }

    // Uses the product for productId, or the GOLD item when productId is null, and preselects the
    // featured variation, or else the first one. Setting the type to PURCHASE_SUBSCRIPTION
    // switches isSubscriptionProduct, handlePaymentFailure and getData's re-open rule onto their
    // subscription branches.
    private fun showSubscriptionList() = viewModelScope.launch {
        val product = when (state.value.productId != null) {
            true -> getProduct(state.value.productId)
            false -> getGoldSubscriptionProduct()
        }
        val featured =
            product?.pricing?.variations?.firstOrNull { it?.featured == true }?.id
                ?: product?.pricing?.variations?.firstOrNull()?.id
        _state.update {
            it.copy(
                shoppingTypeModel = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
                purchaseAble = product,
                specialDiscountSubscriptionId = featured
            )
        }
        delay(100)
        _state.update { it.copy(productSheetLoadingState = LoadingBoxState.Success) }
    }

    // Builds a cash request and a gem copy of it, clears old checkout results, shows the sheet in
    // Loading, and then checks out both requests.
    fun checkOutSubscription(subscriptionId: Int?) {
        viewModelScope.launch {
            // When offline this shows a snackbar instead of dismissing, so the subscription list
            // stays open.
            if (networkAvailable.not()) {
                handleScreenMessages(resourceProvider.getString(R.string.connection_error))
                return@launch
            }
            val request = PaymentRequestModel(
                productID = state.value.productId,
                variationId = subscriptionId,
                useGem = false
            )
            val requestGem = request.copy(useGem = true)
            val sheetState = StoreBottomSheetState.PurchaseSubscription(
                product = getProduct(state.value.productId)
            )
            // Both checkouts are cleared so the sheet does not show prices from an earlier
            // variation while the new calls run.
            _state.update { it.copy(
                request = request,
                gemRequest = requestGem,
                checkout = null,
                gemCheckout = null,
                bottomSheetState = sheetState,
                productSheetLoadingState = LoadingBoxState.Loading
            ) }
            showBottomSheet()
            // The order matters: the cash call stores checkout and keeps the sheet in Loading, and
            // the gem call keeps that checkout and sets Success. The gem call runs only if the
            // cash call succeeded.
            val response = doubleCheckout(request, false)
            if (response.isSuccessful) doubleCheckout(requestGem, true)
        }
    }

    // Needs state.request and dismisses without it. The sheet shows the item matched by the
    // request's productID, while the booster check and maxAmount use the item for state.productId;
    // for bayOneTime these are the same product. productNeedCount is maxAmount minus the owned
    // remainingAmount, so a maximum of 5 with 2 owned gives 3. Only booster items get a custom
    // purchase button label.
    private fun showProductDetails() {
        viewModelScope.launch {
            val request = state.value.request
            if (request == null) {
                onDismiss()
                return@launch
            }
            val product = getProduct(state.value.productId)
            val isBooster = isBoosterProduct(product)
            val purchaseProduct = getPurchasedProduct(request.productID)
            val maxProduct = product?.pricing?.maxAmount ?: 0
            val remainingAmount = purchaseProduct?.remainingAmount ?: 0
            val countNeed = maxProduct - remainingAmount
            val countEnable = getProduct(request.productID)
            val gemNeed = state.value.count
            val buttonLabel =
                if (isBooster && product != null) product.button?.purchaseLabel else null
            val sheetState = StoreBottomSheetState.ProductDetails(
                product = countEnable,
                purchasedProduct = purchaseProduct,
                request = request,
                gemCount = gemNeed,
                purchaseButtonLabel = buttonLabel,
                productNeedCount = countNeed
            )
            _state.update {
                it.copy(
                    bottomSheetState = sheetState,
                    productSheetLoadingState = LoadingBoxState.Success
                )
            }
            showBottomSheet()
        }
    }

    // Offers to refill the streak freeze to its maximum. If the store has no streak item, it
    // returns without a sheet and without dismissing. With maxAmount 3 and 1 owned, countNeed is
    // 2; with a price of 2000 the total is 4000, which goes through roundToNearestThousand and is
    // then divided by gemExchangeValue, giving 40 at 100 per gem if it stays 4000.
    private fun refillStreak() {
        val product = getStreakProduct() ?: return
        val price = product.pricing?.discountedPrice ?: product.pricing?.price
        val purchaseProduct = getPurchasedProduct(product.id)
        val maxProduct = product.pricing?.maxAmount ?: 0
        val remainingAmount = purchaseProduct?.remainingAmount ?: 0
        val countNeed = maxProduct - remainingAmount
        val gemNeed = ((price ?: 0) * countNeed).roundToNearestThousand() / state.value.gemExchangeValue
        val request = PaymentRequestModel(productID = product.id, amount = countNeed, useGem = true)
        val sheetState = StoreBottomSheetState.ProductDetails(
            product = product,
            purchasedProduct = purchaseProduct,
            request = request,
            gemCount = gemNeed,
            purchaseButtonLabel = null,
            productNeedCount = countNeed
        )
        // useGemExchange is turned off because these consumables are paid in gems only.
        _state.update {
            it.copy(
                bottomSheetState = sheetState,
                productSheetLoadingState = LoadingBoxState.Success,
                useGemExchange = false
            )
        }
        showBottomSheet()
    }

    // Unlike refillStreak, the amount is the requested productCount and not a gap to maxAmount.
    // For example, 3 units at 1500 give 4500 before rounding and division. A missing energy item
    // returns without dismissing.
    private fun bayEnergy(productCount: Int) {
        val product = getEnergyProduct() ?: return
        val price = product.pricing?.discountedPrice ?: product.pricing?.price
        val purchaseProduct = getPurchasedProduct(product.id)
        val countNeed = productCount
        val gemNeed = ((price ?: 0) * countNeed).roundToNearestThousand() / state.value.gemExchangeValue
        val request = PaymentRequestModel(productID = product.id, amount = countNeed, useGem = true)
        val sheetState = StoreBottomSheetState.ProductDetails(
            product = product,
            purchasedProduct = purchaseProduct,
            request = request,
            gemCount = gemNeed,
            purchaseButtonLabel = null,
            productNeedCount = countNeed
        )
        _state.update {
            it.copy(
                bottomSheetState = sheetState,
                productSheetLoadingState = LoadingBoxState.Success,
                useGemExchange = false
            )
        }
        showBottomSheet()
    }

    // Walks bundle, then container, then item, and keeps null entries for the caller to filter. A
    // null bundle list or a null container list adds nothing.
    private fun getPurchaseAbles(analyzedStore: StoreModel): List<PurchaseAblesModel?> {
        val purchaseAbles: MutableList<PurchaseAblesModel?> = mutableListOf()

        analyzedStore.purchasableBundle?.forEach { purchaseableBundle ->
            purchaseableBundle.containers?.forEach { container ->
                container?.purchaseAbles?.forEach { purchaseAble ->
                    purchaseAbles.add(purchaseAble)
                }
            }
        }
        return purchaseAbles
    }

    // Uses the same walk as getPurchaseAbles but collects each item's doIHaveThisProduct, which
    // may be null.
    private fun getPurchasedProducts(analyzedStore: StoreModel): List<PurchaseProductModel?> {
        val purchaseProductModel: MutableList<PurchaseProductModel?> = mutableListOf()
        analyzedStore.purchasableBundle?.forEach { purchaseableBundle ->
            purchaseableBundle.containers?.forEach { container ->
                container?.purchaseAbles?.forEach { purchaseAble ->
                    purchaseProductModel.add(purchaseAble?.doIHaveThisProduct)
                }
            }
        }
        return purchaseProductModel
    }

    // Passes the trackTag along with the values; the only caller passes the current instant as
    // expiryDate.
    private suspend fun setBoosterExpiryDate(productID: Int, remainingTime: String) {
        setBoosterRemainingTimeUseCase(
            productId = productID,
            expiryDate = remainingTime,
            trackTag = viewModelName
        )
    }

    // The loop has no exit condition. It ends only when viewModelScope is cancelled, which delay
    // observes as a cancellation point.
    private fun getBoosterRemainingTime() {
        viewModelScope.launch {
            // refreshes the booster countdown every second
            while (true) {
                val remainingTime = getBoosterRemainingTimeUseCase(viewModelName)
                // The pair's first and second values become TransientRemainingTime's two
                // arguments, in that order.
                _state.update { it.copy(transientRemainingTimeMinute = TransientRemainingTime(remainingTime.first, remainingTime.second)) }
                delay(1_000)
            }
        }
    }

    // Checks out a gem-paid request, then either purchases or shows the lack-of-gem sheet. When
    // the checkout reports enough gems, the purchase gets updatedGemCount = userGemCount −
    // gemCount, for example 300 − 250 = 50, or null if the user's gems are not yet known. retry is
    // passed through to purchase, so with retry = false a failed purchase dismisses the screen.
    fun checkout(
        request: PaymentRequestModel,
        gemCount: Int? = null,
        retry: Boolean = true
    ) {
        viewModelScope.launch {
            if (networkAvailable.not()) {
                onDismiss()
                return@launch
            }
            // The loader is shown before the network call and cleared on every branch below except
            // a successful response with null data.
            _state.update { it.copy(productSheetLoadingState = LoadingBoxState.Loading) }
            val requestEntity = request.toPaymentRequestEntity(appBuildConfig.APPLICATION_ID)
            val response = checkoutUseCase(requestEntity, trackTag = viewModelName)
            if (response.isSuccessful) {
                response.successfulDataOrNull()?.let { data ->
                    val checkout = data.toCheckoutModel(gemCount)
                    // A null checkout model also leads to the lack-of-gem sheet, with gemNeed 0.
                    if (checkout != null && checkout.isGemAmountEnough) {
                        purchase(
                            request = request,
                            retry = retry,
                            model = checkout,
                            updatedGemCount = state.value.userGemCount?.minus(gemCount ?: 0)
                        )
                    } else {
                        val sheetState = StoreBottomSheetState.LackOfGem(
                            product = getProduct(StoreTypeModel.GEM),
                            gemNeed = checkout?.gemNeed ?: 0
                        )
                        _state.update { it.copy(bottomSheetState = sheetState, productSheetLoadingState = LoadingBoxState.Success) }
                        showBottomSheet()
                    }
                }
            }
            // An error while offline dismisses the screen. Any other error leaves the sheet in the
            // Error state for a retry.
            if (response.isError) {
                val error = (response as Response.Error).message

                if (networkAvailable.not()) {
                    onDismiss()
                    return@launch
                }
                _state.update { it.copy(productSheetLoadingState = LoadingBoxState.Error) }
            }
        }
    }

    // Stores one checkout result for checkOutSubscription. For the cash call (isGem = false), it
    // sets checkout and, for now, gemCheckout to the new model and leaves currentCheckout at the
    // previous checkout. For the gem call, it keeps checkout, sets gemCheckout, and sets
    // currentCheckout to the gem model only when useGemExchange is on. The response is returned so
    // the caller can decide whether to run the gem call.
    private suspend fun doubleCheckout(
        request: PaymentRequestModel,
        isGem: Boolean
    ): Response<CheckoutEntity?> {
        val requestEntity = request.toPaymentRequestEntity(appBuildConfig.APPLICATION_ID)
        val response = checkoutUseCase(requestEntity, trackTag = viewModelName)
        if (response.isSuccessful) {
            response.successfulDataOrNull()?.let { data ->
                val checkout = data.toCheckoutModel()
                _state.update {
                    it.copy(
                        checkout = if (isGem) state.value.checkout else checkout,
                        gemCheckout = checkout,
                        currentCheckout = if (isGem && state.value.useGemExchange) checkout else state.value.checkout,
                        productSheetLoadingState = if (isGem) LoadingBoxState.Success else LoadingBoxState.Loading
                    )
                }
            }
        }
        if (response.isError) {
            val error = (response as Response.Error).message

            // When offline, the sheet is closed and a snackbar is shown, instead of the Error
            // state, so there is no retry button with no network.
            if (networkAvailable.not()) {
                closeBottomSheet()
                handleScreenMessages(resourceProvider.getString(R.string.connection_error))
                return response
            }
            _state.update { it.copy(productSheetLoadingState = LoadingBoxState.Error) }
        }
        return response
    }

    // Prepares and sends the purchase. It resets isBooster, shows a loader on the tapped
    // variation, and checks isDirectPurchaseSafeUseCase again, because this entry point can be
    // called directly and not only from getData.
    fun purchase(
        addedGemCount: Int? = null,
        request: PaymentRequestModel,
        retry: Boolean = false,
        model: CheckoutModel? = null,
        updatedGemCount: Int? = null
    ) {
        viewModelScope.launch {
            isBooster = false
            _state.update {
                it.copy(
                    gemLoadingId = request.variationId,
                    productSheetLoadingState = LoadingBoxState.Loading,
                    isDirectPaymentMethod = false
                )
            }
            val directPurchaseFlag = isDirectPurchaseSafeUseCase(viewModelName)
            if (directPurchaseFlag.not()) {
                showUnSafeDirectPurchaseScreen()
                return@launch
            }
            // A gift goes to friendId, unless addedGemCount is positive, in which case the user's
            // own id is used, falling back to friendId when user is null. Every other purchase
            // uses the user's id.
            val userId = if (isGiftProduct()) {
                if (addedGemCount != null && addedGemCount > 0) {
                    user?.id ?: state.value.friendId
                } else {
                    state.value.friendId
                }

            } else {
                user?.id
            }
            mAddedGemCount = addedGemCount
            val req = request.copy(studentId = userId)
                .toPaymentRequestEntity(appBuildConfig.APPLICATION_ID)
            suspendPurchase(request = req, checkout = model, needRetry = retry, updatedGemCount = updatedGemCount)
        }
    }

    // Sends the purchase and classifies the result. isGem means the caller passed updatedGemCount,
    // which happens on the checkout path, and booster handling is skipped for gifts. The booster,
    // energy, gift and subscription flags all read the current state, so they describe the active
    // flow.
    private suspend fun suspendPurchase(request: PaymentRequestEntity, needRetry: Boolean = false, checkout: CheckoutModel? = null, updatedGemCount: Int? = null) {
        val response = purchaseUseCase(request, trackTag = viewModelName)
        if (response.isSuccessful) {
            response.successfulDataOrNull()?.let { data ->
                val purchase = data
                val product = getProduct(request.productID)
                val isGift = isGiftProduct()
                val isBooster = isBoosterProduct(product).and(isGift.not())
                val isEnergy = isEnergyProduct()
                val isSubscription = isSubscriptionProduct()
                val isGem = updatedGemCount != null
                // For boosters, activateBooster later replaces the sheet with the receipt and sets
                // Success, which is why the Loading state is kept for them below.
                if (isBooster && product != null) activateBooster(product, checkout, updatedGemCount ?: 0)
                // A subscription gets a receipt only when orderStatus is "success"; anything else
                // gets one only when it was paid with gems. For example, a non-subscription cash
                // purchase keeps its current sheet and goes on to openPayment.
                val shouldShowReceiptDialog = if (isSubscription) purchase.orderStatus == "success" else isGem
                _state.update {
                    it.copy(
                        purchaseModel = data.toPurchaseModel(),
                        bottomSheetState = if (shouldShowReceiptDialog && isBooster.not() && isEnergy.not() && isGift.not())
                            StoreBottomSheetState.PurchaseReceipt(
                                product = product,
                                checkout = checkout
                            )
                        else it.bottomSheetState,
                        gemLoadingId = null,
                        productSheetLoadingState = if (isBooster) it.productSheetLoadingState else LoadingBoxState.Success
                    )
                }
                // Emitted after every successful purchase, even when bottomSheetState was left
                // unchanged.
                showBottomSheet()
                handlePaymentResult(
                    isGem = isGem,
                    isBooster = isBooster,
                    isEnergy = isEnergy,
                    isGift = isGift,
                    isSubscription = isSubscription,
                    response = purchase,
                    updatedGemCount = updatedGemCount
                )
            }
        }
        if (response.isError) {
            val error = (response as Response.Error).message
            // The error message is not shown; only needRetry decides between dismissing and
            // showing a retryable error.
            handlePurchaseFailure(needRetry)
        }
    }

    // Routes a successful purchase. When paid with gems, the new gem count is stored first. Energy
    // then records its count and succeeds. A gift only pushes the local gem count to
    // updateStudentGemUseCase and keeps the screen open. Any other non-booster item succeeds, and
    // boosters are completed by activateBooster. A cash subscription with orderStatus "success"
    // succeeds at once; every other cash purchase goes to openPayment.
    private fun handlePaymentResult(
        isGem: Boolean,
        isBooster: Boolean,
        isEnergy: Boolean,
        isGift: Boolean,
        isSubscription: Boolean,
        response: PurchaseEntity,
        updatedGemCount: Int?
    ) = Launch {
        if (isGem) {
            updatedGemCount?.let { gems -> _state.update { it.copy(userGemCount = gems) } }
            if (isEnergy) {
                addedEnergyCount = state.value.count ?: 0
                handlePaymentSuccess()
            } else {
                if (isBooster.not()) {
                    if (isGift) {
                        _state.update { it.copy(productSheetLoadingState = LoadingBoxState.Success) }
                        updateStudentGemUseCase(
                            amount = state.value.userGemCount ?: 0,
                            trackTag = viewModelName
                        )
                    } else handlePaymentSuccess()
                }
            }
        } else {
            if (isSubscription) {
                if (response.orderStatus == "success") handlePaymentSuccess() else openPayment(response)
            } else {
                openPayment(response)
            }
        }
    }

    // Without retry, the screen is dismissed. With retry, being offline closes the sheet and shows
    // a snackbar; otherwise the loader is cleared and the sheet is shown again in Error, where
    // onRetryClickForCheckout can resend the purchase.
    private fun handlePurchaseFailure(needRetry: Boolean) {
        if (needRetry.not()) {
            onDismiss()
        } else {
            if (networkAvailable.not()) {
                closeBottomSheet()
                handleScreenMessages(resourceProvider.getString(R.string.connection_error))
                return
            }
            _state.update {
                it.copy(
                    gemLoadingId = null,
                    productSheetLoadingState = LoadingBoxState.Error
                )
            }
            showBottomSheet()
        }
    }

    // Hands the purchase to openPaymentUseCase with three callbacks. The first marks the payment
    // as direct and opens paymentLink through utilProvider.openUrl. The second forwards a market
    // token and product id to onMarketPaymentResult. The third dismisses the screen only when the
    // sheet is already hidden.
    private fun openPayment(purchase: PurchaseEntity?) {
        openPaymentUseCase(
            purchase,
            user?.id.toString(),
            {
                // An empty string and not null: onPaymentResult dismisses on null but ignores any
                // other value, so "" keeps the screen waiting for a later "success" or "failure".
                DeepLinkState.paymentResult = ""
                _state.update {
                    it.copy(
                        isDirectPaymentMethod = true
                    )
                }
                purchase?.paymentLink?.let { link -> utilProvider.openUrl(link, viewModelName) }
            },
            { token, productId -> onMarketPaymentResult(token, productId) },
            { if (state.value.bottomSheetState == StoreBottomSheetState.Hidden) onDismiss() }
        )
    }

    // Sends the token and product id to finalPurchaseUseCase and picks the returned product whose
    // sku equals productId. When stat is true, the purchase is consumed. A subscription then
    // always reaches handlePaymentSuccess, but another item does so only when its slug is GEM.
    // When stat is not true and a reason exists, that reason and additionalReason go to
    // handlePaymentFailure.
    private fun onMarketPaymentResult(token: String, productId: String) {
        viewModelScope.launch {
            val request = FinalPurchaseEntity(
                appBuildConfig.APPLICATION_ID,
                listOf(FinalPurchaseProductEntity(productId, token))
            )
            val response = finalPurchaseUseCase(request, trackTag = viewModelName)
            if (response.isSuccessful) {
                response.successfulDataOrNull()?.let { data ->
                    val model = data.toFinalPurchaseModel()
                    val product = model?.products?.firstOrNull { it?.sku == productId }
                    if (product?.stat == true) {
                        if (state.value.shoppingTypeModel == ShoppingTypeModel.PURCHASE_SUBSCRIPTION) {
                            shopPayment.consumePurchase {
                                onConsumeSucceed {
                                    handlePaymentSuccess()
                                }
                            }
                        } else {
                            shopPayment.consumePurchase {
                                onConsumeSucceed {
                                    if (product.productSlug == StoreSlugModel.GEM) {
                                        // A count already set by purchase() takes priority;
                                        // amountPurchased is used only when it is null.
                                        mAddedGemCount = mAddedGemCount ?: product.amountPurchased
                                        handlePaymentSuccess()
                                    }
                                }
                            }
                        }
                    } else
                        product?.reason?.let { reason ->
                            handlePaymentFailure(reason, product.additionalReason)
                        }
                }
            }
        }
    }

    // Reads the result left in DeepLinkState.paymentResult. "success" and "failure" go to their
    // handlers, null dismisses the screen, and any other value, including "", does nothing. It is
    // ignored until the first sheet has been shown.
    fun onPaymentResult() {
        if (isFirstTime) return
        viewModelScope.launch {
            val errorMessage = resourceProvider.getString(R.string.purchase_encountered_an_issue)
            when (DeepLinkState.paymentResult) {
                "success" -> {
                    handlePaymentSuccess()
                }

                "failure" -> {
                    handlePaymentFailure(errorMessage)
                }

                null -> onDismiss()

                else -> {}
            }
        }
    }

    // Completes a booster purchase. It flags isBooster for onContinue, records the booster for its
    // id (0 when the id is null), writes updatedGemCount through updateStudentGemUseCase, and then
    // shows the receipt with the loader cleared.
    private fun activateBooster(product: PurchaseAblesModel, checkout: CheckoutModel? = null, updatedGemCount: Int) {
        viewModelScope.launch {
            isBooster = true
            // Instant.now().toString() is the current UTC time as an ISO-8601 string, passed as
            // expiryDate.
            setBoosterExpiryDate(productID = product.id ?: 0, remainingTime = Instant.now().toString())
            updateStudentGemUseCase(
                amount = updatedGemCount,
                trackTag = viewModelName
            )
            _state.update { it.copy(
                bottomSheetState = StoreBottomSheetState.PurchaseReceipt(
                    product = product,
                    checkout = checkout
                ),
                productSheetLoadingState = LoadingBoxState.Success
            ) }
            showBottomSheet()
        }
    }

    // Does nothing unless suspendPurchase has stored a purchase model, so a payment result that
    // arrives with no purchase in this ViewModel is ignored. Non-subscriptions write the local gem
    // count, start a sync, and dismiss with a "success" result that carries the gem and energy
    // counts. Subscriptions stay open on a receipt.
    private fun handlePaymentSuccess() = viewModelScope.launch {
        if (_state.value.purchaseModel == null) return@launch
        if (generalSetting?.shopPurchaseEnabled == true) {
            mediaHandler.playAudio(LocalAudio.ShopSuccess.uri, true)
        }
        if (isSubscriptionProduct().not()) {
            updateStudentGemUseCase(
                state.value.userGemCount ?: 0,
                trackTag = viewModelName
            )
        } else {
            // When the gem exchange was used, the student's attributes are fetched again; if user
            // is null, this step is skipped.
            if (_state.value.useGemExchange) {
                user?.let { profile ->
                    getStudentAttributesUseCase(profile.id, trackTag = viewModelName)
                }
            }
            val product = getProduct(state.value.productId)
            val sheetState = StoreBottomSheetState.PurchaseReceipt(
                product = product,
                checkout = state.value.currentCheckout
            )
            _state.update { it.copy(bottomSheetState = sheetState) }
            syncData()
            showBottomSheet()
            // Resetting the result to "" makes a repeated onPaymentResult do nothing, so the
            // receipt is not rebuilt. The screen then closes through closeBottomSheet, which
            // dismisses with "SUCCESS" for a subscription receipt.
            DeepLinkState.paymentResult = ""
            return@launch
        }
        syncData()
        _uiAction.emit(
            ShopUiAction.OnDismiss(
                PaymentResultNavType(
                    addedGemCount = mAddedGemCount ?: 0,
                    addedEnergyCount = addedEnergyCount,
                    result = "success"
                )
            )
        )
    }

    // Has the same purchase-model guard as handlePaymentSuccess, and logs the failure with a
    // report. A subscription stays on screen, with the message in state and a failure alert, and
    // the result reset to "". Any other purchase dismisses with a "failure" result that carries
    // the reason and details, using "" for null details.
    private fun handlePaymentFailure(errorMessage: String, details: String? = null) =
        viewModelScope.launch {
            if (_state.value.purchaseModel == null) return@launch
            log(errorMessage, sendReport = true, tag = "onMarketPaymentResult", message = details)
            if (state.value.shoppingTypeModel == ShoppingTypeModel.PURCHASE_SUBSCRIPTION) {
                _state.update { it.copy(purchaseFailedMessage = errorMessage) }
                showPaymentFailureAlert()
                DeepLinkState.paymentResult = ""
            } else {
                _uiAction.emit(
                    ShopUiAction.OnDismiss(
                        PaymentResultNavType(
                            result = "failure",
                            reason = errorMessage,
                            additionalReason = details ?: ""
                        )
                    )
                )
            }
        }

    private fun handleScreenMessages(errorMessage: String) = viewModelScope.launch(Dispatchers.IO) {
        // Setting the message and clearing it at once lets the same text be shown again on a later
        // error, since a StateFlow skips a value equal to the current one.
        // A null or empty message shows nothing. Any other message is shown as an error snackbar.
        if (errorMessage.isNotEmpty()) {
            _uiAction.emit(ShopUiAction.ShowSnackBar(SnackBarData(message = errorMessage, icon = R.drawable.ic_snackbar_error)))
        }
    }

    private fun closePaymentFailureAlert() = viewModelScope.launch {
        _uiAction.emit(ShopUiAction.HidePaymentFailureAlert)
    }

    // The alert hides itself after 3 seconds. If viewModelScope is cancelled during the delay, the
    // hide action is never emitted.
    private fun showPaymentFailureAlert() = viewModelScope.launch {
        _uiAction.emit(ShopUiAction.ShowPaymentFailureAlert)
        delay(3_000)
        closePaymentFailureAlert()
    }

    // getData launches on viewModelScope and returns at once, so syncUseCase starts without
    // waiting for the store reload to finish.
    private fun syncData() {
        coroutineScope.launch {
            getData()
            syncUseCase(
                SyncOptions(true),
                trackTag = viewModelName
            )
        }
    }

    // Loading is set here because getData shows its own loader only on the first load.
    fun onRetryClick() = viewModelScope.launch {
        _state.update { it.copy(productSheetLoadingState = LoadingBoxState.Loading) }
        getData()
    }

    // Both overloads return the first match. With the Int? overload, a null id matches the first
    // item whose id is null.
    private fun getProduct(type: StoreTypeModel): PurchaseAblesModel? {
        return _state.value.purchaseAbles.firstOrNull { it?.type == type }
    }

    private fun getProduct(id: Int?): PurchaseAblesModel? {
        return _state.value.purchaseAbles.firstOrNull { it?.id == id }
    }

    // The streak item must match both the CONSUMABLE type and the STREAK_FREEZE slug, while the
    // energy and gold lookups below match on slug alone.
    private fun getStreakProduct(): PurchaseAblesModel? {
        return _state.value.purchaseAbles.firstOrNull { it?.type == StoreTypeModel.CONSUMABLE && it.slug == StoreSlugModel.STREAK_FREEZE }
    }

    private fun getEnergyProduct(): PurchaseAblesModel? {
        return _state.value.purchaseAbles.firstOrNull { it?.slug == StoreSlugModel.ENERGY }
    }

    private fun getGoldSubscriptionProduct(): PurchaseAblesModel? {
        return _state.value.purchaseAbles.firstOrNull { it?.slug == StoreSlugModel.GOLD }
    }

    // Returns null when the product is not owned or is not in the catalog, and callers then treat
    // remainingAmount as 0.
    private fun getPurchasedProduct(productID: Int?): PurchaseProductModel? {
        return _state.value.purchaseProducts.firstOrNull { it?.productID == productID }
    }

    // Both the TRANSIENT type and the BOOSTER slug are required; a null product gives false.
    private fun isBoosterProduct(product: PurchaseAblesModel?): Boolean {
        return product?.type == StoreTypeModel.TRANSIENT && product.slug == StoreSlugModel.BOOSTER
    }

    // This and the next two checks read shoppingTypeModel, which showSubscriptionList can switch
    // to PURCHASE_SUBSCRIPTION, so they reflect the current flow and not the product itself.
    private fun isEnergyProduct(): Boolean {
        return state.value.shoppingTypeModel == ShoppingTypeModel.PURCHASE_ENERGY
    }

    private fun isSubscriptionProduct(): Boolean {
        return state.value.shoppingTypeModel == ShoppingTypeModel.PURCHASE_SUBSCRIPTION
    }

    private fun isGiftProduct(): Boolean {
        return state.value.shoppingTypeModel == ShoppingTypeModel.GIFT
    }

    // Collects the gem flow for as long as viewModelScope lives and updates userGemCount with each
    // value that onSuccess passes on. checkout and handlePaymentSuccess depend on this count.
    private fun getUserGems() = viewModelScope.launch {
        getStudentGemsUseCase(viewModelName)
            .onSuccess { _, gems ->
                _state.update { it.copy(userGemCount = gems) }
            }.collect()
    }

    // A null value keeps the current gemExchangeValue; otherwise the value is converted with toInt
    // and stored.
    private fun getGemExchangeValue() {
        viewModelScope.launch {
            val response = getGemExchangeValueUseCase(viewModelName)
            if (response != null) {
                response.let { data ->
                    _state.update { it.copy(gemExchangeValue = data.toInt()) }
                }
            }
        }
    }

    // Clears the variation loader, then dismisses with isDirectPurchaseSafe = false so the result
    // tells the caller the check failed.
    private fun showUnSafeDirectPurchaseScreen() {
        _state.update {
            it.copy(
                gemLoadingId = null,
                productSheetLoadingState = LoadingBoxState.Success
            )
        }
        onDismiss(false)
    }

    // The 200 ms delay comes before the emit. isFirstTime is cleared only after emit returns,
    // which is what opens closeBottomSheet and onPaymentResult.
    private fun showBottomSheet() {
        viewModelScope.launch {
            delay(200L)
            _uiAction.emit(ShopUiAction.ShowBottomSheet)
            isFirstTime = false
        }
    }

    // A receipt closes the screen: with "SUCCESS" for subscriptions, or through onContinue
    // otherwise. Any other sheet only hides for subscriptions, keeping the list open, and
    // dismisses the screen otherwise. The subscription test uses purchaseAble, which only
    // showSubscriptionList sets.
    fun closeBottomSheet() {
        if (isFirstTime) return
        val bottomSheetState = state.value.bottomSheetState
        val product = state.value.purchaseAble
        val isSubscription = product?.type == StoreTypeModel.SUBSCRIPTION
        when (bottomSheetState) {
            is StoreBottomSheetState.PurchaseReceipt -> {
                if (isSubscription) onDismiss(result = "SUCCESS") else onContinue()
            }
            else -> {
                when (isSubscription) {
                    true -> {
                        viewModelScope.launch {
                            _uiAction.emit(ShopUiAction.HideBottomSheet)
                        }
                    }
                    false -> onDismiss()
                }
            }
        }
    }

    // Sets the deep-link result to null so a later onPaymentResult also dismisses. The result
    // defaults to "REMOVE_LOADING" and carries networkAvailable as read at emit time.
    fun onDismiss(
        isDirectPurchaseSafe: Boolean = true,
        result: String = "REMOVE_LOADING"
    ) =
        viewModelScope.launch {
            DeepLinkState.paymentResult = null
            val responseModel = PaymentResultNavType(
                result = result,
                networkAvailable = networkAvailable,
                isDirectPurchaseSafe = isDirectPurchaseSafe
            )
            _uiAction.emit(
                ShopUiAction.OnDismiss(
                    responseModel
                )
            )
        }

    // After a booster purchase, it dismisses with the default result and no sync. A
    // non-subscription starts a sync and then dismisses with "success"; a subscription dismisses
    // with "success" without a sync, since handlePaymentSuccess already started one.
    fun onContinue() = viewModelScope.launch {
        DeepLinkState.paymentResult = null
        val product = state.value.purchaseAble
        val isSubscription = product?.type == StoreTypeModel.SUBSCRIPTION
        if (isBooster) onDismiss() else {
            if (isSubscription.not()) syncData()
            onDismiss(result = "success")
        }
    }

    // Toggles between the cash and gem checkouts: checked selects gemCheckout and unchecked
    // selects checkout as the one the sheet shows.
    fun onUseGemCheckedChanged(checked: Boolean) {
        viewModelScope.launch {
            _state.update {
                val checkout = if (checked) state.value.gemCheckout else state.value.checkout
                it.copy(
                    useGemExchange = checked,
                    currentCheckout = checkout
                )
            }
        }
    }

    // After a checkout has succeeded, it resends the purchase with retry on, using the gem request
    // or the cash request as the toggle says. Before any checkout exists, it reruns
    // checkOutSubscription with the stored request's variation.
    fun onRetryClickForCheckout() {
        if (_state.value.checkout != null) {
            val request = if (state.value.useGemExchange) {
                state.value.gemRequest
            } else state.value.request
            if (request != null) {
                purchase(retry = true, request = request)
            }
        } else {
            _state.value.request?.let {
                checkOutSubscription(it.variationId)
            }
        }
    }

    // Each of these tracking methods sends one fixed screenName and screenClass pair to
    // EventTracker; only this one uses the "shop" class.
    fun eventShopScreenView() {
        eventTracker.trackScreenView(
            screenName = "subscription_details",
            screenClass = "shop"
        )
    }

    // Reported under the "bottom_sheet" class, as are the three methods below.
    fun eventCheckoutSheetScreenView() {
        eventTracker.trackScreenView(
            screenName = "checkout",
            screenClass = "bottom_sheet"
        )
    }

    fun eventNeedGemSheetScreenView() {
        eventTracker.trackScreenView(
            screenName = "need_gem",
            screenClass = "bottom_sheet"
        )
    }

    fun eventConfirmationSheetScreenView() {
        eventTracker.trackScreenView(
            screenName = "confirmation",
            screenClass = "bottom_sheet"
        )
    }

    fun eventProductActivationSheetScreenView() {
        eventTracker.trackScreenView(
            screenName = "product_activation",
            screenClass = "bottom_sheet"
        )
    }
}
