/*
 * Pairs a list of suggested students with pagination data for requesting further suggestions.
 */
package valsalio.amooz.feature_student.model

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.Pagination

data class FriendSuggestionsModel(
    val pagination: Pagination,
    val students: ImmutableList<StudentSuggestionModel>
)
