/*
 * Describes one purchasable shop offer as Gson reads it from JSON, with each property bound to its
 * snake_case key through @SerializedName. Button, discount, image, pricing and theming data arrive
 * as their own nested DTO objects.
 */
package valsalio.amooz.feature_shop_data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves its field null.
 * purchasables and subscriptionBundle hold only integer ids, not nested objects.
 */
data class PurchaseAblesDto (
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("slogan")
    val slogan: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("button")
    val button: PurchaseAbleButtonDto? = null,
    @SerializedName("purchasables")
    val purchasables: List<Int>? = null,
    @SerializedName("subscription_bundle")
    val subscriptionBundle: Int? = null,
    @SerializedName("detailed_description_list")
    val detailedDescriptionList: List<DetailedDescriptionListDto>? = null,
    @SerializedName("discount")
    val discount: PurchaseAbleDiscountDto? = null,
    @SerializedName("images")
    val images: PurchaseAbleImageDto? = null,
    @SerializedName("pricing")
    val pricing: PricingDto? = null,
    @SerializedName("theming")
    val theming: ThemingDto? = null
)
