/*
 * Turns a possibly null type string into a fixed course kind, ignoring letter case.
 */
package valsalio.amooz.common_domain.model

enum class CourseType {
    COURSE,
    VIDEO,
    BOOK,
    AUDIO,
    NONE,
    ;

    companion object {
        /**
         * Both sides are lowercased before matching, so "Video" and "video" both give VIDEO; null
         * or any unmatched text gives NONE.
         */
        fun from(type: String?) = when (type?.lowercase()) {
            "VIDEO".lowercase() -> VIDEO
            "BOOK".lowercase() -> BOOK
            "AUDIO".lowercase() -> AUDIO
            "COURSE".lowercase() -> COURSE
            else -> NONE
        }

    }
}
