package valsalio.amooz.common.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

/** A drop-down list of [menuItems]; the caller opens and closes it. */
@Composable
fun OptionsMenu(
    isDropDownMenuVisible: Boolean,
    onDropDownMenuDismissRequest: () -> Unit,
    menuItems: List<MenuItem>,
    onMenuItemClick: (MenuItemType) -> Unit,
) {
    DropdownMenu(
        expanded = isDropDownMenuVisible,
        onDismissRequest = onDropDownMenuDismissRequest,
    ) {
        menuItems.forEach { item ->
            DropdownMenuItem(onClick = { onMenuItemClick(item.type) }) {
                Icon(painterResource(item.iconResId), null, Modifier.size(24.dp), tint = MainTheme.colors.icon2)
                Spacer(Modifier.width(8.dp))
                Text(item.label, style = MainTheme.typography.faBody)
            }
        }
    }
}
