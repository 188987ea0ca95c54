/*
 * Gathers the handlers that a payment operation reports its outcome to. Each on-method stores its
 * block in the matching var and replaces any block set before, and the operation later calls that
 * var. Every handler starts as an empty lambda, so an event with no registered handler does
 * nothing. The unconsumed-products handler receives a nullable product.
 */
package valsalio.amooz.common_domain.payment

class PaymentCallback {
    var purchaseSucceed: (String) -> Unit = {}
    var consumeSucceed: () -> Unit = {}
    var unconsumedProducts: (UnconsumedProduct?) -> Unit = {}
    var purchaseCanceled: () -> Unit = {}
    var purchaseFailed: (Throwable) -> Unit = {}
    var consumeFailed: (Throwable) -> Unit = {}

    fun onPurchaseSucceed(block: (String) -> Unit) {
        purchaseSucceed = block
    }

    fun onConsumeSucceed(block: () -> Unit) {
        consumeSucceed = block
    }

    fun onGetUnconsumedProducts(block: (UnconsumedProduct?) -> Unit) {
        unconsumedProducts = block
    }

    fun onPurchaseCanceled(block: () -> Unit) {
        purchaseCanceled = block
    }

    fun onPurchaseFailed(block: (Throwable) -> Unit) {
        purchaseFailed = block
    }

    fun onConsumeFailed(block: (Throwable) -> Unit) {
        consumeFailed = block
    }
}
