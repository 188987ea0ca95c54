/*
 * Parcelable answer parts, all nullable with null defaults, so an instance with no arguments is
 * valid.
 */
package valsalio.amooz.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StudentAnswerModel(
    val mainPhrase: String? = null,
    val matchPhrase: String? = null,
    val index: Int? = null,
    val content: String? = null,
) : Parcelable
