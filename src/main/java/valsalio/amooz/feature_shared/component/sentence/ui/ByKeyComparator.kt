package valsalio.amooz.feature_shared.component.sentence.ui

internal class ByKeyComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    // Both elements must be Map.Entry with Comparable keys, otherwise these casts throw.
    val map = a as Map.Entry<Int, *>
    val map2 = b as Map.Entry<Int, *>
    val firstValue = map.key as Comparable<*>
    return compareValues(firstValue, map2.key as Comparable<*>)
  }
}
