/*
 * One page of a relationships response: Pagination plus the rows from the "students" key.
 */
package valsalio.amooz.feature_student_data.model

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_domain.model.Pagination

data class StudentRelationshipsPaginationDto(
    @SerializedName("pagination") val pagination: Pagination,
    @SerializedName("students") val students: List<StudentRelationshipsDto>
)
