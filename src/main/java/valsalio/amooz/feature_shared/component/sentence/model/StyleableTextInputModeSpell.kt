/*
 * Describes a styled range with optional damageStart and damageEnd bounds; unlike
 * StyleableTextInputMode it is not Parcelable, and hashCode has no default.
 */
package valsalio.amooz.feature_shared.component.sentence.model

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.SpanStyle

@Immutable
data class StyleableTextInputModeSpell(
    val from: Int,
    val to: Int,
    val damageStart: Int? = null,
    val damageEnd: Int? = null,
    val isInputMode: Boolean = false,
    val style: SpanStyle,
    val hashCode: Int,
)
