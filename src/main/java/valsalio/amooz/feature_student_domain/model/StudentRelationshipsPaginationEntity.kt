/*
 * Pairs a list of relationship students with the Pagination details for that page.
 */
package valsalio.amooz.feature_student_domain.model

import valsalio.amooz.common_domain.model.Pagination

data class StudentRelationshipsPaginationEntity(
    val pagination: Pagination,
    val students: List<StudentRelationshipsEntity>
)
