/*
 * Enumerates the three states of a loading box: success, loading and error.
 */
package valsalio.amooz.common_domain.model

enum class LoadingBoxState {
    Success, Loading, Error
}
