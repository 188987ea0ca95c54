/*
 * Orders dragging states by selectedTime in ascending order; an element of any other type throws
 * ClassCastException.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.DraggingState

class SelectedTimeComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
    (a as DraggingState).selectedTime,
    (b as DraggingState).selectedTime
  )
}
