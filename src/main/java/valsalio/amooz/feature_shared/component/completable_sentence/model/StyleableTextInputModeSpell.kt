/*
 * Holds a styled span between two positions, with nullable damage bounds and a required hashCode,
 * without Parcelable.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.model

import androidx.compose.ui.text.SpanStyle

data class StyleableTextInputModeSpell(
    val from: Int,
    val to: Int,
    val damageStart: Int? = null,
    val damageEnd: Int? = null,
    val isInputMode: Boolean = false,
    val style: SpanStyle,
    val hashCode: Int,
)
