/*
 * Holds one answer option: a required main phrase, with optional audio, image and matching phrase.
 */
package valsalio.amooz.feature_story.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryOptionModel(
    val mainPhrase: String,
    val mainAudio: String?,
    val imageUrl: String?,
    val matchPhrase: String?,
    val matchAudio: String?,
): Parcelable
