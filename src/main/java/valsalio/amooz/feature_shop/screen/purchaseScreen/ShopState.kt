/*
 * Holds everything the purchase screen shows as one value: the item being bought and its count,
 * the store catalog, payment requests and checkouts, gem counts, and which bottom sheet is open.
 * Every property has a default, so ShopState() is a valid starting state. In it the catalog lists
 * are empty, the nullable fields are null, the page-level loading box starts in Loading, and the
 * product sheet's loading box starts in Success, so that sheet shows no spinner until one is set.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.store.PurchasableVariationType
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseModel
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseUxType
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel
import valsalio.amooz.feature_shop.model.store.payment.PurchaseModel

/**
 * As a data class, every constructor property takes part in equals, hashCode, toString and copy,
 * including the var fields such as refillStreak and addedGemCount. Assigning one of those vars on
 * an existing instance therefore changes its equality just as a copy would. Properties declared
 * only in the class body would be left out of all four.
 */
data class ShopState(
    val shoppingTypeModel: ShoppingTypeModel = ShoppingTypeModel.NONE,
    val productId: Int? = null,
    val purchaseAble: PurchaseAblesModel? = null,
    val count: Int? = null,
    val gemNeed: Int? = null,
    val storeData: StoreModel? = null,
    val purchaseAbles: ImmutableList<PurchaseAblesModel> = persistentListOf(),
    val purchaseProducts: ImmutableList<PurchaseProductModel> = persistentListOf(),
    val gemExchangeValue: Int = 100,
    val purchaseModel: PurchaseModel? = null,
    val request: PaymentRequestModel? = null,
    val gemRequest: PaymentRequestModel? = null,
    val checkout: CheckoutModel? = null,
    val gemCheckout: CheckoutModel? = null,
    val currentCheckout: CheckoutModel? = null,
    var transientRemainingTimeMinute: TransientRemainingTime? = null,
    // UI control ──────────────────────────────────────────────────────────
    /** Single source of truth for all store bottom sheets */
    val bottomSheetState: StoreBottomSheetState = StoreBottomSheetState.Hidden,
    val gemLoadingId: Int? = null,
    /** Controls the loading indicator shown inside the Product sheet while its data loads */
    val productSheetLoadingState: LoadingBoxState = LoadingBoxState.Success,
    val userGemCount: Int? = null,
    var addedGemCount : Int? = null,
    var refillStreak: Boolean=false,
    var useGemExchange: Boolean=false,
    val purchaseFailedMessage: String? = null,

    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val specialDiscountSubscriptionId: Int? = null,
    val friendId: Int? = null,
    val isDirectPaymentMethod: Boolean = false,
    val hasSubscriptionBundle: Boolean = false,

    val isPaymentResultFailed: Boolean = false,
    val subscriptionShowcaseModel: SubscriptionShowcaseModel? = null,
    val subscriptionShowcaseUxType: SubscriptionShowcaseUxType = SubscriptionShowcaseUxType.OLD,
    val purchasableVariationType: PurchasableVariationType = PurchasableVariationType.MONTHLY,
)
