package valsalio.amooz.feature_shop.screen.store

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import valsalio.amooz.common.model.StoreSlugModel
import valsalio.amooz.common.model.StoreTypeModel
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop.model.store.StoreModel

internal fun StoreViewModel.consumeTransient(store: StoreModel) {
    viewModelScope.launch {
        // All consumption calls run one after another in this single coroutine.
        store.purchasableBundle?.forEach { bundle ->
            bundle.containers?.forEach { container ->
                if (container == null) return@forEach
                // Only owned products with a remaining amount above zero are consumed; a null
                // amount counts as zero.
                container.purchaseAbles?.filter {
                    (it?.doIHaveThisProduct?.remainingAmount ?: 0) > 0
                }?.forEach { purchaseAble ->
                    if (purchaseAble == null) return@forEach
                    val id = purchaseAble.id
                    // Only transient products with an id are consumed.
                    if (purchaseAble.type != StoreTypeModel.TRANSIENT || id == null) return@forEach
                    val result =
                        getTransientConsumptionUseCase.invoke(id, getViewModelName())
                    if (result.isSuccessful) {
                        val data = (result as Response.Success).data ?: return@forEach
                        if (purchaseAble.slug == StoreSlugModel.BOOSTER) {
                            // Expiry comes from the entry matching this product; no match or a
                            // null expiry skips it.
                            val item = data.firstOrNull {
                                it.productID == id
                            }
                            setBoosterExpiryDate(id, item?.expiryDate ?: return@forEach)
                        }
                    }
                }
            }
        }
    }
}
