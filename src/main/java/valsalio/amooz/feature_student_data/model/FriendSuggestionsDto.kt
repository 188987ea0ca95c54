/*
 * Gson fills one page of suggested students together with its pagination data.
 */
package valsalio.amooz.feature_student_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_domain.model.Pagination

/**
 * Each field is bound to the JSON key of the same name.
 */
data class FriendSuggestionsDto(
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("students")
    val students: List<StudentSuggestionDto>,
)
