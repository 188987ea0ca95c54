/*
 * Maps each SubtitleType to an Int title id. The when covers every constant, so a new constant
 * will not compile until it gets a branch.
 */
package valsalio.amooz.common.model.media

import valsalio.amooz.common.R

fun SubtitleType.getTitle() =
    when (this) {
        SubtitleType.main -> R.string.subtitle_type_en
        SubtitleType.transtale -> R.string.subtitle_type_fa
        SubtitleType.both -> R.string.subtitle_type_both
    }

/** Property form of getTitle(). */
val SubtitleType.title: Int
    /**
     * The getter is named titleOf for Java callers.
     */
    @JvmName("titleOf") get() = getTitle()
