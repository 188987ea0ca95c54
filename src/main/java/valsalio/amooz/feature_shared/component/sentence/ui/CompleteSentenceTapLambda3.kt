/*
 * Bundles twenty-seven values, including a SecondClickRequest and a composable content slot that
 * takes a String and a Boolean. On each invoke it replays them into completeSentenceTapLambda3
 * together with the composer and $changed. The values are fixed per instance.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import valsalio.amooz.feature_shared.component.flow_layout.FlowCrossAxisAlignment
import valsalio.amooz.feature_shared.component.flow_layout.MainAxisAlignment

/**
 * Constructor order mirrors the call below. The three Modifiers, the many Ints and the Booleans
 * share types, so a reordering compiles silently but mixes up values. The request is kept by
 * reference, so handlers added to or removed from it elsewhere remain visible after it is
 * forwarded.
 */
private class CompleteSentenceTapLambda3(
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
  private val request: SecondClickRequest,
  private val onClick: (Offset) -> Unit,
  private val content: @Composable (String, Boolean) -> Unit,
  private val lineIndex: Int,
  private val columnIndex: Int,
  private val rowIndex: Int,
  private val spanStart: Int,
  private val spanEnd: Int
) : Function2<Composer?, Int, Unit> {
  /**
   * Forwards the stored values by position, followed by the composer and $changed as received, so
   * the content slot is composed in the caller's context.
   */
  override operator fun invoke(`$composer`: Composer?, `$changed`: Int) {
    completeSentenceTapLambda3(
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
      request,
      onClick,
      content,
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
