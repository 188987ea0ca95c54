/*
 * Wraps a LessonDto found under "data" beside its "id"; a missing key leaves that field null.
 */
package valsalio.amooz.feature_explore_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_data.model.LessonDto

data class SearchExploreLessonDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("data")
    val data: LessonDto?,
)
