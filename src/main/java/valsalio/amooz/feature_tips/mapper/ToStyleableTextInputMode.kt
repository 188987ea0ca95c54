/*
 * Maps tip styling ranges to StyleableTextInputMode entries, reusing toStyleableText for each
 * range's span style.
 */
package valsalio.amooz.feature_tips.mapper

import valsalio.amooz.feature_shared.component.sentence.model.StyleableTextInputMode
import valsalio.amooz.feature_tips.model.StylingModel

/**
 * A range is in input mode only when visibility is false; null or true gives false. A null list
 * gives an empty list.
 */
fun List<StylingModel>?.toStyleableTextInputMode(): List<StyleableTextInputMode> {
    return if (this != null) {
        map {
            StyleableTextInputMode(
                from = it.from,
                to = it.to,
                isInputMode = it.visibility?.let { visibility -> visibility == false } ?: false,
                style = it.attributes.toStyleableText()
            )
        }
    } else {
        emptyList()
    }
}
