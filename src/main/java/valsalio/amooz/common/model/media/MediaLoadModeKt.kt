/*
 * Maps each MediaLoadMode to the string resource id of its title; the property calls the function.
 */
package valsalio.amooz.common.model.media

import valsalio.amooz.common.R

fun MediaLoadMode.getTitle() = when (this) {
    MediaLoadMode.stream -> R.string.MediaLoadMode_stream
    MediaLoadMode.download -> R.string.MediaLoadMode_download
}

/** Property form of getTitle(). */
val MediaLoadMode.title: Int
    @JvmName("titleOf") get() = getTitle()
