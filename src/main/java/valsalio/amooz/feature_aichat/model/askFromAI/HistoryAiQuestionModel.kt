/*
 * Holds an AI question's id, metadata, incoming messages and pagination, all nullable; omitted
 * messages default to an empty persistent list, not null.
 */
package valsalio.amooz.feature_aichat.model.askFromAI

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.Pagination
import valsalio.amooz.feature_aichat.model.AiIncomingMessageModel

data class HistoryAiQuestionModel(
    val id: Int? = null,
    val metadata: AiQuestionMetadataModel? = null,
    val incomingMessage: ImmutableList<AiIncomingMessageModel>? = persistentListOf(),
    val pagination: Pagination? = null,
)
