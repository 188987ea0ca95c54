/*
 * Holds every argument of one CompleteSentenceWithOptions content call as a Function2 that Compose
 * can call again during recomposition. The stored option list, layout direction, hint flag and the
 * select and dismiss callbacks go unchanged to completeSentenceWithOptionsContent2, together with
 * the composer and change flags supplied at invoke time.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection

import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputModeAndSelectableOption
import valsalio.amooz.feature_shared.component.flow_layout.FlowCrossAxisAlignment
import valsalio.amooz.feature_shared.component.flow_layout.MainAxisAlignment

// Forwards the captured arguments and the composer to the lambda body in CompleteSentenceWithOptions.
class CompleteSentenceWithOptionsKtLambda2(
  val modifier: Modifier,
  val firstModifier: Modifier,
  val secondModifier: Modifier,
  val isEnabled: Boolean,
  val isVisible: Boolean,
  val style: TextStyle,
  val items: List<StyleableTextInputModeAndSelectableOption>,
  val mainAxisAlignment: MainAxisAlignment,
  val crossAxisAlignment: FlowCrossAxisAlignment,
  val spacing: Long,
  val isSelectable: Boolean,
  val layoutDirection: LayoutDirection,
  val showHints: Boolean,
  val onSelect: Function1<String, Unit>,
  val onDismiss: Function1<String, Unit>,
  val firstIndex: Int,
  val secondIndex: Int,
  val thirdIndex: Int,
) : Function2<Composer?, Int, Unit> {
  /**
   * Nothing is derived here: the composer, which may be null, and the change bitmask come straight
   * from Compose.
   */
  override fun invoke(p1: Composer?, p2: Int) {
    // Arguments go by name, so the three index values and the three modifiers cannot be swapped
    // through a positional mismatch.
    completeSentenceWithOptionsContent2(
      modifier = modifier,
      firstModifier = firstModifier,
      secondModifier = secondModifier,
      isEnabled = isEnabled,
      isVisible = isVisible,
      style = style,
      items = items,
      mainAxisAlignment = mainAxisAlignment,
      crossAxisAlignment = crossAxisAlignment,
      spacing = spacing,
      isSelectable = isSelectable,
      layoutDirection = layoutDirection,
      showHints = showHints,
      onSelect = onSelect,
      onDismiss = onDismiss,
      firstIndex = firstIndex,
      secondIndex = secondIndex,
      thirdIndex = thirdIndex,
      composer = p1,
      `$changed` = p2,
    )
  }
}
