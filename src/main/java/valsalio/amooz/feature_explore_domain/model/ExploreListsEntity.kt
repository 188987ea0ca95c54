/*
 * Describes one explore list by course and featured tag ids, name, type, banner flag, image,
 * component type and assistant entries.
 */
package valsalio.amooz.feature_explore_domain.model

data class ExploreListsEntity(
    val courses: List<Int>? = null,
    val featuredTags: List<Int>? = null,
    val name: String? = null,
    val tag: Int? = null,
    val type: ExploreTypeEntity,
    val isBanner: Boolean?,
    val image: String?,
    val componentType: ComponentTypeEntity?,
    val aiAssistant: List<AiAssistantEntity>? = null
)
