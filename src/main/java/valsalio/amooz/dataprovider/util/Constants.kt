/*
 * Groups module-internal string constants; each value is the same text as its constant's name.
 */
package valsalio.amooz.dataprovider.util

internal object Constants {
    const val EXPLORE_LAST_DATA = "EXPLORE_LAST_DATA"
    const val IS_LEXEMES_TRANSFERRED = "IS_LEXEMES_TRANSFERRED"
    const val NEED_ONBOARDING = "NEED_ONBOARDING"
    const val SYNC_VERSION = "SYNC_VERSION"
    const val COURSE_UPDATED_AT = "COURSE_UPDATED_AT"
    const val LESSON_UPDATED_AT = "LESSON_UPDATED_AT"
}
