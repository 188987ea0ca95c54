/*
 * Maps each RepeatMode value to the string resource id used as its title; file uses the lesson
 * title.
 */
package valsalio.amooz.feature_mediacast.mapper

import valsalio.amooz.common.R
import valsalio.amooz.common_domain.model.RepeatMode

fun RepeatMode.getTitle() = when (this) {
    RepeatMode.sentence -> R.string.mediaRepeat_type_sentence
    RepeatMode.file -> R.string.mediaRepeat_type_lesson
    RepeatMode.off -> R.string.mediaRepeat_type_off
}
