/*
 * Gson maps a purchasable item's image strings from JSON into this class: an animation and
 * thumbnail, wide, infinite-thumbnail and refill-thumbnail variants, each nullable.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

data class PurchaseAbleImageDto(
    @SerializedName("animation")
    val animation: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("wide")
    val wide: String? = null,
    @SerializedName("infinite_thumbnail")
    val infinite_thumbnail: String? = null,
    @SerializedName("refill_thumbnail")
    val refill_thumbnail: String? = null,

    )
