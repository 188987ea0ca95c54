/*
 * Central theme accessor: a snapshot-state dark mode flag, whose changes recompose its readers,
 * plus getters that read composition locals and so only work inside composables.
 */
package valsalio.amooz.common.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object MainTheme {
    var darkModeState by mutableStateOf(false)
    val colors: CustomColors
        @Composable
        get() = LocalColors.current
    val typography: CustomTypography
        @Composable
        get() = LocalCustomTypography.current
    val shapes: CustomShapes
        @Composable
        get() = LocalCustomShapes.current
}
