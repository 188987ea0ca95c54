/*
 * Payment request for a product; useGem and isGift default to false, and the two redirect URLs
 * default to success and failure shop pages.
 */
package valsalio.amooz.feature_shop.model.store.payment

data class PaymentRequestModel(
    val productID: Int?,
    val variationId: Int? = null,
    val amount: Int? = null,
    val useGem: Boolean = false,
    val isGift: Boolean = false,
    val studentId: Int? = null,
    val redirectUrl: String? = "https://learnapp.example/shop/?status=success",
    val failRedirectUrl: String? = "https://learnapp.example/shop/?status=failure",
)
