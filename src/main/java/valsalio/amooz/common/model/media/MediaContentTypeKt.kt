/*
 * Maps each MediaContentType to the string resource id of its title; the property calls the
 * function.
 */
package valsalio.amooz.common.model.media

import valsalio.amooz.common.R

fun MediaContentType.getTitle() = when (this) {
    MediaContentType.audio -> R.string.mediaContent_type_Voice
    MediaContentType.video -> R.string.mediaContent_type_video
}

/** Property form of getTitle(). */
val MediaContentType.title: Int
    @JvmName("titleOf") get() = getTitle()
