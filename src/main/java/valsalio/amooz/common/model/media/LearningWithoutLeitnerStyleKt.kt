/*
 * Maps each LearningWithoutLeitnerStyle to the string resource id of its display title, which is
 * offered as a function and as a property.
 */
package valsalio.amooz.common.model.media

import valsalio.amooz.common.R

fun LearningWithoutLeitnerStyle.getTitle() = when (this) {
    LearningWithoutLeitnerStyle.yellow_highlight -> R.string.content_display_mode_yellow_highlight
    LearningWithoutLeitnerStyle.gray_underline -> R.string.content_display_mode_gray_underline
}

/** Property form of getTitle(). */
val LearningWithoutLeitnerStyle.title: Int
    /**
     * The JVM name is changed because the default getter name, getTitle, would clash with the
     * function above.
     */
    @JvmName("titleOf") get() = getTitle()
