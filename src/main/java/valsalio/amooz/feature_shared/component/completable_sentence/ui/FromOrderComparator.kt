/*
 * Orders items by their from value in ascending order; an element that is not a
 * StyleableTextInputMode throws ClassCastException.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputMode

class FromOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as StyleableTextInputMode).from,
        (b as StyleableTextInputMode).from
    )
}
