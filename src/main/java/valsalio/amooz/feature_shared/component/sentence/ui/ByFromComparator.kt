/*
 * Orders StyleableTextInputMode values ascending by from, so from 2 sorts before from 5.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode

internal class ByFromComparator<T : StyleableTextInputMode> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(a.from, b.from)
}
