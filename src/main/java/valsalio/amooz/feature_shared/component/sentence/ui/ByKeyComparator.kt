/*
 * Orders map entries ascending by their integer key; any argument that is not a Map.Entry throws
 * ClassCastException.
 */
package valsalio.amooz.feature_shared.component.sentence.ui

internal class ByKeyComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    val firstEntry = a as Map.Entry<Int, *>
    val secondEntry = b as Map.Entry<Int, *>
    val firstKey = firstEntry.key as Comparable<*>
    return compareValues(firstKey, secondEntry.key as Comparable<*>)
  }
}
