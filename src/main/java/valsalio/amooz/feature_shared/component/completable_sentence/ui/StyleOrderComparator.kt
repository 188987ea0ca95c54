/*
 * Orders options by their style value using compareValues, which needs a Comparable style; a null
 * style sorts before any non-null one.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputModeAndSelectableOption

class StyleOrderComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
    (a as StyleableTextInputModeAndSelectableOption).style,
    (b as StyleableTextInputModeAndSelectableOption).style,
  )
}
