/*
 * Holds the shop screen's state as one data class whose defaults describe the starting screen: the
 * main loading box is Loading, the product sheet loading box is Success, the bottom sheet is
 * Hidden and both product lists are empty persistent lists. Payment data is kept in separate
 * request and checkout fields for plain and gem purchases, next to a currentCheckout field.
 * Nullable fields stay null until something fills them in.
 */
package valsalio.amooz.feature_shop.screen.shopScreen

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.screen.purchaseScreen.StoreBottomSheetState
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel
import valsalio.amooz.feature_shop.model.store.payment.PurchaseModel

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, var ones
 * included. The five var properties can also be reassigned on an existing instance, while the val
 * properties change only through copy().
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

    val bottomSheetState: StoreBottomSheetState = StoreBottomSheetState.Hidden,

    val gemLoadingId: Int? = null,
    val productSheetLoadingState: LoadingBoxState = LoadingBoxState.Success,

    val userGemCount: Int? = null,
    var addedGemCount: Int? = null,
    var refillStreak: Boolean = false,
    var useGemExchange: Boolean = false,

    val purchaseFailedMessage: String? = null,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val specialDiscountSubscriptionId: Int? = null,
    val friendId: Int? = null,
    var isDirectPaymentMethod: Boolean = false,
)
