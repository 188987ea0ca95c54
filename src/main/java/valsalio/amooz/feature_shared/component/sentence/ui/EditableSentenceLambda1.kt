/*
 * Bundles sixteen values, among them an ImmutableList of strings and a single spacing. On each
 * invoke it hands them, with the composer and $changed flags, to editableSentenceLambda1. Every
 * field is a val, so changing an argument requires a new instance.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import kotlinx.collections.immutable.ImmutableList

private class EditableSentenceLambda1(
  private val text: String,
  private val items: ImmutableList<String>,
  private val modifier: Modifier,
  private val selectables: List<Any>,
  private val options: List<Int>,
  private val onSelect: (Int) -> Unit,
  private val style: TextStyle,
  private val isEnabled: Boolean,
  private val index: Int,
  private val count: Int,
  private val spacing: TextUnit,
  private val isVisible: Boolean,
  private val lineIndex: Int,
  private val columnIndex: Int,
  private val rowIndex: Int,
  private val spanIndex: Int
) : Function2<Composer?, Int, Unit> {
  /**
   * Arguments go in constructor order; several Ints and Booleans sit next to each other, so a swap
   * would compile but pass wrong values.
   */
  override operator fun invoke(`$composer`: Composer?, `$changed`: Int) {
    editableSentenceLambda1(
      text,
      items,
      modifier,
      selectables,
      options,
      onSelect,
      style,
      isEnabled,
      index,
      count,
      spacing,
      isVisible,
      lineIndex,
      columnIndex,
      rowIndex,
      spanIndex,
      `$composer`,
      `$changed`
    )
  }
}
