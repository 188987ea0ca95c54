/*
 * Orders DraggingState values by selectedTime, smallest first; compareValues ranks a null below
 * any value.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

import valsalio.amooz.feature_shared.component.sentence.dragaddrop.DraggingState

internal class BySelectedTimeComparator<T : DraggingState> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(a.selectedTime, b.selectedTime)
}
