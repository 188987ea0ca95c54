/*
 * Pairs an integer style with a SelectableOption; it parcels because the option is Parcelable too.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StyleableTextInputModeAndSelectableOption(
    val style: Int,
    val selectable: SelectableOption
): Parcelable
