/*
 * Converts explore DTOs from the network layer into domain entities, going down from a list of
 * explores to each explore's lists and then to their AI assistants. Each level calls the mapper
 * for the next level on its children. Nested values are mapped only behind a `?.`, so a missing
 * child stays null and does not become an empty list.
 */
package valsalio.amooz.feature_explore_data.mapper

import valsalio.amooz.feature_explore_data.model.AiAssistantDto
import valsalio.amooz.feature_explore_data.model.ExploreDto
import valsalio.amooz.feature_explore_data.model.ExploreListsDto
import valsalio.amooz.feature_explore_domain.model.AiAssistantEntity
import valsalio.amooz.feature_explore_domain.model.AiAssistantTypeEntity
import valsalio.amooz.feature_explore_domain.model.ComponentTypeEntity
import valsalio.amooz.feature_explore_domain.model.ExploreEntity
import valsalio.amooz.feature_explore_domain.model.ExploreListsEntity
import valsalio.amooz.feature_explore_domain.model.ExploreTypeEntity

/**
 * Maps one to one and keeps the order, so an empty input gives an empty list.
 */
internal fun  List<ExploreDto>.toExploresEntity() : List<ExploreEntity> {
    return this.map {
        it.toExploreEntity()
    }
}

/**
 * A null lists field stays null. A present one keeps its size and order.
 */
internal fun ExploreDto.toExploreEntity() : ExploreEntity {
    return ExploreEntity(
        id = this.id,
        lists = this.lists?.map {
            it.toExploreListsEntity()
        }
    )
}

/**
 * type and componentType go through the domain enums' from().
 * A null aiAssistant stays null.
 */
internal fun ExploreListsDto.toExploreListsEntity() : ExploreListsEntity {
    return ExploreListsEntity(
        courses = courses,
        featuredTags = featuredTags,
        name = name,
        tag = tag,
        type = ExploreTypeEntity.from(type),
        isBanner = isBanner,
        image = image,
        componentType = ComponentTypeEntity.from(componentType),
        aiAssistant = aiAssistant?.toAiAssistantsEntity(),
    )
}

/**
 * Keeps the order and size of the input. Only the assistant type string is converted; every other
 * field is copied unchanged.
 */
internal fun List<AiAssistantDto>.toAiAssistantsEntity() : List<AiAssistantEntity> {
    return map {
        AiAssistantEntity(
            id = it.id,
            type = AiAssistantTypeEntity.from(it.type),
            hasAudio = it.hasAudio,
            name = it.name,
            thumbnail = it.thumbnail,
            starter = it.starter
        )
    }
}
