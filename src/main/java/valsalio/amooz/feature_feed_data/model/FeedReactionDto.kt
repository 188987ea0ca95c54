/*
 * One page of reactions: the shared Pagination plus reaction and student lists, each null when
 * missing from the JSON.
 */
package valsalio.amooz.feature_feed_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_domain.model.Pagination

data class FeedReactionDto(
    @SerializedName("pagination")
    val pagination: Pagination?,
    @SerializedName("reactions")
    val reactions: List<ReactionDto>?,
    @SerializedName("students")
    val students: List<StudentDto>?
)
