/*
 * Turns a type string into one of the fixed explore kinds, ignoring letter case.
 */
package valsalio.amooz.common_domain.model

enum class SearchExploreTypeEntity {
    COURSE,
    SESSION,
    TAG,
    LESSON,
    NONE;

    companion object {
        /**
         * Null or unmatched text, such as "video", yields NONE rather than throwing.
         */
        fun from(type: String?) =
            when (type?.lowercase()) {
                COURSE.name.lowercase() -> COURSE
                SESSION.name.lowercase() -> SESSION
                TAG.name.lowercase() -> TAG
                LESSON.name.lowercase() -> LESSON
                else -> NONE
            }
    }
}
