/*
 * Maps the ask-from-AI data between the domain layer and this feature's models, in both
 * directions. Server responses (creating a question, a new message, the filtered list and the
 * history) become presentation models; their incoming messages go through toAiIncomingMessageModel
 * from the chat mapper file, and their metadata through a shared metadata mapper. Request bodies
 * built in the UI go the other way and become entities. The last function turns already-mapped
 * incoming messages into sentence models for navigation.
 */
package valsalio.amooz.feature_aichat.mapper

import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.navigation.navType.SelectedSentenceModel
import valsalio.amooz.common_domain.model.AiQuestionType
import valsalio.amooz.feature_aichat.model.AiChatStatusModel
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel
import valsalio.amooz.feature_aichat.model.askFromAI.AiQuestionMetadataModel
import valsalio.amooz.feature_aichat.model.askFromAI.CreateAiQuestionBodyModel
import valsalio.amooz.feature_aichat.model.askFromAI.CreateAiQuestionContextBodyModel
import valsalio.amooz.feature_aichat.model.askFromAI.CreateAiQuestionModel
import valsalio.amooz.feature_aichat.model.askFromAI.FilterAiQuestionModel
import valsalio.amooz.feature_aichat.model.askFromAI.FilterAiQuestionResultModel
import valsalio.amooz.feature_aichat.model.askFromAI.HistoryAiQuestionModel
import valsalio.amooz.feature_aichat.model.askFromAI.NewMessageAiQuestionBodyModel
import valsalio.amooz.feature_aichat.model.askFromAI.NewMessageAiQuestionModel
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
 * Uses the same status translation as the chat mapper: only finished and created carry over, and
 * everything else becomes none.
 */
internal fun CreateAiQuestionEntity.toCreateAiQuestionModel() = CreateAiQuestionModel(
    id = id,
    status = when (status) {
        AiChatStatusEntity.finished -> AiChatStatusModel.finished
        AiChatStatusEntity.created -> AiChatStatusModel.created
        else -> AiChatStatusModel.none
    },
    metadata = metadata?.toAiQuestionMetadataModel(),
    incomingMessage = incomingMessage?.mapToImmutable { it.toAiIncomingMessageModel() }
)

/**
 * The raw type value is resolved through AiQuestionType.from, and the title is copied unchanged.
 */
internal fun AiQuestionMetadataEntity.toAiQuestionMetadataModel() = AiQuestionMetadataModel(
    title = title,
    type = AiQuestionType.from(type)
)

/**
 * Runs in the request direction. The type is sent as its name, or as null when none is set, and a
 * null context list stays null instead of becoming empty.
 */
internal fun CreateAiQuestionBodyModel.toCreateAiQuestionBodyEntity() = CreateAiQuestionBodyEntity(
    sessionId = sessionId,
    context = context?.map { it.toCreateAiQuestionContextBodyEntity() },
    studentQuestion = studentQuestion,
    type = type?.name,
    audioOutput = audioOutput,
)

/**
 * Copies the en and fa fields of one context entry as they are.
 */
internal fun CreateAiQuestionContextBodyModel.toCreateAiQuestionContextBodyEntity() = CreateAiQuestionContextBodyEntity(
    en = en,
    fa = fa,
)

/**
 * Builds the follow-up message body for an existing question, identified by aiQuestionId.
 */
internal fun NewMessageAiQuestionBodyModel.toNewMessageAiQuestionBodyEntity() = NewMessageAiQuestionBodyEntity(
    aiQuestionId = aiQuestionId,
    studentQuestion = studentQuestion,
    audioOutput = audioOutput,
)

/**
 * Same shape as the create mapping, except that there is no status to translate.
 */
internal fun NewMessageAiQuestionEntity.toNewMessageAiQuestionModel() = NewMessageAiQuestionModel(
    id = id,
    metadata = metadata?.toAiQuestionMetadataModel(),
    incomingMessage = incomingMessage?.mapToImmutable { it.toAiIncomingMessageModel() },
)

/**
 * Pagination is passed through as it is; a null results list stays null.
 */
internal fun FilterAiQuestionEntity.toFilterAiQuestionModel() = FilterAiQuestionModel(
    results = results?.mapToImmutable { it.toFilterAiQuestionResultModel() },
    pagination = pagination,
)

internal fun FilterAiQuestionResultEntity.toFilterAiQuestionResultModel() = FilterAiQuestionResultModel(
    id = id,
    title = title,
)

/**
 * Both metadata and messages go through the same mappers as the create and new-message responses,
 * so all three return equally shaped data.
 */
internal fun HistoryAiQuestionEntity.toHistoryAiQuestionModel() = HistoryAiQuestionModel(
    id = id,
    metadata = metadata?.toAiQuestionMetadataModel(),
    incomingMessage = incomingMessage?.mapToImmutable { it.toAiIncomingMessageModel() },
    pagination = pagination,
)

/**
 * Takes the text of a message's first content entry as the sentence and the second entry's text as
 * its translation. For example, a message with only one content entry yields that text with an
 * empty translation, and a message with no content yields empty strings for both.
 */
internal fun List<AiIncomingMessageModel>.toSelectedSentenceModel() = map { model ->
    SelectedSentenceModel(
        text = model.content.firstOrNull()?.text ?: "",
        translate = model.content.getOrNull(1)?.text ?: "",
    )
}
