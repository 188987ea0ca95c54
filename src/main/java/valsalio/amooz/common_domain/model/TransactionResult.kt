/*
 * Declares four outcome values; no data or behaviour is attached to them.
 */
package valsalio.amooz.common_domain.model

enum class TransactionResult {
    SUCCESS, FAILURE, REMOVE_LOADING, NONE
}
