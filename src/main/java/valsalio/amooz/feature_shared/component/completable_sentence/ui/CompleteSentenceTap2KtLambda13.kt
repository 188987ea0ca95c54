/*
 * Wraps a composable body as a Function2 of composer and change flags, so Compose can run it later
 * with the values captured at construction.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextStyle

import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.TapDraggingState

// Forwards the captured arguments and the composer to the lambda body in CompleteSentenceTap2.
class CompleteSentenceTap2KtLambda13(
  val text: String,
  val draggingState: TapDraggingState,
  val rect: Rect,
  val style: TextStyle,
  val duration: Long,
  val index: Int,
  val count: Int,
) : Function2<Composer?, Int, Unit> {
  /**
   * Compose supplies the active composer, which may be null, and the change bitmask; both pass
   * through unchanged alongside the captured fields.
   */
  override fun invoke(p1: Composer?, p2: Int) {
    completeSentenceTap2Content13(
      text = text,
      draggingState = draggingState,
      rect = rect,
      style = style,
      duration = duration,
      index = index,
      count = count,
      composer = p1,
      `$changed` = p2,
    )
  }
}
