/*
 * Bundles eighteen values, including a LayoutDirection, flow alignment settings and click and
 * select callbacks. On each invoke it forwards them, together with the composer and $changed
 * flags, to sentenceBuilderLambda16. Unlike the sentence lambdas, it carries no text, and it takes
 * one spacing instead of two.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import valsalio.amooz.feature_shared.component.flow_layout.FlowCrossAxisAlignment
import valsalio.amooz.feature_shared.component.flow_layout.MainAxisAlignment

/**
 * Constructor order mirrors the call below. The three Modifiers, the Booleans and the trailing
 * Ints share types, so reordering compiles silently but passes the wrong values.
 */
private class SentenceBuilderLambda16(
  private val modifier: Modifier,
  private val textModifier: Modifier,
  private val itemModifier: Modifier,
  private val isSelectable: Boolean,
  private val isActive: Boolean,
  private val style: TextStyle,
  private val flowItems: List<Any>,
  private val mainAxis: MainAxisAlignment,
  private val crossAxis: FlowCrossAxisAlignment,
  private val spacing: TextUnit,
  private val isVisible: Boolean,
  private val direction: LayoutDirection,
  private val isCorrect: Boolean,
  private val onSelect: (Int) -> Unit,
  private val onClick: (Offset) -> Unit,
  private val lineIndex: Int,
  private val columnIndex: Int,
  private val rowIndex: Int
) : Function2<Composer?, Int, Unit> {
  /**
   * Forwards the stored values positionally, then the composer and $changed as received, so
   * composition continues in the caller's context.
   */
  override operator fun invoke(`$composer`: Composer?, `$changed`: Int) {
    sentenceBuilderLambda16(
      modifier,
      textModifier,
      itemModifier,
      isSelectable,
      isActive,
      style,
      flowItems,
      mainAxis,
      crossAxis,
      spacing,
      isVisible,
      direction,
      isCorrect,
      onSelect,
      onClick,
      lineIndex,
      columnIndex,
      rowIndex,
      `$composer`,
      `$changed`
    )
  }
}
