/*
 * Sorts map entries by integer key in ascending order; non-entry elements fail the cast.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

class KeyOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as MutableMap.MutableEntry<Int, *>).key,
        (b as MutableMap.MutableEntry<Int, *>).key
    )
}
