/*
 * Pairs a list of student suggestions with its pagination data; neither may be null.
 */
package valsalio.amooz.feature_student_domain.model

import valsalio.amooz.common_domain.model.Pagination

data class FriendSuggestionsEntity(
    val pagination: Pagination,
    val students: List<StudentSuggestionEntity>
)
