/*
 * Payment outcome values and a lenient parser for raw result strings.
 */
package valsalio.amooz.feature_shop.screen.store.utils

enum class PaymentResultType {
    FAILURE,
    SUCCESS,
    NONE;

    companion object {

        /**
         * The match ignores case, so "Success" gives SUCCESS; null or any other text gives NONE.
         */
        fun from(type: String?) = when (type?.lowercase()) {
            FAILURE.name.lowercase() -> FAILURE
            SUCCESS.name.lowercase() -> SUCCESS
            else -> NONE
        }
    }
}
