/*
 * Parcelable answer body; @Parcelize generates the parceling code, so PayloadModel must be
 * Parcelable too.
 */
package valsalio.amooz.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StudentAnswerBodyModel(
    val studentId: Int? = null,
    val questionId: Int? = null,
    val payload: PayloadModel? = null
) : Parcelable
