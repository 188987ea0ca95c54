/*
 * Holds one menu entry: its action type, shown label and drawable icon resource.
 */
package valsalio.amooz.common.component

import androidx.annotation.DrawableRes

data class MenuItem(
    val type: MenuItemType,
    val label: String,
    @DrawableRes val iconResId: Int,
)
