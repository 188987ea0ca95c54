/*
 * Describes one styled text span by its from and to offsets and a SpanStyle, with flags for input
 * mode, highlighting and editability.
 */
package valsalio.amooz.feature_shared.component.sentence.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.SpanStyle
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parcelable through Parcelize so the span can be written to a Parcel, with the SpanStyle stored
 * as a raw value.
 */
@Stable
@Parcelize
data class StyleableTextInputMode(
    val from: Int,
    val to: Int,
    val style: @RawValue SpanStyle,
    val isInputMode: Boolean = false,
    val isHighlighted: Boolean = false,
    val hashCode: Int = 0,
    // Marks the underscore placeholders EditableSentence adds around an input part.
    val isEditable: Boolean = false,
): Parcelable
