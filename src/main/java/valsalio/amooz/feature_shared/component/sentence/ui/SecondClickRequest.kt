/*
 * Holds click handlers in registration order and offers a click Offset to each one in turn.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.ui.geometry.Offset

class SecondClickRequest() {
  internal var onClicks: MutableList<(Offset) -> Boolean> = mutableListOf()

  fun add(onClick: (Offset) -> Boolean) {
    onClicks.add(onClick)
  }

  fun remove(onClick: (Offset) -> Boolean) {
    // Removes only the first equal entry, so the caller must pass the same lambda instance it
    // added.
    onClicks.remove(onClick)
  }

  // Stops at the first handler that consumes the click.
  fun requestClick(offset: Offset): Boolean {
    val onClicks = onClicks
    for (index in 0 until onClicks.size) {
      if (onClicks[index](offset)) {
        return true
      }
    }
    return false
  }
}
