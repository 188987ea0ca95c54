/*
 * Parcelable answer choice; audio, image and text are each nullable, and isCorrectChoice flags
 * right ones.
 */
package valsalio.amooz.feature_question.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionChoiceModel(
    val audio: String?,
    val image: String?,
    val text: String?,
    val isCorrectChoice: Boolean
) : Parcelable
