/*
 * Holds a span's new state next to its earlier one, which may be null.
 */
package valsalio.amooz.feature_shared.component.sentence.model

import androidx.compose.runtime.Immutable

@Immutable
class StyleableTextInputModeOldNew(
    val original: StyleableTextInputMode?,
    val new: StyleableTextInputMode
)
