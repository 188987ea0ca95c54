/*
 * Renders the shop screen: a Hilt-provided StoreViewModel supplies StoreState to a stateless
 * StoreScreen, which draws a header with the gem balance and a lazy list of purchasable bundles.
 * The middle overload connects the two. It reads a payment result from the SavedStateHandle on
 * every resume and maps view-model methods onto callbacks. One-off StoreUiAction events are
 * collected once and handled by StoreScreenActionCollector. Purchasable dispatches a bundle by its
 * StoreTypeModel to a per-type builder, which derives the shown price, a gem equivalent and a
 * discount message, then hands a StoreCardModel and a purchase callback to a card component.
 */
package valsalio.amooz.feature_shop.screen.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.GemCount
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.roundToNearestThousand
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.component.AbilityCard
import valsalio.amooz.feature_shop.component.GemCard
import valsalio.amooz.feature_shop.component.GemWithAnimatedCounter
import valsalio.amooz.feature_shop.component.ProductCard
import valsalio.amooz.feature_shop.component.SpecialSubscriptionCard
import valsalio.amooz.feature_shop.component.TransientCard
import valsalio.amooz.feature_shop.model.store.DiscountModel
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel
import valsalio.amooz.feature_shop.model.store.StoreCardModel
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

/**
 * Entry point for navigation: obtains the StoreViewModel through hiltViewModel and forwards it,
 * with the handle and navigation callbacks, to the overload below.
 */
@Composable
fun StoreScreen(savedStateHandle: SavedStateHandle,onExit: () -> Unit, onOpenShopping:(navType: ShoppingNavType)->Unit, onOpenCrisp:()->Unit,onOpenUnSafeDirectPurchase:()->Unit) {
    val model = hiltViewModel<StoreViewModel>()
    StoreScreen(model,savedStateHandle,onExit,onOpenShopping,onOpenCrisp,onOpenUnSafeDirectPurchase)
}
/**
 * Collects viewModel.state in a lifecycle-aware way, handles a returned payment result, and binds
 * each view-model method to the matching callback of the stateless overload.
 */
@Composable
fun StoreScreen(
    viewModel: StoreViewModel,savedStateHandle: SavedStateHandle,onExit: () -> Unit,onOpenShopping: (navType: ShoppingNavType) -> Unit,onOpenCrisp: () -> Unit,onOpenUnSafeDirectPurchase:()->Unit
) {
    val state by rememberStateWithLifecycle(viewModel.state)
    val uiAction = viewModel.uiAction
    // Consume a pending payment result on resume; otherwise just clear the loading state
    onResume(LocalLifecycleOwner.current) {
        // A string stored under PAYMENT_RESULT is passed to onReturnPaymentResult and then removed
        // from the handle, so a later resume does not replay the same result.
        savedStateHandle.get<String>("PAYMENT_RESULT")?.let {
            viewModel.onReturnPaymentResult(it)
            savedStateHandle.remove<String>("PAYMENT_RESULT") ?: viewModel.removeLoading()
        }?:viewModel.removeLoading()
    }
    StoreScreen(
        state = state,
        uiAction = uiAction,
        onExit = onExit,
        onOpenShopping = onOpenShopping,
        onOpenCrisp=onOpenCrisp,
        onOpenUnSafeDirectPurchase=onOpenUnSafeDirectPurchase,
        onSubscriptionDetails = { _, id -> viewModel.onSubscriptionDetails(id) },
        onShowProductDetails = viewModel::showProductDetails,
        onPurchase = viewModel::purchaseGem,
        onRetryClick = viewModel::onRetryClick,
        removeLoading = viewModel::removeLoading,
        updateStudentGem = viewModel::updateStudentGem,
    )
}
/**
 * Stateless screen: every value comes from state and every event leaves through a callback, so it
 * can be driven without a view model.
 */
@Composable
fun StoreScreen(
    state: StoreState,
    uiAction:SharedFlow<StoreUiAction>,
    onExit: () -> Unit,
    onOpenShopping: (navType: ShoppingNavType) -> Unit,
    onOpenCrisp:()->Unit,
    onOpenUnSafeDirectPurchase:()->Unit,
    onSubscriptionDetails: (Boolean, Int?) -> Unit,
    onShowProductDetails: (PaymentRequestModel, Int?) -> Unit,
    onPurchase: (Int?, PaymentRequestModel) -> Unit,
    onRetryClick: () -> Unit,
    removeLoading: () -> Unit,
    updateStudentGem: () -> Unit,
) {
    val info = LocalSnackBarProvider.current
    // Resolved here because stringResource is composable, while the collector below runs in a
    // coroutine outside composition.
    val connectionErrorText = stringResource(id = R.string.connection_error)
    TrackScreenViewEvent("shop", "settings")
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. The callbacks captured on the first composition stay in use even if later
    // recompositions pass new lambdas.
    LaunchedEffect(Unit) {
        uiAction.collect(
            StoreScreenActionCollector(onExit, onOpenUnSafeDirectPurchase, info, removeLoading, connectionErrorText, onOpenShopping)
        )
    }
    val detector = LocalShakeDetectorProvider.current
    // This is registered again on every recomposition. On a shake, the supplied callback receives
    // a new default ReportModel.
    detector.setDataShakeDetected {
        it(ReportModel())
    }
    BaseScaffold(
        modifier = Modifier
            .background(color = MainTheme.colors.whiteFlexible)
            .windowSafesPadding(),
        loadingBoxState = state.loadingBoxState,
        backgroundColor = MainTheme.colors.background,
        topBar = {
            if (state.loadingBoxState != LoadingBoxState.Loading)
                Header(
                    state.userGemCount,
                    state.addedGemCount,
                    showClose = state.showPopExit,
                    updateStudentGem = updateStudentGem,
                    onExit = onExit)
        }, onRetryClick = onRetryClick, onOpenCrisp = onOpenCrisp
    ) {
        Body(
            state.storeData,
            state.gemExchangeValue,
            state.gemLoadingId,
            state.transientRemainingTimeMinute,
            onSubscriptionDetails,
            onShowProductDetails,
            onPurchase
        )
    }
}

/**
 * Shows the store title, a close or back icon depending on showClose, and the gem balance.
 * onSecondActionClick is a no-op, so tapping the balance does nothing here.
 */
@Composable
fun Header(
    userGemCount: Int?,
    addedGemCount: Int?,
    showClose:Boolean,
    updateStudentGem: () -> Unit,
    onExit: () -> Unit
) {
    val title = stringResource(id = R.string.store)
    val image = painterResource(if(showClose)R.drawable.ic_close_black_24dp else R.drawable.ic_arrow_back_black_24dp)
    SimpleHeader(
        title = title, icon = image, onActionClick = onExit,
        secondIconContent = {
            addedGemCount?.let {
                GemWithAnimatedCounter(
                    count = (userGemCount ?: 0) + it,
                    previousCount = userGemCount ?: 0,
                    animated = true,
                    onAnimationEnd = updateStudentGem,
                )
            } ?: GemCount(gemCount = userGemCount ?: 0)
        },
        onSecondActionClick = {}
    )
}

/**
 * Lists the purchasable bundles in a padded LazyColumn. A null model yields an empty list, not an
 * error.
 */
@Composable
fun Body(
    model: StoreModel?,
    gemExchangeValue: Int,
    gemLoadingId: Int?,
    time: TransientRemainingTime?,
    onSubscriptionDetails: (Boolean, Int?) -> Unit,
    onShowProductDetails: (PaymentRequestModel, Int?) -> Unit,
    onPurchase: (Int?, PaymentRequestModel) -> Unit,
) {
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        state = listState,
        contentPadding = PaddingValues(top = 16.dp, bottom = 8.dp)
    ) {
        val list = model?.purchasableBundle ?: emptyList()
        // Rows are created by index only. Each row builds a StoreBodyItemContent from the whole
        // list and the shared screen values, then invokes it with its position.
        items(list.size) {
            StoreBodyItemContent(
                list,
                gemExchangeValue, time,gemLoadingId, onSubscriptionDetails, onShowProductDetails, onPurchase
            ).run { invoke(it) }
        }
    }
}

/**
 * Chooses the card for one bundle by data.type; types without a branch draw nothing. price is
 * worked out once here and passed only to the types that charge for the item.
 */
@Composable
fun Purchasable(
    data: PurchaseAblesModel,
    gemExchangeValue: Int,
    time: TransientRemainingTime?,
    gemLoadingId:Int?,
    onSubscriptionDetails: (Boolean, Int?) -> Unit,
    onPurchaseProduct: (PaymentRequestModel, Int?) -> Unit,
    onPurchaseGem: (Int?, PaymentRequestModel) -> Unit,
) {
    val productModel: PurchaseProductModel? = data.doIHaveThisProduct
    val discountModel: DiscountModel? = data.isProductDiscounted
    // Only a percentage on isProductDiscounted switches to discountedPrice; a discount on
    // data.discount alone keeps the full price. Either value may be null, and the cards that use
    // it read a null price as 0.
    val price = if (discountModel?.discountPercentage != null) {
        data.pricing?.discountedPrice
    } else data.pricing?.price

    when (data.type) {
        StoreTypeModel.SUBSCRIPTION -> {
            SpecialSubscriptionType(data, productModel, discountModel, onSubscriptionDetails)
        }

        StoreTypeModel.CONSUMABLE -> {
            AbilityType(
                onPurchaseProduct = onPurchaseProduct,
                data = data,
                productModel = productModel,
                discountModel = discountModel,
                gemExchangeValue = gemExchangeValue,
                price = price
            )
        }

        StoreTypeModel.ONE_TIME -> {
            OneTimeType(
                data = data,
                productModel = productModel,
                discountModel = discountModel,
                gemExchangeValue = gemExchangeValue,
                price = price,
                onPurchaseProduct = onPurchaseProduct
            )
        }

        StoreTypeModel.GEM -> {
            // Gem bundles ignore price and discount and receive gemLoadingId and the gem purchase
            // callback instead.
            GemType(data,gemLoadingId, onPurchaseGem)
        }

        StoreTypeModel.TRANSIENT -> {
            // Transient bundles receive no productModel, so ownership does not change their card.
            TransientType(
                onPurchaseProduct = onPurchaseProduct,
                data = data,
                discountModel = discountModel,
                time = time,
                gemExchangeValue = gemExchangeValue,
                price = price
            )
        }

        else -> Unit
    }
}

/**
 * Builds a subscription card. The click forwards the card's Boolean together with the bundle id,
 * and the card is active when productModel is present.
 */
@Composable
fun SpecialSubscriptionType(
    data: PurchaseAblesModel,
    productModel: PurchaseProductModel?,
    discountModel: DiscountModel?,
    onSubscriptionDetails: (Boolean, Int?) -> Unit,
) {
    // The percentage comes from the user-specific discount first, then from the bundle discount.
    // The template follows the positive expiry parts: 20 percent with 2 days and 5 hours uses
    // discountMessage3 with "%20 ", 2 and 5, while 0 days and 5 hours uses discountMessage1. With
    // no positive part, including every case where discountModel is null, it uses
    // discountMessage0.
    val discountMessage: String? =
        (discountModel?.discountPercentage ?: data.discount?.discountPercentage)?.let { percentage ->
            val percentageModel = "%$percentage "
            val expiryDateInDays: Int =
                discountModel?.expiryDateInDays ?: 0
            val expiryDateInHours: Int =
                discountModel?.expiryDateInHours ?: 0
            when {
                expiryDateInDays > 0 && expiryDateInHours > 0 ->
                    stringResource(R.string.discountMessage3, percentageModel, expiryDateInDays, expiryDateInHours)

                expiryDateInDays > 0 -> stringResource(
                    R.string.discountMessage2, percentageModel, expiryDateInDays
                )

                expiryDateInHours > 0 -> stringResource(
                    R.string.discountMessage1, percentageModel, expiryDateInHours
                )

                else -> stringResource(R.string.discountMessage0, percentageModel)
            }
        }
    SpecialSubscriptionCard(
        action = {
            onSubscriptionDetails(it, data.id)
        },
        thumbnail = data.images?.thumbnail,
        data = StoreCardModel(
            title = data.title,
            description = data.description,
            discountMessage = discountMessage,
            remainingDays = productModel?.remainingDays,
            slogan = data.slogan,
            purchaseLabel = data.button?.purchaseLabel,
            repurchaseLabel = data.button?.repurchaseLabel,
            theming = data.theming,
            button = data.button
        ),
        active = productModel != null
    )
}

/**
 * Builds the card for a consumable bought in units up to pricing.maxAmount. validRemainingAmount
 * is maxAmount minus remainingAmount, with nulls as 0. It is both the amount requested and the
 * multiplier for the gem price.
 */
@Composable
fun AbilityType(
    data: PurchaseAblesModel,
    productModel: PurchaseProductModel?,
    discountModel: DiscountModel?,
    gemExchangeValue: Int,
    price: Int?,
    onPurchaseProduct: (PaymentRequestModel, Int?) -> Unit,
) {
    val remainingAmount = productModel?.remainingAmount
    val maxAmount = data.pricing?.maxAmount
    val validRemainingAmount = (maxAmount ?: 0) - (remainingAmount ?: 0)
    // Example: price 12000, maxAmount 5 and remainingAmount 2 give 3 units and 36000 before
    // roundToNearestThousand. The rounded value is then divided by gemExchangeValue. This is Int
    // division, so gemExchangeValue must be non-zero.
    val gemModel =
        (((price ?: 0) * validRemainingAmount).roundToNearestThousand()) / gemExchangeValue
    // If the chosen percentage equals the bundle's own discount, discountMessage0 without a date
    // is used; otherwise discountMessage2 gets expiryDate. The "0" fallback is only reached when
    // discountModel exists but has no expiryDate, because a null discountModel means the
    // percentage came from data.discount.
    val discountMessage: String? =
        (discountModel?.discountPercentage ?: data.discount?.discountPercentage)?.let { percentage ->
            val percentageModel = "%$percentage "
            val discountExpiryDate: String = (discountModel?.expiryDate ?: "0")
            if (data.discount?.discountPercentage == percentage)
                stringResource(R.string.discountMessage0, percentageModel) else stringResource(
                R.string.discountMessage2, percentageModel, discountExpiryDate
            )
        }
    // can_be_used shows remaining of max when remainingAmount does not exceed maxAmount. Otherwise
    // can_be_used_plus gets maxAmount twice and the surplus, e.g. remaining 7 of max 5 passes "5",
    // "5" and 2.
    val canBeUsedMessage =
        if ((maxAmount ?: 0) >= (remainingAmount ?: 0)) {
            stringResource(R.string.can_be_used, "${remainingAmount ?: 0}", "$maxAmount")
        } else {
            stringResource(
                R.string.can_be_used_plus,
                "$maxAmount",
                "$maxAmount",
                (remainingAmount ?: 0) - (maxAmount ?: 0)
            )
        }
    // buyProduct reflects ownership alone. active needs remainingAmount to reach maxAmount: 2 of 5
    // gives false, 5 of 5 gives true.
    AbilityCard(
        onClicked = {
            onPurchaseProduct(
                PaymentRequestModel(
                    productID = data.id,
                    amount = validRemainingAmount,
                    useGem = true,
                ), gemModel
            )
        },
        thumbnail = data.images?.thumbnail,
        data = StoreCardModel(
            title = data.title,
            description = data.description,
            discountMessage = discountMessage,
            expiryMessage = canBeUsedMessage,
            slogan = data.slogan,
            purchaseLabel = data.button?.purchaseLabel,
            repurchaseLabel = data.button?.repurchaseLabel,
            maxAmount = maxAmount,
            remainingAmount = productModel?.remainingAmount,
            button = data.button,
            theming = data.theming
        ),
        gemEquivalentValue = gemModel,
        buyProduct = productModel != null,
        active = (maxAmount ?: 0) <= (productModel?.remainingAmount ?: 0)
    )
}

/**
 * Builds the card for an item bought once. The request carries no amount, and the gem value is the
 * rounded price divided by gemExchangeValue, which must be non-zero.
 */
@Composable
fun OneTimeType(
    data: PurchaseAblesModel,
    productModel: PurchaseProductModel?,
    discountModel: DiscountModel?,
    gemExchangeValue: Int,
    price: Int?,
    onPurchaseProduct: (PaymentRequestModel, Int?) -> Unit,
) {
    val gemModel = (price ?: 0).roundToNearestThousand() / gemExchangeValue
    val discountMessage: String? =
        (discountModel?.discountPercentage ?: data.discount?.discountPercentage)?.let { percentage ->
            val percentageModel = "%$percentage "
            val discountExpiryDate: String = (discountModel?.expiryDate ?: "0")
            // The same choice as in AbilityType.
            if (data.discount?.discountPercentage == percentage)
                stringResource(R.string.discountMessage0, percentageModel) else stringResource(
                R.string.discountMessage2, percentageModel, discountExpiryDate
            )
        }
    ProductCard(onClicked = {
        onPurchaseProduct(
            PaymentRequestModel(
                productID = data.id,
                useGem = true
            ), gemModel
        )
    },
        thumbnail = data.images?.thumbnail,
        data = StoreCardModel(
            title = data.title,
            description = data.description,
            discountMessage = discountMessage,
            slogan = data.slogan,
            purchaseLabel = data.button?.purchaseLabel,
            button = data.button,
            theming = data.theming
        ),
        gemEquivalentValue = gemModel,
        buyProduct = productModel != null)
}

/**
 * Passes this bundle's id together with the screen-wide gemLoadingId and the raw pricing to
 * GemCard. No gem equivalent is computed for gem bundles.
 */
@Composable
fun GemType(data: PurchaseAblesModel,gemLoadingId:Int?,onPurchaseGem: (Int?, PaymentRequestModel) -> Unit) {
    GemCard(
        id = data.id,
        loadingId = gemLoadingId,
        data = StoreCardModel(
            title = data.title,
            description = data.description,
            slogan = data.slogan,
            pricing = data.pricing,
            theming = data.theming,
            button = data.button
        ),
        onPurchaseGem = onPurchaseGem,
    )
}

/**
 * Builds the card for a time-limited item. It always asks for one unit and always uses the dated
 * discountMessage2 template, falling back to "0" as the date when discountModel or its expiryDate
 * is null. It shows the remaining time passed in, and the gem value uses the same non-zero
 * gemExchangeValue division as the other cards.
 */
@Composable
fun TransientType(
    data: PurchaseAblesModel,
    discountModel: DiscountModel?,
    time: TransientRemainingTime?,
    gemExchangeValue: Int,
    price: Int?,
    onPurchaseProduct: (PaymentRequestModel, Int?) -> Unit,
) {
    val gemModel = (price ?: 0).roundToNearestThousand() / gemExchangeValue
    val discountMessage: String? =
        (discountModel?.discountPercentage ?: data.discount?.discountPercentage)?.let { percentage ->
            val percentageModel = "%$percentage "
            val discountExpiryDate: String = (discountModel?.expiryDate ?: "0")
            stringResource(
                R.string.discountMessage2, percentageModel, discountExpiryDate
            )
        }
    TransientCard(onClicked = {
        onPurchaseProduct(
            PaymentRequestModel(
                productID = data.id,
                amount = 1,
                useGem = true
            ), gemModel
        )
    },
        thumbnail = data.images?.thumbnail,
        data = StoreCardModel(
            id = data.id,
            title = data.title,
            description = data.description,
            slogan = data.slogan,
            discountMessage = discountMessage,
            purchaseLabel = data.button?.purchaseLabel,
            button = data.button,
            theming = data.theming
        ),
        gemEquivalentValue = gemModel,
        remainingTimeMinute = time,

    )
}
