/*
 * Converts the AI chat network DTOs into domain entities, with one extension function per DTO
 * type. AiChatDto.toAiChatEntity hands each nested object or list to the matching converter below,
 * so a whole chat response becomes entities in one call. Optional nested parts stay null and do
 * not become empty lists. Raw status, reason and message type values go to the domain types' from
 * factories.
 */
package valsalio.amooz.feature_aichat_data.mapper

import valsalio.amooz.feature_aichat_data.model.AiCharacterDto
import valsalio.amooz.feature_aichat_data.model.AiChatDto
import valsalio.amooz.feature_aichat_data.model.AiChatMessageContentDto
import valsalio.amooz.feature_aichat_data.model.AiIncomingMessageDto
import valsalio.amooz.feature_aichat_data.model.AiLastMessagesDto
import valsalio.amooz.feature_aichat_data.model.AiMetadataDto
import valsalio.amooz.feature_aichat_data.model.AiMilestoneDto
import valsalio.amooz.feature_aichat_domain.model.AiCharacterEntity
import valsalio.amooz.feature_aichat_domain.model.AiChatEntity
import valsalio.amooz.feature_aichat_domain.model.AiChatMessageContentEntity
import valsalio.amooz.feature_aichat_domain.model.AiChatReasonEntity
import valsalio.amooz.feature_aichat_domain.model.AiChatStatusEntity
import valsalio.amooz.feature_aichat_domain.model.AiIncomingMessageEntity
import valsalio.amooz.feature_aichat_domain.model.AiIncomingMessageType
import valsalio.amooz.feature_aichat_domain.model.AiLastMessagesEntity
import valsalio.amooz.feature_aichat_domain.model.AiMetadataEntity
import valsalio.amooz.feature_aichat_domain.model.AiMilestoneEntity

/**
 * A null characters, incoming_message, last_messages or metadata yields null in the entity. id,
 * score and gained_xp are copied unchanged.
 */
fun AiChatDto.toAiChatEntity(): AiChatEntity {
    return AiChatEntity(
        id = id,
        characters = characters?.toAiCharacterEntity(),
        incoming_message = incoming_message?.map { it.toAiIncomingMessageEntity() },
        last_messages = last_messages?.map { it.toAiLastMessagesEntity() },
        metadata = metadata?.toAiMetadataEntity(),
        status = AiChatStatusEntity.from(status),
        reason = AiChatReasonEntity.from(reason),
        score = score,
        gained_xp = gained_xp,
    )
}


/**
 * This list overload shares its name with the single-item converter, and Kotlin chooses between
 * them by receiver type. A list of two DTOs becomes a list of two entities in the same order.
 */
fun List<AiCharacterDto>.toAiCharacterEntity() = map { it.toAiCharacterEntity() }
fun AiCharacterDto.toAiCharacterEntity(): AiCharacterEntity {
    return AiCharacterEntity(
        id = this.id,
        name = this.name,
        role = this.role,
        thumbnail = this.thumbnail,
    )
}

/**
 * content is mapped without a null check, so its declared type must be non-null, and each item
 * goes through toAiChatMessageContentEntity. suggested_answers passes through unconverted. The
 * question mappers also reuse this function.
 */
fun AiIncomingMessageDto.toAiIncomingMessageEntity(): AiIncomingMessageEntity {
    return AiIncomingMessageEntity(
        id = id,
        character_id = character_id,
        content = this.content.map { it.toAiChatMessageContentEntity() },
        suggested_answers = this.suggested_answers,
        type = AiIncomingMessageType.from(this.type),
    )
}


fun AiChatMessageContentDto.toAiChatMessageContentEntity(): AiChatMessageContentEntity {
    return AiChatMessageContentEntity(
        audio = this.audio,
        language = this.language,
        text = this.text,
    )
}

/**
 * milestones is mapped without a null check, and each entry is converted in its original order.
 * The other three fields are copied as they are.
 */
fun AiMetadataDto.toAiMetadataEntity(): AiMetadataEntity {
    return AiMetadataEntity(
        atmosphere = this.atmosphere,
        current_milestone = this.current_milestone,
        current_milestone_index = this.current_milestone_index,
        milestones = milestones.map { it.toAiMilestoneEntity() },
    )
}

fun AiMilestoneDto.toAiMilestoneEntity(): AiMilestoneEntity {
    return AiMilestoneEntity(
        index = index,
        title = title
    )
}

/**
 * content is copied directly here, unlike the incoming message converter, which converts its
 * content list item by item.
 */
fun AiLastMessagesDto.toAiLastMessagesEntity(): AiLastMessagesEntity {
    return AiLastMessagesEntity(
        id = id,
        content = content,
        role = role,
        score = score
    )
}
