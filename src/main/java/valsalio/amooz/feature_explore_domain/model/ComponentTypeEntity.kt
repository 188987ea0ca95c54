/*
 * Turns a component type string into one of three kinds, or NONE otherwise.
 */
package valsalio.amooz.feature_explore_domain.model

enum class ComponentTypeEntity {
    EXPLORE_TAG_LIST,
    EXPLORE_LIST,
    EXPLORE_AI,
    NONE;

    companion object {
        fun from(type: String?): ComponentTypeEntity {
            // Case is ignored, so "explore_list" matches EXPLORE_LIST; null or other strings give
            // NONE.
            return when (type?.lowercase()) {
                EXPLORE_TAG_LIST.name.lowercase() -> EXPLORE_TAG_LIST
                EXPLORE_LIST.name.lowercase() -> EXPLORE_LIST
                EXPLORE_AI.name.lowercase() -> EXPLORE_AI
                else -> NONE
            }
        }
    }

}
