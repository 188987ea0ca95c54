/*
 * Parcelable record of a lexeme's example sentence and its start and end times within a mediacast.
 */
package valsalio.amooz.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LexemeCustomExampleModel(
    val lexemeId: Int,
    val mediacastId: Int,
    val start_time_millis : Long,
    val end_time_millis : Long,
    val sentenceText : String
) : Parcelable
