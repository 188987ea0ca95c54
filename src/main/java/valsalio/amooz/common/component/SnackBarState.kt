/*
 * Four singleton states a snackbar can show, compared by identity.
 */
package valsalio.amooz.common.component

sealed class SnackBarState {
    object Default : SnackBarState()
    object Success : SnackBarState()
    object Error : SnackBarState()
    object Loading : SnackBarState()
}
