/*
 * Describes one explore list that refers to courses and tags by Int id; type, componentType,
 * isBanner and image have no defaults, so every constructor call must pass them.
 */
package valsalio.amooz.feature_explore.model

import valsalio.amooz.common.model.AiAssistantModel

data class ExploreListsModel(
    val courses: List<Int>? = null,
    val featuredTags: List<Int>? = null,
    val name: String? = null,
    val tag: Int? = null,
    val type: ExploreTypeModel,
    val isBanner: Boolean?,
    val image: String?,

    val componentType: ComponentTypeModel,
    val aiAssistant: List<AiAssistantModel>? = null
)
