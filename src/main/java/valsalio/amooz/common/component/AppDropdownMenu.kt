/*
 * Draws an icon that opens a Material dropdown menu whose visibility is owned by the caller. The
 * list overload turns each AppDropdownMenuData into a tappable row and passes those rows as
 * content to the slot overload. The slot overload puts the icon in a Box and shows a DropdownMenu
 * inside a local theme override. Taps and dismissals only report back through showMenu and
 * onDismissMenu, so the caller must change the menuVisible it passes in for the menu to open or
 * close.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme

/**
 * List overload: builds one row per item and delegates icon, theming and popup handling to the
 * slot overload below.
 */
@Composable
fun AppDropdownMenu(
  modifier: Modifier = Modifier,
  painter: Painter = painterResource(R.drawable.ic_more_vert),
  tint: Color = MainTheme.colors.icon2,
  menuVisible: Boolean,
  showMenu: (() -> Unit)?,
  onDismissMenu: () -> Unit,
  list: List<AppDropdownMenuData>
) {
  AppDropdownMenu(
    modifier = modifier,
    painter = painter,
    tint = tint,
    menuVisible = menuVisible,
    showMenu = showMenu,
    onDismissMenu = onDismissMenu
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.End
    ) {
      // Each row tap first calls onDismissMenu and then the item's action, so the caller is told
      // to close the menu before the action runs.
      list.forEach { data ->
        Row(
          modifier = Modifier
            .clickableNoRipple(
              enabled = true,
              onClick = {
                onDismissMenu()
                data.action()
              },
            )
            .padding(8.dp),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The title comes before the icon in the row, and the Column aligns rows to its end so
          // that their icons line up.
          Text(
            text = data.title,
            style = MainTheme.typography.faBody.copy(
              color = MainTheme.colors.grey1
            )
          )
          Spacer(modifier = Modifier.width(8.dp))
          Icon(
            painter = data.icon,
            contentDescription = null,
            tint = MainTheme.colors.grey1
          )
        }
      }
    }
  }
}
/**
 * Slot overload: content is rendered inside DropdownMenu's ColumnScope, so callers can supply any
 * rows.
 */
@Composable
fun AppDropdownMenu(
  modifier: Modifier = Modifier,
  painter: Painter = painterResource(R.drawable.ic_more_vert),
  tint: Color = MainTheme.colors.icon2,
  menuVisible: Boolean,
  showMenu: (() -> Unit)?,
  onDismissMenu: () -> Unit,
  content: @Composable ColumnScope.() -> Unit
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart
  ) {
    // When showMenu is null, iif leaves out the click modifier and the icon cannot be tapped; the
    // menu still appears whenever menuVisible is true.
    Icon(
      painter = painter,
      contentDescription = null,
      modifier = Modifier
        .size(24.dp)
        .align(Alignment.Center)
        .iif(
          condition = showMenu != null,
          ifTrue = {
            clickableNoRipple(
              enabled = true,
              onClick = {
                showMenu?.invoke()
              }
            )
          },
        ),
      tint = tint
    )
    // Replaces the Material surface color and medium shape only for this subtree, which the popup
    // uses for its background and corners.
    MaterialTheme(
      colors = MaterialTheme.colors.copy(
        surface = MainTheme.colors.whiteFlexible
      ),
      shapes = MaterialTheme.shapes.copy(
        medium = MainTheme.shapes.round5
      )
    ) {
      // expanded follows menuVisible alone; an outside tap or back press only calls onDismissMenu.
      DropdownMenu(
        expanded = menuVisible,
        onDismissRequest = { onDismissMenu() },
        content = content
      )
    }
  }
}

@Preview
@Composable
fun AppDropdownMenuPreview() {

  // rememberSaveable keeps the open flag in the preview, and the callbacks set it to true and
  // false, which is the state handling a real caller needs.
  var menuVisible by rememberSaveable { mutableStateOf(false) }
  val modifier = Modifier
    .padding(8.dp)
    .size(24.dp)
  AppDropdownMenu(
    modifier = modifier,
    menuVisible = menuVisible,
    showMenu = {
      menuVisible = true
    },
    onDismissMenu = {
      menuVisible = false
    },
    list = listOf(
      AppDropdownMenuData(
        title = "item 0",
        icon = painterResource(R.drawable.ic_translate),
        action = {

        }
      ),
      AppDropdownMenuData(
        title = "item 1",
        icon = painterResource(R.drawable.ic_translate),
        action = {

        }
      ),
    )
  )
}
