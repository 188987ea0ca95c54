/*
 * Explore list kinds, which unlike the tag kinds have no TAG value.
 */
package valsalio.amooz.feature_explore_domain.model

enum class ExploreTypeEntity {
    CATEGORY,
    PEOPLE,
    NONE,
    ;

    companion object {
        /**
         * Case-insensitive, so "tag", null or any other unknown text gives NONE.
         */
        fun from(type: String?): ExploreTypeEntity = when (type?.lowercase()) {
            CATEGORY.name.lowercase() -> CATEGORY
            PEOPLE.name.lowercase() -> PEOPLE
            else -> NONE
        }
    }
}
