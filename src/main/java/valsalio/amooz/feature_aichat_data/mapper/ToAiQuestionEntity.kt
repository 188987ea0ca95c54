/*
 * Translates the ask-from-AI models between layers in both directions. The response DTOs for
 * creating a question, sending a follow-up, filtering and loading history become domain entities.
 * Their incoming messages reuse toAiIncomingMessageEntity from the chat mapper in the same
 * package, so both features share one message entity. Request bodies go the other way, from domain
 * entities to DTOs. Nullable nested parts stay null and do not become empty lists.
 */
package valsalio.amooz.feature_aichat_data.mapper

import valsalio.amooz.feature_aichat_data.model.askFromAI.AiQuestionMetadataDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.CreateAiQuestionBodyDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.CreateAiQuestionContextBodyDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.CreateAiQuestionDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.FilterAiQuestionDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.FilterAiQuestionResultDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.HistoryAiQuestionDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.NewMessageAiQuestionBodyDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.NewMessageAiQuestionDto
import valsalio.amooz.feature_aichat_domain.model.AiChatStatusEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.AiQuestionMetadataEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionBodyEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionContextBodyEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.FilterAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.FilterAiQuestionResultEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.HistoryAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.NewMessageAiQuestionBodyEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.NewMessageAiQuestionEntity

/**
 * status is the only field passed through a from factory here. metadata and incomingMessage stay
 * null when absent, and each incoming message uses the chat feature's converter.
 */
fun CreateAiQuestionDto.toCreateAiQuestionEntity(): CreateAiQuestionEntity {
    return CreateAiQuestionEntity(
        id = id,
        status = AiChatStatusEntity.from(status),
        metadata = metadata?.toAiQuestionMetadataEntity(),
        incomingMessage = incomingMessage?.map {
            it.toAiIncomingMessageEntity()
        }
    )
}

fun AiQuestionMetadataDto.toAiQuestionMetadataEntity() = AiQuestionMetadataEntity(
    title = title,
    type = type
)

/**
 * This runs in the entity-to-DTO direction. A null context stays null, and each present context
 * entry is converted to its DTO. sessionId, studentQuestion, type and audioOutput are copied
 * unchanged.
 */
fun CreateAiQuestionBodyEntity.toCreateAiQuestionBodyDto() = CreateAiQuestionBodyDto(
    sessionId = sessionId,
    context = context?.map {
        it.toCreateAiQuestionContextBodyDto()
    },
    studentQuestion = studentQuestion,
    type = type,
    audioOutput = audioOutput
)

/**
 * Copies the en and fa values one-to-one.
 */
fun CreateAiQuestionContextBodyEntity.toCreateAiQuestionContextBodyDto() = CreateAiQuestionContextBodyDto(
    en = en,
    fa = fa
)

/**
 * Builds the body for a follow-up question, where aiQuestionId links it to an existing question.
 * Every field is copied without conversion.
 */
fun NewMessageAiQuestionBodyEntity.toNewMessageAiQuestionBodyDto() = NewMessageAiQuestionBodyDto(
    aiQuestionId = aiQuestionId,
    studentQuestion = studentQuestion,
    audioOutput = audioOutput
)
/**
 * Follows the same pattern as toCreateAiQuestionEntity, but there is no status field to convert.
 */
fun NewMessageAiQuestionDto.toNewMessageAiQuestionEntity() = NewMessageAiQuestionEntity(
    id = id,
    metadata = metadata?.toAiQuestionMetadataEntity(),
    incomingMessage = incomingMessage?.map {
        it.toAiIncomingMessageEntity()
    }
)

/**
 * results stays null when absent. pagination passes through without conversion, so both layers
 * hold the same pagination value.
 */
fun FilterAiQuestionDto.toFilterAiQuestionEntity(): FilterAiQuestionEntity {
    return FilterAiQuestionEntity(
        results = results?.map { it.toFilterAiQuestionResultEntity() },
        pagination = pagination
    )
}

fun FilterAiQuestionResultDto.toFilterAiQuestionResultEntity() = FilterAiQuestionResultEntity(
    id = id,
    title = title
)

/**
 * Combines the question response fields with pagination. A null incomingMessage gives a null list,
 * not an empty one.
 */
fun HistoryAiQuestionDto.toHistoryAiQuestionEntity() = HistoryAiQuestionEntity(
    id = id,
    metadata = metadata?.toAiQuestionMetadataEntity(),
    incomingMessage = incomingMessage?.map { it.toAiIncomingMessageEntity() },
    pagination = pagination
)
