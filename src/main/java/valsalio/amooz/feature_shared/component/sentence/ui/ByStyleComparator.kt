/*
 * Orders StyleableTextInputModeAndSelectableOption values ascending by style through
 * compareValues, so equal styles compare as 0.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputModeAndSelectableOption

internal class ByStyleComparator<T : StyleableTextInputModeAndSelectableOption> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(a.style, b.style)
}
