/*
 * Pairs an optional TextLayoutResult with a TextStyle that defaults to TextStyle.Default.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

data class LocalTextLayoutData(
  val layout: TextLayoutResult?,
  val style: TextStyle = TextStyle.Default
)
