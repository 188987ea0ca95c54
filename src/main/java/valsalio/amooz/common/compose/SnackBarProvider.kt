package valsalio.amooz.common.compose

import androidx.compose.runtime.staticCompositionLocalOf
import valsalio.amooz.common.component.SnackBarData

/**
 * What screens use to show a snackbar: MainActivity provides one that hands the data to its
 * SnackBarHostState, and a full-screen dialog provides its own so messages show above it.
 */
class LocalSnackBarProviderInfo(private val show: (SnackBarData) -> Unit) {
    fun showMessage(data: SnackBarData) = show(data)
}

/** Without a provider above, messages go nowhere. */
val LocalSnackBarProvider = staticCompositionLocalOf { LocalSnackBarProviderInfo {} }
