/*
 * Holds the request for paying for one product, with optional variation, amount, gem use, gift
 * recipient and success or failure redirect URLs.
 */
package valsalio.amooz.feature_shop_data.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Only useGem and isGift are non-null, defaulting to false, so they never hold null like the other
 * fields.
 */
data class PaymentRequestDto(
    @SerializedName("product_id")
    val productID: Int?,
    @SerializedName("variation_id")
    val variationId: Int? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("use_gem")
    val useGem: Boolean = false,
    @SerializedName("is_gift")
    val isGift: Boolean = false,
    @SerializedName("student_id")
    val studentId: Int? = null,
    @SerializedName("redirect_url")
    val redirectUrl: String? = null,
    @SerializedName("fail_redirect_url")
    val failRedirectUrl: String? = null,
    @SerializedName("app_package")
    val app_package: String? = null
)
