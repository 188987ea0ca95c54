/*
 * Holds one dropdown menu entry: its label, icon painter and click callback.
 */
package valsalio.amooz.common.component

import androidx.compose.ui.graphics.painter.Painter

data class AppDropdownMenuData(
    val title: String,
    val icon: Painter,
    val action: () -> Unit,
)
