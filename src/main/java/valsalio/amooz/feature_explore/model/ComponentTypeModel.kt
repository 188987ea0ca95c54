/*
 * Enumerates the component kinds that each ExploreListsModel declares through its componentType
 * field.
 */
package valsalio.amooz.feature_explore.model

enum class ComponentTypeModel() {
    EXPLORE_TAG_LIST,
    EXPLORE_LIST,
    EXPLORE_AI,
    NONE
}
