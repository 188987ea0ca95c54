/*
 * Tag kinds for explore items, parsed from text by from().
 */
package valsalio.amooz.feature_explore_domain.model

enum class ExploreTagTypeEntity {
    CATEGORY,
    TAG,
    PEOPLE,
    NONE,
    ;

    companion object {
        /**
         * Case is ignored, so "Tag" gives TAG; null or any unknown text gives NONE.
         */
        fun from(type: String?): ExploreTagTypeEntity = when (type?.lowercase()) {
            CATEGORY.name.lowercase() -> CATEGORY
            TAG.name.lowercase() -> TAG
            PEOPLE.name.lowercase() -> PEOPLE
            else -> NONE
        }
    }
}
