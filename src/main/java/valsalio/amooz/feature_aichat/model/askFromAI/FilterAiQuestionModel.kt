/*
 * One page of AI question results; results default to an empty persistent list and pagination to
 * null, though both accept null.
 */
package valsalio.amooz.feature_aichat.model.askFromAI

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.Pagination

data class FilterAiQuestionModel(
    val results: ImmutableList<FilterAiQuestionResultModel>? = persistentListOf(),
    val pagination: Pagination? = null,
)
