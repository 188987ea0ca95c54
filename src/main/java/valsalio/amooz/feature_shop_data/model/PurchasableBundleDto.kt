/*
 * Gson model pairing a bundle id with its ContainerDto list; both may be null.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

data class PurchasableBundleDto(
@SerializedName("purchasable_bundle_id")
    val purchasableBundleID:Int?,
    @SerializedName("containers")
    val containers:List<ContainerDto>?
)
