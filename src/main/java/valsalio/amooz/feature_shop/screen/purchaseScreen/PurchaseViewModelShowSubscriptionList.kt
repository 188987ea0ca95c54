package valsalio.amooz.feature_shop.screen.purchaseScreen

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel

/**
 * Shows the subscription list for the given product.
 *
 * Without a product, the one matching the current state's product id is used,
 * or the Gold subscription product when no id is set. Nothing changes when the
 * product has a subscription bundle; otherwise the featured (or first)
 * variation is preselected.
 */
internal suspend fun PurchaseViewModel.showSubscriptionList(product: PurchaseAblesModel?) {
    val resolvedProduct = product
        ?: if (state.value.productId != null) getProduct(productId = state.value.productId)
        else getGoldSubscriptionProduct()
    // Returning here skips the state update, so loadingBox keeps its previous value.
    if (hasSubscriptionBundle(resolvedProduct)) return
    val variations = resolvedProduct?.pricing?.variations
    // A null featured flag counts as not featured.
    val selectedId = variations?.firstOrNull { it.featured == true }?.id
        ?: variations?.firstOrNull()?.id
    // loadingBox becomes Success even when no product was resolved; product and
    // selectedVariationId are then null.
    _state.update {
        it.copy(
            loadingBox = LoadingBoxState.Success,
            shoppingTypeModel = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
            product = resolvedProduct,
            selectedVariationId = selectedId,
        )
    }
}
