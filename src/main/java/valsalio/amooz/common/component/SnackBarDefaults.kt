/*
 * Shared default colours, icons and fade timings for snackbars. The colours are read from
 * rememberedColors once, when this object is first used.
 */
package valsalio.amooz.common.component

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.rememberedColors

object SnackBarDefaults {
    val backgroundColorDefault: Color = rememberedColors.grey3

    val backgroundColorSuccess: Color = rememberedColors.success

    val backgroundColorError: Color = rememberedColors.error

    /**
     * Drawable resource IDs, so they can be passed as SnackBarData.icon.
     */
    @DrawableRes
    val iconSuccess: Int = R.drawable.ic_snackbar_done_black_24dp

    @DrawableRes
    val iconError: Int = R.drawable.ic_snackbar_error

    const val SnackbarFadeInMillis = 150

    const val SnackbarFadeOutMillis = 75

    const val SnackbarInBetweenDelayMillis = 0
}
