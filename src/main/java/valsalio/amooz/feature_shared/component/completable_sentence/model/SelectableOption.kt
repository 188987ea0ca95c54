/*
 * Pairs an integer id with a text, made Parcelable through Parcelize.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectableOption(val id: Int, val text: String): Parcelable
