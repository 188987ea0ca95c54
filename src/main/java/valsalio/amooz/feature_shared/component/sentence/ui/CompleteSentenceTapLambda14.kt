/*
 * Bundles twenty-five values and replays them into completeSentenceTapLambda14 whenever the block
 * is invoked with a Composer and a $changed flag set. Every value is fixed at construction, so a
 * call with different arguments needs a new instance.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import valsalio.amooz.feature_shared.component.flow_layout.FlowCrossAxisAlignment
import valsalio.amooz.feature_shared.component.flow_layout.MainAxisAlignment

/**
 * Constructor order mirrors the call below. Many neighbouring fields share a type: three
 * Modifiers, several Ints and Booleans, and two TextUnits. Swapping two of them still compiles but
 * passes the wrong value.
 */
private class CompleteSentenceTapLambda14(
  private val text: String,
  private val modifier: Modifier,
  private val textModifier: Modifier,
  private val itemModifier: Modifier,
  private val isSelectable: Boolean,
  private val isActive: Boolean,
  private val selectables: List<Any>,
  private val options: List<Int>,
  private val onSelect: (Int) -> Unit,
  private val style: TextStyle,
  private val isCorrect: Boolean,
  private val index: Int,
  private val count: Int,
  private val flowItems: List<Any>,
  private val mainAxis: MainAxisAlignment,
  private val crossAxis: FlowCrossAxisAlignment,
  private val horizontalSpacing: TextUnit,
  private val verticalSpacing: TextUnit,
  private val isVisible: Boolean,
  private val onClick: (Offset) -> Unit,
  private val lineIndex: Int,
  private val columnIndex: Int,
  private val rowIndex: Int,
  private val spanStart: Int,
  private val spanEnd: Int
) : Function2<Composer?, Int, Unit> {
  /**
   * Passes the stored values by position, then the composer and $changed exactly as received, so
   * the callee runs in the caller's composition context.
   */
  override operator fun invoke(`$composer`: Composer?, `$changed`: Int) {
    completeSentenceTapLambda14(
      text,
      modifier,
      textModifier,
      itemModifier,
      isSelectable,
      isActive,
      selectables,
      options,
      onSelect,
      style,
      isCorrect,
      index,
      count,
      flowItems,
      mainAxis,
      crossAxis,
      horizontalSpacing,
      verticalSpacing,
      isVisible,
      onClick,
      lineIndex,
      columnIndex,
      rowIndex,
      spanStart,
      spanEnd,
      `$composer`,
      `$changed`
    )
  }
}
