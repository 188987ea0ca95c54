/*
 * Describes a styled span between two integer positions, with input and highlight flags defaulting
 * to false.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.model

import android.os.Parcelable
import androidx.compose.ui.text.SpanStyle
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class StyleableTextInputMode(
    val from: Int,
    val to: Int,
    val style: @RawValue SpanStyle,
    val isInputMode: Boolean = false,
    val isHighlighted: Boolean = false,
    val hashCode: Int = 0,
): Parcelable
