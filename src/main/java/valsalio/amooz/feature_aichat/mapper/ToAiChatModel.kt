/*
 * Converts AI chat data from the domain layer into this feature's presentation models, with one
 * extension function per type. AiChatEntity.toAiChatModel is the entry point: it calls the
 * character, metadata and last-message mappers, and the metadata mapper in turn calls the
 * milestone mapper. Incoming messages and their content are converted by a separate chain, which
 * the question mappers also reuse. Fields are copied one for one, except for status-like values,
 * which are translated and fall back to a fixed default when no branch matches instead of
 * throwing.
 */
package valsalio.amooz.feature_aichat.mapper

import valsalio.amooz.feature_aichat.model.AiCharacterModel
import valsalio.amooz.feature_aichat.model.AiChatMessageContentModel
import valsalio.amooz.feature_aichat.model.AiChatModel
import valsalio.amooz.feature_aichat.model.AiChatReasonModel
import valsalio.amooz.feature_aichat.model.AiChatStatusModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageTypeModel
import valsalio.amooz.feature_aichat.model.AiLastMessagesModel
import valsalio.amooz.feature_aichat.model.AiMetadataModel
import valsalio.amooz.feature_aichat.model.AiMilestoneModel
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
 * Characters, metadata and last messages are converted only when present, so a missing one stays
 * null in the model instead of becoming an empty value.
 */
internal fun AiChatEntity.toAiChatModel() = AiChatModel(
    id = id,
    characters = characters?.toAiCharacterModel(),
    metadata = metadata?.toAiMetadataModel(),
    last_messages = last_messages?.toAiLastMessagesModel(),
    status = when (status) {
        // Only finished and created have counterparts; any other status value ends up as
        // AiChatStatusModel.none.
        AiChatStatusEntity.finished -> AiChatStatusModel.finished
        AiChatStatusEntity.created -> AiChatStatusModel.created
        else -> AiChatStatusModel.none
    },
    reason = when (reason) {
        // Only a finished reason is carried over; every other reason, whatever it is, becomes
        // AiChatReasonModel.none, so the model cannot tell other reasons apart.
        AiChatReasonEntity.finished -> AiChatReasonModel.finished
        else -> AiChatReasonModel.none
    },
    score = score,
    gained_xp = gained_xp,
)

/**
 * Converts each character in order with the single-character mapper below, keeping the list's size
 * and order.
 */
internal fun List<AiCharacterEntity>.toAiCharacterModel() = map { it.toAiCharacterModel() }

internal fun AiCharacterEntity.toAiCharacterModel() = AiCharacterModel(
    id = id,
    name = name,
    role = role,
    thumbnail = thumbnail,
)

/**
 * Used by the question mappers as well as the chat flow; converts element by element and keeps the
 * order.
 */
internal fun List<AiIncomingMessageEntity>.toAiIncomingMessageModel() = map { it.toAiIncomingMessageModel() }

/**
 * Each content entry is converted on its own, so a message with two entries yields two content
 * models at the same positions.
 */
internal fun AiIncomingMessageEntity.toAiIncomingMessageModel() = AiIncomingMessageModel(
    id = id,
    character_id = character_id,
    content = content.map { it.toAiChatMessageContentModel() },
    suggested_answers = suggested_answers,
    type = when (type) {
        // A type value matched by none of the five branches is shown as a character message rather
        // than rejected.
        AiIncomingMessageType.character -> AiIncomingMessageTypeModel.character
        AiIncomingMessageType.system -> AiIncomingMessageTypeModel.system
        AiIncomingMessageType.user -> AiIncomingMessageTypeModel.user
        AiIncomingMessageType.context -> AiIncomingMessageTypeModel.context
        AiIncomingMessageType.narrator -> AiIncomingMessageTypeModel.narrator
        else -> AiIncomingMessageTypeModel.character
    },
)

internal fun AiChatMessageContentEntity.toAiChatMessageContentModel() = AiChatMessageContentModel(
    text = text,
    language = language,
    audio = audio,
)

/**
 * The current milestone and its index are copied as given and are not checked against the
 * milestones list.
 */
internal fun AiMetadataEntity.toAiMetadataModel() = AiMetadataModel(
    atmosphere = atmosphere,
    current_milestone = current_milestone,
    current_milestone_index = current_milestone_index,
    milestones = milestones.map { it.toAiMilestoneModel() },
)

internal fun AiMilestoneEntity.toAiMilestoneModel() = AiMilestoneModel(
    index = index,
    title = title,
)

/**
 * Builds each model inline instead of through a per-element function, copying id, content, role
 * and score unchanged.
 */
internal fun List<AiLastMessagesEntity>.toAiLastMessagesModel() = map {
    AiLastMessagesModel(
        id = it.id,
        content = it.content,
        role = it.role,
        score = it.score,
    )
}
