@file:JvmName("TransactionResultKt")

package valsalio.amooz.common_domain.model

/**
 * Reads the result string a payment screen hands back ("success", "SUCCESS", "failure",
 * "REMOVE_LOADING"); case is ignored, and null, empty or any other text gives NONE.
 */
fun String?.toTransactionResult(): TransactionResult =
    when (this?.lowercase()) {
        TransactionResult.SUCCESS.name.lowercase() -> TransactionResult.SUCCESS
        TransactionResult.FAILURE.name.lowercase() -> TransactionResult.FAILURE
        TransactionResult.REMOVE_LOADING.name.lowercase() -> TransactionResult.REMOVE_LOADING
        else -> TransactionResult.NONE
    }
