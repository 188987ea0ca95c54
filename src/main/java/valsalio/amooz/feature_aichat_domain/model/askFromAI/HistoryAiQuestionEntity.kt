/*
 * Groups an id, metadata, a list of incoming messages and pagination info; every field may be
 * null.
 */
package valsalio.amooz.feature_aichat_domain.model.askFromAI

import valsalio.amooz.common_domain.model.Pagination
import valsalio.amooz.feature_aichat_domain.model.AiIncomingMessageEntity

data class HistoryAiQuestionEntity(
    val id: Int?,
    val metadata: AiQuestionMetadataEntity?,
    val incomingMessage: List<AiIncomingMessageEntity>?,
    val pagination: Pagination?
)
