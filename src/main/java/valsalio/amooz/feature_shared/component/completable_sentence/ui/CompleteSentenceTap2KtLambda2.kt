/*
 * Holds every argument of one CompleteSentenceTap2 call, including a padding value and a
 * four-argument content lambda, as a Function2 that Compose can call again during recomposition.
 * Each call to invoke reruns the same target with the composer and change flags it receives. The
 * captured values are read-only, so a call with different arguments needs a new instance.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import valsalio.amooz.feature_shared.component.flow_layout.FlowCrossAxisAlignment
import valsalio.amooz.feature_shared.component.flow_layout.MainAxisAlignment

// Forwards the captured arguments and the composer to the lambda body in CompleteSentenceTap2.
class CompleteSentenceTap2KtLambda2(
  val text: String,
  val modifier: Modifier,
  val firstModifier: Modifier,
  val secondModifier: Modifier,
  val isEnabled: Boolean,
  val isVisible: Boolean,
  val leftItems: List<String>,
  val rightItems: List<String>,
  val onClick: Function1<String, Unit>,
  val style: TextStyle,
  val isSelectable: Boolean,
  val index: Int,
  val count: Int,
  val words: List<String>,
  val mainAxisAlignment: MainAxisAlignment,
  val crossAxisAlignment: FlowCrossAxisAlignment,
  val spacing: Long,
  val runSpacing: Long,
  val isRtl: Boolean,
  val padding: Long,
  val onSelect: Function1<String, Unit>,
  val content: Function4<*,*,*,*,Unit>,
  val firstIndex: Int,
  val secondIndex: Int,
  val thirdIndex: Int,
  val fourthIndex: Int,
  val fifthIndex: Int,
) : Function2<Composer?, Int, Unit> {
  /**
   * Nothing is computed here: the composer, which may be null, and the change bitmask come
   * straight from Compose.
   */
  override fun invoke(p1: Composer?, p2: Int) {
    // Arguments go by name, so the constructor's order does not affect the call. The content
    // lambda's parameter types are star-projected, so they are not checked here and must suit what
    // the target expects.
    recomposeCompleteSentenceTap2WithContent(
      text = text,
      modifier = modifier,
      firstModifier = firstModifier,
      secondModifier = secondModifier,
      isEnabled = isEnabled,
      isVisible = isVisible,
      leftItems = leftItems,
      rightItems = rightItems,
      onClick = onClick,
      style = style,
      isSelectable = isSelectable,
      index = index,
      count = count,
      words = words,
      mainAxisAlignment = mainAxisAlignment,
      crossAxisAlignment = crossAxisAlignment,
      spacing = spacing,
      runSpacing = runSpacing,
      isRtl = isRtl,
      padding = padding,
      onSelect = onSelect,
      content = content,
      firstIndex = firstIndex,
      secondIndex = secondIndex,
      thirdIndex = thirdIndex,
      fourthIndex = fourthIndex,
      fifthIndex = fifthIndex,
      composer = p1,
      `$changed` = p2,
    )
  }
  }
