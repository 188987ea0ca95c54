/*
 * Runs the purchase flow for one shop product and is layered in three composables. The first gets
 * a PurchaseViewModel from Hilt. The second reads its state and turns its methods into callbacks.
 * The third only renders from that state and those callbacks. Subscription products get a full
 * detail screen with a bottom sheet dialog, while any other product, or a null product, gets only
 * the bottom sheet. One-off actions from the view model's SharedFlow go to a
 * PurchaseScreenCollector, which shares the dialog state, the dismiss callback and the snackbar
 * provider with the rendered UI.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common.navigation.navType.PaymentResultNavType
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.component.ActivateBottomSheet
import valsalio.amooz.feature_shop.component.CheckOutBottomSheet
import valsalio.amooz.feature_shop.component.NeedGemBottomSheet
import valsalio.amooz.feature_shop.component.PurchasableDetailsBottomSheet
import valsalio.amooz.feature_shop.component.PurchaseBottomSheet
import valsalio.amooz.feature_shop.component.SubscriptionDetail
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseUxType
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

/**
 * Entry point for navigation: hiltViewModel resolves the view model from the nearest
 * ViewModelStoreOwner, so repeated recompositions reuse the same instance.
 */
@Composable
fun PurchaseScreen(
    onOpenCrisp: () -> Unit,
    onDismiss: (PaymentResultNavType) -> Unit,
) {
    val viewModel = hiltViewModel<PurchaseViewModel>()
    PurchaseScreen(viewModel, onOpenCrisp, onDismiss)
}

/**
 * This overload and the one-line entry point above are the only places that touch the view model;
 * the overload below works purely on values and lambdas.
 */
@Composable
fun PurchaseScreen(
    viewModel: PurchaseViewModel,
    onOpenCrisp: () -> Unit,
    onDismiss: (PaymentResultNavType) -> Unit,
) {
    // Reading .value during composition means each new state emitted by viewModel.state recomposes
    // the stateless overload with fresh values.
    val stateWithLifecycle = rememberStateWithLifecycle(viewModel.state)
    val uiAction = viewModel.uiAction
    PurchaseScreen(
        state = stateWithLifecycle.value,
        uiAction = uiAction,
        onCloseBottomSheet = { viewModel.closeBottomSheet() },
        onCheckout = { request, gemCount -> viewModel.checkout(request, gemCount) },
        onPurchase = { gemCount, request, fromLackOfGem -> viewModel.purchase(gemCount, request, fromLackOfGem) },
        onUseGemCheckedChanged = viewModel::onUseGemCheckedChanged,
        checkOutSubscription = viewModel::checkOutSubscription,
        onRetryClickForCheckout = viewModel::onRetryClickForCheckout,
        onRetryClick = viewModel::onRetryClick,
        onOpenCrisp = onOpenCrisp,
        onContinue = viewModel::onContinue,
        onSelectedProduct = viewModel::onSelectedProduct,
        onDismiss = onDismiss,
    )
}

/**
 * Stateless renderer: every decision here comes from the ShopState snapshot and the passed
 * callbacks, so it can be driven by any source of state.
 */
@Composable
fun PurchaseScreen(
    state: ShopState,
    uiAction: SharedFlow<PurchaseUiAction>,
    onCloseBottomSheet: () -> Unit,
    onCheckout: (request: PaymentRequestModel, gemCount: Int?) -> Unit,
    onPurchase: (gemCount: Int?, request: PaymentRequestModel, fromLackOfGem: Boolean) -> Unit,
    onUseGemCheckedChanged: (checked: Boolean) -> Unit,
    checkOutSubscription: (duration: Int?) -> Unit,
    onRetryClickForCheckout: () -> Unit,
    onRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit,
    onContinue: () -> Unit,
    onSelectedProduct: (
        subscriptionUxType: SubscriptionShowcaseUxType,
        selectedProduct: PurchaseAblesModel?,
    ) -> Unit,
    onDismiss: (PaymentResultNavType) -> Unit,
) {
    // Captured once and handed to the collector below so UI actions can show snackbar messages.
    val info = LocalSnackBarProvider.current
    // Remembered so it survives recomposition; the same instance feeds both branches' BottomSheet
    // and the collector, so actions from the view model act on the dialog that is on screen.
    val bottomSheetDialogState = rememberBottomSheetDialogState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Coming back from a direct payment with no sheet open ends the purchase flow.
    onResume(lifecycleOwner) {
        if (state.isDirectPaymentMethod &&
            state.bottomSheetState == StoreBottomSheetState.Hidden
        ) {
            onDismiss.invoke(PaymentResultNavType())
        }
    }
    // Keyed on visibility, so it reruns only when visibility flips; each time the dialog becomes
    // hidden, including at first composition if it starts hidden, the view model is told to close
    // its sheet, which keeps state.bottomSheetState in step with the dialog.
    LaunchedEffect(bottomSheetDialogState.isVisible) {
        if (!bottomSheetDialogState.isVisible) onCloseBottomSheet()
    }
    TrackScreenViewEvent("subscription_details", "shop")

    // Keyed on Unit, so collection starts once and is not restarted by recomposition; the
    // collector keeps the onDismiss and snackbar values from the first launch even if later
    // compositions pass new ones.
    LaunchedEffect(Unit) {
        uiAction.collect(
            PurchaseScreenCollector(
                bottomSheetState = bottomSheetDialogState,
                onDismiss = onDismiss,
                localSnackBar = info,
            ),
        )
    }
    // The branch is chosen by product type: SUBSCRIPTION gets the detail scaffold, and anything
    // else, including a null purchaseAble (null == SUBSCRIPTION is false), gets the bare sheet.
    if (state.purchaseAble?.type == StoreTypeModel.SUBSCRIPTION) {
        // A product animation URL is loaded remotely; without one, a bundled raw resource is used
        // instead.
        val animationUrl = state.purchaseAble?.images?.animation
        // Delegated from the Lottie composition state, which is null until loading finishes, so
        // SubscriptionDetail may first receive a null composition.
        val animatedResource by
            rememberLottieComposition(if (animationUrl != null) {
                LottieCompositionSpec.Url(animationUrl)
            } else LottieCompositionSpec.RawRes(R.raw.lottie_file__3uzhjiix))

        // Back closes an open sheet first, but on a purchase receipt, or with no sheet visible, it
        // leaves the screen with a default PaymentResultNavType.
        BackHandler {
            if (bottomSheetDialogState.isVisible && state.bottomSheetState !is StoreBottomSheetState.PurchaseReceipt)
                onCloseBottomSheet()
            else onDismiss.invoke(PaymentResultNavType())
        }
        BaseScaffold(
            modifier = Modifier.fillMaxSize(),
            bottomSheetDialog = {
                BottomSheet(
                    bottomSheetState = state.bottomSheetState,
                    bottomSheetDialogState = bottomSheetDialogState,
                    checkout = state.currentCheckout,
                    productSheetLoadingState = state.productSheetLoadingState,
                    purchaseFailedMessage = state.purchaseFailedMessage,
                    useGemExchange = state.useGemExchange,
                    gemExchangeValue = state.gemExchangeValue,
                    userGemCount = state.userGemCount,
                    request = state.request,
                    gemRequest = state.gemRequest,
                    gemLoadingId = state.gemLoadingId,
                    transientRemainingTimeMinute = state.transientRemainingTimeMinute,
                    onDismiss = { onDismiss(PaymentResultNavType()) },
                    onPurchase = onPurchase,
                    onCancel = {
                        if (state.bottomSheetState is StoreBottomSheetState.PurchaseReceipt){
                            // Dismissing the receipt sheet ends the whole flow, whereas dismissing
                            // any other sheet only closes it and keeps the detail screen.
                            onDismiss(PaymentResultNavType())
                        }else onCloseBottomSheet.invoke()
                    },
                    onCheckout = onCheckout,
                    onContinue = onContinue,
                    isPaymentResultFailed = state.isPaymentResultFailed,
                    onUseGemCheckedChanged = onUseGemCheckedChanged,
                    onRetryClickForCheckout = onRetryClickForCheckout,
                )
            },
            loadingBoxState = state.loadingBoxState,
            onRetryClick = onRetryClick,
            onOpenCrisp = onOpenCrisp,
        ) {
            // Product selection and subscription checkout start here; checkOutSubscription
            // receives the chosen duration, which may be null.
            SubscriptionDetail(
                model = state.purchaseAble,
                specialDiscountSubscriptionId = state.specialDiscountSubscriptionId,
                composition = animatedResource,
                showShowcase = state.hasSubscriptionBundle,
                onSelectedProduct = onSelectedProduct,
                selectedUx = state.subscriptionShowcaseUxType,
                purchasableVariationType = state.purchasableVariationType,
                showcase = state.subscriptionShowcaseModel,
                checkOut = checkOutSubscription,
                onDismiss = { onDismiss(PaymentResultNavType()) },
            )
        }
    } else {
        // Without the detail screen behind the sheet, back on a receipt is treated like tapping
        // continue, and in every other sheet state it dismisses the screen.
        BackHandler {
            if (state.bottomSheetState is StoreBottomSheetState.PurchaseReceipt){
                onContinue.invoke()
            }else onDismiss.invoke(PaymentResultNavType())
        }
        // BottomCenter anchors the sheet content to the bottom of an otherwise empty full-size
        // box.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // No onCancel is passed, so the default no-op lambda handles dismiss requests; if the
            // dialog hides, the visibility effect above still calls onCloseBottomSheet.
            BottomSheet(
                bottomSheetState = state.bottomSheetState,
                bottomSheetDialogState = bottomSheetDialogState,
                checkout = state.currentCheckout,
                productSheetLoadingState = state.productSheetLoadingState,
                purchaseFailedMessage = state.purchaseFailedMessage,
                useGemExchange = state.useGemExchange,
                gemExchangeValue = state.gemExchangeValue,
                userGemCount = state.userGemCount,
                request = state.request,
                gemRequest = state.gemRequest,
                gemLoadingId = state.gemLoadingId,
                transientRemainingTimeMinute = state.transientRemainingTimeMinute,
                onDismiss = { onDismiss(PaymentResultNavType()) },
                onPurchase = onPurchase,
                onCheckout = onCheckout,
                onContinue = onContinue,
                isPaymentResultFailed = state.isPaymentResultFailed,
                onUseGemCheckedChanged = onUseGemCheckedChanged,
                onRetryClickForCheckout = onRetryClickForCheckout,
            )

        }
    }
}

/**
 * Maps the current StoreBottomSheetState to one sheet inside a single BottomSheetDialog; each
 * sheet gets the product carried by that state plus the shared checkout, gem and loading values.
 */
@Composable
fun BottomSheet(
    bottomSheetState: StoreBottomSheetState,
    bottomSheetDialogState: BottomSheetDialogState,
    checkout: CheckoutModel?,
    productSheetLoadingState: LoadingBoxState,
    purchaseFailedMessage: String?,
    useGemExchange: Boolean,
    gemExchangeValue: Int,
    userGemCount: Int?,
    request: PaymentRequestModel?,
    gemRequest: PaymentRequestModel?,
    gemLoadingId: Int?,
    transientRemainingTimeMinute: TransientRemainingTime?,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)? = {},
    onContinue: () -> Unit,
    onPurchase: (gemCount: Int?, request: PaymentRequestModel, fromLackOfGem: Boolean) -> Unit,
    onCheckout: (request: PaymentRequestModel, gemCount: Int?) -> Unit,
    isPaymentResultFailed: Boolean,
    onUseGemCheckedChanged: (Boolean) -> Unit,
    onRetryClickForCheckout: () -> Unit,
) {
    // A null onCancel is replaced by a no-op, so the dialog always has a dismiss handler.
    BottomSheetDialog(
        state = bottomSheetDialogState,
        onDismissRequest = onCancel ?: {},
    ) {
        when (bottomSheetState) {
            // Hidden renders no content, but whether the dialog itself shows is decided by
            // bottomSheetDialogState, not by this branch.
            StoreBottomSheetState.Hidden -> {}
            is StoreBottomSheetState.PurchaseSubscription -> {
                CheckOutBottomSheet(
                    title = bottomSheetState.product?.title ?: "",
                    model = checkout,
                    thumbnail = bottomSheetState.product?.images?.thumbnail,
                    isPaymentResultFailed = isPaymentResultFailed,
                    onRetryClick = { onRetryClickForCheckout.invoke() },
                    onPurchase = {
                        val uiRequest = if (!useGemExchange) request else gemRequest
                        uiRequest?.let {
                            // This call passes a null gemCount and fromLackOfGem true.
                            onPurchase.invoke(null, it, true)
                        }
                    },
                    bottomSheetLoadingBoxState = productSheetLoadingState,
                    useGemExchange = useGemExchange,
                    gemExchangeValue = gemExchangeValue,
                    userGemCount = userGemCount ?: 0,
                    purchaseFailedMessage = purchaseFailedMessage,
                    onUseGemCheckedChanged = onUseGemCheckedChanged,
                )
            }

            is StoreBottomSheetState.PurchaseReceipt -> {
                // The receipt reads its title, tag, thumbnail and theming from the state's own
                // product and checkout, not from the shared checkout parameter.
                PurchaseBottomSheet(
                    title = bottomSheetState.product?.title ?: "",
                    purchaseTag = bottomSheetState.checkout?.purchaseTag,
                    description = stringResource(R.string.your_purchase_was_successful),
                    thumbnail = bottomSheetState.product?.images?.thumbnail,
                    model = bottomSheetState.product?.theming,
                    onContinue = onContinue,
                )
            }

            is StoreBottomSheetState.ActivateReceipt -> {
                // Missing remaining time shows 0 minutes, and continuing dismisses the whole
                // screen instead of returning to the shop.
                ActivateBottomSheet(
                    title = stringResource(R.string.transient_activate_title),
                    extra = bottomSheetState.product?.images?.thumbnail,
                    animationUrl = bottomSheetState.product?.images?.animation,
                    description = stringResource(R.string.transient_activate_description),
                    count = transientRemainingTimeMinute?.minutes ?: 0,
                    onContinue = onDismiss,
                )
            }

            is StoreBottomSheetState.LackOfGem -> {
                // Buying gems passes the tapped productId as the first argument with fromLackOfGem
                // false; a null request ignores the tap.
                NeedGemBottomSheet(
                    product = bottomSheetState.product,
                    gemAmount = bottomSheetState.gemNeed,
                    onDismiss = onDismiss,
                    loadingId = gemLoadingId,
                    onPurchaseGem = { productId, request ->
                        request?.let { onPurchase.invoke(productId, request, false) }
                    },
                )
            }

            is StoreBottomSheetState.ProductDetails -> {
                // Purchase and retry both call onCheckout with the same arguments, and a null
                // gemCount becomes 0 here, while the checkout sheet above passes null to
                // onPurchase; for example, gemCount null reaches the view model as 0.
                PurchasableDetailsBottomSheet(
                    product = bottomSheetState.product,
                    purchasedProduct = bottomSheetState.purchasedProduct,
                    gemCount = bottomSheetState.gemCount ?: 0,
                    quantity = bottomSheetState.productNeedCount ?: 0,
                    purchaseButtonLabel = bottomSheetState.purchaseButtonLabel,
                    onPurchase = { onCheckout.invoke(bottomSheetState.request, bottomSheetState.gemCount ?: 0) },
                    onDismiss = onDismiss,
                    loadingState = productSheetLoadingState,
                    onRetryClick = { onCheckout.invoke(bottomSheetState.request, bottomSheetState.gemCount ?: 0) },
                )
            }
        }
    }
}
