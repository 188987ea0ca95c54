/*
 * Holds one snackbar message together with its duration, an optional drawable icon, a background
 * colour and optional padding.
 */
package valsalio.amooz.common.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color

data class SnackBarData(
    val message: String,
    val duration: SnackBarDuration = SnackBarDuration.Short,
    @DrawableRes val icon: Int? = null,
    val backgroundColor: Color = SnackBarDefaults.backgroundColorDefault,
    val padding: PaddingValues? = null,
)
