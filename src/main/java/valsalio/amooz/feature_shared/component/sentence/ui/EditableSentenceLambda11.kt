/*
 * Bundles nineteen values, including separate horizontal and vertical spacing, a
 * SecondClickRequest and a composable content slot. On each invoke it forwards them, with the
 * composer and $changed, to editableSentenceLambda11.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import kotlinx.collections.immutable.ImmutableList

/**
 * The field order differs from EditableSentenceLambda1: modifier comes before items, and onSelect
 * follows onClick. Because of this, a copied call site must be checked argument by argument. The
 * request is shared by reference with whoever registered handlers on it.
 */
private class EditableSentenceLambda11(
  private val text: String,
  private val modifier: Modifier,
  private val items: ImmutableList<String>,
  private val selectables: List<Any>,
  private val options: List<Int>,
  private val style: TextStyle,
  private val index: Int,
  private val horizontalSpacing: TextUnit,
  private val verticalSpacing: TextUnit,
  private val isEnabled: Boolean,
  private val isVisible: Boolean,
  private val onClick: (Offset) -> Unit,
  private val onSelect: (Int) -> Unit,
  private val request: SecondClickRequest,
  private val content: @Composable (String, Boolean) -> Unit,
  private val lineIndex: Int,
  private val columnIndex: Int,
  private val rowIndex: Int,
  private val spanIndex: Int
) : Function2<Composer?, Int, Unit> {
  /**
   * Passes the stored values positionally, then the composer and $changed unchanged, so the callee
   * composes within the caller's context.
   */
  override operator fun invoke(`$composer`: Composer?, `$changed`: Int) {
    editableSentenceLambda11(
      text,
      modifier,
      items,
      selectables,
      options,
      style,
      index,
      horizontalSpacing,
      verticalSpacing,
      isEnabled,
      isVisible,
      onClick,
      onSelect,
      request,
      content,
      lineIndex,
      columnIndex,
      rowIndex,
      spanIndex,
      `$composer`,
      `$changed`
    )
  }
}
