/*
 * Holds the store screen's state in one data class; its nullable fields stay null until store
 * data, a payment request or the user's gem count are set.
 */
package valsalio.amooz.feature_shop.screen.store

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

/**
 * The last four fields are var and can change in place, unlike the val fields, and the page starts
 * Loading while the product detail sheet starts Success.
 */
data class StoreState(
    val storeData: StoreModel? = null,
    val request: PaymentRequestModel? = null,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val productDetailSheetLoadingState: LoadingBoxState = LoadingBoxState.Success,
    val userGemCount: Int? = null,
    val gemLoadingId: Int? = null,
    val gemExchangeValue: Int = 100,
    var addedGemCount: Int? = null,
    var transientRemainingTimeMinute: TransientRemainingTime? = null,
    var showPopExit: Boolean = false,
    var refillStreak: Boolean = false
)
