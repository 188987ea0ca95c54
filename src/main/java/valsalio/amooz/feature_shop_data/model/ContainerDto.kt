/*
 * Gson model for a container: integers from the purchasables key plus an optional title.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

data class ContainerDto(
    @SerializedName("purchasables")
    val purchaseAbles: List<Int>?,
    @SerializedName("title")
    val title: String? = null,
)
