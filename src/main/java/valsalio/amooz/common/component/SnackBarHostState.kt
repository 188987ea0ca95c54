/*
 * Holds the snackbar currently shown as Compose state, so composables that read it recompose when
 * it changes. Both showMessage overloads replace it, and dismiss clears it.
 */
package valsalio.amooz.common.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

@Stable
class SnackBarHostState {
    /**
     * Null means no snackbar is shown; only this class can change it.
     */
    var currentSnackBarData by mutableStateOf<SnackBarData?>(null)
        private set

    var currentSnackBarPadding by mutableStateOf<PaddingValues?>(null)
        private set

    fun showMessage(data: SnackBarData) {
        currentSnackBarPadding = data.padding
        currentSnackBarData = data
    }

    fun showMessage(
        message: String,
        duration: SnackBarDuration = SnackBarDuration.Short,
        @DrawableRes iconRes: Int? = null,
        backgroundColor: Color = SnackBarDefaults.backgroundColorDefault,
        padding: PaddingValues? = null
    ) {
        currentSnackBarPadding = padding
        // Padding is stored only in currentSnackBarPadding here and is not copied into the built
        // SnackBarData.
        currentSnackBarData = SnackBarData(
            message = message,
            duration = duration,
            icon = iconRes,
            backgroundColor = backgroundColor
        )
    }

    /**
     * Leaves currentSnackBarPadding as it is until the next showMessage call.
     */
    fun dismiss() {
        currentSnackBarData = null
    }
}
