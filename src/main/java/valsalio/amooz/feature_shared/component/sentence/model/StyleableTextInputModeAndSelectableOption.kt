/*
 * Pairs an integer style with a SelectableOption in a Parcelable value that Compose treats as
 * stable.
 */
package valsalio.amooz.feature_shared.component.sentence.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class StyleableTextInputModeAndSelectableOption(
    val style: Int,
    val selectable: SelectableOption,
): Parcelable
