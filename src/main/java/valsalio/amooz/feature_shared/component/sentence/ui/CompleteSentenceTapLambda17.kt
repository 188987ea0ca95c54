/*
 * Holds a text, a TapDraggingState, an optional Rect, a style, an offset, an index and a count.
 * Each invoke hands them to completeSentenceTapLambda17 together with the composer and the
 * $changed flags.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextStyle
import valsalio.amooz.feature_shared.component.sentence.dragaddrop.TapDraggingState

private class CompleteSentenceTapLambda17(
  private val text: String,
  private val dragState: TapDraggingState,
  private val rect: Rect?,
  private val style: TextStyle,
  private val offset: Offset,
  private val index: Int,
  private val count: Int
) : Function2<Composer?, Int, Unit> {
  /**
   * A null rect is forwarded unchanged and nothing here checks it; argument order must stay
   * aligned with the constructor.
   */
  override operator fun invoke(`$composer`: Composer?, `$changed`: Int) {
    completeSentenceTapLambda17(
      text,
      dragState,
      rect,
      style,
      offset,
      index,
      count,
      `$composer`,
      `$changed`
    )
  }
}
