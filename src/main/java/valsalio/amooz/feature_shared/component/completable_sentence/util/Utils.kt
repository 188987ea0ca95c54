package valsalio.amooz.feature_shared.component.completable_sentence.util

import valsalio.amooz.feature_shared.component.completable_sentence.model.DoubleValue
import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_shared.component.completable_sentence.ui.RangeWithIndex

/**
 * Takes each component's maximum separately, floored at 0, so empty input gives DoubleValue(0, 0).
 */
fun <T> Iterable<T>.bigOf(selector: (T) -> DoubleValue): DoubleValue {
    var val0 = 0
    var val1 = 0
    forEach {
        val item = selector(it)
        if (item.val0 > val0) val0 = item.val0
        if (item.val1 > val1) val1 = item.val1
    }
    return DoubleValue(val0, val1)
}

/**
 * The input parts of these styles as ranges; index is the style's position in the list, counting
 * non-input styles too (as sentence.common.getBaseInputs does for the sentence model).
 */
fun List<StyleableTextInputMode>.getBaseInputs(): List<RangeWithIndex> =
    mapIndexedNotNull { index, item -> if (item.isInputMode) RangeWithIndex(item.from, item.to, index) else null }
