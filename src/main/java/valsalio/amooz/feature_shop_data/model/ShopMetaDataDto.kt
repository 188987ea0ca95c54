/*
 * Shop-wide settings read by Gson: an id and the gem exchange value.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

data class ShopMetaDataDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("gem_exchange_value")
    val gemExchangeValue: Int
)
