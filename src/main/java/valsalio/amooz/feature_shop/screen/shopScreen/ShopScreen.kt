/*
 * Runs a store purchase flow in Compose, either as a full subscription detail page with a bottom
 * sheet or as a bare bottom sheet over an empty box. The public entry resolves ShopViewModel
 * through Hilt. The middle overload collects its state and binds each view model method as a
 * callback. The stateless overload renders from ShopState and the uiAction flow. The sheet's body
 * is chosen by state.bottomSheetState, while the dialog state is shared with ShopUiActionCollector
 * and reports back when it hides. Back presses, resuming after a direct payment and sheet
 * dismissals end either in a view model call or in onDismiss with an empty PaymentResultNavType.
 */
package valsalio.amooz.feature_shop.screen.shopScreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.component.bottomSheetDialog.rememberBottomSheetDialogState
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.feature_shop.component.SubscriptionDetail
import valsalio.amooz.feature_shop.model.store.PurchasableVariationType
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseUxType
import valsalio.amooz.feature_shop.screen.purchaseScreen.StoreBottomSheetState
import valsalio.amooz.feature_shop.component.ActivateBottomSheet
import valsalio.amooz.feature_shop.component.CheckOutBottomSheet
import valsalio.amooz.feature_shop.component.NeedGemBottomSheet
import valsalio.amooz.feature_shop.component.PurchasableDetailsBottomSheet
import valsalio.amooz.feature_shop.component.PurchaseBottomSheet
import valsalio.amooz.feature_shop.component.SubscriptionDetail
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel
import valsalio.amooz.feature_shop.screen.store.utils.DeepLinkState

/**
 * Public entry point: hiltViewModel gets ShopViewModel from the current ViewModelStoreOwner, so
 * the same instance survives recomposition and configuration changes for that owner.
 */
@Composable
fun ShopScreen(
    onOpenCrisp: () -> Unit,
    onDismiss: (PaymentResultNavType) -> Unit,
) {
    val viewModel = hiltViewModel<ShopViewModel>()
    ShopScreen(
        viewModel = viewModel,
        onOpenCrisp = onOpenCrisp,
        onDismiss = onDismiss
    )
}

/**
 * Adapter overload that turns the view model into state plus method references, so the overload
 * below depends only on ShopState, a SharedFlow and plain lambdas.
 */
@Composable
internal fun ShopScreen(
    viewModel: ShopViewModel,
    onOpenCrisp: () -> Unit,
    onDismiss: (PaymentResultNavType) -> Unit
) {
    // The delegate makes every new ShopState emission recompose this overload, and so also the
    // stateless one it calls.
    val state by rememberStateWithLifecycle(viewModel.state)
    // The flow is passed on uncollected; it is collected once in the LaunchedEffect of the
    // stateless overload.
    val action = viewModel.uiAction

    ShopScreen(
        state = state,
        uiAction = action,
        onDismiss = onDismiss,
        onCloseBottomSheet = viewModel::closeBottomSheet,
        onRetryClick = viewModel::onRetryClick,
        onContinue = viewModel::onContinue,
        onCheckout = viewModel::checkout,
        onPurchase = viewModel::purchase,
        onUseGemCheckedChanged = viewModel::onUseGemCheckedChanged,
        checkOutSubscription = viewModel::checkOutSubscription,
        onRetryClickForCheckout = viewModel::onRetryClickForCheckout,
        onPaymentResult = viewModel::onPaymentResult,
        onShopScreenView = viewModel::eventShopScreenView,
        onCheckoutSheetScreenView = viewModel::eventCheckoutSheetScreenView,
        onNeedGemSheetScreenView = viewModel::eventNeedGemSheetScreenView,
        onConfirmationSheetScreenView = viewModel::eventConfirmationSheetScreenView,
        onProductActivationSheetScreenView = viewModel::eventProductActivationSheetScreenView,
        onOpenCrisp = onOpenCrisp
    )
}

@Composable
internal fun ShopScreen(
    state: ShopState,
    uiAction: SharedFlow<ShopUiAction>,
    onPaymentResult: () -> Unit,
    onCloseBottomSheet: () -> Unit,
    onCheckout: (PaymentRequestModel, gemCount: Int?) -> Unit,
    onPurchase: (amount: Int?, request: PaymentRequestModel, fromSubscription: Boolean) -> Unit,
    onUseGemCheckedChanged: (Boolean) -> Unit,
    checkOutSubscription: (purchaseTag: Int?) -> Unit,
    onRetryClickForCheckout: () -> Unit,
    onRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit,
    onContinue: () -> Unit,
    onDismiss: (PaymentResultNavType) -> Unit,
    onShopScreenView: () -> Unit,
    onCheckoutSheetScreenView: () -> Unit,
    onNeedGemSheetScreenView: () -> Unit,
    onConfirmationSheetScreenView: () -> Unit,
    onProductActivationSheetScreenView: () -> Unit,
) {
    // Kept here as a MutableState so ShopUiActionCollector can write it while the sheets read only
    // its Boolean value; a change made through the collector therefore recomposes the checkout
    // sheet.
    val isPaymentResultFailed = remember { mutableStateOf(false) }
    val snack = LocalSnackBarProvider.current
    val bottomSheetDialogState: BottomSheetDialogState = rememberBottomSheetDialogState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Returning from a direct payment without a result and no open sheet closes the shop
    onResume(lifecycleOwner) {
        if (state.isDirectPaymentMethod) {
            val paymentResult = DeepLinkState.paymentResult
            // Null and empty both count as no result; any sheet other than Hidden keeps the shop
            // open.
            if (paymentResult.isNullOrEmpty() && state.bottomSheetState is StoreBottomSheetState.Hidden) {
                onDismiss(PaymentResultNavType())
            }
        }
    }
    // Keyed on visibility, so it also runs on the first composition: a dialog that starts hidden
    // triggers one onCloseBottomSheet at entry, and after that every transition to hidden tells
    // the view model to close its sheet.
    LaunchedEffect(bottomSheetDialogState.isVisible) {
        if (bottomSheetDialogState.isVisible.not()) onCloseBottomSheet()
    }
    // Keyed on Unit, so it runs once per entry into composition. The screen-view event goes out
    // first because collect on a SharedFlow never returns normally and would block anything placed
    // after it.
    LaunchedEffect(Unit) {
        onShopScreenView()
        uiAction.collect(ShopUiActionCollector(
            bottomSheetState = bottomSheetDialogState,
            onDismiss = onDismiss,
            localSnackBar = snack,
            isPaymentResultFailed = isPaymentResultFailed
        ))
    }
    // Runs on first composition and again whenever a recomposition reads a different
    // DeepLinkState.paymentResult value; the value itself is not passed, onPaymentResult has to
    // read it.
    LaunchedEffect(DeepLinkState.paymentResult) { onPaymentResult.invoke() }
    // Only subscription products get the full detail page; every other type, including a null
    // purchaseAble, gets the sheet alone.
    if (state.purchaseAble?.type == StoreTypeModel.SUBSCRIPTION) {
        // Uses the product's animation URL when present, otherwise a bundled raw Lottie resource;
        // the !! relies on the type check above, which can only pass with a non-null purchaseAble.
        val composition by rememberLottieComposition(
            state.purchaseAble!!.images?.animation?.run {
                LottieCompositionSpec.Url(this)
            } ?: LottieCompositionSpec.RawRes(R.raw.lottie_file__3uzhjiix)
        )
        // Back closes a visible sheet unless it is the receipt; with the receipt showing, or with
        // no sheet visible, the whole shop is dismissed with an empty result.
        BackHandler(onBack = {
            if (bottomSheetDialogState.isVisible && state.bottomSheetState !is StoreBottomSheetState.PurchaseReceipt) {
                onCloseBottomSheet()
            } else {
                onDismiss(PaymentResultNavType())

            }
        })
        // The scaffold owns the loading box and its retry, and hosts the sheet alongside the page
        // content.
        BaseScaffold(
            modifier = Modifier.fillMaxSize(),
            bottomSheetDialog = {
                BottomSheet(
                    state = state,
                    bottomSheetState = bottomSheetDialogState,
                    onDismiss = {
                        onDismiss(PaymentResultNavType())
                    },
                    onCloseBottomSheet = {
                        if (state.bottomSheetState is StoreBottomSheetState.PurchaseReceipt) {
                            // Closing the receipt ends the flow instead of returning to the
                            // subscription page.
                            onDismiss(PaymentResultNavType())
                        } else onCloseBottomSheet()
                    },
                    onContinue = onContinue,
                    onPurchase = onPurchase,
                    onCheckout = onCheckout,
                    isPaymentResultFailed = isPaymentResultFailed.value,
                    onUseGemCheckedChanged = onUseGemCheckedChanged,
                    onCheckoutSheetScreenView = onCheckoutSheetScreenView,
                    onRetryClickForCheckout = onRetryClickForCheckout,
                    onNeedGemSheetScreenView = onNeedGemSheetScreenView,
                    onConfirmationSheetScreenView = onConfirmationSheetScreenView,
                    onProductActivationSheetScreenView = onProductActivationSheetScreenView,
                )
            },
            loadingBoxState = state.loadingBoxState,
            onRetryClick = onRetryClick,
            onOpenCrisp = onOpenCrisp,
            content = {
                SubscriptionDetail(
                    model = state.purchaseAble,
                    specialDiscountSubscriptionId = state.specialDiscountSubscriptionId,
                    composition = composition,
                    showShowcase = false,
                    selectedUx = SubscriptionShowcaseUxType.OLD,
                    purchasableVariationType = PurchasableVariationType.MONTHLY,
                    onSelectedProduct = { _, _ -> },
                    checkOut = checkOutSubscription,
                    onDismiss = {
                        onDismiss(PaymentResultNavType())
                    }
                )
            }
        )
    } else {
        // Without the page, back on the receipt continues like its button does; on any other
        // sheet, or none, the shop is dismissed.
        BackHandler(onBack = {
            if (state.bottomSheetState is StoreBottomSheetState.PurchaseReceipt) {
                onContinue()
            }
            else onDismiss(PaymentResultNavType())
        })

        // No onCloseBottomSheet is passed, so the dialog's onDismissRequest is the default no-op
        // and any report of a close has to come from the isVisible effect above.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            BottomSheet(
                state = state,
                bottomSheetState = bottomSheetDialogState,
                onDismiss = { onDismiss(PaymentResultNavType()) },
                onContinue = onContinue,
                onPurchase = onPurchase,
                onCheckout = onCheckout,
                isPaymentResultFailed = isPaymentResultFailed.value,
                onUseGemCheckedChanged = onUseGemCheckedChanged,
                onCheckoutSheetScreenView = onCheckoutSheetScreenView,
                onRetryClickForCheckout = onRetryClickForCheckout,
                onNeedGemSheetScreenView = onNeedGemSheetScreenView,
                onConfirmationSheetScreenView = onConfirmationSheetScreenView,
                onProductActivationSheetScreenView = onProductActivationSheetScreenView,
            )
        }
    }
}

/**
 * Wraps one BottomSheetDialog and picks its body from state.bottomSheetState; Hidden renders
 * nothing, leaving the dialog with empty content.
 */
@Composable
internal fun BottomSheet(
    state: ShopState,
    bottomSheetState: BottomSheetDialogState,
    onDismiss: () -> Unit,
    onCloseBottomSheet: () -> Unit = {},
    onContinue: () -> Unit,
    onPurchase: (amount: Int?, request: PaymentRequestModel, fromSubscription: Boolean) -> Unit,
    onCheckout: (request: PaymentRequestModel, gemCount: Int?) -> Unit,
    isPaymentResultFailed: Boolean,
    onUseGemCheckedChanged: (Boolean) -> Unit,
    onCheckoutSheetScreenView: () -> Unit,
    onRetryClickForCheckout: () -> Unit,
    onNeedGemSheetScreenView: () -> Unit,
    onConfirmationSheetScreenView: () -> Unit,
    onProductActivationSheetScreenView: () -> Unit
) {
    BottomSheetDialog(
        state = bottomSheetState,
        onDismissRequest = onCloseBottomSheet
    ) {
        when (val sheetState = state.bottomSheetState) {
            is StoreBottomSheetState.Hidden -> {}
            is StoreBottomSheetState.PurchaseSubscription -> {
                // Title and thumbnail come from the sheet state, while the checkout model, loading
                // state, gem settings and failure message come from ShopState; a null userGemCount
                // is shown as 0.
                CheckOutBottomSheet(
                    title = sheetState.product?.title.orEmpty(),
                    model = state.currentCheckout,
                    thumbnail = sheetState.product?.images?.thumbnail,
                    isPaymentResultFailed = isPaymentResultFailed,
                    bottomSheetLoadingBoxState = state.productSheetLoadingState,
                    useGemExchange = state.useGemExchange,
                    gemExchangeValue = state.gemExchangeValue,
                    userGemCount = state.userGemCount ?: 0,
                    purchaseFailedMessage = state.purchaseFailedMessage,
                    onUseGemCheckedChanged = onUseGemCheckedChanged,
                    onRetryClick = { onRetryClickForCheckout() },
                    onPurchase = {
                        val request = if (state.useGemExchange) {
                            state.gemRequest
                        } else {
                            state.request
                        }
                        request?.let { onPurchase(null, it, true) }
                    }
                )
            }

            is StoreBottomSheetState.PurchaseReceipt -> {
                // Shows the success text with the purchase tag from the sheet's checkout; a
                // missing product gives an empty title.
                PurchaseBottomSheet(
                    title = sheetState.product?.title.orEmpty(),
                    purchaseTag = sheetState.checkout?.purchaseTag,
                    description = stringResource(R.string.your_purchase_was_successful),
                    thumbnail = sheetState.product?.images?.thumbnail,
                    model = sheetState.product?.theming,
                    onContinue = onContinue,
                )
            }

            is StoreBottomSheetState.LackOfGem -> {
                // Buying gems forwards the chosen amount with fromSubscription false; a null
                // request from the sheet is dropped.
                NeedGemBottomSheet(
                    product = sheetState.product,
                    gemAmount = sheetState.gemNeed,
                    loadingId = state.gemLoadingId,
                    onDismiss = onDismiss,
                    onPurchaseGem = { i, req ->
                        if (req != null) onPurchase(i, req, false)
                    }
                )
            }

            is StoreBottomSheetState.ProductDetails -> {
                // Retry and purchase make the same onCheckout call, so retrying repeats the
                // checkout with the sheet's request and a gem count of 0 when none is set; a null
                // productNeedCount is shown as quantity 0.
                PurchasableDetailsBottomSheet(
                    product = sheetState.product,
                    purchasedProduct = sheetState.purchasedProduct,
                    gemCount = sheetState.gemCount ?: 0,
                    quantity = sheetState.productNeedCount ?: 0,
                    purchaseButtonLabel = sheetState.purchaseButtonLabel,
                    loadingState = state.productSheetLoadingState,
                    onRetryClick = {
                        onCheckout(
                            sheetState.request,
                            sheetState.gemCount ?: 0,
                        )
                    },
                    onDismiss = onDismiss,
                    onPurchase = {
                        onCheckout(
                            sheetState.request,
                            sheetState.gemCount ?: 0,
                        )
                    }
                )
            }

            is StoreBottomSheetState.ActivateReceipt -> {
                // The count is the minutes part of transientRemainingTimeMinute, 0 when it is
                // null; continuing dismisses the whole screen rather than just the sheet.
                ActivateBottomSheet(
                    title = stringResource(R.string.transient_activate_title),
                    extra = sheetState.product?.images?.thumbnail,
                    animationUrl = sheetState.product?.images?.animation,
                    description = stringResource(R.string.transient_activate_description),
                    count = state.transientRemainingTimeMinute?.minutes ?: 0,
                    onContinue = onDismiss,
                )
            }
        }
    }
}
