/*
 * Turns explore domain entities into the feature's presentation models. The list mapper converts
 * each item with toExploreModel, which sends each nested list entry through toExploreListsModel.
 * That function converts the list type, the component type and the AI assistants with the mappers
 * below. All other fields pass through unchanged, and missing nested collections stay null instead
 * of becoming empty.
 */
package valsalio.amooz.feature_explore.mapper

import kotlinx.collections.immutable.ImmutableList

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.model.AiAssistantModel
import valsalio.amooz.common.model.AiAssistantTypeModel
import valsalio.amooz.feature_explore.model.ComponentTypeModel
import valsalio.amooz.feature_explore.model.ExploreListsModel
import valsalio.amooz.feature_explore.model.ExploreModel
import valsalio.amooz.feature_explore.model.ExploreTypeModel
import valsalio.amooz.feature_explore_domain.model.AiAssistantEntity
import valsalio.amooz.feature_explore_domain.model.AiAssistantTypeEntity
import valsalio.amooz.feature_explore_domain.model.ComponentTypeEntity
import valsalio.amooz.feature_explore_domain.model.ExploreEntity
import valsalio.amooz.feature_explore_domain.model.ExploreListsEntity
import valsalio.amooz.feature_explore_domain.model.ExploreTypeEntity

/**
 * Builds an immutable list in the same order as the input; an empty input gives an empty list.
 */
internal fun List<ExploreEntity>.toExploresModel(): ImmutableList<ExploreModel> =
    mapToImmutable { it.toExploreModel() }

/**
 * A null lists value stays null; otherwise each entry is converted in order.
 */
internal fun ExploreEntity.toExploreModel(): ExploreModel = ExploreModel(
    id = id,
    lists = lists?.map { it.toExploreListsModel() }
)

internal fun ExploreListsEntity.toExploreListsModel(): ExploreListsModel = ExploreListsModel(
    courses = courses,
    featuredTags = featuredTags,
    name = name,
    tag = tag,
    type = type.toExploreTypeModel(),
    isBanner = isBanner,
    image = image,
    componentType = componentType.toComponentTypeModel(),
    aiAssistant = aiAssistant?.toAiAssistantsModel()
)

/**
 * There is no else branch, so adding a value to ExploreTypeEntity stops this from compiling until
 * a matching case is added.
 */
internal fun ExploreTypeEntity.toExploreTypeModel(): ExploreTypeModel = when(this) {
    ExploreTypeEntity.CATEGORY -> ExploreTypeModel.CATEGORY
    ExploreTypeEntity.NONE -> ExploreTypeModel.NONE
    ExploreTypeEntity.PEOPLE -> ExploreTypeModel.PEOPLE
}

/**
 * The receiver is nullable: null, and any value not listed, falls through to
 * ComponentTypeModel.NONE.
 */
internal fun ComponentTypeEntity?.toComponentTypeModel(): ComponentTypeModel{
    return when(this){
        ComponentTypeEntity.EXPLORE_LIST -> ComponentTypeModel.EXPLORE_LIST
        ComponentTypeEntity.EXPLORE_AI -> ComponentTypeModel.EXPLORE_AI
        ComponentTypeEntity.EXPLORE_TAG_LIST -> ComponentTypeModel.EXPLORE_TAG_LIST
        else -> ComponentTypeModel.NONE
    }
}

/**
 * Id, audio flag, name, thumbnail and starter are copied unchanged; only the assistant type is
 * translated, and anything outside the six listed types becomes NONE.
 */
internal fun List<AiAssistantEntity>.toAiAssistantsModel(): List<AiAssistantModel> {
    return this.map {
        AiAssistantModel(
            id = it.id,
            type = when (it.type) {
                AiAssistantTypeEntity.HOW_CAN_I_SAY -> AiAssistantTypeModel.HOW_CAN_I_SAY
                AiAssistantTypeEntity.CHAT_WITH_AI -> AiAssistantTypeModel.CHAT_WITH_AI
                AiAssistantTypeEntity.HELP_WITH_ESSAY -> AiAssistantTypeModel.HELP_WITH_ESSAY
                AiAssistantTypeEntity.ASK_ABOUT_GRAMMER -> AiAssistantTypeModel.ASK_ABOUT_GRAMMER
                AiAssistantTypeEntity.TALK_WITH_AI -> AiAssistantTypeModel.TALK_WITH_AI
                AiAssistantTypeEntity.GENERAL_QUESTION -> AiAssistantTypeModel.GENERAL_QUESTION
                else -> AiAssistantTypeModel.NONE
            },
            hasAudio = it.hasAudio,
            name = it.name,
            thumbnail = it.thumbnail,
            starter = it.starter,
        )
    }
}
